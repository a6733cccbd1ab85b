/*
 * Click throttling based on one global timestamp, and a slide-out-left animation helper with an
 * end callback.
 */
@file:JvmName("ViewExtKt")

package com.brimelor.wallpaper.base.expand

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dalritro.pipi.wallpaper.utils.R

/**
 * Every throttled view shares this value, so a tap on one view can suppress a tap on another.
 */
var lastClickTime = 0L

private fun performThrottledClick(
    interval: Long,
    block: (View) -> Unit,
    view: View
) {
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastClickTime >= interval) {
        block(view)
    }
    // Updated even for dropped clicks: with 1000 ms, taps at t, t+600 and t+1500 fire only at t,
    // since 1500 minus 600 is 900.
    lastClickTime = currentTime
}

// 使用方式：view.setThrottleClickListener(2000) { // 点击事件 }
fun View.setThrottleClickListener(
    interval: Long = 1000,
    block: (View) -> Unit
) {
    setOnClickListener {
        performThrottledClick(
            interval = interval,
            block = block,
            view = it
        )
    }
}

fun View.slideOutLeft(onEnd: () -> Unit = {}) {
    val slideOutLeft = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
    slideOutLeft.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(p0: Animation?) {
            onEnd.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    startAnimation( slideOutLeft)
}
