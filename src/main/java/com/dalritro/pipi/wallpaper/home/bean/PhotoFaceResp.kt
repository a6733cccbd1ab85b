package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 帮勾选的数据
 *
 * @param faceImgUrls 无用字段
 * @param urls 人脸原始url
 * @param faceSizeList 人脸对应尺寸
 */
@Keep
data class PhotoFaceResp(
    val faceImgUrls: List<String>, val urls: List<String>, val faceSizeList: List<Int>
) : Serializable
