/*
 * Drives the hair change screen's controls: it hides or removes the views of one of two layouts,
 * runs the pulse and bounce animations, and opens or closes the material list panel. The AppConfig
 * flag, read fresh on every access, picks the mode. When it is true, the three tabs are hidden and
 * a horizontal list of MaterialBean items is shown, whose selection lives in testGroupHolder. When
 * it is false, the list and close button are removed from the layout and the tab backgrounds
 * follow the level. setupViewByTestGroup should run before expand, collapse or showLevel, because
 * it is what binds the list adapter and the close button.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.exec

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.ActivityHairChangeExecBinding
import com.dalritro.pipi.wallpaper.databinding.ItemActivityHairChangeExecHaircutListBinding
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.AppConfig
import unnamed.ImageLoader
import unnamed.SelectedBorderDrawable
import unnamed.StringDecoder
import unnamed.dpIntToPx

/**
 * 换发执行页视图辅助类，负责 UI 切换、动画和视图控制
 */
class ChangeHairViewHelper(
    val activity: FragmentActivity,
    val binding: ActivityHairChangeExecBinding,
    val testGroupHolder: HairChangeExecTestGroupHolder
) {

    /** 面板是否展开 */
    var panelOpen: Boolean = false

    /** 当前选中的等级（1/2/3） */
    var level: Int = 1

    /** 面板关闭回调 */
    var onDismiss: (() -> Unit)? = null

    /**
     * 功能开关：为 true 时使用发型列表面板，否则使用三个标签切换
     */
    private val isFeatureEnabled: Boolean
        get() = AppConfig.isHairChangeMode()

    /**
     * Reads the same flag that expand sets and collapse clears; panelOpen is also public, so
     * outside code can change it directly.
     */
    fun isExpanded(): Boolean = panelOpen

    /**
     * 根据测试组配置设置视图可见性
     */
    fun setupViewByTestGroup() {
        // In tab mode the list and close button are detached for good, and expand and collapse
        // return early, so neither touches them again.
        if (!isFeatureEnabled) {
            // 移除列表面板相关视图
            binding.rootContainer.removeView(binding.recyclerView)
            binding.rootContainer.removeView(binding.closeBtn)
            return
        }

        // In list mode the tab views are hidden; showLevel also skips their backgrounds while the
        // flag is true.
        binding.tabA.visibility = View.GONE
        binding.tabB.visibility = View.GONE
        binding.tabC.visibility = View.GONE
        binding.closeBtn.setOnClickListener { collapse() }

        // Items are spaced 8 dp apart, with dp converted using the context of levelBg.
        binding.recyclerView.linear(orientation = RecyclerView.HORIZONTAL).divider {
            setDivider(8.dpIntToPx(binding.levelBg.context))
        }.setup {
            addType<MaterialBean>(R.layout.item_activity_hair_change_exec_haircut_list)
            R.id.iv_haircut.onClick {
                val item = getModel<MaterialBean>()
                // The old index is read before selectMaterial changes the selection, so that both
                // the old and the new row can be rebound; -1 (no previous selection, or one not in
                // the list) refreshes only the tapped row.
                val oldIndex = models?.indexOf(testGroupHolder.getSelectedMaterial()) ?: -1
                testGroupHolder.selectMaterial(item, true)
                if (oldIndex != -1) notifyItemChanged(oldIndex)
                notifyItemChanged(modelPosition)
            }
            onBind {
                val item = getModel<MaterialBean>()
                val itemBinding = ItemActivityHairChangeExecHaircutListBinding.bind(this.itemView)
                // Selection is matched by materialId rather than by object, so a row stays
                // highlighted even if the selected bean is a different instance.
                val isSelected = testGroupHolder.getSelectedMaterial()?.materialId == item.materialId

                ImageLoader.loadRoundImage(itemBinding.thumb, item.thumbUrl.orEmpty(), 12.dpIntToPx(context))

                itemBinding.selectedMark.isVisible = isSelected
                // The foreground is cleared for rows that are not selected, because recycled
                // holders could otherwise keep the border from an earlier bind.
                itemBinding.thumb.foreground = if (isSelected) {
                    SelectedBorderDrawable(context, testGroupHolder.selectedType)
                } else {
                    null
                }
            }
        }
    }

    /**
     * 呼吸缩放动画
     */
    fun startPulseAnimation() {
        // The values 100 → 105 → 100 are divided by 100, which gives a scale of 1.0 → 1.05 → 1.0
        // over 1500 ms, repeated forever.
        val scaleAnim = ValueAnimator.ofFloat(100f, 105f, 100f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.pulseGroup.scaleX = value / 100
                binding.pulseGroup.scaleY = value / 100
            }
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
        }
        scaleAnim.start()
        // The infinite animator is cancelled on ON_DESTROY. Each call starts another animator with
        // its own observer.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scaleAnim.cancel()
        })
    }

    /**
     * 展开编辑面板
     */
    fun expand() {
        // 功能关闭时直接返回，不展开面板
        if (!isFeatureEnabled) return
        // Guards against re-entry: a second expand would otherwise re-run the selection logic and
        // reset the list.
        if (panelOpen) return
        panelOpen = true

        binding.expandBtn.visibility = View.GONE
        binding.collapseBtn.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.expandedTitle.visibility = View.VISIBLE
        binding.expandedHint.visibility = View.VISIBLE
        binding.titleText.text = StringDecoder.decode("")
        binding.closeBtn.visibility = View.VISIBLE

        val models = testGroupHolder.getMaterialsByType(testGroupHolder.selectedType)
        // With no selection and a non-empty list, the first material is selected. Otherwise the
        // current selection is passed to selectMaterial again with false. With an empty list and
        // no selection, nothing gets selected.
        if (testGroupHolder.getSelectedMaterial() == null && models.isNotEmpty()) {
            testGroupHolder.selectMaterial(models.first(), false)
        } else {
            testGroupHolder.getSelectedMaterial()?.let { testGroupHolder.selectMaterial(it, false) }
        }
        // The models are set after the selection is resolved, so the first onBind already sees the
        // selected material and draws its border.
        binding.recyclerView.models = models
    }

    /**
     * 收起编辑面板
     */
    fun collapse() {
        // 功能关闭时直接返回，不收起面板
        if (!isFeatureEnabled) return
        // There is no panelOpen guard, so calling collapse while the panel is already closed still
        // resets the views and fires onDismiss.
        panelOpen = false
        binding.recyclerView.visibility = View.GONE
        binding.collapseBtn.visibility = View.VISIBLE
        binding.expandBtn.visibility = View.VISIBLE
        binding.titleText.text = StringDecoder.decode("")
        binding.expandedTitle.visibility = View.GONE
        binding.expandedHint.visibility = View.GONE
        binding.closeBtn.visibility = View.GONE
        // Runs last, after every view has been switched back to its collapsed state.
        onDismiss?.invoke()
    }

    /**
     * 显示指定等级的视图内容
     */
    fun showLevel(level: Int) {
        // Both hints are hidden on every call. A level outside 1 to 3 matches no branch, so it
        // only hides the hints and is still stored.
        binding.hintA.visibility = View.GONE
        binding.hintB.visibility = View.GONE
        // Each branch sets the level art, marks its own tony image as selected and the other two
        // as unselected, and enlarges its own tony view.
        when (level) {
            1 -> {
                binding.levelText.text = StringDecoder.decode("")
                binding.levelBg.setBackgroundResource(R.mipmap.bg_change_hair_level_1)
                binding.levelIcon.setImageResource(R.mipmap.bt_change_hair_level_1)
                binding.levelBorder.setBackgroundResource(R.mipmap.img_change_hair_border_level_1)
                if (!isFeatureEnabled) {
                    binding.tabA.setBackgroundResource(R.mipmap.icon_change_hair_sel)
                    binding.tabB.setBackgroundResource(R.mipmap.icon_change_hair_un_sel)
                    binding.tabC.setBackgroundResource(R.mipmap.icon_change_hair_un_sel)
                }
                binding.tony1.setImageResource(R.mipmap.tony1_sel)
                binding.tony2.setImageResource(R.mipmap.tony2_un_sel)
                binding.tony3.setImageResource(R.mipmap.tony3_un_sel)
                bounceViews(binding.tony1, binding.tony2, binding.tony3)
            }

            2 -> {
                val time = try {
                    "${System.currentTimeMillis()}".substring(0, 6)
                } catch (e: Exception) {
                    StringDecoder.decode("")
                }
                binding.levelText.text = "${time}${StringDecoder.decode("")}"
                binding.levelBg.setBackgroundResource(R.mipmap.bg_change_hair_level_2)
                binding.levelIcon.setImageResource(R.mipmap.bt_change_hair_level_2)
                binding.levelBorder.setBackgroundResource(R.mipmap.img_change_hair_border_level_2)
                if (!isFeatureEnabled) {
                    binding.tabB.setBackgroundResource(R.mipmap.icon_change_hair_sel)
                    binding.tabA.setBackgroundResource(R.mipmap.icon_change_hair_un_sel)
                    binding.tabC.setBackgroundResource(R.mipmap.icon_change_hair_un_sel)
                }
                binding.tony1.setImageResource(R.mipmap.tony1_un_sel)
                binding.tony2.setImageResource(R.mipmap.tony2_sel)
                binding.tony3.setImageResource(R.mipmap.tony3_un_sel)
                bounceViews(binding.tony2, binding.tony1, binding.tony3)
            }

            3 -> {
                binding.levelText.text = StringDecoder.decode("")
                binding.levelBg.setBackgroundResource(R.mipmap.bg_change_hair_level_3)
                binding.levelIcon.setImageResource(R.mipmap.bt_change_hair_level_3)
                binding.levelBorder.setBackgroundResource(R.mipmap.img_change_hair_border_level_3)
                if (!isFeatureEnabled) {
                    binding.tabC.setBackgroundResource(R.mipmap.icon_change_hair_sel)
                    binding.tabA.setBackgroundResource(R.mipmap.icon_change_hair_un_sel)
                    binding.tabB.setBackgroundResource(R.mipmap.icon_change_hair_un_sel)
                }
                binding.tony1.setImageResource(R.mipmap.tony1_un_sel)
                binding.tony2.setImageResource(R.mipmap.tony2_un_sel)
                binding.tony3.setImageResource(R.mipmap.tony3_sel)
                bounceViews(binding.tony3, binding.tony1, binding.tony2)
            }
        }
        // The parameter shadows the property, so this.level is needed; the value is stored after
        // the views are updated.
        this.level = level
    }

    /**
     * The selected view animates to 1.2× scale over 150 ms. The other views snap back to 1×
     * without animation, so only one tony view stays enlarged when showLevel switches between
     * them.
     */
    private fun bounceViews(selectedView: android.view.View, vararg otherViews: android.view.View) {
        selectedView.animate()
            .scaleXBy(1f)
            .scaleYBy(1f)
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(150)
            .start()
        // The reset is immediate rather than animated, so a view that was enlarged by an earlier
        // call shrinks at once.
        otherViews.forEach { view ->
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }

}
