/*
 * Tracks image-to-video generation tasks by submitting them over the network, holding per-task
 * callbacks and material positions in shared in-memory maps, and polling the server while any task
 * is queued. A submitted task records its id, callback and position, sets taskInQueue and starts a
 * polling job on the IO scope. In pollingFlow, each round picks a task id, queries it, emits the
 * result and refreshes the queue from the server when the query fails. Completion goes through
 * notifyTaskSuccess or notifyTaskFailed, which fire the finish callback, hand the result to the
 * task's callback and drop its state. Other helpers upload files to OSS, build raw-material
 * descriptions and cache material names.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import android.content.Context
import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VListItem
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VSampleTaskResp
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VSubmitTaskResp
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResult
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VWorkItem
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VMakeRawMaterial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.OssUploader
import unnamed.PollResult
import unnamed.RequestParams
import unnamed.StringDecoder
import unnamed.UserManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object I2VHelper {

    private val TAG = StringDecoder.decode("")

    /**
     * mScopeNet runs the network requests, and mAsyncScope runs polling and background work on the
     * IO dispatcher. Each is created on first use and lives as long as this object.
     */
    private val mScopeNet by lazy { NetCoroutineScope() }
    private val mAsyncScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    // 存储任务回调的哈希表
    private var taskCallbacks = hashMapOf<String, TaskCallback>()
    // 存储任务位置和素材ID的哈希表，用于维护任务队列状态
    private var taskPositions = hashMapOf<String, Int>()
    // 素材ID与名称的缓存
    private var materialNameCache = hashMapOf<String, String>()
    // 剩余制作次数:默认0次
    internal var remainingMakeTimes = 0
    // 当前操作的任务ID，用于标识正在处理的任务
    private var currentTaskId = ""
    // 是否有进行中的任务
    private var taskInQueue = false
    // 任务结束时的回调
    private var finishCallback: (() -> Unit)? = null
    /**
     * Nothing here assigns this value. It is only read through getMaxConcurrentTasks.
     */
    internal var maxConcurrentTasks = 0
    // 轮询任务
    private var pollingJob: Job? = null
    /**
     * Each round waits this long (10 seconds) before it queries, so a new task is first queried 10
     * s after submission.
     */
    const val pollIntervalMillis = 10_000L
    /**
     * The flow is cold, so each collector runs its own loop. The loop ends once taskInQueue is
     * false, or when no task id or position can be found, in which case it clears taskInQueue
     * itself.
     */
    internal val pollingFlow: Flow<PollResult<I2VTaskResult>> = flow {
        while (taskInQueue) {
            delay(pollIntervalMillis)
            // 选取一个任务ID：要么保持有效；要么选取第一个
            currentTaskId = if (taskPositions.containsKey(currentTaskId)) {
                currentTaskId
            } else {
                taskPositions.keys.firstOrNull() ?: ""
            }
            if (currentTaskId.isEmpty()) {
                Logger.e(StringDecoder.decode(""), StringDecoder.decode(""))
                taskInQueue = false
                return@flow
            }
            val position = taskPositions[currentTaskId]
            if (position == null) {
                Logger.e(StringDecoder.decode(""), StringDecoder.decode(""))
                taskInQueue = false
                return@flow
            }
            // querySpecifyTask suspends until the callback-based query resumes it with a
            // PollResult.
            val pollResult = querySpecifyTask(position, currentTaskId)
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
            emit(pollResult)
            // 查询失败时重新查询任务列表
            when (pollResult) {
                is PollResult.Failure, is PollResult.Error -> queryTaskInQueue()
                is PollResult.Success -> {}
            }
        }
    }.flowOn(Dispatchers.IO).catch { e ->
        Logger.e(
            StringDecoder.decode(""),
            StringDecoder.decode("") + currentTaskId + StringDecoder.decode("") + e.message
        )
        // If currentTaskId is empty or has no callback, this only runs the finish callback and the
        // failure tracking.
        notifyTaskFailed(currentTaskId, e.message ?: StringDecoder.decode(""))
    }

    // 任务回调接口
    interface TaskCallback {
        // 任务成功回调
        fun onSuccess(taskResult: I2VTaskResult)
        // 任务失败回调
        fun onFailed(taskId: String, errorMessage: String)
    }

    /**
     * Returns early when UserManager reports a logged-in user. Otherwise it refreshes the
     * remaining make times and runs initI2VHelper on the network scope.
     */
    fun init() {
        if (UserManager.isLoggedIn()) return
        Logger.d(TAG, StringDecoder.decode(""))
        queryUserMakeTimes()
        mScopeNet.launch {
            initI2VHelper()
        }
    }

    /**
     * Turns the callback-based OssUploader into a suspend call. The object key is the directory
     * prefix plus fileName, and the result the uploader passes back is returned as is. If the
     * uploader never calls back, the caller stays suspended.
     */
    suspend fun uploadToOss(
        context: Context,
        fileName: String,
        filePath: String
    ): String? {
        Logger.d(TAG, StringDecoder.decode(""))
        return suspendCoroutine { continuation ->
            val ossParams = OssParameters().apply {
                ossFilePath = "${OssUploader.Dir.pathPrefix}$fileName"
                contentType = OssUploader.Dir.contentType
                path = filePath
            }
            OssUploader.upload(context, ossParams) { result ->
                continuation.resume(result)
            }
        }
    }

    /**
     * Media with a non-empty sample origin URL count as samples and add their sample ids, joined
     * by a separator; any other media makes the type CUSTOM. Example: samples 3 and 7 plus one
     * custom photo give CUSTOM with the ids 3 and 7 joined. An empty list yields SAMPLE with an
     * empty id string.
     */
    fun buildRawMaterial(selectedResult: List<LocalMedia>, config: I2VListItem): I2VMakeRawMaterial {
        val materialIdBuilder = StringBuilder()
        var isAllSample = true
        selectedResult.forEach { media ->
            if (media.i2VSampleOriginUrl.isNullOrEmpty()) {
                isAllSample = false
            } else {
                if (materialIdBuilder.isNotEmpty()) {
                    materialIdBuilder.append(StringDecoder.decode(""))
                }
                materialIdBuilder.append(media.i2VSampleId)
            }
        }
        val type = if (isAllSample) {
            I2VMakeRawMaterial.Type.SAMPLE
        } else {
            I2VMakeRawMaterial.Type.CUSTOM
        }
        return I2VMakeRawMaterial(
            type,
            materialIdBuilder.toString(),
            selectedResult,
            config
        )
    }

    // 判断当前是否有任务队列中的任务，如果有就继续进行轮询
    suspend fun checkTaskInQueue(): Boolean {
        Logger.d(TAG, StringDecoder.decode(""))
        // No request is made unless a task is already known to be queued.
        if (taskInQueue.not()) {
            Logger.info(TAG, StringDecoder.decode(""))
            return false
        }
        Logger.d(TAG, StringDecoder.decode(""))
        return queryTaskInQueue()
    }

    /**
     * Returns at once, and the request runs on the network scope. On success the response id
     * becomes currentTaskId and is bound to the callback and to req.id before polling starts. Any
     * failure reaches the callback with an empty task id and the exception message.
     */
    fun submitTask(
        req: I2VListItem,
        salt: String,
        callback: TaskCallback
    ) {
        Logger.d(TAG, StringDecoder.decode(""))
        mScopeNet.launch {
            val resp = Post<I2VSubmitTaskResp>(StringDecoder.decode("")) {
                json(RequestParams(StringDecoder.decode("") to req.id, StringDecoder.decode("") to salt))
            }.await()
            currentTaskId = resp.id
            taskCallbacks[resp.id] = callback
            // The position starts as the list item's id. updateTaskPositions may later overwrite
            // it with the server's materialId, or with -1 when that id is not numeric.
            taskPositions[resp.id] = req.id
            taskInQueue = true
            startPollingTaskStatus()
        }.catch {
            callback.onFailed("", it.message ?: "")
        }
    }

    /**
     * Suspends until the sample request finishes and returns its graphVideoUrl. On any failure it
     * returns an empty string, so callers test for emptiness instead of catching.
     */
    suspend fun submitSampleTask(
        req: I2VListItem,
        salt: String
    ): String {
        return suspendCoroutine { continuation ->
            Logger.d(TAG, StringDecoder.decode(""))
            mScopeNet.launch {
                val resp = Post<I2VSampleTaskResp>(StringDecoder.decode("")) {
                    json(RequestParams(StringDecoder.decode("") to req.id, StringDecoder.decode("") to salt))
                }.await()
                continuation.resume(resp.graphVideoUrl)
            }.catch {
                continuation.resume("")
            }
        }
    }

    /**
     * Zero or below counts as exhausted, and that includes the default 0 before the server
     * answers.
     */
    fun isMakeTimesExhausted(): Boolean = remainingMakeTimes <= 0
    fun getMaxConcurrentTasks(): Int = maxConcurrentTasks
    fun getFinishCallback(): (() -> Unit)? {
        return finishCallback
    }

    // 设置任务结束时的回调
    fun setFinishCallback(callback: (() -> Unit)?) {
        finishCallback = callback
    }

    /**
     * The finish callback and the tracking run on every call, even for an empty or unknown taskId.
     * Only the task callback and the state removal depend on the lookup.
     */
    internal fun notifyTaskSuccess(taskId: String, taskResult: I2VTaskResult) {
        finishCallback?.invoke()
        trackSuccess()
        Logger.d(TAG, StringDecoder.decode("") + taskId + StringDecoder.decode("") + findCallback(taskId))
        if (taskId.isEmpty()) return
        val taskCallback = findCallback(taskId) ?: return
        Logger.d(TAG, StringDecoder.decode(""))
        taskCallback.onSuccess(taskResult)
        removeTaskState()
    }

    internal fun notifyTaskFailed(taskId: String, errorMessage: String) {
        finishCallback?.invoke()
        trackFailed(errorMessage)
        Logger.d(TAG, StringDecoder.decode("") + taskId + StringDecoder.decode("") + findCallback(taskId))
        if (taskId.isEmpty()) return
        val taskCallback = findCallback(taskId) ?: return
        Logger.d(TAG, StringDecoder.decode(""))
        taskCallback.onFailed(taskId, errorMessage)
        removeTaskState()
    }

    // 移除当前任务的数据
    private fun removeTaskState() {
        // Entries are removed by currentTaskId, so the next poll round picks another remaining
        // task.
        taskPositions.remove(currentTaskId)
        taskCallbacks.remove(currentTaskId)
    }

    private fun cancelPollingJob() {
        pollingJob?.cancel()
        pollingJob = null
    }

    // 开启轮询
    private fun startPollingTaskStatus() {
        // Prevents a second concurrent polling job. Once the previous job has finished or been
        // cancelled, a new one is launched and stored here.
        if (pollingJob?.isActive == true) return
        Logger.d(TAG, StringDecoder.decode(""))
        pollingJob = mAsyncScope.launch {
            com.dalritro.pipi.wallpaper.functions.img2video.helper.startPollingTaskStatus()
        }
    }

    private fun findCallback(jobId: String): TaskCallback? {
        return taskCallbacks[jobId]
    }

    // 根据素材ID找到名字
    suspend fun getMaterialNameById(materialId: String): String? {
        // Non-empty cached names return at once, and an empty cached name counts as missing.
        // Otherwise fetchMaterialName runs on the network scope with the continuation.
        // MaterialNameErrorHandler gets the same continuation for failures.
        return suspendCoroutine { continuation ->
            val saved = materialNameCache[materialId]
            if (!saved.isNullOrEmpty()) {
                continuation.resume(saved)  // 已存入数据则直接返回
            } else {
                mScopeNet.launch {
                    fetchMaterialName(materialId, continuation)
                }.catch(MaterialNameErrorHandler(continuation))
            }
        }
    }

    /**
     * Entries are never evicted, and a later put for the same id replaces the name.
     */
    internal fun putMaterialName(materialId: String, materialName: String) {
        materialNameCache[materialId] = materialName
    }

    // 查询所有的排队任务
    internal suspend fun queryTaskInQueue(): Boolean {
        // Any exception returns false and leaves taskInQueue and taskPositions unchanged.
        var inQueue = false
        try {
            val queueTasks = coroutineScope<List<I2VWorkItem>> {
                // Here this is the CoroutineScope, so the call resolves to its extension of the
                // same name and does not recurse into this method.
                this.queryTaskInQueue()
            }
            // Positions are only added or overwritten, so ids missing from the server list stay in
            // taskPositions.
            updateTaskPositions(queueTasks)
            val hasTaskInQueue = queueTasks.isNotEmpty()
            //【说明之前还有任务，但给服务器查询后，发现所有任务均已完结,需要重新查询次数】
            if (taskInQueue && hasTaskInQueue.not()) {
                queryUserMakeTimes()
            }
            Logger.info(TAG, StringDecoder.decode("") + hasTaskInQueue)
            taskInQueue = hasTaskInQueue
            if (hasTaskInQueue) { // 有任何任务在排队，则开启轮询查询
                startPollingTaskStatus()
            }
            inQueue = taskInQueue
        } catch (e: Exception) {
            Logger.e(TAG, StringDecoder.decode("") + e.message)
        }
        return inQueue
    }

    // 更新任务列表到缓存中
    private fun updateTaskPositions(list: List<I2VWorkItem>) {
        if (list.isEmpty()) return
        for (i in list) {
            val taskId = i.processId
            val materialId = i.materialId.toIntOrNull()
            // Example: materialId "42" is stored as 42, and "abc" is stored as -1.
            taskPositions[taskId] = materialId ?: -1
        }
    }

    // 查询剩余的可制作次数
    private fun queryUserMakeTimes() {
        Logger.d(TAG, StringDecoder.decode(""))
        mScopeNet.launch {
            // Inside launch, this is the CoroutineScope, so the call reaches its extension and not
            // this method. Errors go to queryUserMakeTimesError.
            this.queryUserMakeTimes()
        }.catch(::queryUserMakeTimesError)
    }

    // 查询指定的某个任务id
    private suspend fun querySpecifyTask(
        materialLocation: Int,
        jobId: String
    ): PollResult<I2VTaskResult> {
        // query gets the continuation and resumes it with the PollResult.
        // QuerySpecifyTaskErrorHandler gets the same continuation for failures.
        return suspendCoroutine { continuation ->
            Logger.d(TAG, StringDecoder.decode("") + materialLocation + StringDecoder.decode("") + jobId)
            mScopeNet.launch {
                query(materialLocation, jobId, continuation)
            }.catch(QuerySpecifyTaskErrorHandler(materialLocation, jobId, continuation))
        }
    }

    private fun trackSuccess(){
        val position = taskPositions[currentTaskId]
        mAsyncScope.launch {

        }
    }

    private fun trackFailed(errorMsg: String){
        val position = taskPositions[currentTaskId]
        mAsyncScope.launch {

        }
    }

    // 移除所有指向该回调的任务
    fun removeTaskCallback(callback: TaskCallback) {
        // Matching uses equals, and every task id bound to the callback is dropped. taskPositions
        // keeps those ids, so polling goes on and a later notify finds no callback.
        val keys = taskCallbacks.filter { it.value == callback }.keys
        if (keys.isEmpty()) return
        taskCallbacks.keys.removeAll(keys)
    }
}
