/*
 * Drives an image-to-video job from a prepared raw material and reports the outcome through
 * LiveData. submitTask branches on the material type. Sample materials go through
 * I2VHelper.submitSampleTask and a fixed wait. Normal materials have their images preprocessed
 * (two are combined into one, and each is downloaded first if not cached), uploaded, and then
 * submitted with a callback. Every path ends in onTaskSuccess, which posts the first result video,
 * or logFailure, which posts a message; both clear isSubmitting. rawMaterial must be set before
 * submitTask, since later steps dereference it with !!.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.net.Get
import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VListItem
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VSubmitTaskResp
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResult
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResultVideo
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VMakeRawMaterial
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VCacheReleaseHelper
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VHelper
import com.dalritro.pipi.wallpaper.functions.img2video.helper.ImgCombiner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.TimeFormatter

class I2VMakingVM : ViewModel() {
    companion object {
        private val TAG = StringDecoder.decode("")
    }

    var listItem: I2VListItem? = null

    /**
     * Set true by submitTask; set back to false by onTaskSuccess and logFailure.
     */
    var isSubmitting = false

    var rawMaterial: I2VMakeRawMaterial? = null
        set(value) {
            field = value
        }

    private val mutableVideoResult = MutableLiveData<I2VTaskResultVideo>()
    private val mutableMessageLiveData = MutableLiveData<String>()
    /**
     * Assigned in submitTask's sample branch; onTaskSuccess and formatElapsedTime subtract it from
     * the current time to get elapsed milliseconds.
     */
    private var startTime: Long = 0
    private var submitResp: I2VSubmitTaskResp? = null
    /**
     * Kept so onCleared can unregister the same instance that was handed to I2VHelper.submitTask.
     */
    private var helperCallback: I2VHelper.TaskCallback? = null

    val videoResult: LiveData<I2VTaskResultVideo>
        get() = mutableVideoResult

    val messageLiveData: LiveData<String>
        get() = mutableMessageLiveData

    /**
     * Falls back to an empty string while listItem is null.
     */
    val itemTitle: String
        get() = listItem?.descTitle ?: ""

    val resultUrl: String = StringDecoder.decode("")

    val statusMessage: String = StringDecoder.decode("")

    /**
     * Ends the submission, logs the material name, the result model and the detail s, then posts a
     * message for the UI; a null result logs its model as "null" through string concatenation.
     */
    private fun logFailure(result: I2VTaskResult?, s: String) {
        isSubmitting = false
        Logger.error(
            TAG,
            StringDecoder.decode("") + rawMaterial!!.listItem.materialName +
                    StringDecoder.decode("") + result?.model + StringDecoder.decode("") + s
        )
        mutableMessageLiveData.postValue(StringDecoder.decode(""))
    }

    /**
     * 提交示例任务, 等待后返回示例视频.
     */
    private fun submitSampleTask() {
        viewModelScope.launch {
            val s = I2VHelper.submitSampleTask(
                rawMaterial!!.listItem,
                rawMaterial!!.sampleParam
            )
            // Waits five seconds before reporting, whether or not a URL came back.
            delay(5000)
            // An empty string from the helper means no video URL, so the case is reported as a
            // failure.
            if (s.isNotEmpty()) {
                onTaskSuccess(
                    I2VTaskResult(
                        videoResult = listOf(
                            I2VTaskResultVideo(
                                url = s
                            )
                        )
                    )
                )
            } else {
                logFailure(null, StringDecoder.decode(""))
            }
        }
    }

    /**
     * Requires a non-empty videoResult: first() throws NoSuchElementException on an empty list,
     * and only the first video is logged and posted.
     */
    private fun onTaskSuccess(result: I2VTaskResult) {
        isSubmitting = false

        val spentTime = System.currentTimeMillis() - startTime
        Logger.info(
            TAG,
            StringDecoder.decode("") + rawMaterial!!.listItem.materialName +
                    StringDecoder.decode("") + TimeFormatter.formatDuration(spentTime) +
                    StringDecoder.decode("") + result.id +
                    StringDecoder.decode("") + result.videoResult.first().url
        )

        // postValue rather than setValue lets this run from a non-main thread.
        mutableVideoResult.postValue(result.videoResult.first())
    }

    /**
     * 预处理用户图片: 多张时先合成为一张, 再上传
     */
    private suspend fun preProcessUserImg(context: Context): String {
        val localMedias = rawMaterial!!.mediaList
        // A single image is used as is. An empty list makes first() throw, which
        // submitNormalTask's runCatching turns into a logFailure call.
        val sourceMedia: LocalMedia = if (localMedias.size <= 1) {
            localMedias.first()
        } else {
            // Only the first two images are used; any further ones are ignored.
            val localMedia1 = localMedias.first()
            val localMedia2 = localMedias[1]
            // A null or empty cacheFileName means there is no local copy, so the image at path is
            // downloaded into the cache directory first.
            val localFile1 = if (localMedia1.cacheFileName.isNullOrEmpty()) {
                //  先从网络下载
                downloadImg(context, localMedia1.path)
            } else {
                localMedia1.cacheFileName
            }
            val cacheFileName2 = rawMaterial!!.mediaList[1].cacheFileName
            val localFile2 = if (cacheFileName2.isNullOrEmpty()) {
                //  先从网络下载
                downloadImg(context, localMedia2.path)
            } else {
                cacheFileName2
            }
            val file = ImgCombiner.combineBitmaps(
                context,
                localFile1,
                localFile2
            )
            // Wraps the combined file so both branches hand the same fileName and cacheFileName
            // pair to the upload.
            LocalMedia().apply {
                fileName = file.name
                cacheFileName = file.absolutePath
            }
        }
        // A null upload result becomes an empty string, which is then submitted as the image URL.
        return I2VHelper.uploadToOss(
            context,
            sourceMedia.fileName,
            sourceMedia.cacheFileName
        ).orEmpty()
    }

    /**
     * 从网络下载图片.
     */
    private suspend fun downloadImg(context: Context, imgUrl: String): String = withContext(Dispatchers.IO) {
        // Downloads into context.cacheDir; await suspends until the file is ready, and the whole
        // block runs on the IO dispatcher.
        val file = Get<File>(imgUrl) {
            setDownloadDir(context.cacheDir)
        }
        file.await().absolutePath
    }

    private fun formatElapsedTime(): String {
        val l = System.currentTimeMillis() - startTime
        return StringBuilder().apply {
            append(StringDecoder.decode(""))
            append(TimeFormatter.formatDuration(l))
        }.toString()
    }

    private fun submitNormalTask(context: Context) {
        Logger.debug(TAG, StringDecoder.decode(""))
        viewModelScope.launch {
            // Any exception from downloading, combining or uploading is logged as a failure, and
            // the coroutine ends without submitting.
            val publicSampleUrl = runCatching { preProcessUserImg(context) }.getOrElse {
                logFailure(null, it.message.orEmpty())
                return@launch
            }
            // Routes I2VHelper's outcome into the same onTaskSuccess and logFailure paths that the
            // sample flow uses.
            helperCallback = object : I2VHelper.TaskCallback {
                override fun onFailed(mediaId: String, errorMsg: String) {
                    logFailure(null, errorMsg)
                    Logger.info(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + mediaId + StringDecoder.decode("") + errorMsg
                    )
                }

                override fun onSuccess(result: I2VTaskResult) {
                    onTaskSuccess(result)
                    Logger.info(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + result.id +
                                StringDecoder.decode("") +
                                result.videoResult.first().url
                    )
                }
            }
            helperCallback?.let {
                I2VHelper.submitTask(
                    rawMaterial!!.listItem,
                    publicSampleUrl,
                    it
                )
                // Runs in the same coroutine, right after I2VHelper.submitTask returns.
                I2VCacheReleaseHelper.releaseCache()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Does nothing if no normal task was submitted, because helperCallback is then still null.
        helperCallback?.let {
            I2VHelper.removeTaskCallback(it)
        }
    }

    fun submitTask(context: Context) {
        isSubmitting = true
        // Returns without posting anything, so observers get no result or message in this case.
        if (rawMaterial == null) {
            return
        }
        viewModelScope.launch {
            // 示例任务
            if (rawMaterial!!.type == I2VMakeRawMaterial.Type.SAMPLE) {
                startTime = System.currentTimeMillis()
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""))
                submitSampleTask()
                return@launch
            }
            // 普通任务: 处理用户图片后提交
            submitNormalTask(context)
        }
    }
}
