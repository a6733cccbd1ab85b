/*
 * Supplies a new AgeListAdapter on each invoke.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import unnamed.Callback2

object AgeListAdapterFactory : Callback2<AgeListAdapter> {
    override fun invoke() = AgeListAdapter()
}
