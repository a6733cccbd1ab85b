/*
 * Shows a two-column grid of avatar materials for the surname and category passed in through the
 * fragment arguments, and loads them page by page through the view model's fetchList. The factory
 * stores both strings in the arguments, and initViews copies them into the view model before
 * initList wires up the adapter and the refresh callback. initData then starts the first load, so
 * the view model fields must be set before that refresh. Item taps, idle scrolls and item exposure
 * all report events through trackEvent.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.brv.utils.grid
import com.drake.net.utils.scope
import com.brimelor.wallpaper.base.BaseNatureFragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.FragmentLastNameAvatarListBinding
import com.dalritro.pipi.wallpaper.databinding.ItemFragmentLastNameAvatarListBinding
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.bean.LastNameAvatarMaterial
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.edit.LastNameAvatarEditActivity
import com.dalritro.pipi.wallpaper.home.ItemExposureOnScrollListener
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.dpIntToPx

class LastNameAvatarListFragment : BaseNatureFragment<FragmentLastNameAvatarListBinding, LastNameAvatarListFragVM>() {

    //进入方式
    companion object Factory {
        private val firstArgKey = StringDecoder.decode("")
        private val secondArgKey = StringDecoder.decode("")

        /**
         * Both values are stored as strings under the two keys; initViews reads them back and uses
         * an empty string for any missing key.
         */
        fun newInstance(lastName: String, category: String): LastNameAvatarListFragment {
            return LastNameAvatarListFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putString(firstArgKey, lastName)
                    bundle.putString(secondArgKey, category)
                }
            }
        }
    }

    //埋点在当前fragment使用 传入所需 + 公参
    private fun trackEvent(module: String = "", action: String, content: String = "") {
        // module and content default to empty strings, so a call can pass only an action; the
        // shared basic parameters are built around these three values.
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.getBasicParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                module,
                action,
                //此处默认不填写即用kt默认值
                content
            )
        )
    }

    /** 曝光单独保类方法 */
    private val exposureListener = object : ItemExposureOnScrollListener<String>() {
        // The exposed item's name is sent as the content, and any exception is caught so that a
        // tracking failure cannot reach the scroll callback.
        override fun onItemExposed(position: Int, item: String) {
            try {
                trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A position outside the models list, or a model of another type, makes getModel throw;
        // that case is returned as (false, "") instead of an item name.
        override fun getExposureInfo(position: Int): Pair<Boolean, String> {
            return try {
                binding.rvList.bindingAdapter
                    .getModel<LastNameAvatarMaterial>(position).let { item ->
                        Pair(true, item.name)
                    }
            } catch (e: Exception) {
                Pair(false, "")
            }
        }

        // Before any data has loaded, models is null and the count is 0.
        override fun getItemCount(): Int = binding.rvList.bindingAdapter
            .models?.size ?: 0
    }

    override fun initViews() {
        trackEvent(action = StringDecoder.decode(""))
        // If there are no arguments, the view model fields keep their current values; a missing
        // key becomes an empty string.
        arguments?.let { bundle ->
            viewModel.lastName = bundle.getString(firstArgKey) ?: ""
            viewModel.category = bundle.getString(secondArgKey) ?: ""
        }
        initList()
    }

    override fun initData() {
        // This calls the onRefresh block set up in initList, which loads the first page.
        binding.page.refresh()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLastNameAvatarListBinding =
        FragmentLastNameAvatarListBinding.inflate(inflater, parent, false)

    private fun initList() {
        // grid(2) sets two columns, and the two 8dp dividers space items both across and down the
        // grid.
        binding.rvList
            .grid(2)
            .divider {
                setDivider(dpIntToPx(8, requireContext()))
                orientation = DividerOrientation.VERTICAL
            }
            .divider {
                //每个item的上下/左右外间距
                setDivider(dpIntToPx(8, requireContext()))
                //设置间距方向（默认为 HORIZONTAL）
                orientation = DividerOrientation.HORIZONTAL
            }
            .setup { // 初始化 RecyclerView
                addType<LastNameAvatarMaterial>(R.layout.item_fragment_last_name_avatar_list)
                // The event and the launched activity both use the model at the tapped position.
                onFastClick(R.id.csl_item) {
                    trackEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        getModel<LastNameAvatarMaterial>().name
                    )
                    LastNameAvatarEditActivity.start(context, getModel<LastNameAvatarMaterial>())
                }

                onBind {
                    // View Binding 绑定
                    ItemFragmentLastNameAvatarListBinding.bind(itemView).apply {
                        val itemData = getModel<LastNameAvatarMaterial>()
                        ImageLoader.loadRoundedImage(
                            ivImage,
                            itemData.thumbUrl,
                            dpIntToPx(12, requireContext())
                        )
                        // The badge shows only when vipStatus is exactly 1; any other value sets
                        // it to gone.
                        tvVip.isVisible = itemData.vipStatus == 1
                    }
                }
            }
        binding.page.onRefresh {
            scope {
                // index is the page layout's current page. The first value of the pair is the page
                // of items to append, and the second tells the layout whether more pages exist.
                val result = viewModel.fetchList(index)
                addData(result.first) { result.second }
            }
        }
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is tracked, so one event is sent each time scrolling stops,
                // not one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackEvent(action = StringDecoder.decode(""))
                }
            }
        })
        // Both scroll listeners stay attached, and each receives every scroll callback.
        binding.rvList.addOnScrollListener(exposureListener)
    }
}
