/*
 * Declares a routable provider that supplies a list of tab items.
 */
package com.dalritro.pipi.route.service

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.TabItem

interface INatureTabHelper : IProvider {
    fun getTabs(): ArrayList<TabItem>
}
