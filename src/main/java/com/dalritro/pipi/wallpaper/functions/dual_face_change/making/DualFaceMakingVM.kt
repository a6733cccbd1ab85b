/*
 * Submits a two-face fusion job built from the picked gallery images and the chosen material, then
 * polls for its result and reports the outcome through LiveData. submitTask checks the inputs and
 * posts the per-image lists together with the material id and video number. When the reply carries
 * a process id, it posts the expected duration, records the start time and starts the poll loop.
 * The loop queries at a fixed interval and stops on failure status 3, on a failed query, on a
 * returned image URL, or when the poll limit is reached. Each of these ends as an Error or a
 * Success on resultLiveData. The process id, poll counter and poll job are state shared between
 * submission and polling.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.making

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.functions.dual_face_change.making.bean.BigDataQueryFusionResp
import com.dalritro.pipi.wallpaper.functions.dual_face_change.making.bean.BigDataSubmitFusionReq
import com.dalritro.pipi.wallpaper.functions.dual_face_change.making.bean.BigDataSubmitFusionResp
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EventTracker
import unnamed.Logger
import unnamed.RequestParams
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 双人换脸VM
 */
class DualFaceMakingVM : ViewModel() {

    /**
     * Limits shared by all instances: with 15 polls spaced 2000 ms apart, a job is given up after
     * about 30 seconds of waiting plus the time the requests take.
     */
    companion object {
        private val defaultText = StringDecoder.decode("")

        /**最大轮询次数*/
        private var maxPollCount = 15

        /**每次轮询间隔（毫秒）*/
        private var pollIntervalMs = 2000L
    }

    /**素材列表item实体*/
    var material: MaterialBean? = null

    /**
     * Outcome of one submission: Error carries a message, Success carries the result image URL.
     */
    sealed class UiState {
        data class Error(val failMsg: String) : UiState()
        data class Success(val imgUrl: String) : UiState()
    }

    /**业务结果回调*/
    private val mutableResultLiveData = MutableLiveData<UiState>()
    val resultLiveData: LiveData<UiState>
        get() = mutableResultLiveData

    /**提交任务返回的visionProcessId*/
    private var visionProcessId = ""

    /**轮询任务*/
    private var taskJob: Job? = null

    /**轮询次数*/
    private var pollCount = 0

    /**本次任务开始时间（毫秒）*/
    var startTime: Long = 0L

    /**本次任务的剩余时间*/
    private val mutableRemainingTime = MutableLiveData<Long>()
    val remainingTime: LiveData<Long>
        get() = mutableRemainingTime

    /**图库选择*/
    var selectedMedia: ArrayList<LocalMedia> = ArrayList()

    /**
     * Takes one face per image, preferring the user-selected face and falling back to the first
     * detected face. Images with an empty path or no face are skipped, so this list can be shorter
     * than selectedMedia, while collectOssUrls keeps a slot for every image.
     */
    private fun collectKeyPoints(): List<List<List<Double>>> {
        val result = mutableListOf<List<List<Double>>>()
        for (media in selectedMedia) {
            val localPath = media.path
            if (localPath.isNullOrEmpty()) continue
            val selectFace = media.detectResponse.selectFaceInfo
                ?: media.detectResponse.faceInfos?.firstOrNull()
                ?: continue
            result.add(selectFace.keyPoints)
        }
        return result
    }

    /**
     * Uses the same skip rules as collectKeyPoints, so the two lists line up with each other. The
     * rectangle is turned into edges; for example, X=10, Y=20, Width=100, Height=50 gives [10, 20,
     * 110, 70].
     */
    private fun collectFaceRects(): List<List<Int>> {
        val result = mutableListOf<List<Int>>()
        for (media in selectedMedia) {
            val localPath = media.path
            if (localPath.isNullOrEmpty()) continue
            val selectFace = media.detectResponse.selectFaceInfo
                ?: media.detectResponse.faceInfos?.firstOrNull()
                ?: continue
            val left = selectFace.X
            val top = selectFace.Y
            val right = selectFace.X + selectFace.Width
            val bottom = selectFace.Y + selectFace.Height
            result.add(listOf(left, top, right, bottom))
        }
        return result
    }

    /**
     * 收集所有选中图片的bigDataOssUrl。路径为空的位置用空字符串占位，
     * 确保索引与[selectedMedia]一一对应。
     */
    private fun collectOssUrls(): List<String> {
        val result = mutableListOf<String>()
        for (media in selectedMedia) {
            val localPath = media.path
            if (localPath.isNullOrEmpty()) {
                result.add("")
                continue
            }
            result.add(media.detectResponse.bigDataOssUrl)
        }
        return result
    }

    /**
     * Requires a material id, a video number and at least one picked image. Paths and detected
     * faces are not checked here.
     */
    private fun canSubmit(): Boolean {
        if (material?.materialId.isNullOrEmpty()) return false
        if (material?.videoNo.isNullOrEmpty()) return false
        if (selectedMedia.isEmpty()) return false
        return true
    }

    fun submitTask() {
        if (!canSubmit()) {
            // Fails before any network call when the inputs are incomplete.
            postError(StringDecoder.decode(""))
            return
        }
        // Any exception thrown by the request or by handling its reply ends in catch and becomes
        // an Error.
        scopeLife {
            // 提交换脸任务
            val startResp = Post<BigDataSubmitFusionResp>(StringDecoder.decode("")) {
                json(
                    BigDataSubmitFusionReq(
                        collectOssUrls(),
                        collectFaceRects(),
                        collectKeyPoints(),
                        material?.materialId ?: "",
                        material?.videoNo ?: ""
                    )
                )
            }.await()
            if (startResp.visionProcessId.isNotEmpty()) {
                // processTime is multiplied by 1000, so a value of 20 posts 20000.
                mutableRemainingTime.postValue(startResp.processTime * 1000L)
                startTime = System.currentTimeMillis()
                // Must be set before the loop starts, because requestTaskResult reads it for every
                // query.
                visionProcessId = startResp.visionProcessId
                startTaskCheckLoop()
            } else {
                postError(StringDecoder.decode(""))
            }
        }.catch { // 处理异常
            mutableResultLiveData.postValue(UiState.Error(StringDecoder.decode("")))
        }
    }

    /**取消任务进度查询*/
    fun cancelTask() {
        // Stops only the poll loop and posts no result. A submission request still in flight is
        // not affected by this call.
        taskJob?.cancel()
    }

    /**发起任务进度查询*/
    private fun startTaskCheckLoop() {
        // Cancelling the previous job and resetting the counter keeps a single loop running, with
        // a fresh count of attempts.
        taskJob?.cancel()
        pollCount = 0
        taskJob = viewModelScope.launch {
            while (true) {
                // 检查是否超过最大轮询次数
                if (pollCount >= maxPollCount) {
                    postError(StringDecoder.decode(""))
                    return@launch
                }
                pollCount++

                // 等待一段时间后发起请求
                delay(pollIntervalMs)

                // 发起请求
                val response = requestTaskResult()
                // A null response means the query threw an exception.
                if (response != null) {
                    // 任务状态为 3 时视为失败
                    if (response.jobStatusCode == 3) {
                        postError(StringDecoder.decode(""))
                        return@launch
                    }
                    // 处理完成任务
                    if (!response.imageUrl.isNullOrEmpty()) {
                        postSuccess(response.imageUrl!!)
                        return@launch
                    }
                    // 未完成则继续轮询
                } else {
                    postError(StringDecoder.decode(""))
                    return@launch
                }
            }
        }
    }

    /**
     * postValue lets these calls come from any thread. If several values are posted before the
     * main thread runs, only the last one is delivered.
     */
    private fun postError(string: String) {
        mutableResultLiveData.postValue(UiState.Error(string))
    }

    private fun postSuccess(string: String) {
        // The tracking event is sent before the Success is posted, using the current material's
        // fields with empty-string fallbacks.
        val scene = FunctionScene.DUAL_FACE_IMG
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                pageName = StringDecoder.decode(""),
                moduleName = StringDecoder.decode(""),
                actionName = StringDecoder.decode(""),
                position = "",
                unlockMode = material?.unlockType()?.des ?: "",
                sexy = UserManager.getGender().code,
                wallCode = material?.videoNo ?: "",
                functionCode = SceneMapper.getFunctionCode(scene),
                wallName = material?.name ?: "",
                extra = "",
                entranceType = SceneMapper.getEntranceType(scene)
            )
        )
        mutableResultLiveData.postValue(UiState.Success(string))
    }

    /**查询换脸结果*/
    private suspend fun requestTaskResult(): BigDataQueryFusionResp? =
        suspendCoroutine { continuation ->
            scopeLife {
                // Resuming the continuation bridges the scope's callback into a suspend result:
                // the response on success, or null from catch when the request throws.
                val queryResp = Post<BigDataQueryFusionResp>(StringDecoder.decode("")) {
                    json(RequestParams(StringDecoder.decode("") to visionProcessId))
                }.await()
                Logger.d(StringDecoder.decode(""), queryResp.toString())
                continuation.resume(queryResp)
            }.catch {
                kotlin.run { continuation.resume(null) }
            }
        }

}
