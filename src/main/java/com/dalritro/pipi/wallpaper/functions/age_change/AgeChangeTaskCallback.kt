/*
 * Receives the result of an age-change task for one AgeChangeBean. Both outcomes close the loading
 * indicator. Success also decrements the effect count, stores the task result on the bean and
 * notifies AgeChangeExecAct, while failure only shows a short toast.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.core.AgeChangeTaskBean
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import unnamed.AdReporter3
import unnamed.StringDecoder
import unnamed.TaskResultListener

class AgeChangeTaskCallback(
    private val ageChangeBean: AgeChangeBean,
    private val act: AgeChangeExecAct) : TaskResultListener {

    override fun onSuccess(ageChangeTaskBean: AgeChangeTaskBean) {
        AdReporter3.dismissLoading()
        SpecialEffectsModuleHelper.decrementEffectCount()
        // The result is stored before the done handler runs, so that handler can read it from the
        // bean.
        ageChangeBean.ageChangeTaskBean = ageChangeTaskBean
        AgeChangeExecAct.onAgeChangeTaskDone(act, ageChangeBean)
    }

    override fun onFailure(error: TaskError) {
        AdReporter3.dismissLoading()
        ToastUtils.showShort(StringDecoder.decode(""))
    }
}
