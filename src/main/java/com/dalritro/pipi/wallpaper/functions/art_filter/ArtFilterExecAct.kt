/*
 * Lets the user apply art filters to a chosen image, showing the image as a preview above a
 * horizontal filter list grouped by category tabs. The activity is the ArtFilterView of an
 * ArtFilterPresenter: showTabs builds the tab bar, showFilters fills the list adapter, and
 * showSelection updates the preview and the highlighted item. A list click hands the media and
 * clicked position to the presenter's selectFilter, and the save button calls saveResult. The
 * LocalMedia from the launching intent is read lazily and shared by the preview, the click handler
 * and premium selections.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.pphappy.show.shelf.widget.tablayoutmediator2.TabLayoutMediator2
import com.dalritro.pipi.wallpaper.R

import kotlinx.android.synthetic.main.act_art_filter.*

import unnamed.ArtFilterItem
import unnamed.ArtFilterView
import unnamed.FilterCategory
import unnamed.ImageLoader2
import unnamed.ImageSelectHelper
import unnamed.ResultCallback5
import unnamed.StringDecoder

/**
 * 艺术滤镜执行页面
 */
class ArtFilterExecAct : BaseActivity(), ArtFilterView {

    companion object {
        /**
         * Launches with an already chosen image but adds no category extra, so showTabs usually
         * finds no matching tab name and selects the first tab.
         */
        fun start(context: Context, localMedia: LocalMedia) {
            val intent = Intent(context, ArtFilterExecAct::class.java)
            intent.putExtra(StringDecoder.decode(""), localMedia)
            context.startActivity(intent)
        }

        /**
         * Only an Activity context opens the image picker; any other context does nothing. After a
         * pick, the activity starts with the media and the category name, which showTabs uses to
         * preselect a tab; cancelling does nothing.
         */
        fun openPage(context: Context, category: String, source: String = StringDecoder.decode("")) {
            if (context is Activity) {
                ImageSelectHelper.selectImage(
                    context,
                    ImageSelectHelper.SelectParams(
                        fromPage = PageTag(StringDecoder.decode("")),
                        selectorOpenType = source
                    ),
                    object : ResultCallback5 {
                        override fun onSelected(media: LocalMedia) {
                            val intent = Intent(context, ArtFilterExecAct::class.java)
                            intent.putExtra(StringDecoder.decode(""), media)
                            intent.putExtra(StringDecoder.decode(""), category)
                            context.startActivity(intent)
                        }

                        override fun cancel() {
                        }

                    }
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_art_filter
    }

    /**
     * Created and attached to this view on first access, normally in onSetupListeners; onDestroy
     * detaches it.
     */
    private val presenter: ArtFilterPresenter by lazy {
        val presenter = ArtFilterPresenter()
        presenter.attachView(this)
        return@lazy presenter
    }

    /**
     * Null when the intent lacks the extra; then the preview load fails inside its catch block and
     * list clicks are ignored.
     */
    private val localMedia by lazy {
        intent.getParcelableExtra<LocalMedia>(StringDecoder.decode(""))
    }

    /**
     * selectedPosition starts at 0, so the first filter is highlighted before any click.
     */
    private val adapter = ArtFilterListAdapter()

    override fun onInitData() {
        super.onInitData()
        rvFilter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvFilter.adapter = adapter
        //加载图片
        loadPreviewImage()
    }

    /**
     * Shows the unfiltered image; showSelection also calls it to restore the original for premium
     * selections. Any exception, for example from parsing a null path, is only printed.
     */
    private fun loadPreviewImage() {
        try {
            //显示加载图
            val parse = Uri.parse(localMedia?.path)
            ImageLoader2.with(this)
                .load(parse)
                .into(imgPreView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showFilters(list: List<ArtFilterItem>) {
        //滤镜列表
        adapter.setList(ArrayList<ArtFilterItem>().apply {
            addAll(list)
        })
    }

    override fun showTabs(list: List<FilterCategory>) {
        //分类列表
        TabLayoutMediator2(
            tlCategory = tlCategory,
            viewPager = rvFilter,
            itemCount = list.size,
            offset = 0,
            smoothScroll = false,
            configurer = object : TabLayoutMediator2.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int): IntArray {
                    val item = list[position]
                    //设置tab
                    tab.customView =
                        LayoutInflater.from(this@ArtFilterExecAct)
                            .inflate(R.layout.layout_art_filter_tab, null, false)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.text = item.name
                    styleTab(tab, position == 0)
                    return intArrayOf(item.tabWeight)
                }
            }
        ).attach()
        //设置当前选中的tab
        val indexOfFirst = list.indexOfFirst {
            it.name == intent.getStringExtra(StringDecoder.decode(""))
        }
        // Posted so the selection runs in a later main-loop pass, after the mediator has attached
        // the tabs.
        tlCategory.post {
            selectTab2(indexOfFirst)
        }
    }

    /**
     * A negative index selects the first tab; for example, -1 becomes 0.
     */
    private fun selectTab2(index: Int) {
        val i = if (index < 0) 0 else index
        val getTabAt = tlCategory.getTabAt(i)
        tlCategory.selectTab(getTabAt)
    }

    override fun onSetupListeners() {
        super.onSetupListeners()
        presenter.initView()
    }

    override fun onLoadData() {
        super.onLoadData()
        adapter.setOnItemClickListener { _, _, position ->
            // 处理点击事件
            localMedia?.let {
                presenter.selectFilter(this, it, position)
            }
        }
        // 监听 Tab 切换
        tlCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { styleTab(it, true) }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { styleTab(it, false) }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // 相关监听
        ivClose.setOnClickListener {
            finish()
        }
        btSave.setOnClickListener {
            presenter.saveResult(this)
        }
    }

    /**
     * Tabs without a custom view are skipped. A selected tab gets one text colour and shows the
     * vTabItem indicator; an unselected tab gets the other colour and hides it.
     */
    private fun styleTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.tvTabItem)
        textView?.setTextColor(Color.parseColor(StringDecoder.decode(if (isSelected) "" else "")))
        customView.findViewById<View>(R.id.vTabItem)?.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    /**
     * A premium selection shows the original image rather than the filter result. Otherwise, the
     * result URL is loaded, or an empty string when there is no result. The whole list then
     * rebinds so the old highlight clears and the new position is marked.
     */
    override fun showSelection(selection: ArtFilterPresenter.FilterSelection) {
        this.apply {
            if (selection.premium)
                loadPreviewImage()
            else
                ImageLoader2.with(this)
                    .load(selection.filter.result?.resultUrl ?: "")
                    .into(imgPreView)
        }
        adapter.selectedPosition = selection.position
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
