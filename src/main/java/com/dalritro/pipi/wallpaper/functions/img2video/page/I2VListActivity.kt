/*
 * Pages the template list through `listVM`. A thumbnail tap stores the template in
 * `detailVM.currentItem` and picks images. Two-image templates go to a dialog that reports back
 * through `detailVM`. Single-image templates use the picker: a sample image goes straight to
 * making, and a user picture goes through the crop activity and returns in `onActivityResult`.
 * Every path ends in `make`, which needs `currentItem` to be set.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.page

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VListItem
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VImgSelectParams
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VUploadImgType
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VHelper
import com.dalritro.pipi.wallpaper.functions.img2video.vm.I2VDetailVM
import com.dalritro.pipi.wallpaper.functions.img2video.vm.I2VListVM
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.luck.picture.lib.entity.I2VSampleItem
import com.luck.picture.lib.entity.LocalMedia
import unnamed.ImageLoader
import unnamed.ImageSelectHelper
import unnamed.MediaListCallback
import unnamed.dpIntToPx

/**
 * 图生视频模板列表：选模板后选一张（裁剪）或两张图片，再进入制作页
 */
class I2VListActivity : BaseActivity() {

    /**
     * Created with this activity as owner, so it lives as long as the activity's ViewModel store.
     */
    private val listVM by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[I2VListVM::class.java] }

    // 与两图选择弹窗共用
    private val detailVM by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[I2VDetailVM::class.java] }

    override fun getLayoutId(): Int = R.layout.activity_i2v_list

    override fun initViews() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // Two-column grid; each template binds its thumbnail with a 12dp corner value and its
        // name.
        findViewById<RecyclerView>(R.id.rv_list).grid(2).setup {
            addType<I2VListItem>(R.layout.item_i2v_list)
            onBind {
                val item = getModel<I2VListItem>()
                ImageLoader.loadRounded(itemView.findViewById<ImageView>(R.id.iv_thumb), item.thumbUrl, dpIntToPx(12, context))
                itemView.findViewById<TextView>(R.id.tv_title).text = item.materialName
            }
            // Only the thumbnail is clickable.
            onClick(R.id.iv_thumb) { selectImages(getModel()) }
        }
        // `index` is the page number kept by PageRefreshLayout, and `hasMore` tells it whether
        // another page may be loaded.
        findViewById<PageRefreshLayout>(R.id.page).onRefresh {
            scope {
                val (list, hasMore) = listVM.fetchList(index)
                addData(list) { hasMore }
            }
        }
        // Any media list posted to `detailVM` (by the two-image dialog) starts making with the
        // current template.
        detailVM.mediaListLiveData.observe(this) { make(it) }
    }

    override fun onInitData() {
        // Triggers the `onRefresh` block above to load the first page.
        findViewById<PageRefreshLayout>(R.id.page).refresh()
    }

    private fun selectImages(item: I2VListItem) {
        // Stored before any picker opens, because both `make` and the crop result later read it.
        detailVM.currentItem = item
        // Templates with imgType 0 use samples with combinType 0, and every other imgType uses 1;
        // for example, imgType 2 keeps only graph entries whose combinType is 1.
        val combinType = if (item.imgType == 0) 0 else 1
        // The arguments are: whether face checking is on (checkFace == 1), whether this is a
        // group-photo template, and the filtered sample list.
        val params = I2VImgSelectParams(
            item.checkFace == 1,
            item.imgType == I2VUploadImgType.GROUP.type,
            item.phToVodGraphDtos.filter { it.combinType == combinType }.map { I2VSampleItem(it.graphUrl, it.id, it.combinType) }
        )
        // Two-image templates are handled by the dialog, which delivers results through
        // `detailVM`.
        if (item.imgType == I2VUploadImgType.TWO.type) {
            I2VMultiImgSelectDialog.show(this, params)
            return
        }
        ImageSelectHelper.selectImgToVideo(this, params, false, object : MediaListCallback {
            override fun onSelected(list: MutableList<LocalMedia>) {
                // An empty selection is ignored.
                val media = list.firstOrNull() ?: return
                // An empty sample URL means the user chose their own picture, so it is cropped
                // first (position 1); a sample image is made directly.
                if (media.i2VSampleOriginUrl.isNullOrEmpty()) {
                    I2VImgCropActivity.launch(this@I2VListActivity, params, media, 1)
                } else {
                    make(list)
                }
            }

            override fun cancel() {}
        })
    }

    private fun make(mediaList: List<LocalMedia>) {
        // Without a current template there is nothing to build, so the call does nothing.
        val item = detailVM.currentItem ?: return
        I2VMakingActivity.start(this, I2VHelper.buildRawMaterial(mediaList, item))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from the making screen only shows its message, if there is one, whatever the
        // result code.
        if (requestCode == I2VMakingActivity.REQUEST_CODE) {
            data?.getStringExtra(I2VMakingActivity.resultExtraKey)?.let { ToastUtils.showShort(it) }
            return
        }
        // Only a successful crop that returns data continues.
        if (requestCode != I2VImgCropActivity.REQUEST_CODE || resultCode != RESULT_OK || data == null) return
        val media = data.getParcelableExtra<LocalMedia>(I2VImgCropActivity.EXTRA_MEDIA) ?: return
        // 两图模板的裁剪结果交给选择弹窗，单图直接制作
        if (detailVM.currentItem?.imgType == I2VUploadImgType.TWO.type) {
            // The slot position defaults to 1 when the crop result does not carry one.
            detailVM.postSelectedMedia(media, data.getIntExtra(I2VImgCropActivity.EXTRA_POSITION, 1))
        } else {
            make(listOf(media))
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, I2VListActivity::class.java))
        }
    }
}
