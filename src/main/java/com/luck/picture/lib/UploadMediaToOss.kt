/*
 * Builds a remote storage path for a picked media item and uploads its cached local file,
 * suspending the caller until the upload returns. The path joins a flavor-dependent prefix, a
 * cached directory name, the device id and the media file name.
 */
package com.luck.picture.lib

import android.content.Context

import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.base.DeviceInformation

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.AppConfig2
import unnamed.OssUploader
import unnamed.StringCache
import unnamed.StringDecoder

object UploadMediaToOss {

    /**
     * 上传LocalMedia到OSS
     */
    suspend fun uploadToOss(context: Context, media: LocalMedia): String = suspendCoroutine { cont ->
        GlobalScope.launch {
            val ossDir = StringCache.get(StringDecoder.decode(""))
            // For example, a media fileName of "a.jpg" gives prefix + dir + "/" + deviceId +
            // "/a.jpg".
            val ossPath = "${
                if (AppConfig2.getFlavor() == 1) StringDecoder.decode("") else StringDecoder.decode("")
            }$ossDir/${DeviceInformation.getDeviceId()}/${media.fileName}"
            val ossParameters = OssParameters().apply {
                this.ossFilePath = ossPath
                this.contentType = OssUploader.ContentTypes.defaultContentType()
                // The local file read for upload is cacheFileName, while the remote name uses
                // fileName.
                path = media.cacheFileName
            }
            cont.resume(
                OssUploader.uploadFile(
                    context, ossParameters
                )
            )
        }
    }
}
