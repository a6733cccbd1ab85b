/*
 * Shows a full-screen popup that plays the video at type.url in a loop, with a close button that
 * dismisses it. The ExoPlayer is built on first use, when onCreate attaches it to the
 * StyledPlayerView, and it is paused and released in onDestroy. View lookups go through
 * viewCache6, which is filled on demand and emptied by clearCache.
 */
package com.brimelor.wallpaper.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.utils.R

class CourseVideoDialog(var mContext: Context, var type: CourseType) : BaseFullScreenPopupView(mContext) {

    /**
     * REPEAT_MODE_ONE loops the single item, and playWhenReady starts playback as soon as prepare
     * finishes buffering.
     */
    private val videoPlayer by lazy {
        ExoPlayer.Builder(mContext).build().apply {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            playWhenReady = true
            val mediaItem: MediaItem = MediaItem.fromUri(type.url)
            setMediaItem(mediaItem)
            setVolume(1f)
            prepare()
        }
    }


    private fun onCloseClicked() {
        dismiss()
    }

    val viewCache6: MutableMap<Int, View?> = mutableMapOf()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course_video
    }

    override fun onCreate() {
        super.onCreate()

        (findCachedViewById(R.id.imgClose) as ImageView).setOnClickListener {
            onCloseClicked()
        }

        (findCachedViewById(R.id.playerView) as StyledPlayerView).apply {
            useController = true
            resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            setPlayer(videoPlayer)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.pause()
        // After release the player cannot be reused, so the popup must not play again once
        // destroyed.
        videoPlayer.release()
    }

    override fun clearCache() {
        viewCache6.clear()
    }

    override fun findCachedViewById(id: Int): View? {
        return viewCache6[id] ?: findViewById<View>(id)
            ?.also { viewCache6[id] = it }
    }
}
