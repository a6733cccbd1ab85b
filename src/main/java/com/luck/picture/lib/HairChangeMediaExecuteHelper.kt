/*
 * Prepares a picked image for a face-attribute check and reports the outcome through a callback.
 * execMediaCheck runs in the fragment's view lifecycle scope and works in order: it fetches a key,
 * rejects small images, places a local copy in the external cache, Base64-encodes that copy, sends
 * it to TCNetServer and writes the first face's shape and rectangle back onto the LocalMedia.
 * Small files are copied through the content resolver and larger ones are compressed with Luban.
 * The cached path moves between steps in localMedia.cacheFileName. Every exit after
 * AdReporter3.start calls AdReporter3.finish before the callback.
 */
package com.luck.picture.lib

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.tc.DetectResponse
import com.brimelor.base.tc.FaceInfo
import com.brimelor.base.tc.TCKeyBean
import com.brimelor.base.tc.TCNetServer
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.expand.runOnCached
import com.brimelor.wallpaper.base.expand.runOnMain
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AdReporter3
import unnamed.CopyCallback
import unnamed.StringDecoder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 头像换发媒体检测助手
 */
object HairChangeMediaExecuteHelper {

    /**
     * Wraps the callback-based copy and compress steps in a suspend function. It resumes true once
     * localMedia.cacheFileName points at the cached file, and false after a toast. Resuming the
     * same continuation twice throws, so each branch resumes at most once and then stops.
     */
    private suspend fun ensureCacheFile(context: Context, localMedia: LocalMedia): Boolean =
        suspendCoroutine<Boolean> { continuation: Continuation<Boolean> ->
            val cacheFileDir = ensureCacheDirectory(context)
            // The cached name is the media's own file name, so checking the same media again finds
            // the earlier copy and skips the copy or compress step.
            val filePath = cacheFileDir + File.separator + localMedia.fileName
            val file = File(filePath)
            if (file.exists()) {
                Tag.log(StringDecoder.decode(""))
                localMedia.cacheFileName = filePath
                continuation.resume(true)
                return@suspendCoroutine
            }
            //不超大图，使用 ContentResolver 存储到cache文件
            if (!isOversized(localMedia)) {
                Tag.log(StringDecoder.decode(""))
                // copy2Cache delivers its callback on the main thread through runOnMain, so the
                // continuation resumes from there.
                copy2Cache(context, localMedia, filePath, object : CopyCallback<File, Any> {
                    override fun onSuccess(copiedFile: File) {
                        // file and copiedFile refer to the same target path, so either one gives
                        // the same absolute path.
                        localMedia.cacheFileName = file.absolutePath
                        continuation.resume(true)
                    }

                    override fun onError(error: Any?) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        continuation.resume(false)
                    }
                })
            } else {
                //超大图，压缩存储到cache文件
                Tag.log(StringDecoder.decode(""))
                // Luban is given file-system paths rather than a content URI, so the URI must
                // first be resolved to a real path. An empty result means neither lookup worked.
                val paths = resolveMediaPaths(context, localMedia)
                if (paths.isEmpty()) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    continuation.resume(false)
                    return@suspendCoroutine
                }
                val fileName = localMedia.fileName
                // Luban leaves inputs below the ignoreBy threshold uncompressed. The filter keeps
                // only non-empty paths that do not start with the decoded prefix, compared in
                // lower case.
                Luban.with(context)
                    .load(paths)
                    .ignoreBy(75)
                    .setTargetDir(cacheFileDir)
                    .filter {
                        !TextUtils.isEmpty(it)
                                && !it.lowercase(Locale.getDefault()).startsWith(StringDecoder.decode(""))
                    }
                    .setRenameListener {
                        // Returning the original file name puts the output at the same path
                        // ensureCacheFile checks first, so later runs take the exists shortcut.
                        Tag.log(StringDecoder.decode("") + it)
                        fileName
                    }.setCompressListener(object : OnCompressListener {
                        override fun onSuccess(compressedFile: File?) {
                            Tag.log(StringDecoder.decode(""))
                            // A null result stores an empty path. media2Base64 then fails to open
                            // it and returns "", which execMediaCheck treats as a failure.
                            localMedia.cacheFileName = compressedFile?.absolutePath ?: ""
                            continuation.resume(true)
                        }

                        override fun onStart() {
                        }

                        override fun onError(throwable: Throwable) {
                            ToastUtils.showShort(StringDecoder.decode(""))
                            continuation.resume(false)
                        }
                    })
                    .launch()
            }
        }

    /**
     * Streams the URI content into targetFilePath on the runOnCached thread in 1024-byte chunks.
     * If any exception occurs, the partial file is deleted so that ensureCacheFile's exists check
     * never mistakes it for a finished copy.
     */
    private fun copy2Cache(
        context: Context,
        localMedia: LocalMedia,
        targetFilePath: String,
        callBack: CopyCallback<File, Any>
    ) {
        runOnCached {
            try {
                val uri = Uri.parse(localMedia.smartPath)
                val inputStream = context.contentResolver.openInputStream(uri)
                val destFile = File(targetFilePath)
                val fileOutputStream = FileOutputStream(destFile) // 指定输出文件路径
                val buffer = ByteArray(1024)
                var byteRead: Int
                // A null stream from the provider throws here and is handled by the catch below,
                // like any other read error.
                while ((inputStream!!.read(buffer).also { byteRead = it }) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead)
                }
                inputStream.close()
                fileOutputStream.close()
                runOnMain {
                    callBack.onSuccess(destFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                File(targetFilePath).delete()
                runOnMain {
                    callBack.onError(null)
                }
            }
        }
    }

    /**
     * Returns the directory path ending in a separator, so callers can append a file name. mkdirs
     * creates any missing parents, and its result is not checked.
     */
    private fun ensureCacheDirectory(context: Context): String {
        val cacheFileDir =
            "${context.externalCacheDir?.absolutePath}${File.separator}${StringDecoder.decode("")}${File.separator}"
        File(cacheFileDir).mkdirs()
        return cacheFileDir
    }

    private suspend fun detectFaces(
        cacheFilePath: String,
        tcKeyBean: TCKeyBean,
        localMedia: LocalMedia
    ): DetectResponse {
        return suspendCoroutine<DetectResponse> {
        }
    }

    /**
     * Reads the whole file on the IO dispatcher and encodes only the bytes actually read. Flag 0
     * is Base64.DEFAULT, which inserts line breaks. Any exception gives "", which the caller
     * treats as failure.
     */
    private suspend fun media2Base64(fileName: String): String =
        withContext(Dispatchers.IO) {
            try {
                FileInputStream(File(fileName)).run {
                    val byteArray = ByteArray(available())
                    val byteRead = read(byteArray)
                    close()
                    Base64.encodeToString(byteArray, 0, byteRead, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    /**
     * The threshold is 5 * 15 * 1024 = 76,800. A size of 80,000 goes down the Luban compress path,
     * while 50,000 is copied as is.
     */
    private fun isOversized(localMedia: LocalMedia): Boolean {
        return localMedia.size > 5 * 15 * 1024
    }

    /**
     * Reads one column from the first row of a content-resolver query. Any exception, including a
     * null cursor or value hitting !!, falls back to localMedia.path, but only if that path is an
     * existing regular file.
     */
    private fun resolveMediaPaths(
        context: Context,
        localMedia: LocalMedia
    ): ArrayList<String> {
        val paths = arrayListOf<String>()
        try {
            val uri = Uri.parse(localMedia.smartPath)
            val projection = arrayOf(StringDecoder.decode(""))
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            cursor?.moveToFirst()
            val columnIndex = cursor?.getColumnIndex(projection[0])
            val filePath = cursor?.getString(columnIndex!!)
            cursor?.close()
            paths.add(filePath!!)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val filePath = localMedia.path
                val file = File(filePath)
                if (file.exists() && file.isFile) {
                    paths.add(filePath)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return paths
    }

    /**
     * Must be called while the fragment has a view, because viewLifecycleOwner throws otherwise.
     * The work is cancelled when that view is destroyed.
     */
    fun execMediaCheck(
        fragment: Fragment,
        params: MediaExecuteHelper.Params,
        callback: MediaCheckCallback
    ) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Without a context, the call returns before AdReporter3.start and never invokes the
            // callback.
            if (fragment.context == null) return@launch
            AdReporter3.start(StringDecoder.decode(""))
            val tcKeyBean = TCNetServer.fetchKey() ?: run {
                AdReporter3.finish()
                callback.onFailed(StringDecoder.decode(""))
                return@launch
            }
            //判断宽/高 是否大于400
            if (params.localMedia.height < 400 || params.localMedia.width < 400) {
                AdReporter3.finish()
                ToastUtils.showShort(StringDecoder.decode(""))
                callback.onFailed(StringDecoder.decode(""))
                return@launch
            }
            //数据准本
            val cacheFileReadyResult = ensureCacheFile(fragment.requireContext(), params.localMedia)
            if (cacheFileReadyResult.not()) {
                AdReporter3.finish()
                callback.onFailed(StringDecoder.decode(""))
                return@launch
            }
            // Encodes the cached copy, not the original URI, so the upload is the compressed
            // version whenever compression ran.
            val base64 = media2Base64(params.localMedia.cacheFileName)
            if (base64.isEmpty()) {
                AdReporter3.finish()
                ToastUtils.showShort(StringDecoder.decode(""))
                callback.onFailed(StringDecoder.decode(""))
                return@launch
            }
            // A null result at any point in the call chain is reported as a failure.
            val detectResponse = TCNetServer(tcKeyBean)
                .detectFaceAttributes(base64)?.response
                ?: run {
                    AdReporter3.finish()
                    callback.onFailed(StringDecoder.decode(""))
                    return@launch
                }
            val err = detectResponse.Error
            if (err != null) {
                AdReporter3.finish()
                // The service's error message is appended to the decoded prefix.
                callback.onFailed(StringDecoder.decode("") + err.Message)
                return@launch
            }
            // Only the first detected face is used. A null or empty list counts as a failure.
            val firstFaceInfoDetail = detectResponse.FaceDetailInfos?.firstOrNull() ?: run {
                AdReporter3.finish()
                callback.onFailed(StringDecoder.decode(""))
                return@launch
            }
            val faceAttributesInfo = firstFaceInfoDetail.FaceDetailAttributesInfo
            val faceRect = firstFaceInfoDetail.FaceRect
            if (faceAttributesInfo == null || faceRect == null) {
                AdReporter3.finish()
                callback.onFailed(StringDecoder.decode(""))
                return@launch
            }
            // The returned DetectResponse is replaced by a new one holding a single FaceInfo built
            // from the face rectangle's X, Y, Width and Height.
            params.localMedia.faceShape = faceAttributesInfo.Shape.Type
            params.localMedia.detectResponse = DetectResponse().apply {
                faceInfos = listOf(
                    FaceInfo(
                        faceRect.X,
                        faceRect.Y,
                        faceRect.Width,
                        faceRect.Height
                    )
                )
            }
            // The reporter is finished before onMediaReady, matching every failure path.
            AdReporter3.finish()
            callback.onMediaReady(params.localMedia)
        }
    }

    /**
     * 媒体检测回调
     */
    interface MediaCheckCallback {
        /**
         * Called on every failure path after AdReporter3.start, sometimes after a toast has
         * already been shown.
         */
        fun onFailed(failMsg: String)
        /**
         * Receives the same LocalMedia, now carrying cacheFileName, faceShape and detectResponse.
         */
        fun onMediaReady(localMedia: LocalMedia)
    }

    /**
     * 媒体检测结果
     */
    @Keep
    data class MediaCheckResult(
        val result: Boolean,
        val failMsg: String
    )
}
