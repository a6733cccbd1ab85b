/*
 * Turns a cropped Bitmap into a checked LocalMedia for image-to-video. detectImg writes the bitmap
 * as a PNG into the cache directory, builds a LocalMedia from that path and registers it with the
 * cache release helper. It then runs the media check and suspends until a callback answers. A
 * passing check returns the first checked media; a failing one releases the cached media and
 * returns null.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.vm

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.luck.picture.lib.MultiMediaExecuteHelper
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VImgSelectParams
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VCacheReleaseHelper

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import unnamed.DispatcherProvider
import unnamed.StringDecoder

/**
 * 描述：图片裁剪界面的业务ViewModel
 */
class I2VImgCropVM : ViewModel() {
    /**
     * Read by detectImg to decide whether face checking is required; when it is null, face
     * checking is required.
     */
    var selectParams: I2VImgSelectParams?=null

    /**
     * 异步保存 Bitmap 到文件
     * @param context 上下文对象
     * @param bitmap 要保存的位图
     * @return 保存成功返回 Result.success(文件路径)，失败返回 Result.failure(异常)
     */
    private suspend fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap
    ): Result<String> = withContext(DispatcherProvider.io()) {
        // Runs on the IO dispatcher; only IOException becomes a failure, and any other exception
        // reaches the caller.
        try {
            // The millisecond timestamp keeps successive saves from overwriting each other, unless
            // two happen in the same millisecond.
            val file = File(context.cacheDir,"${StringDecoder.decode("")}${System.currentTimeMillis()}${StringDecoder.decode("")}")
            // use closes the stream even if compress throws; for PNG the quality value 100 has no
            // effect because the format is lossless.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            Result.success(file.absolutePath)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    /**
     * 将 Bitmap 转换为 LocalMedia 对象
     * @param context 上下文对象
     * @param bitmap 要转换的位图
     * @return 转换成功返回 LocalMedia 对象，失败返回 null
     */
    private suspend fun bitmapToLocalMedia(
        context: Context,
        bitmap: Bitmap
    ): LocalMedia? {
        val saveResult = saveBitmapToFile(context, bitmap)
        // A failed save turns into null here, so the IOException itself is not passed on.
        return saveResult.getOrNull()?.let { filePath ->
            LocalMedia.generateLocalMedia(context, filePath)
        }
    }

    /**
     * 主入口：将 Bitmap 转换并处理为 LocalMedia 对象
     * @param context 上下文对象
     * @param bitmap 原始输入图片
     * @return 处理完成的 LocalMedia 对象，若保存、转换失败或校验未通过则返回 null
     */
    suspend fun detectImg(
        context: Context,
        bitmap: Bitmap
    ): LocalMedia? {
        // 转换Bitmap为LocalMedia
        val localMedia = bitmapToLocalMedia(context, bitmap) ?: return null
        // Registered before the check so a failing check can release it; on the passing path it
        // stays cached.
        I2VCacheReleaseHelper.cacheMedia(localMedia)
        // 构建校验参数
        val multiMediaParams = MultiMediaExecuteHelper.MultiMediaParams(
            medias = listOf(localMedia),
            scene = FunctionScene.IMG_TO_VIDEO,
            getPhotoMode = StringDecoder.decode(""),
            fromPage = PageTag(StringDecoder.decode("")),
            faceCheckRequired = selectParams?.isCheckFace ?: true,
        )

        // 调用suspendCancellableCoroutine处理协程与回调的适配
        return suspendCancellableCoroutine { continuation ->
            MultiMediaExecuteHelper.launchMediaCheck(
                viewModelScope,
                context,
                multiMediaParams,
                object : MultiMediaExecuteHelper.MediaCheckCallback {
                    // Takes the first element, so an empty list would throw
                    // NoSuchElementException.
                    override fun onMediasChecked(mediaList: List<LocalMedia>) {
                        // 成功时返回结果
                        continuation.resume(mediaList.first())
                    }

                    // Any call here counts as failure, whatever the results hold: the saved media
                    // is released and detectImg returns null.
                    override fun onCheckResults(results: List<MultiMediaExecuteHelper.MediaCheckResult>) {
                        I2VCacheReleaseHelper.removeImmediately(localMedia)
                        continuation.resume(null)
                    }
                }
            )
        }
    }


    override fun onCleared() {
        super.onCleared()
    }

}
