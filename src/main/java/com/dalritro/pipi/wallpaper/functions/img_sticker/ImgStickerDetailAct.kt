/*
 * Shows one image-sticker editing screen, where category tabs drive a paged set of image fragments
 * and a matting view holds the subject stickers over a background frame. The presenter is created
 * lazily and bound to this activity; it calls back into showCategories and applySticker, and this
 * activity forwards user actions to it. applySticker tags each layer load with a timestamp id and
 * drops any result whose id is no longer current. Saving asks for read/write permission first,
 * then has the presenter render flStickerRoot to an image.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.base.helper.PermissionHelper
import com.brimelor.base.view.stickerview.ImageMattingView
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerLayout
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.act_img_sticker_detail.*
import unnamed.ImageSticker
import unnamed.ImgStickerDetailView
import unnamed.ImgStickerLayoutLoader
import unnamed.AdReporter3
import unnamed.StringDecoder

/**
 * 图片贴纸详情页面
 */
class ImgStickerDetailAct : BaseActivity(), ImgStickerDetailView {

    // viewPagerAdapter
    private val adapter by lazy {
        // Holds the per-category fragments; it gets its list in showCategories, after the tabs are
        // attached.
        ViewPagerFragmentAdapter(this)
    }

    // presenter
    private val presenter by lazy {
        // The first access builds the presenter and binds this activity as its view. onDestroy
        // detaches it, so presenter callbacks should not touch views after that.
        val temp = ImgStickerDetailPresenter()
        temp.setView(this)
        temp
    }

    /**
     * 更新tabLayout 选中状态
     */
    private fun updateTabState(tab: TabLayout.Tab, isSelected: Boolean) {
        // Only tabs given a custom view in showCategories are styled; any other tab is left
        // untouched.
        val tabView = tab.customView ?: return
        val tvTabItem = tabView.findViewById<TextView>(R.id.tvTabItem)
        val vTabItem = tabView.findViewById<View>(R.id.vTabItem)
        tvTabItem.setTextColor(
            if (isSelected) {
                Color.parseColor(StringDecoder.decode(""))
            } else {
                Color.parseColor(StringDecoder.decode(""))
            }
        )
        // INVISIBLE rather than GONE keeps the indicator's space, so tab layout does not shift
        // when the selection moves.
        vTabItem.visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun onInitData() {
        super.onInitData()
        vpImage.adapter = adapter
        // Swiping is turned off, so pages change only when a tab is selected through the mediator;
        // up to four pages on each side stay alive.
        vpImage.isUserInputEnabled = false
        vpImage.offscreenPageLimit = 4
        imgMattingView.setNeedAutoUnSelect(false)
    }

    override fun onLayoutIndexChanged(index: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.act_img_sticker_detail
    }

    /**
     * 图层加载器id，与加载结果中的id比对，不一致则忽略该结果
     */
    var requestId = ""

    /**
     * 应用贴纸资源
     */
    override fun applySticker(categoryBean: CategoryBean, stickerBean: ImgStickerBean) {
        // Each call issues a new id, and only the latest id's result is applied. Example: if calls
        // at 1000 and 1010 both finish, the result tagged "1000" no longer equals requestId and is
        // ignored.
        requestId = System.currentTimeMillis().toString()
        val currentId = requestId
        // The loader is given currentId and hands it back in onLoaded, which is how stale results
        // are recognised.
        val loader = ImgStickerLayoutLoader(this, stickerBean, currentId)
        // 图层加载监听
        var callback: ImgStickerLayoutLoader.Callback? = null
        callback = object : ImgStickerLayoutLoader.Callback {
            override fun onLoaded(
                layers: List<ImgStickerLayout>,
                id: String
            ) {
                // id 不匹配不执行下面语句
                if (id != requestId) {
                    return
                }
                Tag.logMessage(id + StringDecoder.decode(""))
                // 标志位（是否已经添加过主体图片）
                var addSubjectFlag = false
                // 清除旧（资源）的
                imgMattingView.removeAll()
                flBackground.removeAllViews()
                // 应用新资源
                for (layout in layers) {
                    // Type 1 is an image layer and type 2 is a subject sticker; any other type is
                    // skipped.
                    when (layout.type) {
                        1 -> {
                            val imgView = ImageView(this@ImgStickerDetailAct)
                            val layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            imgView.layoutParams = layoutParams
                            imgView.scaleType = ImageView.ScaleType.CENTER_CROP
                            // Placement depends on order. For layers [1, 2, 1], the first type 1
                            // goes into flBackground, the 2 sets the flag and adds a sticker, and
                            // the last type 1 becomes the matting view's overlay bitmap instead of
                            // a background view.
                            if (addSubjectFlag) {
                                imgMattingView.setOverlayBitmap(layout.bitmap)
                            } else {
                                flBackground.addView(imgView)
                            }
                            // 显示（背景|主体）
                            imgView.setImageBitmap(layout.bitmap)
                        }
                        2 -> {
                            addSubjectFlag = true
                            // prepareSticker is called before every subject is added, because a
                            // layer list can hold several type-2 entries.
                            imgMattingView.prepareSticker()
                            // 添加主体图片，可以多个
                            val sticker = ImageSticker(
                                this@ImgStickerDetailAct,
                                layout.bitmap,
                                50f,
                                50f,
                                false
                            )
                            imgMattingView.addSticker(sticker, true)
                        }
                    }
                }
            }

        }
        // Starts the load; results arrive only through the callback above.
        loader.load(callback)
    }

    /**
     * 读写权限请求
     */
    private fun requestPermission() {
        // The save happens only inside onGranted; a denial shows a short toast and nothing is
        // written.
        PermissionHelper.requestReadWritePermission(
            this,
            PermissionHelper.Params(
                FunctionScene.UNKNOWN,
                PageTag("")
            ),
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // 保存
                    imgMattingView.clearSelection()
                    presenter.saveViewAsImage(
                        this@ImgStickerDetailAct,
                        flStickerRoot
                    )
                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        )
    }

    /**
     * 开启抠图
     */
    private fun startMatting() {
        // 加载抠图
        presenter.captureImgSticker(
            this,
            ImgStickerDetailPresenter.SceneHolder(),
            object : ImgStickerDetailPresenter.ResultCallback {
                // Each captured bitmap becomes a new sticker at offset 50,50 and is added to the
                // existing ones, without replacing them.
                override fun onSuccess(bitmap: Bitmap) {
                    val sticker = ImageSticker(
                        this@ImgStickerDetailAct,
                        bitmap,
                        50f,
                        50f,
                        false
                    )
                    imgMattingView.addSticker(sticker, true)
                }

                override fun onError(error: TaskError) {
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after the base teardown so the presenter stops calling back into this finished
        // activity.
        presenter.detachView()
    }

    override fun onSetupListeners() {
        super.onSetupListeners()
        // The categories come back through showCategories, which builds the tabs and pages.
        presenter.loadCategories()
    }

    override fun initViews() {
        super.initViews()
        AdReporter3.show()
        try {
            // A missing extra becomes "", so no bean is preset. Malformed JSON throws inside the
            // try and is only printed, and the screen opens without a selection.
            val stickerJson = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            if (stickerJson.isNotEmpty()) {
                val sticker = GsonUtils.fromJson(stickerJson, ImgStickerBean::class.java)
                presenter.setSelectedBean(sticker)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadData() {
        super.onLoadData()
        imgBack.setOnClickListener { finish() }
        // 替换点击回调
        imgMattingView.setOnReplaceClickCallBack(object : ImageMattingView.OnReplaceClickCallBack {
            override fun onShow() {}

            override fun onReset() {}

            override fun onDismiss() {}

            override fun onIndexChange(index: Int) {}

            // Unlike startMatting, the captured bitmap replaces the image of the element currently
            // selected instead of adding a new sticker.
            override fun onReplaceClick() {
                presenter.captureImgSticker(
                    this@ImgStickerDetailAct,
                    ImgStickerDetailPresenter.SceneHolder(FunctionScene.IMG_STICKER),
                    object : ImgStickerDetailPresenter.ResultCallback {
                        override fun onSuccess(bitmap: Bitmap) {
                            imgMattingView.setBitmap4CurSelectElement(bitmap)
                        }

                        override fun onError(error: TaskError) {
                        }
                    }
                )
            }
        })
        // 添加图片
        tvAddImage.setOnClickListener {
            // 加载抠图
            startMatting()
        }
        tvConfirm.setOnClickListener {
            // 读写权限申请
            requestPermission()
        }
        // Selecting a tab restyles it and passes its index to the presenter. Unselecting only
        // restyles it, and reselecting does nothing.
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabState(tab, true)
                presenter.selectCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabState(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun showCategories(categories: List<CategoryBean>) {
        // 创建碎片
        val imgStickerImageFragments = mutableListOf<Fragment>()
        // Every fragment shares this activity's presenter and keeps its own category index, so
        // they can report picks back through the same presenter.
        for ((index, value) in categories.withIndex()) {
            val fragment = ImgStickerImageFragment()
            fragment.category = value
            fragment.selectedPosition = index
            fragment.presenter = presenter
            imgStickerImageFragments.add(fragment)
        }
        // Builds each tab's custom view. Only position 0 is styled as selected at creation, and
        // later changes come through the tab listener.
        TabLayoutMediator(tbCategory, vpImage) { tab, position ->
            if (position < categories.size) {
                val inflate = LayoutInflater.from(this)
                    .inflate(R.layout.layout_img_sticker_category_tab, null)
                    ?.apply {
                        val category = categories[position]
                        findViewById<TextView>(R.id.tvTabItem)?.text = category.categoryName
                        // The tab view is tagged with its position, which matches the index the
                        // presenter receives in selectCategory.
                        tag = position
                    }
                tab.customView = inflate
                updateTabState(tab, position == 0)
            }
        }.attach()
        // Fragments are handed to the adapter only after the mediator is attached, and
        // notifyDataSetChanged makes the pager build the pages.
        adapter.setFragments(imgStickerImageFragments).notifyDataSetChanged()
    }

    companion object {
        /**
         * start
         */
        fun start(context: Context, sticker: ImgStickerBean? = null) {
            val intent = Intent(context, ImgStickerDetailAct::class.java)
            if (sticker != null) {
                intent.putExtra(StringDecoder.decode(""), GsonUtils.toJson(sticker))
            }
            context.startActivity(intent)
        }
    }
}
