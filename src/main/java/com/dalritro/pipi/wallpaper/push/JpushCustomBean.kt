/*
 * Holds the fields of a custom push payload. The class is open so NotificationCustomBean can
 * extend it, and Serializable so it can be put into an Intent as an extra.
 */
package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import unnamed.StringDecoder
import java.io.Serializable
import java.util.ArrayList

@Keep
open class JpushCustomBean : Serializable {
    //消息id
    var messageId: String = ""

    //背景图
    var backgroundImage: String = ""

    //背景色
    var backgroundColor: String = ""

    //文案库id
    var copywritingId: String = ""

    //图片集合
    var imageArrList: ArrayList<String> = arrayListOf()

    //目标页
    var targetPage: Int = 0


    /**
     * Builds a readable dump by putting a label before each field in declaration order and closing
     * with a parenthesis. imageArrList is added through its own toString.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + messageId +
                StringDecoder.decode("") + backgroundImage +
                StringDecoder.decode("") + backgroundColor +
                StringDecoder.decode("") + copywritingId +
                StringDecoder.decode("") + imageArrList +
                StringDecoder.decode("") + targetPage +
                ")"
    }
}
