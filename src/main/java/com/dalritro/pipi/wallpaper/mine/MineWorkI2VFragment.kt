/*
 * Shows the user's image-to-video works in a paged two-column grid, with a mode for selecting and
 * deleting works. Pages come from MineWorkI2VVM.fetchList and are appended through the page
 * layout's refresh. Selection state lives in the view model, keyed by item id. The adapter's
 * toggle mode decides whether cover clicks select items or open a finished work. A refresh runs on
 * first load, after each delete status emission, and whenever I2VHelper's finish callback fires,
 * which onDestroy clears.
 */
package com.dalritro.pipi.wallpaper.mine

import android.graphics.Color
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.brv.utils.grid
import com.drake.net.utils.scope
import com.brimelor.wallpaper.base.BaseNatureFragment
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.FragmentMineWorkI2vBinding
import com.dalritro.pipi.wallpaper.databinding.ItemMineWorkListI2vBinding
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResultVideo
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VWorkItem
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VHelper
import com.dalritro.pipi.wallpaper.functions.img2video.page.I2VResultActivity
import com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog
import com.dalritro.pipi.wallpaper.mine.vm.MineWorkI2VVM
import kotlinx.coroutines.launch
import unnamed.Callback3
import unnamed.EventTracker
import unnamed.ImageLoader2
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.dpIntToPx
import unnamed.dpIntToPxF

class MineWorkI2VFragment : BaseNatureFragment<FragmentMineWorkI2vBinding, MineWorkI2VVM>() {

    /**
     * Looks up the material name for the work inside the view lifecycle coroutine, then opens the
     * result page without autoplay, passing the thumbnail and work URLs. A null name is passed on
     * as an empty string.
     */
    private fun launchResultPage(item: I2VWorkItem) {
        try {
            viewLifecycleOwner.lifecycleScope.launch {
                val materialName = I2VHelper.getMaterialNameById(item.materialId)
                I2VResultActivity.launchWithoutAutoPlay(
                    requireContext(),
                    I2VTaskResultVideo(item.thumbUrl, item.worksUrl),
                    materialName.orEmpty()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 配置列表组件
     */
    private fun setupList() {
        // Builds a two-column grid with 8dp horizontal and 12dp vertical dividers, and binds every
        // row as an I2VWorkItem.
        with(binding.rvList) {
            grid(2).divider{
                orientation = DividerOrientation.HORIZONTAL
                setDivider(dpIntToPx(8, binding.rvList.context))
            }.divider{
                orientation = DividerOrientation.VERTICAL
                setDivider(dpIntToPx(12, binding.rvList.context))
            }.setup {
                addType<I2VWorkItem>(R.layout.item_mine_work_list_i2v)

                // In toggle mode a cover click flips the item's selection in the view model and
                // copies that result into the adapter's checked state. Outside toggle mode it
                // reports an event and opens the result page, but only for status 1.
                onClick(R.id.iv_cover) {
                    val model = getModel<I2VWorkItem>()
                    if(toggleMode){
                        viewModel.toggleSelect(model.id)
                        setChecked(layoutPosition,viewModel.isSelected(model.id))
                    }else{
                        EventTracker.report(
                            StringDecoder.decode(""),
                            EventTracker.buildParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                extra = StringDecoder.decode("")
                            )
                        )
                        if (model.status == 1) launchResultPage(model) // 只处理已完成状态
                    }
                }

                // Redraws the row so that onBind updates its selection mask.
                onChecked { adapterPosition, isChecked, isAllChecked ->
                    notifyItemChanged(adapterPosition)
                }

                // Rows are recycled, so the cover drawable is reset on every bind before the
                // status branch sets it again. The outline provider clips the cover to 12dp
                // rounded corners at the view's current size.
                onBind {
                    val model = getModel<I2VWorkItem>()
                    val binding = ItemMineWorkListI2vBinding.bind(itemView)
                    
                    // 设置图片
                    binding.ivCover.apply {
                        // 清除可能复用的 Drawable
                        setImageDrawable(null)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        outlineProvider = object : ViewOutlineProvider() {
                            override fun getOutline(view: View, outline: Outline) {
                                view.run {
                                    outline.setRoundRect(0, 0, width, height, dpIntToPxF(12, context))
                                }
                            }
                        }
                        clipToOutline = true
                    }

                    // Status 0 shows the processing icon with a white label. Status 1 hides both
                    // and loads the thumbnail resized to 160x120dp. Status 2 clears the cover and
                    // shows the fail icon with a coloured label. Any other status only clears the
                    // cover.
                    when (model.status) {
                        0 -> { // processing
                            with(binding.ivState) {
                                isVisible = true
                            }
                            with(binding.tvState){
                                isVisible = true
                            }
                            binding.ivState.setImageResource(R.mipmap.img_fragment_mine_work_i2v_state_processing)
                            binding.tvState.text = StringDecoder.decode("")
                            binding.tvState.setTextColor(Color.WHITE)
                        }

                        1 -> { // finish
                            with(binding.ivState) {
                                isVisible = false
                            }
                            with(binding.tvState){
                                isVisible = false
                            }
                            ImageLoader2.with(context)
                                .load(model.thumbUrl)
                                .override(dpIntToPx(160, context), dpIntToPx(120, context))
                                .into(binding.ivCover)
                        }

                        2 -> { // fail
                            binding.ivCover.setImageDrawable(null)
                            with(binding.ivState) {
                                isVisible = true
                            }
                            with(binding.tvState){
                                isVisible = true
                            }
                            binding.ivState.setImageResource(R.mipmap.img_fragment_mine_work_i2v_state_fail)
                            binding.tvState.text = StringDecoder.decode("")
                            binding.tvState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        }

                        else -> binding.ivCover.setImageDrawable(null)
                    }
                    
                    // The mask is shown only in toggle mode, and its selected state comes from the
                    // view model, not from the adapter's checked flag.
                    with(binding.selectMask){
                        isVisible = toggleMode
                        isSelected = viewModel.isSelected(model.id)
                    }
                }

                // When toggle mode changes, each row is redrawn so that its mask visibility
                // follows the new mode.
                onToggle { adapterPosition, isChecked, isAllChecked ->
                    notifyItemChanged(adapterPosition)
                }
            }
        }.also {
            // fetchList returns a pair: first holds the items for page index and second is used as
            // the has-more flag for addData. The empty view appears only when page 1 comes back
            // empty. An empty later page leaves it hidden.
            binding.page.onRefresh {
                scope {
                    val data = viewModel.fetchList(index)
                    with(binding){
                        cslEmpty.isVisible = data.first.isEmpty() && index==1
                    }
                    addData(data.first) {
                        data.second
                    }
                }
            }
        }
    }

    /**
     * Clears the helper's finish callback so that it no longer refreshes this fragment's page
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清除回调
        I2VHelper.setFinishCallback(null)
    }
    

    override fun initViews() {
        setupList()

        // The empty-state button reports an event and then closes the hosting activity.
        binding.tvBtnEmpty.setOnClickListener {
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    extra = StringDecoder.decode("")
                )
            )
            requireActivity().finish()
        }
        binding.tvBtnConfirmDelete.setOnClickListener {
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    extra = StringDecoder.decode("")
                )
            )
            // The confirm dialog opens only when something is selected. A callback value of 0
            // deletes the selected works, and any other value does nothing.
            if(viewModel.hasSelected()){
                MineWorkDeleteDialog(requireContext(), PageTag(StringDecoder.decode("")), object : Callback3<Int> {
                    override fun call(t: Int) {
                        if(t==0){
                            viewModel.deleteSelected()
                        }
                    }
                }).also {
                    XPopup.Builder(requireContext()).asCustom(it).show()
                }
            }
        }

        // 监听删除状态
        viewModel.deleteStatus.observe(viewLifecycleOwner) {
            // Every emission of deleteStatus reloads the list from page 1, whatever its value.
            binding.page.refresh()
        }
    }

    override fun initData() {
        // The refresh is posted to the page view, so it runs on the UI thread whichever thread
        // calls the callback.
        I2VHelper.setFinishCallback {
            binding.page.post {
                binding.page.refresh()
            }
        }
        // Triggers the first load, which runs the onRefresh block set up in setupList.
        binding.page.refresh()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineWorkI2vBinding = FragmentMineWorkI2vBinding.inflate(inflater, container, false)

    /**
     * Returns the adapter's toggle mode.
     */
    fun isListEmpty() = binding.rvList.bindingAdapter.toggleMode
    /**
     * Clears the view model's selection and flips toggle mode. The delete button is shown exactly
     * when toggle mode is now on. For example, going from off to on shows it, and going back hides
     * it.
     */
    fun refreshEmptyState() {
        viewModel.clearSelection()
        binding.rvList.bindingAdapter.toggle()

        if(isListEmpty()){
            binding.tvBtnConfirmDelete.isVisible = true
        }else{
            binding.tvBtnConfirmDelete.isVisible = false
        }

    }
}
