/*
 * Shows a fixed set of four HomeItems in a two-column grid. Tapping an item opens ArtFilterExecAct
 * with that item's title as the filter name. The grid is wired up in onInitViews, and the data and
 * click handler are set in onLoadData.
 */
package com.dalritro.pipi.wallpaper.nature

import androidx.recyclerview.widget.GridLayoutManager
import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterExecAct
import kotlinx.android.synthetic.main.layout_fragment_home_nature.*
import unnamed.HomeItem
import unnamed.StringDecoder

class NatureHomeFragment : BaseFragment() {

    /**
     * This list is both the adapter's data and the lookup table for clicks, so tap positions match
     * these entries only while they stay in the same order.
     */
    private val items = arrayListOf(
        HomeItem(R.mipmap.img_nature_home_list_item_1, StringDecoder.decode("")),
        HomeItem(R.mipmap.img_nature_home_list_item_2, StringDecoder.decode("")),
        HomeItem(R.mipmap.img_nature_home_list_item_3, StringDecoder.decode("")),
        HomeItem(R.mipmap.img_nature_home_list_item_4, StringDecoder.decode("")),
    )

    private val adapter = HomeListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_nature
    }

    override fun onInitViews() {
        super.onInitViews()
        // With two columns, the four items fill two rows.
        rvList.layoutManager = GridLayoutManager(context, 2)
        rvList.adapter = adapter
    }


    override fun onLoadData() {
        super.onLoadData()
        adapter.setList(items)
        adapter.setOnItemClickListener { _, _, position ->
            val filterName = items[position].title
            ArtFilterExecAct.openPage(requireContext(), filterName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
