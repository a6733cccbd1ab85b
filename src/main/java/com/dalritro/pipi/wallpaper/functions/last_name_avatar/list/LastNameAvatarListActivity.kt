/*
 * Shows the last-name avatar categories on one screen. On data init it asks the view model to
 * fetch the tab list, and the size of the observed category list decides the layout. With one
 * category, a single LastNameAvatarListFragment goes straight into the fragment container and the
 * tab container is hidden. With two or more, a ViewPager2 adapter creates one fragment per
 * category, and a TabLayoutMediator gives each page a custom pill-shaped text tab. tabDrawable
 * switches each tab's background between a gradient for the selected tab and a stroked outline for
 * the others.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.brimelor.wallpaper.base.BaseNatureActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityLastNameAvatarListBinding
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.dpIntToPx
import unnamed.dpIntToPxF

class LastNameAvatarListActivity : BaseNatureActivity<ActivityLastNameAvatarListBinding, LastNameAvatarListActVM>() {
    /**
     * Assigned only in setupTabs, so it stays null when zero or one category arrives.
     */
    private var adapter: LastNameAvatarListAdapter? = null
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LastNameAvatarListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onInitData() {
        viewModel.fetchTabList()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            finish()
        }

        // Each emission picks a layout by list size. An empty list leaves the screen as it is,
        // exactly one goes to the else branch, and a list of 3 goes to setupTabs.
        viewModel.getCategoryList().observe(this) { categoryList ->
            when (categoryList.size) {
                0 -> return@observe
                in 2..Int.MAX_VALUE -> setupTabs(categoryList)
                else -> showSingleCategory(categoryList.first())
            }
        }
    }

    override fun isStatusBarLightMode(): Boolean = false

    /**
     * The fragment is added under the container's own id. A null code or name is passed on as an
     * empty string.
     */
    private fun showSingleCategory(singleCategory: CategoryBean) {
        binding.tabContainer.isVisible = false
        with(binding.fragmentContainer) {
            isVisible = true
            supportFragmentManager.beginTransaction()
                .add(
                    id,
                    LastNameAvatarListFragment.newInstance(singleCategory.categoryCode ?: "", singleCategory.categoryName ?: "")
                )
                .commit()
        }
    }

    /**
     * A new adapter is built from the given list, so the pages and tabs follow that list's order
     * and count.
     */
    private fun setupTabs(categories: List<CategoryBean>) {
        // 绑定ViewPager2
        adapter = LastNameAvatarListAdapter(this, categories)
        binding.viewPager.adapter = adapter

        // 使用TabLayoutMediator关联TabLayout和ViewPager2
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    if (it is BLTextView) {
                        it.background = tabDrawable(true)
                    }
                }
            }
            // Resets the tab being left to the outline style, so only one tab shows the gradient
            // at a time.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    if (it is BLTextView) {
                        it.background = tabDrawable(false)
                    }
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // attach() runs this lambda once per adapter position. Only position 0 gets the selected
        // background, which matches the first page ViewPager2 shows.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = createTabView(categories[position].categoryName ?: "", position == 0)
        }.attach()
    }

    /**
     * Builds a pill label whose width follows the text. Its height is fixed at 26dp, with 16dp
     * horizontal and 5dp vertical padding.
     */
    private fun createTabView(name: String, isSelected: Boolean): View {
        return BLTextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // 不固定宽度，根据文字长度自适应
                dpIntToPx(26, context)
            )
            setPadding(dpIntToPx(16, context), dpIntToPx(5, context), dpIntToPx(16, context), dpIntToPx(5, context))
            // Turning off font padding keeps the 14sp text centred inside the fixed 26dp height.
            includeFontPadding = false
            gravity = Gravity.CENTER
            textSize = 14f
            setTextColor(Color.WHITE)
            text = name
            background = tabDrawable(isSelected)
        }
    }

    /**
     * A corner radius of 100dp is far more than half the 26dp tab height, so both ends are fully
     * rounded.
     */
    private fun tabDrawable(isSelected: Boolean): Drawable {
        val builder = DrawableCreator.Builder()
            .setCornersRadius(dpIntToPxF(100, this))
        // Selected tabs get a two-colour gradient at 45 degrees. Unselected tabs get a 2dp stroke
        // instead.
        if (isSelected) {
            builder.setGradientColor(StringUtils.parseColor(StringDecoder.decode("")), StringUtils.parseColor(StringDecoder.decode("")))
            builder.setGradientAngle(45)
        } else {
            builder.setStrokeColor(StringUtils.parseColor(StringDecoder.decode("")))
            builder.setStrokeWidth(dpIntToPxF(2, this))
        }

        return builder.build()
    }

}
