/*
 * Hosts a two-page ViewPager2 linked to a TabLayout that uses custom tab views. The first page is
 * a sticker list fragment. The second page is fetched through ARouter, and a blank Fragment takes
 * its place if the route yields nothing usable. The setup has an order: pagerAdapter is created in
 * onLazyLoad, the mediator is built in onInitData, and setupPager (run from onObserveData) fills
 * the pages and attaches the mediator. Tab selection updates the shared selectedTabIndex, which
 * then drives the pager page and the tab strip scroll.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.ImgStickerDetailAct
import com.dalritro.pipi.wallpaper.functions.img_sticker.Nice3030337ImgStickerFragment
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import kotlinx.android.synthetic.main.nature_layout_fragment_main.*
import unnamed.StringDecoder
import unnamed.VipCallback
import unnamed.VipManager

class NatureMainFragment : BaseFragment() {

    companion object {

        /**
         * Lives in the companion object, so its value is shared by every instance and survives a
         * recreated fragment. It starts at 0 and changes only when a tab is selected.
         */
        var selectedTabIndex = 0

    }

    /**
     * There are two titles, one per page. If the pager had a third page, it would get a tab
     * without a custom view, because the mediator skips positions past this size.
     */
    private val tabTitles = arrayListOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /**
     * Cleared and refilled on each setupPager call, so retries replace the pages instead of adding
     * more.
     */
    private val fragments = mutableListOf<Fragment>()

    lateinit var tabLayoutMediator: TabLayoutMediator

    lateinit var pagerAdapter: ViewPagerFragmentAdapter

    override fun getLayoutId(): Int {
        return R.layout.nature_layout_fragment_main
    }

    override fun onInitData() {
        super.onInitData()
        // pagerAdapter is lateinit. It must already be assigned by onLazyLoad when this runs, or
        // the access throws.
        vpHome.adapter = pagerAdapter
        // A limit of 2 keeps both pages created while the user switches between them.
        vpHome.offscreenPageLimit = 2
        tabLayoutMediator =
            TabLayoutMediator(tbHome, vpHome) { tab, position ->
                val ctx = context ?: return@TabLayoutMediator

                if (position >= tabTitles.size) {
                    return@TabLayoutMediator
                }

                // 创建自定义tab视图
                val inflate = LayoutInflater.from(ctx)
                    .inflate(R.layout.nature_tab_item_main, null)
                val tvTab = inflate.findViewById<TextView>(R.id.tvTabItem)
                val viewSel = inflate.findViewById<View>(R.id.viewSel)

                tvTab.text = this.tabTitles[position]
                inflate.tag = position
                tab.customView = inflate

                // 默认选中第一个
                if (position == 0) {
                    tvTab.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.black)
                    )
                    tvTab.setBackgroundResource(R.drawable.nature_bg_tab_main)
                } else {
                    tvTab.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    tvTab.setBackgroundResource(R.color.transparent)
                }
            }
    }

    override fun onObserveData() {
        super.onObserveData()
        setupPager()
    }

    /**
     * 创建各 Tab 对应的 Fragment，供 ViewPager 展示使用
     */
    private fun setupPager() {
        fragments.clear()
        // 贴纸列表页
        fragments.add(Nice3030337ImgStickerFragment())

        // 通过路由获取的页面
        fragments.add(createRoutedFragment())

        // 重新提交数据并绑定Tab
        pagerAdapter.setFragments(fragments)
        pagerAdapter.notifyDataSetChanged()
        // TabLayoutMediator.attach throws if the mediator is already attached, so it is attached
        // only on the first call. Later calls rely on notifyDataSetChanged to rebuild the tabs.
        if (!tabLayoutMediator.isAttached) tabLayoutMediator.attach()
    }

    /**
     * 从路由创建一个 Fragment 实例；失败则返回占位 Fragment
     */
    private fun createRoutedFragment(): Fragment {
        val navigation = ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .navigation()

        // A null or non-Fragment result from navigation() becomes an empty Fragment, which keeps
        // the page count at two.
        return navigation as? Fragment ?: Fragment()
    }

    override fun onInitViews() {
        super.onInitViews()

        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs can fire this before the mediator has set their custom view. Those tabs are
                // ignored and are styled in the mediator callback instead.
                if (tab.customView == null) {
                    return
                }
                selectedTabIndex = tab.position
                // 选中状态
                tab.customView?.run {
                    findViewById<TextView>(R.id.tvTabItem)
                        .setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )

                    findViewById<TextView>(R.id.tvTabItem)
                        .setBackgroundResource(R.drawable.nature_bg_tab_main)
                }
                // The pager is moved to the stored index, and the tab strip scrolls to make that
                // tab visible.
                refreshTabSelection()
                updateTabIndicators()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                // 未选中状态
                tab.customView?.run {
                    findViewById<TextView>(R.id.tvTabItem)
                        .setTextColor(Color.parseColor(StringDecoder.decode("")))

                    findViewById<TextView>(R.id.tvTabItem)
                        .setBackgroundResource(R.color.transparent)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Tapping the no-network area reruns setupPager through onObserveData, which builds fresh
        // page fragments.
        clNoNetRoot.setOnClickListener {
            onObserveData()
        }

        ivBanner.setOnClickListener {
            ImgStickerDetailAct.start(requireContext())
        }
    }

    /** 页面跟随选中的 Tab */
    private fun refreshTabSelection() {
        vpHome.currentItem = selectedTabIndex
    }

    /** 选中的 Tab 滚到可见处 */
    private fun updateTabIndicators() {
        tbHome.setScrollPosition(selectedTabIndex, 0f, true)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The adapter is hosted by this fragment. It must be created before onInitData and
        // setupPager read it.
        pagerAdapter = ViewPagerFragmentAdapter(this)
    }

    private fun requestVipGrant() {
        // Shows the VIP dialog for the HOME_ENTRY scene. The callback object overrides nothing.
        VipManager.showVipDialog(
            requireActivity(),
            VipViewCommon.GrantOptions(VipViewCommon.GrantScene.HOME_ENTRY),
            object : VipCallback {}
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
