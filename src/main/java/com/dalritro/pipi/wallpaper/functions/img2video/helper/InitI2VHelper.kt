/*
 * Initialization entry point; its only step is I2VHelper.queryTaskInQueue().
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

suspend fun initI2VHelper() {
    I2VHelper.queryTaskInQueue()
}
