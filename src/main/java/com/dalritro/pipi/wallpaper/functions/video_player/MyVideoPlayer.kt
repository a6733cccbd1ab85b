/*
 * Wraps one ExoPlayer that loops a single item at the volume passed in (0 by default) and renders
 * into a StyledPlayerView with no controls and the picture cropped to fill. Three entry points
 * choose the media: a cached file from VipManager or a default URI, any URI string, or a raw
 * resource id. All three bind the view and start playback inside a runnable posted to the view. If
 * the activity is an AppCompatActivity, a lifecycle observer releases the player on ON_DESTROY;
 * otherwise the owner must call release2.
 */
package com.dalritro.pipi.wallpaper.functions.video_player

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.MediaItem
import unnamed.StringDecoder
import com.google.android.exoplayer2.ExoPlayer
import unnamed.VipManager

/**
 * volume is read only when the player is first built, so it sets the starting level of every
 * playback.
 */
class MyVideoPlayer(var activity: Activity, private var volume: Float = 0f) {
    /**
     * Lazy, so the player is built on first access, normally inside the runnable posted by a play
     * method.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(activity).build()
            .apply {
                // 设置重复播放模式（REPEAT_MODE_ONE：单个循环）
                repeatMode = Player.REPEAT_MODE_ONE
                addListener(object : Player.Listener {})
                setVolume(this@MyVideoPlayer.volume)
            }
    }
    private val observer: LifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // If nothing was played yet, reading player here builds an instance just to
                // release it.
                player.release()
            }
        }
    }

    init { registerLifecycleObserver() }

    private fun registerLifecycleObserver() {
        // Other activity types get no automatic release on destroy.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.addObserver(observer)
        }
    }

    /**
     * 优先播放本地已有的视频文件，否则播放默认视频
     */
    fun playCachedOrDefault(context: Context, playerView: StyledPlayerView) {
        val cachedFile = VipManager.getExistingFile(context)

        // A local file from VipManager wins; with none, the URI is built from decoded text around
        // the package name.
        val mediaSource: MediaItem = if (cachedFile != null) {
            val uri = Uri.fromFile(cachedFile)
            MediaItem.fromUri(uri)
        } else {
            // 无本地文件，加载默认视频
            MediaItem.fromUri(
                StringDecoder.decode(
                    "") +
                        activity.packageName + StringDecoder.decode(""))
        }
        applySource(playerView, mediaSource)
    }

    /** 加载视频 URI 并播放 */
    fun playUri(playerView: StyledPlayerView, uriString: String) {
        val mediaSource: MediaItem = MediaItem.fromUri(Uri.parse(uriString))
        applySource(playerView, mediaSource)
    }

    /** 通用 source 绑定逻辑：将 playerView 与 player 绑定，准备并播放 */
    private fun applySource(playerView: StyledPlayerView, mediaSource: MediaItem) {
        playerView.setUseController(false)
        // RESIZE_MODE_ZOOM keeps the aspect ratio and crops whatever overflows the view.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

        // Posting defers the work to the view's message queue. Each call replaces the player's
        // current item instead of queueing a new one.
        playerView.post {
            playerView.setPlayer(player)
            player.setMediaItem(mediaSource)
            player.prepare()
            player.play()
        }
    }

    /** 加载应用内资源视频并播放 */
    fun playRawResource(playerView: StyledPlayerView, rawResId: Int) {
        playerView.setUseController(false)
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

        playerView.post {
            playerView.setPlayer(player)
            // The URI is the decoded prefix, the package name, a slash and the numeric resource
            // id.
            val mediaSource = MediaItem.fromUri(StringDecoder.decode("") + activity.packageName + "/" + rawResId)
            player.setMediaItem(mediaSource)
            player.prepare()
            player.play()
        }
    }

    /** 释放资源 */
    fun release2() {
        // The lazy property keeps returning this same released instance, so this wrapper cannot
        // play again afterwards.
        player.release()
    }
}
