/*
 * Returns listN21Ad_sm from the app config, or 7 when it is null.
 */
package com.brimelor.base.helper

import unnamed.Callback2
import unnamed.UserManager

object N21AdPos : Callback2<Int> {

    override fun invoke(): Int {
        return UserManager.getAppConfig()?.listN21Ad_sm ?: 7
    }
}
