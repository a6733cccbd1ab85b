/*
 * Re-checks a pending payment order each time the host activity becomes visible. Construction
 * registers a StartObserver on the activity's lifecycle, but only when the activity is an
 * AppCompatActivity. Each ON_START calls startPayCheck, which does nothing until setCheckTask has
 * stored a task. PayManager.checkAliOrder reports a status: 0 or a failure clears the task, 200
 * notifies listener and keeps the task, and any other status leaves it for the next start.
 * detachObserver is the counterpart to the registration done at construction.
 */
package com.dalritro.pipi.wallpaper.vip

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.vip.bean.CheckTask
import unnamed.CommonCallback
import unnamed.StringDecoder
import unnamed.SuccessCallback

/**
 * 支付检查帮助类
 * 负责在Activity生命周期的onStart时自动检查支付结果
 * @param activity 宿主Activity，用于注册生命周期观察者及发起支付检查
 */
class PayViewHelper(
    activity: Activity
) {
    // 支付任务对象，用于存储需要检查的支付任务
    private var task: CheckTask? = null

    // 检查结果回调接口实例
    var listener: SuccessCallback? = null


    /**
     * Reassigning activity later does not move the registration made in init. detachObserver
     * removes the observer from whichever activity is current at that time.
     */
    var activity: Activity = activity
    // 生命周期观察者，延迟初始化
    private val observer: LifecycleObserver by lazy { StartObserver(this) }

    /**
     * Property initializers run before this block, so activity is set and the lazy observer is
     * ready to create.
     */
    init {
        // 初始化时注册生命周期观察者
        attachObserver()
    }

    /**
     * 开始支付检查
     * 当任务不为空时，调用支付管理器进行支付状态查询
     * 并处理回调结果
     */
    private fun startPayCheck() {
        // 仅当任务不为空时执行支付检查
        task?.let { checkTask ->
            Tag.instance.logTagged(StringDecoder.decode(""))
            // 调用支付管理器检查订单状态
            PayManager.checkAliOrder(activity, checkTask, object : CommonCallback<Int, Int> {

                override fun onFail(t: Int) {
                    handleError(t)
                }

                override fun onSuccess(status: Int) {
                    handleResult(status)
                }

                private fun handleResult(status: Int) {
                    when (status) {
                        0 -> {
                            // 清空任务避免重复查询
                            task = null
                        }

                        // The task is kept on 200, so the next ON_START queries again and can call
                        // onSuccess again.
                        200 -> {
                            // 通过回调通知上层
                            getListenerCallback()?.onSuccess()
                        }
                    }
                }

                private fun handleError(errorCode: Int) {
                    // 查询出错，清空任务避免重复查询
                    task = null
                }
            })
        }
    }

    /**
     * 注册生命周期观察者
     * 仅当绑定的Activity是AppCompatActivity类型时才注册
     */
    private fun attachObserver() {
        // Activities that are not AppCompatActivity get no observer, so automatic checks never run
        // for them.
        when (val ctx = activity) {
            is AppCompatActivity -> ctx.lifecycle.addObserver(observer)
        }
    }

    /**
     * 释放资源
     * 清空任务并移除生命周期观察者
     */
    fun detachObserver() {
        // Clearing the task first means any later start, even if the observer were still attached,
        // does nothing.
        task = null
        when (val ctx = activity) {
            is AppCompatActivity -> ctx.lifecycle.removeObserver(observer)
        }
    }

    /**
     * 设置需要检查的支付任务
     * @param task 支付任务
     */
    fun setCheckTask(task: CheckTask) {
        this.task = task
    }

    /**
     * 获取支付结果监听器
     */
    fun getListenerCallback(): SuccessCallback? {
        return listener
    }

    /**
     * 设置支付结果监听器
     * @param listener 回调接口实例
     */
    fun setListenerCallback(listener: SuccessCallback?) {
        this.listener = listener
    }

    /**
     * 生命周期观察者内部类
     * 实现LifecycleObserver接口，监听Activity的生命周期事件
     * @param helper 支付帮助类实例，用于触发支付检查
     */
    class StartObserver(private val helper: PayViewHelper) : LifecycleObserver {

        /**
         * Activity生命周期onStart事件的回调
         * 当Activity从不可见状态变为可见状态时触发
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            // Fires each time the activity returns to the foreground, for example after another
            // app has covered it.
            Tag.instance.logTagged(StringDecoder.decode(""))
            // 触发支付检查
            helper.startPayCheck()
        }
    }
}
