/*
 * Shows a vertically paged list of dual-face materials passed in through the intent, lets the user
 * open a selecting dialog for one of them, and reports analytics events along the way. start packs
 * a MaterialListBean into the intent, and onInitData reads it back, fills the RecyclerView and
 * jumps to the stored position. initViews wires the back button, reports a display event and
 * builds the list. A snap helper makes each swipe settle on one page. Every event goes through
 * reportEvent, which adds category, gender and scene fields.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.brimelor.wallpaper.base.BaseNatureActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.ActivityDualFaceDetailBinding
import com.dalritro.pipi.wallpaper.databinding.ItemDualFaceDetailBinding
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.functions.dual_face_change.selecting.DualFaceSelectingDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialListBean
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

class DualFaceDetailActivity  : BaseNatureActivity<ActivityDualFaceDetailBinding, DualFaceDetailVM>(){
    companion object {
        private val EXTRA_MATERIAL_LIST = StringDecoder.decode("")

        fun start(context: Context, activity: MaterialListBean, params: EffectsDetailAct.Params) {
            val intent = Intent(context, DualFaceDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode(""),activity)
            context.startActivity(intent)
        }
    }

    override fun onInitData() {
        // A missing extra yields null, and the let below then skips filling the list, leaving it
        // empty.
        val materialList = intent.getSerializableExtra(EXTRA_MATERIAL_LIST) as MaterialListBean?
        materialList?.let { listData ->
            binding.recyclerView.models = listData.dataList
            // pos is the index to open on; the scroll comes after models is set so the adapter
            // already holds that item.
            binding.recyclerView.scrollToPosition(listData.pos)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        reportEvent("", elementDisplay = StringDecoder.decode(""))

        initListView()
    }
    private fun initListView() {
        // One vertical column built with the BRV helpers, with each MaterialBean row using the
        // item layout.
        binding.recyclerView.linear(1).setup {
            addType<MaterialBean>(R.layout.item_dual_face_detail)
            R.id.tv_btn_set.onClick {
                reportEvent(StringDecoder.decode(""), elementDisplay = StringDecoder.decode(""))
                // Inside the click handler, getModel returns the material of the row whose button
                // was tapped, which is then handed to the dialog.
                DualFaceSelectingDialog.show(this@DualFaceDetailActivity, getModel<MaterialBean>())
            }
            onBind {
                val material = getModel<MaterialBean>()
                ItemDualFaceDetailBinding.bind(itemView).run {
                    // Uses the thumbnail URL first, then the video URL, then an empty string when
                    // both are null.
                    ImageLoader.loadImage(thumbImage, material.thumbUrl ?: material.videoUrl ?: "", 0)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 0 即 SCROLL_STATE_IDLE，滑动已停止
                if (newState == 0) {
                    reportEvent("", elementDisplay = StringDecoder.decode(""))
                }
            }
        })
        // PagerSnapHelper turns the linear list into a pager, so a drag or fling settles with a
        // single item centred.
        val mPagerSnapHelper: PagerSnapHelper = PagerSnapHelper()
        mPagerSnapHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun reportEvent(
        slideType: String,
        actionType: String = StringDecoder.decode(""),
        elementDisplay: String = StringDecoder.decode(""),
        materialId: String = "",
        materialName: String = "",
        extraInfo: String = ""
    ) {
        // The category is read from EffectsDetailAct's shared list bean, not this activity's
        // intent extra, and is empty when that bean or its category is null.
        val categoryName = EffectsDetailAct.getMaterialListBean()?.category?.categoryName ?: ""
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                actionType,
                slideType,
                elementDisplay,
                categoryName,
                materialId,
                UserManager.getGender().code,
                materialName,
                SceneMapper.getSceneName(FunctionScene.DUAL_FACE_IMG),
                extra = extraInfo,
                sceneId = SceneMapper.getSceneId(FunctionScene.DUAL_FACE_IMG)
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is sent after super has started finishing the activity.
        reportEvent(StringDecoder.decode(""), elementDisplay = StringDecoder.decode(""))
    }

}
