/*
 * Tracks local media by file name so the files can later be deleted from disk, either all at once
 * or one at a time. Deletions run on a lazily created IO coroutine scope. Its SupervisorJob keeps
 * one failed launch from cancelling later ones. Both release calls return before any file is
 * removed.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object I2VCacheReleaseHelper {
    private val mediaCache = ConcurrentHashMap<String, LocalMedia >()
    private val mAsyncScope by lazy { 
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * 缓存本地图片
     * @param media 本地图片
     */
    fun cacheMedia(media: LocalMedia) {
        // A later media with the same file name replaces the earlier entry, so releaseCache
        // deletes only the last one.
        mediaCache[media.fileName] = media
    }

    /**
     * 释放缓存本地图片
     */
    fun releaseCache() {
        mAsyncScope.launch {
            try { 
                val iterator = mediaCache.values.iterator()
                while (iterator.hasNext()){
                    val next = iterator.next()
                    val file = File(next.path)
                    if (file.exists()) {
                        file.delete()
                    }
                    releaseMedia(next)
                }
                mediaCache.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            } 
        }
    }

    /**
     * 释放缓存本地图片
     * @param media 本地图片
     */
    fun removeImmediately(media: LocalMedia){
        // The map entry is removed inside the coroutine, so the media stays cached until the
        // launch runs.
        mAsyncScope.launch {
            try {
                mediaCache.remove(media.fileName)
                val file = File(media.path)
                if (file.exists()) {
                    file.delete()
                }
                releaseMedia(media)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private fun releaseMedia(media: LocalMedia){

    }

}
