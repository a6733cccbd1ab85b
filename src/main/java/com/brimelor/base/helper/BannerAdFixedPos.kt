/*
 * Returns a fixed position of -1 whenever this callback is invoked.
 */
package com.brimelor.base.helper

import unnamed.Callback2

object BannerAdFixedPos : Callback2<Int> {

    override fun invoke(): Int {
        return -1
    }
}
