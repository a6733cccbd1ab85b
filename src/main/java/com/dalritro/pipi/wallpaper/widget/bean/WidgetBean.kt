/*
 * Holds one home-screen widget's id and display settings as a serializable object. The
 * constructor's id is copied into the mutable appWidgetId field, and toString joins decoded label
 * text with the main fields.
 */
package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep

import java.io.Serializable

import unnamed.StringDecoder

@Keep
class WidgetBean(appWidgetId: Int = -1) : Serializable {

    /**
     * Set from the constructor argument in init, so a bean built without an id ends up with -1.
     */
    var appWidgetId: Int = 0    //小组件id
    var name: String? = ""      //小组件名称
    var code: String? = ""      //小组件code
    var coverUrl: String? = ""  //小组件封面
    var previewUrl: String? = "" //预览图
    var rowNum: Int =0          //行数
    var colNum: Int = 0         //列数
    var textColor: String? = "" //字体色值


    init {
        this.appWidgetId = appWidgetId
    }

    override fun toString(): String {
        // Builds decoded labels followed by id, code, name, cover, row and column counts and
        // preview URL, then a closing parenthesis.
        return StringDecoder.decode("") + appWidgetId +
                StringDecoder.decode("") + code +
                StringDecoder.decode("") + name +
                StringDecoder.decode("") + coverUrl +
                StringDecoder.decode("") + rowNum +
                StringDecoder.decode("") + colNum +
                StringDecoder.decode("") + previewUrl +
                ")"
    }

}
