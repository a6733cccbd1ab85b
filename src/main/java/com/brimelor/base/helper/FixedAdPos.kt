/*
 * Returns listFixedAd_sm from the app config, or 3 when it is null.
 */
package com.brimelor.base.helper

import unnamed.Callback2
import unnamed.UserManager

object FixedAdPos : Callback2<Int> {

    override fun invoke(): Int {
        return UserManager.getAppConfig()?.listFixedAd_sm ?: 3
    }
}
