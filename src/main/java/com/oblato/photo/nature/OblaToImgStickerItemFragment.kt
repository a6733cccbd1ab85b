/*
 * Shows a two-column grid of stickers for one category and loads them page by page through a
 * presenter. onObserveData resets to page 1 and asks for the first page, and the load-more
 * listener asks for the current page. The presenter answers through onImagesLoaded, which replaces
 * or appends items and moves page forward only when a full page arrives. The presenter is created
 * and attached on first use and detached in onDestroy.
 */
package com.oblato.photo.nature

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.effect.kiyoduck.R
import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.functions.img_sticker.ImgStickerDetailAct
import com.dalritro.pipi.wallpaper.functions.img_sticker.ImgStickerListAdapter
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.cuteduck_fragment_item_img_sticker.*
import unnamed.ImgStickerListPresenter
import unnamed.ImgStickerListView

class OblaToImgStickerItemFragment : BaseFragment(), ImgStickerListView {
    private val adapter = ImgStickerListAdapter()
    var category: CategoryBean? = null
    /**
     * Lazy, so the presenter is built and attached to this view the first time anything touches
     * it.
     */
    private val presenter by lazy {
        ImgStickerListPresenter().apply {
            attachView(this@OblaToImgStickerItemFragment)
        }
    }
    /**
     * Next page to request; stays put until a full page comes back.
     */
    private var page = 1
    private val pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.oblato_fragment_item_img_sticker
    }

    override fun onInitData() {
        super.onInitData()
        rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        rvList.adapter = adapter
    }

    override fun onObserveData() {
        super.onObserveData()

        page = 1
        // With no category set, nothing is requested and the grid stays empty.
        val bean = category ?: return
        presenter.loadStickerList(bean, page, pageSize)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val imgStickerBean = adapter.getItem(position) as? ImgStickerBean ?: return
        ImgStickerDetailAct.start(requireContext(), imgStickerBean)
    }

    private fun loadMore() {
        val bean = category ?: return
        // Uses the page already advanced by onImagesLoaded, e.g. after page 1 returned 10 items
        // this asks for page 2.
        presenter.loadStickerList(bean, page, pageSize)
    }

    override fun onInitViews() {
        super.onInitViews()
        adapter.setOnItemClickListener(this::onItemClick)
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun onImagesLoaded(imgStickers: ArrayList<ImgStickerBean>) {
        // Results that arrive after the view is gone are dropped.
        if (view == null) return

        // Page 1 replaces the list, so a reload does not duplicate items.
        if (page == 1) {
            adapter.setList(imgStickers)
        } else {
            adapter.addData(imgStickers)
        }

        // With pageSize 10, a result of 10 items moves page to 2 and allows more loading, while 7
        // items ends load-more.
        if (imgStickers.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
