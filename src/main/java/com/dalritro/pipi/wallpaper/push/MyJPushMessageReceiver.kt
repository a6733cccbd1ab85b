/*
 * Receives JPush SDK callbacks and mostly just logs them through Tag.infoTag. Only custom messages
 * lead to action: their message text is passed to PushNotificationCustomManager.showPushMessage.
 * Registration, notification arrival and opening, multi-action clicks and command results are only
 * logged.
 */
package com.dalritro.pipi.wallpaper.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class MyJPushMessageReceiver : JPushMessageReceiver() {
    /**
     * 自定义消息
     */
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        // The SDK passes nullable parameters, so a null context or message is dropped quietly,
        // without logging.
        if (context == null) {
            return
        }
        if (customMessage == null) {
            return
        }
        Tag.infoTag(StringDecoder.decode("") + customMessage)
        // Only the message body string is passed on, not the rest of the CustomMessage.
        PushNotificationCustomManager.showPushMessage(context, customMessage.message)
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        // TextUtils.isEmpty is true for both null and empty IDs, so neither is logged.
        if(!TextUtils.isEmpty(registrationId)){
            Tag.infoTag(StringDecoder.decode("") + registrationId)
        }
    }

    /**
     * 通知消息到达
     */
    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        Tag.infoTag(StringDecoder.decode(""))
    }

    /**
     * 通知消息被点击
     */
    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        Tag.infoTag(StringDecoder.decode(""))
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        Tag.infoTag(StringDecoder.decode(""))
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        // The safe call logs the text null when cmdMessage is null instead of throwing.
        Tag.infoTag(StringDecoder.decode("") + cmdMessage?.cmd)
    }
}
