package com.dalritro.pipi.wallpaper.push

import cn.jpush.android.api.CustomMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A custom push message handed to the receiver is built into the custom notification; posting it stops where
 * the notification service is asked for under its hidden name (getSystemService("") answers null).
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun customMessageReachesTheNotificationService() {
        val message = CustomMessage().apply {
            message = """{"backgroundColor":"#336699","copywritingContent":"New styles","targetPage":1}"""
        }
        val end = runCatching { MyJPushMessageReceiver().onMessage(RuntimeEnvironment.getApplication(), message) }
        assertTrue(end.exceptionOrNull() is NullPointerException)
    }
}
