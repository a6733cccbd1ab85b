/*
 * Holds a task result: identifiers, status text and a list of video results, each defaulting to
 * empty.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.bean

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx decoding omit any property.
 */
@Serializable
data class I2VTaskResult(
    var id:             String  = "",
    var model:          String  = "",
    var requestId:      String  = "",
    var taskStatus:     String  = "",
    var taskStatusMsg:  String  = "",
    var videoResult:    List<I2VTaskResultVideo> = listOf()
) : java.io.Serializable
