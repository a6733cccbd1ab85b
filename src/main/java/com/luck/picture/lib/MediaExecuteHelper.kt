/*
 * Prepares a picked media item for face detection and reports the outcome through a callback.
 * execMedia starts an ad report and calls cacheMedia. cacheMedia puts a local copy in the external
 * cache folder: it reuses a cached file with the same name, compresses large images with Luban,
 * and copies smaller ones from their content URI on a background thread. The cached path goes into
 * params.localMedia.cacheFileName, which detectCachedFile reads later. The fixed order is
 * cacheMedia, then requestKeyInfo (fetches a key), then detectCachedFile (Base64-encodes the file
 * and calls detectFace).
 */
package com.luck.picture.lib

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.Keep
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
import java.io.OutputStream
import java.util.Locale
import unnamed.AdReporter3
import unnamed.CopyCallback
import unnamed.EventLogger
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import unnamed.MediaExecCallback
import unnamed.DetectFaceCallback
import unnamed.ResultCallback3
import unnamed.SceneMapper
import unnamed.StringDecoder

object MediaExecuteHelper {

    @Keep
    data class Params(
        val localMedia: LocalMedia,
        val scene: FunctionScene,
        val getPhotoMode: String,
        val fromPage: PageTag
    )

    /**
     * Entry point. Every success or failure from cacheMedia is moved to the main thread, ends the
     * report begun here, logs an event with the photo mode and mapped scene, and only then reaches
     * the caller's callback.
     */
    fun execMedia(context: Context, params: Params, callback: MediaExecCallback) {
        AdReporter3.report(StringDecoder.decode(""))
        cacheMedia(context, params, object : MediaExecCallback {
            override fun onSuccess(response: DetectResponse) {
                runOnMain {
                    AdReporter3.finishReport()
                    EventLogger.logEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        params.getPhotoMode,
                        SceneMapper.map(params.scene),
                        StringDecoder.decode("")
                    )
                    callback.onSuccess(response)
                }
            }

            override fun onFailed(error: MediaExecError) {
                runOnMain {
                    AdReporter3.finishReport()
                    EventLogger.logEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        params.getPhotoMode,
                        SceneMapper.map(params.scene),
                        StringDecoder.decode("")
                    )
                    callback.onFailed(error)
                }
            }
        })
    }

    /**
     * Builds externalCacheDir/<subfolder>/ with a trailing separator and creates any missing
     * folders, so later writes into it have a parent directory.
     */
    private fun getCacheDirPath(context: Context): String {
        val externalCacheDirPath = StringBuilder()
        externalCacheDirPath.apply {
            append(context.externalCacheDir?.absolutePath)
            append(File.separator)
            append(StringDecoder.decode(""))
            append(File.separator)
        }
        File(externalCacheDirPath.toString()).mkdirs()
        return externalCacheDirPath.toString()
    }

    /**
     * Compares media.size with 75 * 1024 = 76,800 in whatever unit media.size uses. For example,
     * 80,000 counts as over the limit and goes to compression; 50,000 is copied as it is.
     */
    private fun isOverSizeLimit(context: Context, media: LocalMedia): Boolean {
        //判断是否超过了最大上传大小
        return media.size > 75 * 1024

    }

    // 压缩图片
    private fun cacheMedia(context: Context, params: Params, callback: MediaExecCallback) {

        // The cache key is only the file name. Any earlier file with that name in the cache folder
        // is reused as is.
        val cacheDirPath = getCacheDirPath(context)
        val cacheFilePath =
            cacheDirPath + File.separator + params.localMedia.fileName
        val cacheFile = File(cacheFilePath)

        if (!cacheFile.exists()) {

            // 缓存文件不存在
            if (isOverSizeLimit(context, params.localMedia)) {
                Tag.logDefault(StringDecoder.decode(""))
                // 大图
                val filePaths = resolveFilePaths(context, params.localMedia)
                if (filePaths.size == 0) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    callback.onFailed()
                    return
                }
                // The rename listener returns this name, so Luban writes its output under the
                // original file name in the cache folder. On the next call, the exists() check
                // finds that file and skips compression.
                var refileName = params.localMedia.fileName
                // ignoreBy(75) tells Luban to leave inputs under 75 KB uncompressed. The filter
                // drops empty paths and paths whose lowercase form starts with the decoded prefix.
                Luban
                    .with(context)
                    .load(filePaths)
                    .ignoreBy(75)
                    .setTargetDir(cacheDirPath)
                    .filter { !TextUtils.isEmpty(it) && !it.lowercase(Locale.getDefault()).startsWith(StringDecoder.decode("")) }
                    .setRenameListener {
                        Tag.logDefault(StringDecoder.decode("") + it)

                        return@setRenameListener refileName
                    }
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        override fun onSuccess(file: File?) {
                            Tag.logDefault(StringDecoder.decode(""))
                            // 压缩成功后调用，返回压缩后的图片文件
                            params.localMedia.cacheFileName = file?.absolutePath.orEmpty()
                            requestKeyInfo(context, params, callback)
                        }

                        override fun onError(e: Throwable) {
                            // 当压缩过程出现问题时调用
                            ToastUtils.showShort(StringDecoder.decode(""))
                            callback.onFailed()
                        }
                    })
                    .launch()

            } else {
                Tag.logDefault(StringDecoder.decode(""))

                // Small files are copied byte for byte to cacheFilePath. The callbacks arrive on
                // the main thread from copyToCache.
                copyToCache(
                    context,
                    params.localMedia,
                    cacheFilePath,
                    object : CopyCallback<File, Any> {
                        override fun onSuccess(success: File) {

                            params.localMedia.cacheFileName = cacheFile.absolutePath

                            requestKeyInfo(context, params, callback)
                        }

                        override fun onError(error: Any?) {

                            ToastUtils.showShort(StringDecoder.decode(""))
                            callback.onFailed()
                        }
                    })
            }
        } else {

            Tag.logDefault(StringDecoder.decode(""))

            // Reuses the existing cache file directly, so a second request for the same name needs
            // no compression and no copy.
            params.localMedia.cacheFileName = cacheFilePath
            requestKeyInfo(context, params, callback)
        }
    }

    private fun requestKeyInfo(context: Context, params: Params, callback: MediaExecCallback) {

        // Detection runs only when the fetched key reports isOk(). A null key or a key that is not
        // ok shows a toast and fails the flow.
        TCNetServer.fetchKey { it ->

            // 索权
            if (it?.isOk() == true) {
                Tag.logDefault(StringDecoder.decode(""))
                detectCachedFile(context, it, params, callback)

            } else {

                ToastUtils.showShort(StringDecoder.decode(""))
                callback.onFailed()
            }

        }
    }

    /**
     * First asks the content resolver for a single column of smartPath's row. Any exception in
     * that attempt, including a null cursor or value hitting the !! operators, falls back to
     * media.path when it names an existing regular file. Returns a list with at most one path, or
     * an empty list if both attempts fail.
     */
    private fun resolveFilePaths(context: Context, media: LocalMedia): ArrayList<String> {
        val files = arrayListOf<String>()

        try {
            val uri = Uri.parse(media.smartPath)
            val proj = arrayOf(StringDecoder.decode(""))
            val cursor: Cursor? = context.contentResolver.query(uri, proj, null, null, null)
            cursor?.moveToFirst()
            val column_index: Int? = cursor?.getColumnIndex(proj[0])
            val imgPath = cursor?.getString(column_index!!)
            cursor?.close()
            files.add(imgPath!!)
        } catch (e: Exception) {
            e.printStackTrace()

            try {
                val filePath: String = media.path
                val file = File(filePath)
                if (file.exists() && file.isFile) {
                    files.add(filePath)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return files
    }

    private fun copyToCache(
        context: Context,
        media: LocalMedia,
        distPath: String,
        callback: CopyCallback<File, Any>
    ) {
        // Runs off the main thread. Copies in 1024-byte chunks until read returns -1, then posts
        // success with the written file to the main thread.
        runOnCached {
            try {
                val uri = Uri.parse(media.smartPath)
                val contentResolver = context.contentResolver
                val inputStream = contentResolver.openInputStream(uri)
                val copyFile = File(distPath)
                val outputStream: OutputStream = FileOutputStream(copyFile)
                val buffer = ByteArray(1024)
                var byteCount: Int
                while (inputStream!!.read(buffer).also { byteCount = it } != -1) {
                    outputStream.write(buffer, 0, byteCount)
                }
                inputStream.close()
                outputStream.close()
                runOnMain {
                    callback.onSuccess(copyFile)
                }

            } catch (e: Exception) {
                // On any error, the partly written file is deleted so a later exists() check does
                // not reuse it. Failure is reported on the main thread with a null error.
                e.printStackTrace()
                File(distPath).delete()
                runOnMain {
                    callback.onError(null)
                }
            }
        }
    }

    // 检测
    private fun detectCachedFile(
        context: Context,
        keyData: TCKeyBean,
        params: Params,
        callback: MediaExecCallback
    ) {

        // Reads the path that cacheMedia stored, so this method must run only after cacheFileName
        // has been set.
        val sourcePath = params.localMedia.cacheFileName
        TCFuncUtils.media2Base64(sourcePath, object : ResultCallback3 {
            override fun onSuccess(result: String) {

                Tag.logDefault(StringDecoder.decode(""))

                // An empty Base64 string fails the flow without a toast. Only a non-empty string
                // is sent to detectFace, built from the key bean and passed 5 as its second
                // argument.
                if (!TextUtils.isEmpty(result)) {

                    TCNetServer(keyData).detectFace(result, 5, object : DetectFaceCallback {

                        override fun onSuccess(result: DetectResponse) {
                            Tag.logDefault(StringDecoder.decode(""))
                            callback.onSuccess(result)
                        }

                        override fun onFailed() {
                            callback.onFailed()
                        }
                    })
                } else {
                    callback.onFailed()
                }
            }

            override fun onFailed() {
                ToastUtils.showShort(StringDecoder.decode(""))
                callback.onFailed()
            }
        })
    }
}
