/*
 * Plays one looping video URL at a time through ExoPlayer, reading it through an on-disk LRU cache
 * that all instances share via the companion object. Playback runs only while three flags all
 * hold: the player has reached READY, the caller has not paused, and the observed lifecycle is
 * resumed. Every change to a flag goes through refreshPlayback, which then plays or pauses.
 * playVideo must be called before anything plays: it registers the lifecycle observer, releases
 * any previous player and builds a new one. ON_DESTROY releases the player, and playback errors
 * reach errorListener.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.StringDecoder
import java.io.File

/**
 * 播放器管理
 */
class I2VPlayerMgr(
    private val context: Context,
    private val lifecycle: Lifecycle
) :
    LifecycleEventObserver {

    /**
     * Called from playerListener on any playback error; no error detail is passed on.
     */
    fun interface ErrorListener {
        fun onError()
    }
    
    private var player: ExoPlayer? = null

    private lateinit var cacheDataSourceFactory: CacheDataSource.Factory
    /**
     * Both are written by releasePlayer from the outgoing player just before it is released.
     */
    private var savedPosition: Long = 0
    private var savedWindowIndex: Int = 0

    /**
     * The caller's intent, set by resume and pause; releasePlayer also overwrites it with the
     * outgoing player's own playWhenReady.
     */
    private var playWhenReady = true
    private var isResumed = true
    /**
     * Becomes true only on STATE_READY and false on STATE_BUFFERING; other states leave it
     * unchanged.
     */
    private var isReady = false

    var errorListener: ErrorListener? = null

    init {
        initCacheDataSourceFactory()
        playWhenReady = true
        isResumed = true
    }

    /**
     * Cache misses are fetched over HTTP and stored in the shared cache;
     * FLAG_IGNORE_CACHE_ON_ERROR sends a request to upstream for the rest of its read once a cache
     * read fails.
     */
    private fun initCacheDataSourceFactory() {
        // 创建本地缓存
        val cache = getOrCreateCache(context)

        // 创建 CacheDataSourceFactory
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(
                DefaultHttpDataSource.Factory()
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Example: READY and resumed, but pause() was called, so playWhenReady is false and the player
     * pauses; only all three true plays. With no player both calls do nothing.
     */
    private fun refreshPlayback() {
        if (isReady && playWhenReady && isResumed) {
            Logger.d(TAG, StringDecoder.decode(""))
            player?.play()
        } else {
            Logger.d(TAG, StringDecoder.decode(""))
            player?.pause()
        }
    }

    /**
     * The listener is removed before release so the old player stops calling back into this
     * manager.
     */
    private fun releasePlayer() {
        player?.let {
            // 保存播放位置和状态
            savedPosition = it.currentPosition
            savedWindowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.removeListener(playerListener)
            it.release()
        }
        Logger.d(TAG, StringDecoder.decode(""))
        player = null
    }

    /**
     * ON_PAUSE and ON_RESUME only toggle isResumed; the player is kept and just paused or played.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                Logger.d(TAG, StringDecoder.decode(""))
                isResumed = false
                refreshPlayback()
            }

            Lifecycle.Event.ON_RESUME -> {
                Logger.d(TAG, StringDecoder.decode(""))
                isResumed = true
                refreshPlayback()
            }

            Lifecycle.Event.ON_DESTROY -> {
                Logger.d(TAG, StringDecoder.decode(""))
                releasePlayer()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Adding the same observer again is ignored, and a new observer is brought up to the current
     * lifecycle state, so an already resumed lifecycle delivers ON_RESUME here.
     */
    fun playVideo(playerView: StyledPlayerView, url: String) {
        lifecycle.addObserver(this)
        releasePlayer()
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)
        val exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
        playerView.player = exoPlayer
        exoPlayer.volume = 1.0f

        // 设置新媒体源
        val newMediaItem = MediaItem.fromUri(Uri.parse(url))

        exoPlayer.setMediaItem(newMediaItem)
        // ExoPlayer starts by itself once READY; playerListener then calls refreshPlayback, which
        // pauses it again if the caller paused or the lifecycle is not resumed.
        exoPlayer.playWhenReady = true
        // Loops the single item, so playback restarts instead of ending.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.addListener(playerListener)
        exoPlayer.prepare()

        Logger.d(TAG, StringDecoder.decode(""))
        player = exoPlayer
    }

    fun resume() {
        playWhenReady = true
        refreshPlayback()
    }

    fun pause() {
        playWhenReady = false
        refreshPlayback()
    }

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            errorListener?.onError()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    Logger.d(TAG, StringDecoder.decode(""))
                    isReady = false
                }

                Player.STATE_READY -> {
                    Logger.d(TAG, StringDecoder.decode(""))
                    isReady = true
                    refreshPlayback()
                }
            }
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("")
        private var simpleCache: SimpleCache? = null

        // 获取或创建 SimpleCache
        @Synchronized
        fun getOrCreateCache(context: Context): SimpleCache {
            if (simpleCache == null) {
                val cacheDir = File(context.cacheDir, StringDecoder.decode(""))
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }
                // 100MB cache
                val cacheEvictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
                val databaseProvider = StandaloneDatabaseProvider(context)
                simpleCache = SimpleCache(cacheDir, cacheEvictor, databaseProvider)
            }
            return simpleCache!!
        }

        /**
         * Releases on an IO thread, then clears the field so the next getOrCreateCache builds a
         * fresh cache; managers already built keep their factory pointing at the released cache.
         */
        fun clearCache() {
            // 释放缓存
            simpleCache?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    it.release()
                    simpleCache = null // 释放缓存对象
                }
            }
        }
    }
}
