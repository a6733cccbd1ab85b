package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import unnamed.嚫渆曓垜渆垜嚫
import unnamed.jw4
import unnamed.sy4
import unnamed.vw4

object I2VCacheReleaseHelper {
    private val mediaCache = ConcurrentHashMap<String, LocalMedia >()
    private val mAsyncScope by lazy { 
        jw4.曓嚫曓嚫曓(sy4.嚫垜渆嚫渆嚫渆垜() + vw4.嚫垜渆嚫渆嚫渆垜())
    }

    /**
     * 缓存本地图片
     * @param media 本地图片
     */
    fun cacheMedia(media: LocalMedia) {
        mediaCache[media.fileName] = media
    }

    /**
     * 释放缓存本地图片
     */
    fun releaseCache() {
        mAsyncScope.嚫渆曓垜渆垜嚫 {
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
        mAsyncScope.嚫渆曓垜渆垜嚫 {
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
