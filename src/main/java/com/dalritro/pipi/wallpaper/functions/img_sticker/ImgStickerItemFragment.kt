/*
 * Shows one category's stickers as a two-column grid and pages through them with its own
 * ImgStickerListPresenter. That presenter is created on first use, attached to this fragment as
 * its view, and detached in onDestroy. Tapping a thumbnail opens ImgStickerDetailAct for that
 * sticker. Loaded results are not checked against the category.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import androidx.recyclerview.widget.GridLayoutManager
import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.fragment_item_img_sticker.*
import unnamed.ImgStickerListPresenter
import unnamed.ImgStickerListView

class ImgStickerItemFragment : BaseFragment(),ImgStickerListView {

    private val adapter = ImgStickerListAdapter()
    /**
     * Lazy, so creation and attachView happen on first access; if nothing touched it before,
     * onDestroy creates it only to detach it.
     */
    private val presenter by lazy {
        ImgStickerListPresenter().apply {
            attachView(this@ImgStickerItemFragment)
        }
    }
    private var page = 1
    var category: CategoryBean? = null
    private val pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.fragment_item_img_sticker
    }

    override fun onPositionChanged(position: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onInitData() {
        super.onInitData()
        rvList.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )
        rvList.adapter = adapter

    }

    override fun onObserveData() {
        super.onObserveData()
        // Restarts from page 1; without a category nothing is requested.
        page = 1
        val categoryBean = category?:return
        presenter.loadStickerList(categoryBean, page, pageSize)
    }
    override fun onInitViews() {
        super.onInitViews()
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as? ImgStickerBean?:return@setOnItemClickListener
            ImgStickerDetailAct.start(requireContext(),item)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            val categoryBean = category ?: return@setOnLoadMoreListener
            // Uses the page advanced by the last full result.
            presenter.loadStickerList(categoryBean, page, pageSize)
        }
    }

    override fun onImagesLoaded(list: ArrayList<ImgStickerBean>) {
        if (view == null) {
            return
        }
        // Page 1 replaces the grid and later pages append; a result with fewer than pageSize items
        // stops further load-more calls.
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // A full page means more may follow
        if (list.size>=pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

}
