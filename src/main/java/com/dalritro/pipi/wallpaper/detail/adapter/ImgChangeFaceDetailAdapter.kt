/*
 * A RecyclerView adapter for face-change image detail items. Each bound row shows a grey
 * placeholder, loads the item's thumbnail over it, and sets up a debounced tap on the set button.
 * That tap reports how long the user stayed since recordStartTime, then passes the item to
 * handleWatch with the IMG_FACE_CHANGE scene. startTimeMillis links recordStartTime to the report,
 * so recordStartTime must run before a tap for a duration to be sent.
 */
package com.dalritro.pipi.wallpaper.detail.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.SceneHandler
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

/**
 *  换脸作品详情页adapter
 * */
class ImgChangeFaceDetailAdapter(mActivity: AppCompatActivity) :
    BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_detail_face_change_video), SceneHandler {
    var activity = mActivity
    /**
     * Zero means recordStartTime has not run, and reportStayDuration then sends nothing; it is
     * never reset after a report, so later taps measure from the same start.
     */
    private var startTimeMillis = 0L

    override fun recordStartTime() {
        startTimeMillis = System.currentTimeMillis()
    }

    // 上报从 recordStartTime 起的停留时长（秒）
    private fun reportStayDuration(bean: MaterialBean) {
        val endTime = System.currentTimeMillis()
        // The report is skipped when no start was recorded or the clock did not advance; for
        // example, start 10_000 and end 12_500 give 2_500 / 1000 = 2 seconds, because integer
        // division truncates.
        if (startTimeMillis != 0L && endTime > startTimeMillis) {
            val duration = (endTime - startTimeMillis) / 1000
            reportEvent(
                contentId = StringDecoder.decode(""),
                unlockType = bean.unlockType().des,
                videoNo = bean.videoNo ?: "",
                duration = duration.toString(),
                name = bean.name ?: ""
            )
        }
    }

    override fun getCurrentItem(): MaterialBean? {
        // When no row is fully visible the position is -1, and getItemOrNull returns null for an
        // out-of-range index, so callers must handle null.
        val position = getFirstVisibleItemPosition()
        return getItemOrNull(position)
    }

    // 未绑定 RecyclerView 时返回 -1
    private fun getFirstVisibleItemPosition(): Int {
        val recyclerView = recyclerViewOrNull ?: return -1
        // Any other layout manager falls back to position 0, the first item, rather than the one
        // on screen.
        return if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager
                    as LinearLayoutManager
            layoutManager.findFirstCompletelyVisibleItemPosition()
        } else 0
    }

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        // The placeholder colour is set directly first so a recycled view does not keep the
        // previous row's image while loading; a null thumbUrl becomes an empty string.
        holder.itemView.findViewById<ImageView>(R.id.imgCover)
            .setImageResource(R.color.color_888888)
        ImageLoader.load(holder.itemView.findViewById<ImageView>(R.id.imgCover),
            item.thumbUrl ?: "",R.color.color_888888,R.color.color_888888)
        ClickUtils.applySingleDebouncing(
            holder.itemView.findViewById<TextView>(
            R.id.tvSet)){
            // The duration is reported before handing off to handleWatch, so it is measured up to
            // the tap.
            reportStayDuration(item)
            handleWatch(activity,item,FunctionScene.IMG_FACE_CHANGE)
        }
    }

    private fun reportEvent(
        contentId: String,
        tabName: String = StringDecoder.decode(""),
        materialName: String = StringDecoder.decode(""),
        unlockType: String = "",
        videoNo: String = "",
        duration: String = "",
        name: String = "",
    ) {
        // objectId comes from the category of EffectsDetailAct's current material list and falls
        // back to an empty string when any link in that chain is null.
        val categoryName = EffectsDetailAct.getMaterialListBean()?.category?.categoryName?:""
        EventTracker.track(
            eventName = StringDecoder.decode(""),
            params = EventTracker.copy(
                effectName = StringDecoder.decode(""),
                tabName = tabName,
                effectId = contentId,
                materialName = materialName,
                objectId = categoryName,
                unlockType = unlockType,
                gender = UserManager.getGender().code,
                activityEnter = videoNo,
                sceneName = SceneMapper.mapName(FunctionScene.IMG_FACE_CHANGE),
                duration = duration,
                materialId = SceneMapper.mapId(FunctionScene.IMG_FACE_CHANGE),
                name = name
            )
        )
    }
}
