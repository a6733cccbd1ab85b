/*
 * Shows one category's stickers in a horizontal strip and reports the chosen sticker to a shared
 * ImgStickerDetailPresenter, which the host assigns along with category. The fragment registers as
 * the presenter's listener in onLazyLoad and unregisters in onDestroy. Results come back through
 * onImagesLoaded and are dropped unless their category code matches this fragment's. A selection
 * comes from a tap or from the presenter's selected-category LiveData; either one sends a sticker
 * to the presenter and highlights its row.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import androidx.recyclerview.widget.LinearLayoutManager
import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.fragment_img_sticker_image.*
import unnamed.ImgStickerDetailListener

class ImgStickerImageFragment : BaseFragment(),ImgStickerDetailListener{

    private val adapter = ImgStickerImageAdapter()
    /**
     * Every use goes through ?., so while this is null, loading and selection do nothing.
     */
    var presenter: ImgStickerDetailPresenter?=null

    /**
     * Next page to request: reset to 1 in onObserveData and advanced only after a full page
     * arrives.
     */
    private var page = 1
    var category: CategoryBean? = null
    private val pageSize = 10
    /**
     * Passed unchanged to every loadStickers call.
     */
    var selectedPosition=-1

    override fun getLayoutId(): Int = R.layout.fragment_img_sticker_image


    override fun onDestroy() {
        super.onDestroy()
        presenter?.removeListener(this)

    }

    override fun onImagesLoaded(categoryBean: CategoryBean, list: ArrayList<ImgStickerBean>) {
        // Skips updates once the view is gone, since rvImage is no longer available.
        if (view == null) {
            return
        }
        // Results for a category that is no longer shown are ignored
        if (categoryBean.categoryCode != category?.categoryCode) {
            return
        }
        // Page 1 replaces the list and later pages append to it; with pageSize 10, a result of 10
        // items moves page to 2, while 7 items ends load-more.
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

    override fun onCategoryChanged(bean: CategoryBean) {
    }

    override fun onInitData() {
        rvImage.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        rvImage.adapter = adapter
    }

    override fun onObserveData() {
        super.onObserveData()
        page = 1
        val categoryBean = category?:return
        presenter?.loadStickers(categoryBean, page, pageSize,selectedPosition)
    }
    override fun onInitViews() {
        super.onInitViews()
        // When the presenter selects this fragment's category, the first sticker becomes selected
        // and the strip scrolls back to the start; an empty list leaves everything unchanged.
        presenter?.getSelectedCategory()?.observe(viewLifecycleOwner){
            if (it.categoryCode != category?.categoryCode) {
                return@observe
            }
            var item = adapter.getItemOrNull(0)?:return@observe
            presenter?.selectSticker(it,item)
            adapter.selectPosition(0)
            rvImage.scrollToPosition(0)

        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            category?:return@setOnLoadMoreListener
            // Requests the current page, which was already advanced by the last full result.
            presenter?.loadStickers(category!!, page, pageSize,selectedPosition)
        }

    }

    override fun onLoadData() {
        super.onLoadData()
        adapter.setOnItemClickListener { adapter, view, position ->
            category?:return@setOnItemClickListener
            // A position that has no ImgStickerBean ends the click with no effect.
            val item = adapter.getItemOrNull(position) as? ImgStickerBean?:return@setOnItemClickListener
            presenter?.selectSticker(category!!,item )
            this.adapter.selectPosition(position)
        }
    }

    override fun onLazyLoad() {
        // Results sent before this registration do not reach the fragment.
        presenter?.addListener(this)
    }

    override fun onPositionChanged(position: Int) {

    }
}
