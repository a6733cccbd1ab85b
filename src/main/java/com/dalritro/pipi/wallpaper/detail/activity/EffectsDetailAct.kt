/*
 * Shows a vertically paged list of templates, one page per screen, for the function scene chosen
 * by the caller. Launch extras give the scene and the start scene. A dispatcher resolves the
 * template list for that start scene and calls back into showList. showList uses an image adapter
 * for image face change and a video adapter for every other scene. The list shown is also kept in
 * a companion field that other code reads through getMaterialListBean, and pause and destroy are
 * forwarded to the video adapter only.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import unnamed.StringDecoder

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.ActivityDetailBinding
import com.dalritro.pipi.wallpaper.detail.adapter.EffectsDetailAdapter
import com.dalritro.pipi.wallpaper.detail.adapter.ImgChangeFaceDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.MaterialListBean
import java.io.Serializable
import unnamed.EffectsDetailDispatcher

/**
 * 特效详情：竖向翻页的模板列表（视频换脸、肖像驱动播放预览视频，图片换脸显示预览图），点「制作」开始制作
 */
class EffectsDetailAct : BaseActivity() {

    /** 从哪里进入：列表、桌面组件、首次启动 */
    enum class StartScene { NORMAL, WIDGET, FIRST_LAUNCH }

    /**
     * Serializable so it can travel as an intent extra and be read back with getSerializableExtra.
     */
    class Params(val scene: FunctionScene) : Serializable

    private lateinit var binding: ActivityDetailBinding
    private var videoAdapter: EffectsDetailAdapter? = null
    private var imgAdapter: ImgChangeFaceDetailAdapter? = null

    override fun getLayoutId() = R.layout.activity_detail

    override fun initViews() {
        // Binds to the first child of the content frame instead of inflating, so the layout must
        // already be set before initViews runs.
        binding = ActivityDetailBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        binding.closeImage.setOnClickListener { finish() }
        binding.detailList.layoutManager = LinearLayoutManager(this)
        // Snaps each scroll to a whole item, so the list moves one template at a time.
        PagerSnapHelper().attachToRecyclerView(binding.detailList)
        binding.detailList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the image adapter records a start time when a page settles; in video scenes
                // imgAdapter is null and this does nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) imgAdapter?.recordStartTime()
            }
        })
    }

    override fun onInitData() {
        // A missing extra, or one of another type, falls back to video face change.
        val scene = (intent.getSerializableExtra(EXTRA_PARAMS) as? Params)?.scene ?: FunctionScene.VIDEO_FACE_CHANGE
        // start never adds this extra, so screens opened through it dispatch as NORMAL.
        val startScene = intent.getSerializableExtra(EXTRA_START_SCENE) as? StartScene ?: StartScene.NORMAL
        EffectsDetailDispatcher(this).dispatchScene(startScene, intent) { showList(it, scene) }
    }

    private fun showList(list: MaterialListBean, scene: FunctionScene) {
        // Replaces the companion copy set by start with the list the dispatcher delivered.
        materialListBean = list
        if (scene == FunctionScene.IMG_FACE_CHANGE) {
            imgAdapter = ImgChangeFaceDetailAdapter(this).also {
                binding.detailList.adapter = it
                it.setList(list.dataList)
                it.recordStartTime()
            }
        } else {
            videoAdapter = EffectsDetailAdapter(this, scene).also {
                binding.detailList.adapter = it
                it.setList(list.dataList)
            }
        }
        // Opens on the item at list.pos rather than the first one.
        binding.detailList.scrollToPosition(list.pos)
    }

    override fun onPause() {
        super.onPause()
        videoAdapter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoAdapter?.reportTrialDuration()
    }

    companion object {
        val EXTRA_ONE_CLICK_ID = StringDecoder.decode("")

        /** 桌面组件带上的素材 id，即详情按它查询素材的 [EXTRA_ONE_CLICK_ID] */
        val materialIdKey = EXTRA_ONE_CLICK_ID
        private val EXTRA_PARAMS = StringDecoder.decode("")
        private val EXTRA_START_SCENE = StringDecoder.decode("")

        /**
         * Shared by every instance: set by start before launch and again by showList, and it
         * outlives the activity until it is replaced.
         */
        private var materialListBean: MaterialListBean? = null

        /** 详情页正在展示的模板列表（含类目） */
        fun getMaterialListBean(): MaterialListBean? = materialListBean

        fun start(context: Context, list: MaterialListBean, params: Params) {
            materialListBean = list
            context.startActivity(Intent(context, EffectsDetailAct::class.java).putExtra(EXTRA_PARAMS, params))
        }
    }
}
