/*
 * Runs one dual-face detection pass for a selected media item: it checks that the fragment still
 * has a context, prepares a cache file, uploads it, waits for the detection call, then builds a
 * DetectResponse from the detections. Each early exit and each final branch does the same three
 * steps in the same order: flush AdReporter3, log an event tagged with the DUAL_FACE_IMG scene and
 * the photo mode, then call back. Only the success branch stores its result on localMedia before
 * calling onSuccess.
 */
package com.luck.picture.lib

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brimelor.base.tc.DetectResponse
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import unnamed.AdReporter3
import unnamed.EventLogger
import unnamed.SceneMapper
import unnamed.StringDecoder

//region 核心流程

internal suspend fun CoroutineScope.execMediaCheck(
    fragment: Fragment,
    param: DualFaceMediaExecHelper.DualFaceParams,
    callback: DualFaceMediaExecHelper.OnDetectCallback
) {
    // The report happens before any check, so it is sent even when the pass fails at once.
    AdReporter3.report(StringDecoder.decode(""))
    // A detached fragment has no context, so nothing below can run; the caller gets onFail and the
    // coroutine returns.
    val context = fragment.context ?: run {
        AdReporter3.flush()
        val scene = FunctionScene.DUAL_FACE_IMG
        EventLogger.logEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            param.getPhotoMode,
            SceneMapper.sceneName(scene),
            StringDecoder.decode(""),
            SceneMapper.sceneId(scene)
        )
        callback.onFail(StringDecoder.decode(""))
        return
    }

    val localMedia = param.localMedia

    // 1. 准备缓存文件
    if (!with(DualFaceMediaExecHelper) { context.prepareCacheFile(localMedia) }) {
        // Reached when the cache file could not be prepared; no upload is tried.
        AdReporter3.flush()
        val scene = FunctionScene.DUAL_FACE_IMG
        EventLogger.logEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            param.getPhotoMode,
            SceneMapper.sceneName(scene),
            StringDecoder.decode(""),
            SceneMapper.sceneId(scene)
        )
        callback.onFail(StringDecoder.decode(""))
        return
    }

    // 2. 上传图片
    val uploadedImageUrl = with(DualFaceMediaExecHelper) { uploadToOss(context, localMedia, this@execMediaCheck) }
    // An empty URL counts as a failed upload, and there is nothing to pass to detection.
    if (uploadedImageUrl.isEmpty()) {
        AdReporter3.flush()
        val scene = FunctionScene.DUAL_FACE_IMG
        EventLogger.logEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            param.getPhotoMode,
            SceneMapper.sceneName(scene),
            StringDecoder.decode(""),
            SceneMapper.sceneId(scene)
        )
        callback.onFail(StringDecoder.decode(""))
        return
    }

    // 3. 调用检测接口
    val response = suspendCoroutine { cont -> launch { bigDataDetect(uploadedImageUrl, cont, this) } }

    // The result is produced only once bigDataDetect, launched in this scope with cont, resumes
    // that continuation; until then this coroutine stays suspended.
    when (response) {
        is DualFaceMediaExecHelper.DetectResult.DetectSuccess -> {
            // Success work is launched in the fragment view's lifecycle scope, so execMediaCheck
            // returns before onSuccess runs, and onSuccess may never run if that scope is
            // cancelled first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {

                // 读取图片宽度
                val rawWidth = DualFaceMediaExecHelper.getImageWidth(localMedia.cacheFileName) ?: -1
                // A missing width (null) and the -1 failure value are treated the same way: a null
                // read becomes -1, which then falls back to localMedia.width; a read of 1080 is
                // used as is.
                val finalWidth = if (rawWidth == -1) localMedia.width else rawWidth

                // 构建检测结果
                val resultData = DetectResponse.fromDetections(
                    finalWidth,
                    response.detections,
                    uploadedImageUrl
                )
                // The result is stored on the media item, and the callback reads it back from
                // there.
                localMedia.detectResponse = resultData

                AdReporter3.flush()
                val scene = FunctionScene.DUAL_FACE_IMG
                EventLogger.logEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    param.getPhotoMode,
                    SceneMapper.sceneName(scene),
                    StringDecoder.decode(""),
                    SceneMapper.sceneId(scene)
                )
                // 回调成功
                callback.onSuccess(localMedia.detectResponse)
            }
        }

        is DualFaceMediaExecHelper.DetectResult.DetectFailure -> {
            // Detection reported a failure; its message is added to the end of the text passed to
            // onFail.
            AdReporter3.flush()
            val scene = FunctionScene.DUAL_FACE_IMG
            EventLogger.logEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                param.getPhotoMode,
                SceneMapper.sceneName(scene),
                StringDecoder.decode(""),
                SceneMapper.sceneId(scene)
            )
            // The response message is appended to the failure text.
            callback.onFail(StringDecoder.decode("") + response.message)
        }

        else -> {
            // Any other result type ends up here and fails without detail.
            AdReporter3.flush()
            val scene = FunctionScene.DUAL_FACE_IMG
            EventLogger.logEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                param.getPhotoMode,
                SceneMapper.sceneName(scene),
                StringDecoder.decode(""),
                SceneMapper.sceneId(scene)
            )
            callback.onFail(StringDecoder.decode(""))
        }
    }
}
//endregion
