/*
 * Runs one face-swap job end to end: the chosen local media is uploaded to OSS, its URL, the
 * request parameters and any selected face rectangle are submitted as a job, and that job is
 * polled until it finishes, fails or runs out of retries. start wraps the caller's callback so
 * that success and failure clear pendingTask, and every result is dropped once cancel has set
 * cancelled. pendingTask, retryCount and cancelled are shared state on this singleton, so only one
 * job is tracked at a time. A newer submission replaces pendingTask, which makes polling for the
 * older job stop.
 */
package com.dalritro.pipi.wallpaper.core

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.runOnCached
import com.brimelor.wallpaper.base.expand.runOnMain
import com.dalritro.pipi.wallpaper.base.TaskError

import org.json.JSONArray
import org.json.JSONObject

import unnamed.BaseRequest
import unnamed.JsonRequester
import unnamed.Listener2
import unnamed.OssUploader
import unnamed.StringDecoder
import unnamed.SubmitTaskCallback
import unnamed.TaskFailure

/**
 *  人脸处理模块接口封装处理类
 *  任务提交; 任务轮询; 任务结果  三个模块的处理
 *  */
object VideoChangeFaceHelper {

    // 当前已提交的待处理任务
    var pendingTask: SubmitTaskBean? = null

    // 轮询总时长 30S = 15 * 2000
    var retryCount = 15

    /**
     * Set by cancel and reset by start; it both silences the wrapper callback and stops the poll
     * loop at its next check.
     */
    private var cancelled = false


    /***
     * 开始执行视频换脸任务
     * 任务提交接口(提交人脸处理任务, 创建提交任务,成功后获取一个分配的 jobId)
     * */
    fun start(
        context: Context,
        params: RequestTaskParams,
        localMedia: LocalMedia,
        scene: FunctionScene,
        callback: SubmitTaskCallback
    ) {
        // 重置取消状态
        cancelled = false
        /**1. 上传要处理的本地文件到OSS
         * 2. 组装好传递参数,发送到 视频换脸接口进行提交
         * 3 成功提交后 拿到接口返回的数据, jobId
         * */
        uploadMediaToOss(context, params, localMedia, scene, object : SubmitTaskCallback {
            // Every upload, submit and poll result reaches the caller only through this wrapper,
            // because the inner steps receive it as their callback.
            override fun onSubmitted(bean: SubmitTaskBean) {
                // 提交任务成功,获取jobId
                if (!cancelled) {
                    callback.onSubmitted(bean)
                }
            }

            // Clearing pendingTask here means any poll still scheduled for this job returns at its
            // identity check instead of querying again.
            override fun onSucceeded(videoInfo: FaceTaskVideoInfo) {
                // 任务处理成功
                pendingTask = null
                if (!cancelled) {
                    callback.onSucceeded(videoInfo)
                }
            }

            override fun onFailed(error: TaskFailure) {
                // 任务失败处理
                pendingTask = null
                if (!cancelled) {
                    callback.onFailed(error)
                }
            }

        })
    }

    /***
     *   任务结果查询接口(按jobId去查询,执行任务是否已经完成)
     *  */
    private fun pollTaskStatus(
        context: Context,
        scene: FunctionScene,
        bean: SubmitTaskBean,
        callback: SubmitTaskCallback
    ) {
        // 已取消或已换成新任务, 不再查询
        if (cancelled || pendingTask !== bean) {
            // The comparison is by identity: after a newer submit or a cancel, pendingTask is
            // another object or null, so an older delayed poll chain ends here without any
            // callback.
            return
        }

        // 查询次数用完, 回调超时失败
        if (retryCount == 0) {
            // Submit sets retryCount to 15, and each unfinished or failed query decrements it
            // before a 2000 ms wait. The 16th call therefore arrives with 0, after 15 queries and
            // about 30 s of waiting.
            Tag.logMessage(StringDecoder.decode(""))
            callback.onFailed(TaskFailure(TaskError.TASK_TIME_OUT))
            return
        }

        // The query is keyed by both identifiers returned from the submit call.
        val task = JSONObject()
        task.put(StringDecoder.decode(""), bean.jobId)
        task.put(StringDecoder.decode(""), bean.processId)

        // 需要一直轮询不同的轮询结果,所以使用递归的形式处理
        JsonRequester().query(task, object : BaseRequest.JsonCallback {
            override fun onSuccess(data: JSONObject?) {
                val resultStr = data?.optString(StringDecoder.decode(""))
                val resultBean = GsonUtils.fromJson(resultStr, FaceTaskResultBean::class.java)
                resultBean?.let {
                    Tag.logMessage(StringDecoder.decode("") + it.jobStatusCode + StringDecoder.decode("") + it.videoInfo)
                    // Status 2 counts as success only when videoInfo is present; status 2 without
                    // it falls to the else branch and is polled again like an unfinished job.
                    if (it.jobStatusCode == 2 && it.videoInfo != null) {
                        // 成功 状态码：2
                        callback.onSucceeded(it.videoInfo!!)
                        return
                    } else if (it.jobStatusCode == 3) {
                        // 失败 状态码：3
                        val failedMsg = StringDecoder.decode("") + it.jobStatus
                        Tag.logMessage(failedMsg)
                        // The server's jobStatus text is only logged; the caller gets just the
                        // generic execution-failed error.
                        callback.onFailed(TaskFailure(TaskError.TASK_EXECUTE_FAILED))
                        return
                    } else {
                        // 任务未完成, 延时后继续查询
                        postDelayCheck(context, scene, bean, callback)
                    }

                }
            }

            override fun onFailure(data: JSONObject?) {
                // A failed query request is not treated as a failure of the job; it is retried
                // like an unfinished status and uses up one retry.
                postDelayCheck(context, scene, bean, callback)
            }
        })
    }

    /**
     * 统一处理轮询相关逻辑
     *  */
    private fun postDelayCheck(
        context: Context,
        scene: FunctionScene,
        bean: SubmitTaskBean,
        callback: SubmitTaskCallback
    ) {
        // Decremented before the wait so that the counter bounds retries whether the previous
        // query failed or returned an unfinished status.
        retryCount--
        runOnCached {
            // The 2000 ms wait is done inside runOnCached, and the next query is handed to
            // runOnMain, so every poll after the first starts through runOnMain.
            Thread.sleep(2000)
            runOnMain {
                Tag.logMessage(StringDecoder.decode(""))
                pollTaskStatus(context, scene, bean, callback)
            }
        }

    }

    /**
     * 任务取消,同步取消远端任务
     * 参数来自提交接口返回的数据
     * */
    private fun cancelRemoteTask(bean: SubmitTaskBean) {
        val task = JSONObject()
        task.put(StringDecoder.decode(""), bean.jobId)
        task.put(StringDecoder.decode(""), bean.processId)

        JsonRequester().cancel(task, object : BaseRequest.JsonCallback {
            override fun onSuccess(data: JSONObject?) {
                Tag.logMessage(StringDecoder.decode("") + bean.jobId + StringDecoder.decode(""))
            }

            override fun onFailure(data: JSONObject?) {
                Tag.logMessage(StringDecoder.decode("") + bean.jobId + StringDecoder.decode(""))
            }
        })
        // pendingTask is cleared at once, without waiting for the cancel response, so polling
        // stops even if the remote cancel request fails.
        pendingTask = null
    }


    /**
     *  【任务提交】--任务创建
     *  任务提交接口(提交人脸处理任务, 创建提交任务,成功后获取一个分配的 jobId)
     **/
    private fun submitFaceTask(
        context: Context,
        params: RequestTaskParams,
        ossUrl: String, // 上传OSS成功后,文件网络连接
        localMedia: LocalMedia,
        scene: FunctionScene,
        callback: SubmitTaskCallback
    ) {
        val jsonObject = JSONObject()
        // 拼装业务参数
        jsonObject.put(StringDecoder.decode(""), params.activityId)
        jsonObject.put(StringDecoder.decode(""), params.materialId)
        jsonObject.put(StringDecoder.decode(""), params.innerMaterialId)
        jsonObject.put(StringDecoder.decode(""), params.modelCode)

        val mediaArray = JSONArray()
        val mediaJson = JSONObject()
        mediaJson.put(StringDecoder.decode(""), ossUrl)
        mediaJson.put(StringDecoder.decode(""), StringDecoder.decode(""))
        // The face rectangle is optional: with no detect response or no selected face, the media
        // entry carries only the URL and the fixed second field.
        val faceInfo = localMedia.detectResponse?.selectFaceInfo
        // 有选中的人脸信息时附带人脸坐标
        if (faceInfo != null) {
            Tag.logMessage(StringDecoder.decode("") + faceInfo)
            val faceRect = JSONObject()
            faceRect.put(StringDecoder.decode(""), faceInfo.Height)
            faceRect.put(StringDecoder.decode(""), faceInfo.Width)
            faceRect.put(StringDecoder.decode(""), faceInfo.X)
            faceRect.put(StringDecoder.decode(""), faceInfo.Y)
            mediaJson.put(StringDecoder.decode(""), faceRect)
        }
        mediaArray.put(mediaJson)
        jsonObject.put(StringDecoder.decode(""), mediaArray)

        JsonRequester().submit(jsonObject, object : BaseRequest.JsonCallback {
            override fun onSuccess(data: JSONObject?) {
                val code = data?.optString(StringDecoder.decode(""))
                val bean = GsonUtils.fromJson(code, SubmitTaskBean::class.java)
                bean?.let {
                    Tag.logMessage(StringDecoder.decode(""))
                    // pendingTask must be set before polling starts, because pollTaskStatus
                    // returns at once unless pendingTask is this same bean.
                    pendingTask = bean
                    // 请求任务结果执行轮询
                    retryCount = 15 // 30S
                    callback.onSubmitted(bean)
                    pollTaskStatus(context, scene, bean, callback)
                }
            }

            override fun onFailure(data: JSONObject?) {
                // Only the PORTRAIT_DRIVER scene passes the server's message on to the caller;
                // other scenes get the bare submit-failed error.
                if (scene == FunctionScene.PORTRAIT_DRIVER) {
                    val msg = data?.optString(StringDecoder.decode(""))
                    callback.onFailed(TaskFailure(TaskError.TASK_SUBMIT_FAILED, msg))
                } else {
                    callback.onFailed(TaskFailure(TaskError.TASK_SUBMIT_FAILED))
                }

            }
        })
    }

    /***
     * 上传文件到OSS服务, 上传成功后,调用 提交任务
     * */
    private fun uploadMediaToOss(
        context: Context,
        params: RequestTaskParams,
        localMedia: LocalMedia,
        scene: FunctionScene,
        callback: SubmitTaskCallback
    ) {
        val castPrefix = OssUploader.Config
        val ossParameters = OssParameters()
        ossParameters.run {
            // The remote object path is the configured prefix plus the media's fileName, while the
            // upload source is its cacheFileName.
            ossFilePath = castPrefix.filePathPrefix() + localMedia.fileName
            contentType = castPrefix.contentType()
            path = localMedia.cacheFileName
        }
        OssUploader.upload(context, ossParameters, object : Listener2 {
            // Upload success leads straight into submission, so upload, submit and poll run as one
            // chain of callbacks.
            override fun onMessage(ossUrl: String) {
                Tag.logMessage(StringDecoder.decode("") + ossUrl)
                // 上传成功后,进行任务提交操作
                submitFaceTask(context, params, ossUrl, localMedia, scene, callback)
            }

            override fun onClear() {
                // Upload failure ends the chain before any job is submitted; through the wrapper
                // it still clears pendingTask.
                callback.onFailed(TaskFailure(TaskError.OSS_UPLOAD_ERROR))
            }

        })
    }


    /***
     *  换脸视频生成任务-任务取消
     *  */
    fun cancel() {
        // cancelled is set first so that results already in flight are dropped by the wrapper.
        // With no pending job, for example before submit has returned, no remote cancel is sent.
        cancelled = true
        pendingTask?.let { cancelRemoteTask(it) }
    }
}
