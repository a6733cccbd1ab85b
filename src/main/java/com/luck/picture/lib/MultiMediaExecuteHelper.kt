/*
 * Runs a sequential quality check over a list of picked media and reports through a two-method
 * callback. A coroutine fetches a TC key first. For each item it then makes sure a cached copy
 * exists, either reused, copied as-is or compressed with Luban, and may run face detection on that
 * copy. The suspend helpers wrap callback-based copy, compression and network calls with
 * suspendCoroutine, so each item finishes before the next begins. The first failure stops the loop
 * and reports the results gathered so far; full success reports the original media list instead.
 */
package com.luck.picture.lib

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.tc.DetectResponse
import com.brimelor.base.tc.TCFuncUtils
import com.brimelor.base.tc.TCKeyBean
import com.brimelor.base.tc.TCNetServer
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.runOnCached
import com.brimelor.wallpaper.base.expand.runOnMain
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DetectFaceCallback
import unnamed.EventLogger
import unnamed.CopyCallback
import unnamed.ResultCallback3
import unnamed.StringDecoder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 多图/多视频的质检流程封装。
 * 通过调用 [checkMedias] 完成缓存准备、TC 质检以及事件上报。
 */
object MultiMediaExecuteHelper {

    /**
     * Exactly one method fires per run: onMediasChecked when every item passes, onCheckResults on
     * an empty input, a missing context or the first failure.
     */
    interface MediaCheckCallback {
        fun onMediasChecked(medias: List<LocalMedia>)
        fun onCheckResults(results: List<MediaCheckResult>)
    }

    /**
     * One entry per processed item; passing entries carry an empty failMsg, and a failing entry is
     * always the last in the list.
     */
    @Keep
    data class MediaCheckResult(val result: Boolean, val failMsg: String)

    /**
     * With faceCheckRequired set to false, no item goes through face detection, but items still
     * get cached when needed.
     */
    @Keep
    data class MultiMediaParams(
        val medias: List<LocalMedia>,
        val scene: FunctionScene,
        val getPhotoMode: String,
        val fromPage: PageTag,
        val faceCheckRequired: Boolean = true,
    )

    /**
     * 在 Fragment 的视图生命周期内发起质检，Fragment 未附着时直接回调空结果。
     */
    fun checkMedias(
        fragment: Fragment,
        params: MultiMediaParams,
        callback: MediaCheckCallback
    ) {
        /**
         * A detached fragment has no context, so the caller gets an empty result list and no
         * coroutine starts.
         */
        if (fragment.context == null) {
            callback.onCheckResults(emptyList())
            return
        }
        /**
         * Tying the work to the view lifecycle scope cancels the check when the view is destroyed;
         * this needs the fragment's view to exist when called.
         */
        launchMediaCheck(
            scope = fragment.viewLifecycleOwner.lifecycleScope,
            context = fragment.requireContext(),
            params = params,
            callback = callback
        )
    }

    fun launchMediaCheck(
        scope: CoroutineScope,
        context: Context,
        params: MultiMediaParams,
        callback: MediaCheckCallback
    ) {
        // Items are handled strictly in order because each suspend helper returns only after its
        // callback resumes it.
        scope.launch {
            val currentMediaList = params.medias
            val results = mutableListOf<MediaCheckResult>()
            // An empty input reports an empty result list rather than calling onMediasChecked.
            if (currentMediaList.isEmpty()) {
                callback.onCheckResults(results)
                return@launch
            }
            // Without a key, no item is processed and the result list holds a single failing
            // entry.
            val tcKeyBean = TCNetServer.fetchKey() ?: run {
                results.add(MediaCheckResult(false, StringDecoder.decode("")))
                callback.onCheckResults(results)
                return@launch
            }

            // Example: with three items where the second fails caching, results are [true, false]
            // and the third item is never touched.
            for (sourceMedia in currentMediaList) {
                val originSample = sourceMedia.i2VSampleOriginUrl
                // Items with a non-empty i2VSampleOriginUrl skip caching and, below, face
                // detection too, so they always pass.
                if (originSample.isNullOrEmpty()) {
                    val cacheReady = ensureCachedMedia(context, sourceMedia)
                    if (!cacheReady) {
                        results.add(MediaCheckResult(false, StringDecoder.decode("")))
                        callback.onCheckResults(results)
                        return@launch
                    }
                }
                // detectFace reads media.cacheFileName, so it relies on the caching step above
                // having set it for this item.
                if (params.faceCheckRequired && originSample.isNullOrEmpty()) {
                    val detectResponse = detectFace(tcKeyBean, sourceMedia)
                    detectResponse ?: run {
                        results.add(MediaCheckResult(false, StringDecoder.decode("")))
                        callback.onCheckResults(results)
                        return@launch
                    }
                    results.add(MediaCheckResult(true, ""))
                } else {
                    results.add(MediaCheckResult(true, ""))
                }
            }
            // On full success the collected results are discarded; the caller receives the
            // unchanged input list, now carrying cacheFileName and detectResponse.
            callback.onMediasChecked(currentMediaList)
        }
    }

    /**
     * Resolves true once media.cacheFileName points at a usable cached file, choosing between
     * reuse, a plain copy and Luban compression by file existence and size.
     */
    private suspend fun ensureCachedMedia(
        context: Context,
        media: LocalMedia
    ): Boolean = suspendCoroutine { continuation ->
        val cacheDir = buildCacheDirPath(context)
        val targetPath = cacheDir + File.separator + media.fileName
        val targetFile = File(targetPath)
        // A file left by an earlier run under the same name is reused without copying or
        // compressing again.
        if (targetFile.exists()) {
            Tag.infoTag(StringDecoder.decode(""))
            media.cacheFileName = targetPath
            continuation.resume(true)
            return@suspendCoroutine
        }

        // Example: a size of 50000 is not above 76800, so the bytes are copied unchanged; 80000 is
        // above it and goes to compression.
        if (!isLargeMedia(context, media)) {
            Tag.infoTag(StringDecoder.decode(""))
            copyToCache(
                context = context,
                media = media,
                targetFilePath = targetPath,
                callBack = object : CopyCallback<File, Any> {
                    override fun onSuccess(file: File) {
                        media.cacheFileName = targetFile.absolutePath
                        continuation.resume(true)
                    }

                    override fun onError(t: Any?) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        continuation.resume(false)
                    }
                })
            return@suspendCoroutine
        }

        Tag.infoTag(StringDecoder.decode(""))
        // Compression needs a real file path, so an empty result means no source could be found
        // and the item fails.
        val mediaPaths = resolveMediaPaths(context, media)
        if (mediaPaths.size == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
            continuation.resume(false)
            return@suspendCoroutine
        }

        val srcFileName = media.fileName
        // Files below the ignoreBy threshold are not compressed by Luban. The filter drops empty
        // paths and paths whose lowercased form starts with the decoded prefix.
        val renameLS = Luban.with(context)
            .load(mediaPaths)
            .ignoreBy(75)
            .setTargetDir(cacheDir)
            .filter { path ->
                !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.getDefault()).startsWith(StringDecoder.decode(""))
            }
            .setRenameListener { filePath ->
                Tag.infoTag(StringDecoder.decode("") + filePath)
                // Returning the source name puts the compressed output under the name the
                // existence check looks for, so later runs reuse it.
                srcFileName
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() = Unit

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    continuation.resume(false)
                }

                override fun onSuccess(file: File?) {
                    Tag.infoTag(StringDecoder.decode(""))
                    // A null file still resumes with true but leaves cacheFileName empty.
                    media.cacheFileName = file?.absolutePath.orEmpty()
                    continuation.resume(true)
                }
            })
        renameLS.launch()
    }

    /**
     * Returns at most one path. A content-resolver query on smartPath is tried first; any
     * exception, including a null cursor hitting the non-null assertion, falls back to media.path
     * when that is an existing regular file.
     */
    private fun resolveMediaPaths(
        context: Context,
        media: LocalMedia
    ): ArrayList<String> {
        val paths = ArrayList<String>()
        try {
            val uri = Uri.parse(media.smartPath)
            val cursorFile = arrayOf(StringDecoder.decode(""))
            val contentResolver = context.contentResolver
            val outputCursor = contentResolver.query(uri, cursorFile, null, null, null)
            outputCursor?.moveToFirst()
            val wayColumn = outputCursor?.getColumnIndex(cursorFile[0])
            val pickVideo = outputCursor?.getString(wayColumn!!)
            outputCursor?.close()
            paths.add(pickVideo!!)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val path = media.path
                val file = File(path)
                if (file.exists() && file.isFile) {
                    paths.add(path)
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        return paths
    }

    private fun isLargeMedia(
        context: Context,
        media: LocalMedia,
    ): Boolean {
        // The context parameter is not read; the choice depends only on media.size.
        return media.size > 76800L
    }

    /**
     * Streams smartPath through the content resolver into targetFilePath on a background runner,
     * then delivers the callback on the main thread.
     */
    private fun copyToCache(
        context: Context,
        media: LocalMedia,
        targetFilePath: String,
        callBack: CopyCallback<File, Any>
    ) {
        runOnCached {
            try {
                val uri = Uri.parse(media.smartPath)
                val resolver = context.contentResolver
                val ins = resolver.openInputStream(uri)
                val file = File(targetFilePath)
                val outs = FileOutputStream(file)
                val bytes = ByteArray(1024)
                // read returns -1 at end of stream; each chunk writes only the len bytes actually
                // read into the 1024-byte buffer.
                while (true) {
                    val len = ins!!.read(bytes)
                    if (len == -1) break
                    outs.write(bytes, 0, len)
                }
                ins.close()
                outs.close()
                runOnMain {
                    callBack.onSuccess(file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Deleting the target keeps a partial copy from being reused by the existence
                // check on a later run.
                File(targetFilePath).delete()
                runOnMain { callBack.onError(null) }
            }
        }
    }

    /**
     * Converts the cached file to Base64, sends it for face detection, and resolves with the
     * response or with null on any failure.
     */
    private suspend fun detectFace(
        tcKetBean: TCKeyBean,
        media: LocalMedia
    ): DetectResponse? = suspendCoroutine { continuation ->
        val path = media.cacheFileName
        TCFuncUtils.media2Base64(path, object : ResultCallback3 {
            override fun onFailed() {
                ToastUtils.showShort(StringDecoder.decode(""))
                continuation.resume(null)
            }

            override fun onSuccess(base64: String) {
                Tag.infoTag(StringDecoder.decode(""))
                // An empty Base64 string skips the network call and counts as a failure.
                if (!TextUtils.isEmpty(base64)) {
                    val tcNetwork = TCNetServer(tcKetBean)

                    tcNetwork.detectFace(base64, 5, object : DetectFaceCallback {

                        override fun onFailed() {
                            EventLogger.logEvent(
                                StringDecoder.decode(""), StringDecoder.decode(""), "",
                                StringDecoder.decode(""), StringDecoder.decode("")
                            )
                            continuation.resume(null)
                        }

                        override fun onSuccess(data: DetectResponse) {
                            Tag.infoTag(StringDecoder.decode(""))
                            // The response is kept on the media item so later consumers of
                            // onMediasChecked can read it.
                            media.detectResponse = data
                            EventLogger.logEvent(
                                StringDecoder.decode(""), StringDecoder.decode(""), "",
                                StringDecoder.decode(""), StringDecoder.decode("")
                            )
                            continuation.resume(data)
                        }
                    })
                } else {
                    continuation.resume(null)
                }
            }
        })
    }

    /**
     * Builds a fixed subfolder path under the external cache directory, ending in a separator.
     */
    private fun buildCacheDirPath(context: Context): String {
        val builder = StringBuilder()
        builder.append(context.externalCacheDir?.absolutePath)
        builder.append(File.separator)
        builder.append(StringDecoder.decode(""))
        builder.append(File.separator)
        var path = builder.toString()
        // mkdirs is repeated on every call; it is harmless when the folder already exists and
        // makes sure later writes have a parent directory.
        File(path).mkdirs()
        return path
    }
}
