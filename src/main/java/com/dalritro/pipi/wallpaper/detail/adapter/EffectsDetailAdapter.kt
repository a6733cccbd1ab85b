/*
 * Binds a play list of effect materials, one video item per row: each row gets a cover image, a
 * player view and a debounced set button, and its PlayerItem gets the video URL and a cache path.
 * Every lookup of the current item goes through the first completely visible position.
 * startCurrentItem hides the current cover and stamps both timestamps, and onPause restamps
 * pauseTime. The set button reports the seconds since pauseTime before calling handleWatch, while
 * reportTrialDuration reports the seconds since playback of currentBean started.
 */
package com.dalritro.pipi.wallpaper.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.PlayerItem
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.WatchHandler

/**
 * 特效详情页面播放列表Adapter
 *
 */
class EffectsDetailAdapter(mActivity: AppCompatActivity, var scene: FunctionScene) :
    BaseDetailAdapter(mActivity, R.layout.item_detail_face_change_video), WatchHandler {


    /**
     * Stays zero until startCurrentItem or onPause sets it; reportResumeDuration skips reporting
     * while it is zero.
     */
    private var pauseTime: Long = 0
    /**
     * Set only in startCurrentItem, together with currentBean, so the two always describe the same
     * item.
     */
    private var playStartTime: Long = 0
    private var currentBean: MaterialBean? = null

    var hostActivity: AppCompatActivity = mActivity


    override fun getCurrentBean(): MaterialBean? {
        val position = getFirstVisiblePosition()
        val bean = getPlayItem(position)
        return bean
    }

    /**
     * 显示前后相邻 item 的封面，并上报当前素材的事件
     */
    override fun showAdjacentCovers() {
        // Player map keys are adapter positions, and containsKey skips neighbours that have no
        // player holder yet; neighbours show their thumbnail until startCurrentItem hides the
        // cover of whichever one becomes current.
        val position = getFirstVisiblePosition()
        val map = getPlayerMap()
        if (map.containsKey(position - 1)) {
            map[position - 1]?.getViewHolder()?.itemView?.findViewById<ImageView>(R.id.imgCover)?.visibility =
                View.VISIBLE
        }
        if (map.containsKey(position + 1)) {
            map[position + 1]?.getViewHolder()?.itemView?.findViewById<ImageView>(R.id.imgCover)?.visibility =
                View.VISIBLE
        }
        // Nothing is reported when no current item resolves.
        val bean = getCurrentBean()
        bean?.let {
            reportEvent(
                action = StringDecoder.decode(""), materialNo = StringDecoder.decode(""),
                unlockType = bean.unlockType().des, activityEnter = bean.videoNo ?: "",
                name = bean.name ?: ""
            )
        }

    }

    private fun reportEvent(
        action: String,
        objectId: String = StringDecoder.decode(""),
        materialNo: String = StringDecoder.decode(""),
        unlockType: String = "",
        activityEnter: String = "",
        objectState: String = "",
        name: String = "",
    ) {
        // The category name falls back to empty when EffectsDetailAct has no material list or
        // category; the gender code and the scene name are added to every event.
        val categoryName = EffectsDetailAct.getMaterialListBean()?.category?.categoryName ?: ""
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), objectId, action, materialNo, categoryName, unlockType,
                UserManager.getGender().code, activityEnter, SceneMapper.getSceneName(scene),
                objectState = objectState, name = name
            )
        )
    }


    override fun startCurrentItem() {
        val position = getFirstVisiblePosition()
        val map = getPlayerMap()
        // With no player holder at this position, nothing changes. With no bean, the cover is
        // hidden but the timestamps keep their old values.
        if (map.containsKey(position)) {
            val item = map[position] ?: return
            item.getViewHolder().itemView.findViewById<ImageView>(R.id.imgCover)?.visibility =
                View.GONE
            val bean = getCurrentBean()
            if (bean == null) {
                return
            }
            // Both stamps take the same instant; only pauseTime is later overwritten by onPause.
            pauseTime = System.currentTimeMillis()
            playStartTime = System.currentTimeMillis()
            currentBean = bean
        }
    }


    override fun createPlayerHolder(holder: BaseViewHolder, bean: MaterialBean): PlayerItem {
        return PlayerItem(
            holder, bean.videoUrl ?: "",
            SpecialEffectsModuleHelper.buildMaterialCachePath(getAdapterContext(), bean)
        )
    }


    override fun bindItem(holder: BaseViewHolder, bean: MaterialBean) {
        super.bindItem(holder, bean)
        // Resetting to the placeholder colour first stops a recycled row from showing the previous
        // item's thumbnail while the new one loads.
        holder.itemView.findViewById<ImageView>(R.id.imgCover).setImageResource(R.color.color_888888)
        ImageLoader.load(
            holder.itemView.findViewById(R.id.imgCover),
            bean.thumbUrl ?: "",
            R.color.color_888888,
            R.color.color_888888
        )
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).apply {
            // Zoom fills the row by cropping the video, and no playback controls are shown.
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            setUseController(false)
        }

        // Debouncing keeps rapid taps from starting handleWatch more than once; the duration is
        // reported before handing off.
        ClickUtils.applySingleDebouncing(holder.itemView.findViewById<TextView>(R.id.tvSet)) {
            reportResumeDuration(bean)
            handleWatch(hostActivity, bean, scene)
        }
    }

    private fun reportResumeDuration(bean: MaterialBean) {
        val currTime = System.currentTimeMillis()
        // Integer division gives whole seconds, for example 4500 ms elapsed reports 4. The report
        // is skipped when pauseTime is unset or the clock has not moved past it.
        if (pauseTime != 0L && currTime > pauseTime) {
            val duration = (currTime - pauseTime) / 1000
            reportEvent(
                action = StringDecoder.decode(""), unlockType = bean.unlockType().des,
                activityEnter = bean.videoNo ?: "",
                objectState = duration.toString(),
                name = bean.name ?: ""
            )
        }
    }

    /**
     * Measures from playStartTime, which onPause leaves untouched, so it covers the whole time
     * since the current item started; unlike the resume report, it sends no name.
     */
    fun reportTrialDuration() {
        val bean = currentBean ?: return
        val currTime = System.currentTimeMillis()
        if (playStartTime != 0L && currTime > playStartTime) {
            val duration = (currTime - playStartTime) / 1000
            reportEvent(
                action = StringDecoder.decode(""), unlockType = bean.unlockType().des,
                activityEnter = bean.videoNo ?: "",
                objectState = duration.toString()
            )
        }
    }

    override fun getFirstVisiblePosition(): Int {
        // Returns -1 when detached and 0 for non-linear layout managers;
        // findFirstCompletelyVisibleItemPosition itself yields -1 when no row is fully visible.
        val rv = getAttachedRecyclerView() ?: return -1
        val layoutManager = rv.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition =
                (rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            return firstVisibleItemPosition
        }
        return 0
    }


    override fun onPause() {
        // Later resume reports count from this latest pause.
        pauseTime = System.currentTimeMillis()
    }

}
