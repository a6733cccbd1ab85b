/*
 * Declares the message-center provider contract and looks up its implementation through ARouter by
 * interface type on every call. Callers therefore need a null check before observing unread state
 * or opening the center.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/** 消息中心模块的入口：由路由提供，工程里没有该模块时为 null */
object MessageModule {
    interface MessageService : IProvider {
        /** 未读消息变化时回调是否有未读 */
        fun observeUnreadMessage(observer: (Boolean?) -> Unit)

        fun openMessageCenter(context: Context)
    }

    fun getMessageService(): MessageService? = ARouter.getInstance().navigation(MessageService::class.java)
}
