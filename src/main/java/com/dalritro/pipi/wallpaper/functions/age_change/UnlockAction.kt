/*
 * Marks one bean unlocked, then passes its position to AgeChangeExecAct.onItemUnlocked; the flag
 * is set first so the handler already sees it.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import unnamed.Callback2

class UnlockAction(
    private val ageChangeBean: AgeChangeBean,
    private val act: AgeChangeExecAct,
    private val position: Int
) : Callback2<Unit> {

    override fun invoke() {
        ageChangeBean.isUnlock = true
        AgeChangeExecAct.onItemUnlocked(act, position)
    }
}
