/*
 * Gets a picked image ready for a remote two-step face check and reports the outcome through a
 * callback. execMediaCheck runs on the fragment's view lifecycle scope. It places a copied or
 * compressed version of the media in an app cache directory and records that path in
 * cacheFileName. It then uploads that file, starts a detection with the returned key, and polls
 * for the result. Each network step is wrapped in a DetectResult: a status code means keep going,
 * and a failure ends the flow. prepareCacheFile must finish before uploadToOss, because the upload
 * reads cacheFileName.
 */
package com.luck.picture.lib

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.Keep
import androidx.core.text.util.EncodeUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.bigdata.BigDataCheckPhotoResult
import com.brimelor.base.tc.DetectResponse
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.expand.runOnCached
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AppConfig2
import unnamed.DispatcherProvider
import unnamed.Logger
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import unnamed.StringDecoder

object DualFaceMediaExecHelper {

    private val logTag = StringDecoder.decode("")

    @Keep
    data class DualFaceParams(
        val localMedia: LocalMedia,
        val getPhotoMode: String,
        val fromPage: PageTag
    )

    /**
     * A success carries the parsed detections. A status code carries an HTTP code, which
     * execMediaCheck treats as "not finished yet". A failure carries a message and stops the flow.
     */
    sealed class DetectResult {
        data class DetectSuccess(val detections: List<BigDataCheckPhotoResult.Detection>) : DetectResult()
        data class DetectStatusCode(val status: Int) : DetectResult()
        data class DetectFailure(val message: String) : DetectResult()
    }

    interface OnDetectCallback {
        fun onFail(failMsg: String)

        fun onSuccess(response: DetectResponse)
    }

    /**
     * Each branch ends in exactly one callback, unless the view lifecycle cancels the coroutine
     * first. In the worst case there are 5 polls, each followed by a 2000 ms delay, which is about
     * ten seconds of waiting plus request time before the final onFail.
     */
    fun execMediaCheck(fragment: Fragment, params: DualFaceParams, callback: OnDetectCallback) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val context = fragment.requireContext()
            val mediaData = params.localMedia
            if (!context.prepareCacheFile(mediaData)) {
                callback.onFail(StringDecoder.decode(""))
                return@launch
            }
            val imageKey = uploadToOss(context, mediaData, this)
            // Only a failure stops here. execBigDataDetect returns a status code when the request
            // went through, and that case moves on to polling.
            val detectResult = execBigDataDetect(imageKey)
            if (detectResult is DetectResult.DetectFailure) {
                callback.onFail(detectResult.message)
                return@launch
            }
            // poll until the check result is ready
            repeat(retryLimit) {
                // The same upload key is sent to every poll, in encoded form unless raw mode is
                // on.
                when (val result = checkPhotoResult(params.getPhotoMode, imageKey.encodeFileName())) {
                    is DetectResult.DetectSuccess -> {
                        callback.onSuccess(DetectResponse.fromDetections(mediaData.width, result.detections, imageKey))
                        return@launch
                    }
                    is DetectResult.DetectFailure -> {
                        callback.onFail(result.message)
                        return@launch
                    }
                    is DetectResult.DetectStatusCode -> delay(timeoutMillis)
                }
            }
            callback.onFail(StringDecoder.decode(""))
        }
    }

    /**
     * There are three branches. A cache file with the same name is reused as is. Media of 76800
     * bytes or less is copied byte for byte. Larger media is compressed. Each branch resumes the
     * continuation exactly once.
     */
    internal suspend fun Context.prepareCacheFile(mediaData: LocalMedia): Boolean =
        suspendCoroutine { cont ->
            val cacheDir = ensureCacheDir()
            val targetFilePath = cacheDir + File.separator + mediaData.fileName
            val targetFile = File(targetFilePath)

            // Only the name is compared, so two media items with the same fileName share one cache
            // file.
            if (targetFile.exists()) {
                Tag.infoTag(StringDecoder.decode(""))
                mediaData.cacheFileName = targetFilePath
                cont.resume(true)
            } else {
                if (!mediaData.isOversized()) {
                    Tag.infoTag(StringDecoder.decode(""))
                    copyToCache(mediaData, targetFilePath) {
                        mediaData.cacheFileName = targetFile.absolutePath
                        // copyToCache deletes the destination when the copy throws, so a failed
                        // copy resumes with false here.
                        cont.resume(targetFile.exists())
                    }
                    return@suspendCoroutine
                } else {
                    Tag.infoTag(StringDecoder.decode(""))
                    val paths = queryLocalPaths(mediaData)

                    if (paths.size == 0) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        cont.resume(false)
                        return@suspendCoroutine
                    }

                    val fileName = mediaData.fileName
                    // Only one path is ever loaded, so onSuccess or onError fires once. The rename
                    // listener keeps the original fileName inside cacheDir, so a later call for
                    // the same media takes the existing-file branch.
                    val compressor = Luban.with(this@prepareCacheFile)
                        .load(paths)
                        .ignoreBy(75)
                        .setTargetDir(cacheDir)
                        .filter { path -> path.isNotEmpty() }
                        .setRenameListener { fileName }
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(file: File) {
                                mediaData.cacheFileName = file.absolutePath
                                cont.resume(true)
                            }

                            override fun onError(e: Throwable) {
                                cont.resume(false)
                            }
                        })

                    compressor.launch()
                }
            }
        }

    /**
     * Together these limit polling to 5 attempts, with a 2000 ms pause after each status-code
     * answer.
     */
    private const val retryLimit = 5
    private const val timeoutMillis = 2000L

    /**
     * In raw mode the name is returned unchanged. Otherwise it goes through EncodeUtils.aDe3, and
     * a null result becomes an empty string.
     */
    internal fun String.encodeFileName(): String {
        return if (AppConfig2.isRawMode()) this else EncodeUtils.aDe3(this) ?: ""
    }

    /**
     * The request runs as a child launched in the caller's scope, and the function suspends until
     * that child resumes it. A non-success HTTP code or a missing body becomes a status code,
     * which the poll loop retries. A thrown exception becomes a failure.
     */
    internal suspend fun CoroutineScope.checkPhotoResult(
        code: String,
        imageName: String
    ): DetectResult {
        return suspendCoroutine { continuation ->
            launch {
                val result = try {
                    val response = DualFaceApiExecutor.checkPhotoResult(code = code, imagePath = imageName)
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        parseDetectResult(body.string())
                    } else {
                        DetectResult.DetectStatusCode(response.code())
                    }
                } catch (e: Exception) {
                    DetectResult.DetectFailure(e.message ?: "")
                }
                continuation.resume(result)
            }
        }
    }

    /**
     * When isOk is false, the failure message gets the first reason appended. A parse exception is
     * logged and also turned into a failure, so this method never throws.
     */
    internal fun parseDetectResult(json: String): DetectResult {
        return try {
            val parsedBody = BigDataCheckPhotoResult.parse(json)
            when (parsedBody.isOk) {
                true -> DetectResult.DetectSuccess(parsedBody.detections)
                else -> DetectResult.DetectFailure(StringDecoder.decode("") + parsedBody.reason.getOrNull(0))
            }
        } catch (e: Exception) {
            Logger.e(logTag, StringDecoder.decode("") + e.message)
            DetectResult.DetectFailure(StringDecoder.decode("") + e.message)
        }
    }

    /**
     * The meaning here is the reverse of checkPhotoResult. A successful response gives a status
     * code, which tells execMediaCheck to go ahead. A non-success response gives a failure
     * carrying the HTTP message.
     */
    private suspend fun CoroutineScope.execBigDataDetect(
        imagePath: String
    ): DetectResult {
        return suspendCoroutine { continuation ->
            launch {
                val result = try {
                    val response = DualFaceApiExecutor.execBigDataDetect(imagePath = imagePath)
                    if (response.isSuccessful) {
                        DetectResult.DetectStatusCode(response.code())
                    } else {
                        DetectResult.DetectFailure(response.message() ?: "")
                    }
                } catch (e: Exception) {
                    DetectResult.DetectFailure(e.message ?: "")
                }
                continuation.resume(result)
            }
        }
    }

    /**
     * The callback runs whether or not the copy worked. If openInputStream returns null, nothing
     * is written, and the caller sees that no file exists.
     */
    private fun Context.copyToCache(mediaData: LocalMedia, targetPath: String, copyFile: (File) -> Any) {
        runOnCached {
            val dest = File(targetPath)
            try {
                contentResolver.openInputStream(Uri.parse(mediaData.smartPath))?.use { input ->
                    dest.outputStream().use { output -> input.copyTo(output) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dest.delete()
            }
            // dest is passed even after it was deleted. The caller checks exists() on it.
            copyFile(dest)
        }
    }

    /**
     * The whole bitmap is decoded on the IO dispatcher just to read its width. A null bitmap gives
     * 0 and a thrown exception gives null, so callers can tell an undecodable file from a failed
     * call.
     */
    suspend fun getImageWidth(path: String): Int? {
        return withContext(DispatcherProvider.io()) {
            try {
                val stream = BitmapFactory.decodeFile(path)
                stream?.width ?: 0
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The function resumes with whatever key the executor returns, and execMediaCheck uses that
     * key for both the detection and the polling.
     */
    internal suspend fun uploadToOss(context: Context, mediaData: LocalMedia, scope: CoroutineScope): String =
        suspendCoroutine { cont ->
            scope.launch {
                cont.resume(DualFaceApiExecutor.uploadToOss(context, mediaData.cacheFileName))
            }
        }

    // larger than 75 KB
    private fun LocalMedia.isOversized(): Boolean = size > 76800L

    /**
     * The first row of the media URI is queried for a single column. Any exception, including a
     * null cursor hitting the !! operators, falls back to mediaData.path, but only if that path is
     * an existing regular file. The result therefore holds zero or one path, and zero makes
     * prepareCacheFile show a toast and return false.
     */
    private fun Context.queryLocalPaths(mediaData: LocalMedia): ArrayList<String> {
        val paths = ArrayList<String>()
        try {
            val uri = Uri.parse(mediaData.smartPath)
            val projection = arrayOf(StringDecoder.decode(""))
            val cursor = contentResolver.query(uri, projection, null, null, null)
            cursor?.moveToFirst()
            val columnIndex = cursor?.getColumnIndex(projection[0])
            val path = cursor?.getString(columnIndex!!)
            cursor?.close()
            paths.add(path!!)
        } catch (e: Exception) {
            e.printStackTrace()
            // fall back to the plain file path
            try {
                val path = mediaData.path
                val file = File(path)
                if (file.exists() && file.isFile) {
                    paths.add(path)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return paths
    }

    /**
     * The directory path ends with a separator, so callers append a file name after it with
     * another separator. mkdirs is called on every use, and its result is ignored.
     */
    private fun Context.ensureCacheDir(): String {
        val separator = File.separator
        val dir = StringBuilder()
            .append(externalCacheDir?.absolutePath)
            .append(separator)
            .append(StringDecoder.decode(""))
            .append(separator)
            .toString()
        File(dir).mkdirs()
        return dir
    }
}
