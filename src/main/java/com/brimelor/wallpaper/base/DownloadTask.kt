/*
 * Pairs a download URL with its target file path and a reuse flag.
 */
package com.brimelor.wallpaper.base

import androidx.annotation.Keep

@Keep
data class DownloadTask(
    val savePath: String, // 存储路径
    val url: String, // 下载链接
    var isReuse: Boolean = true
)
