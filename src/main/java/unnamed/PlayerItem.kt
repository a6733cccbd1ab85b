/*
 * Builds the ExoPlayer lazily on the first play. It picks the cached file when cachePath names an
 * existing regular file and the url otherwise, loops the item, and attaches the player to the
 * first StyledPlayerView in the row. pause keeps the player and its position. release detaches the
 * view and drops the player, so the next play builds a new one.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.File

/** 播放列表中一项的播放器：优先播放缓存文件 [cachePath]，没有时播放 [url]，放进条目里的 StyledPlayerView */
class PlayerItem(private val holder: BaseViewHolder, val url: String, val cachePath: String) {
    private var player: ExoPlayer? = null

    fun getViewHolder(): BaseViewHolder = holder

    fun play() {
        val exo = player ?: ExoPlayer.Builder(holder.itemView.context).build().also {
            val source = File(cachePath)
            // A missing file or a directory at cachePath fails isFile, so the item streams url
            // instead.
            it.setMediaItem(if (source.isFile) MediaItem.fromUri(source.toURI().toString()) else MediaItem.fromUri(url))
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.prepare()
            findPlayerView(holder.itemView)?.player = it
            player = it
        }
        exo.playWhenReady = true
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        findPlayerView(holder.itemView)?.player = null
        player?.release()
        player = null
    }

    /**
     * Searches depth-first in child order and returns the first StyledPlayerView it meets, or null
     * when the row has none.
     */
    private fun findPlayerView(view: View): StyledPlayerView? = when (view) {
        is StyledPlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPlayerView(view.getChildAt(it)) }
        else -> null
    }
}
