/*
 * JSON helpers built on one lazily created Gson and on GsonUtils, plus small shortcuts for click
 * groups and dimension resources.
 */
@file:JvmName("AnyKt")

package com.brimelor.wallpaper.base.expand

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.StringDecoder

val gson: Gson by lazy { Gson() }
/**
 * The reified type goes into an anonymous TypeToken, so generic targets keep their type arguments.
 */
inline fun <reified T> fromJson2(json: String): T {
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(json, type)
}

fun toJson2(`object`: Any): String {
    return gson.toJson(`object`)
}

inline fun <reified T> JSONObject.fromJsonObject(): T {
    // Reads the string stored under the decoded key, and GsonUtils then parses that string as T.
    val optString = optString(StringDecoder.decode(""))
    return GsonUtils.fromJson(optString, T::class.java)
}

inline fun <reified T> JSONObject.fromJsonList(): ArrayList<T> {
    val optString = optString(StringDecoder.decode(""))
    // Passes GsonUtils a List type built from T, so the elements are parsed as T.
    return GsonUtils.fromJson(optString, GsonUtils.getListType(T::class.java))
}


/**
 * 将当前所有引用的控件设置点击函数
 */
fun Group.setGroupClickListener(listener: View.OnClickListener) {
    // The lookup starts from rootView, so referenced views are found anywhere in the attached
    // hierarchy.
    this.referencedIds.forEach { rootView.findViewById<View>(it).setOnClickListener(listener) }
}

/**
 * 获取配置dimen大小
 */
fun getDimenPixelSize(context: Context, id: Int): Int {
    return context.resources.getDimensionPixelSize(id)
}
