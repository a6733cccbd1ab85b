/*
 * Shows two HomeFragment pages, one for video face change and one for image face change, in a
 * ViewPager2 linked to a TabLayout with custom tab views, plus a VIP entry button whose visibility
 * follows UserManager.isVip(). The adapter is built in onLazyLoad, bound to the pager and the tab
 * mediator is created in onInitViews, and the pages are filled by setupFragments from
 * onObserveData, so those hooks must run in that order or the lateinit fields throw. Selecting a
 * tab restyles it, stores its position in the companion pageIndex and passes onPageVisible and
 * onSetListeners on to the selected child. DevicesLoginMessage events from EventBus refresh the
 * VIP button, and outside code can switch pages with selectScene or resetToFirstTab.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.message.DevicesLoginMessage
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.vip.VipViewCommon

import kotlinx.android.synthetic.main.layout_fragment_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipCallback
import unnamed.VipManager

/**
 * 换脸主页，包含视频换脸与图片换脸两个页面
 */
class MainFragment : BaseFragment() {

    /**
     * Created in onInitViews and attached in setupFragments, so onInitViews must run before any
     * call to setupFragments.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator

    private var localMedia: LocalMedia? = null

    lateinit var pagerAdapter: ViewPagerFragmentAdapter

    /**
     * Tab labels by position; the mediator callback skips any position past this list, so it needs
     * at least as many entries as there are fragments.
     */
    private val tabNames = arrayListOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )


    /**
     * Shared with pagerAdapter, getCurrentFragment, selectScene and resetToFirstTab; a fragment's
     * index here equals its tab position.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private fun setupFragments() {
        // Clearing first lets the no-network retry call this again without adding duplicate pages.
        fragments.clear()
        fragments.add(HomeFragment().setFunctionScene(FunctionScene.VIDEO_FACE_CHANGE).setPosition(0))
        fragments.add(HomeFragment().setFunctionScene(FunctionScene.IMG_FACE_CHANGE).setPosition(1))
        pagerAdapter.setFragments(fragments)
        pagerAdapter.notifyDataSetChanged()
        // TabLayoutMediator.attach throws IllegalStateException if it is already attached, so on
        // repeat calls only the adapter is refreshed.
        if (!tabLayoutMediator.isAttached) tabLayoutMediator.attach()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // 注册 EventBus 消息更新
        EventBus.getDefault().register(this)

        // 初始化ViewPage2
        pagerAdapter = ViewPagerFragmentAdapter(this)
    }

    override fun onInitViews() {
        super.onInitViews()

        vpHome.adapter = pagerAdapter
        // With a limit of 2, both pages stay created while the user switches between them.
        vpHome.offscreenPageLimit = 2

        // 绑定tabLayout和viewpage2
        tabLayoutMediator =
            TabLayoutMediator(tbHome, vpHome) { tab, position ->
                if (position >= tabNames.size || context == null) return@TabLayoutMediator
                // The mediator calls this once per position when it attaches and when the adapter
                // changes; positions without a label, or a detached fragment, leave the tab at its
                // default look.
                val customView = LayoutInflater.from(requireContext()).inflate(
                    R.layout.tab_item_main, null
                )
                val textView = customView.findViewById<TextView>(
                    R.id.tvTabItem
                )
                val viewSel = customView.findViewById<View>(R.id.viewSel)
                val tabItem = tabNames[position]
                textView.text = tabItem
                customView.tag = position
                tab.customView = customView

                // 默认选中首位
                if (position == 0) {
                    viewSel.visibility = View.VISIBLE
                    textView.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                    textView.textSize = 20f
                } else {
                    viewSel.visibility = View.GONE
                    textView.setTextColor(
                        Color.parseColor(StringDecoder.decode(""))
                    )
                    textView.textSize = 16f
                }
            }

        // 渲染图标
        ImageLoader2.with(this)
            .load(R.mipmap.img_home_tab_vip_tag)
            .placeholder(R.mipmap.img_home_tab_vip_tag)
            .into(imgGrantVip)
        
        // 根据VIP状态显示/隐藏VIP开通按钮
        imgGrantVip.visibility = if (UserManager.isVip()) View.GONE else View.VISIBLE
    }

    override fun onInitData() {
        super.onInitData()

        // 设置tab
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                // Stored in the companion object, so other code can read the last selected tab
                // without an instance.
                pageIndex = tab.position
                // 选中
                val customView = tab.customView
                if (customView != null) {
                    customView.findViewById<View>(R.id.viewSel).visibility = View.VISIBLE
                    customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                    customView.findViewById<TextView>(R.id.tvTabItem).textSize = 20f
                }
                // Runs after the restyle, so the child for the new tab gets its visibility and
                // listener callbacks on every selection.
                onPageVisible()
                onSetListeners()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                val customView = tab.customView
                if (customView != null) {
                    customView.findViewById<View>(R.id.viewSel).visibility = View.GONE
                    customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(
                        Color.parseColor(
                            StringDecoder.decode("")
                        )
                    )
                    customView.findViewById<TextView>(R.id.tvTabItem).textSize = 16f
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // 无网监听
        clNoNetRoot.setOnClickListener { onObserveData() }

        // vip开通按钮
        imgGrantVip.setOnClickListener {
            showVipDialog()
        }
    }

    override fun onObserveData() {
        super.onObserveData()
        // 设置 viewpage
        setupFragments()
    }

    /**
     * 仅在主页Tab选中时转发给当前选中的子页面
     */
    override fun onSetListeners() {
        // Passes the call on only while MainActivity shows its first tab, so a hidden home screen
        // does not set up child listeners.
        if (MainActivity.getCurrentTabIndex() != 0) {
            return
        }
        getCurrentFragment()?.onSetListeners()
    }


    /**
     * 转发给当前选中的子页面
     */
    override fun onPageVisible() {
        getCurrentFragment()?.onPageVisible()
    }

    /**
     * 获取当前可视View
     */
    private fun getCurrentFragment(): BaseFragment? {
        // Uses the TabLayout position rather than the pager's. Example: before setupFragments the
        // list is empty and the position is -1; -1 >= 0 is false, fragments[-1] throws, and the
        // catch returns null.
        try {
            val currentIndex = tbHome.selectedTabPosition
            if (currentIndex >= fragments.size) {
                return null
            }
            return if (fragments[currentIndex] is BaseFragment) {
                fragments[currentIndex] as BaseFragment
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 处理VIP状态变更的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChange(message: DevicesLoginMessage) {
        // ThreadMode.MAIN delivers the event on the main thread, so the view can be changed here
        // directly.
        if (UserManager.isVip()) {
            // 用户是VIP，隐藏按钮
            imgGrantVip.visibility = View.GONE
        } else {
            // 用户不是VIP，显示按钮
            imgGrantVip.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // 反注册 EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * 显示VIP开通弹窗
     */
    private fun showVipDialog() {
        val activity = requireActivity()
        VipManager.showVipDialog(
            activity,
            VipViewCommon.GrantOptions(VipViewCommon.GrantScene.HOME_ENTRY),
            object : VipCallback {}
        )
    }

    /**
     * 选中指定功能场景的Tab（供外部调用）
     */
    fun selectScene(scene: FunctionScene) {
        // Matches by scene rather than by a fixed index; before setupFragments nothing matches,
        // index is -1, and the call does nothing.
        val index = fragments.indexOfFirst { (it as? HomeFragment)?.getFunctionScene() == scene }
        if (index >= 0) {
            // Passing false jumps without animation; the mediator still updates the tab, so the
            // selection listener runs.
            vpHome.setCurrentItem(index, false)
        }
    }

    /**
     * 恢复到首个 Tab（视频换脸）
     */
    fun resetToFirstTab() {
        vpHome.setCurrentItem(0, false)
        // Indexing requires setupFragments to have filled the list first, or this throws
        // IndexOutOfBoundsException.
        val firstFragment = fragments[0] as? HomeFragment
        if (firstFragment != null && firstFragment.getFunctionScene() == FunctionScene.VIDEO_FACE_CHANGE) {
            // Called only when the first page really is the video face change scene.
            firstFragment.emptyHook()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_main
    }

    companion object{
        // tab记录
        var pageIndex = 0
    }
}
