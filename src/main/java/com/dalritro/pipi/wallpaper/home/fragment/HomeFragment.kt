/*
 * Shows a tabbed home screen: it asks HomeDataPresenter for the categories of the current
 * FunctionScene, builds one HomeItemFragment per category into a ViewPager2 and links the pager to
 * a MinAbleTabLayout whose tabs use inflated custom views. Data runs from onObserveData through
 * presenter.loadCategories back into showCategories, or into onLoadFailed, which shows a retry
 * area that reloads on click. A sticky SelectHomeListCategoryMessage can steer the pager to a
 * category, and if categories are not loaded yet it waits in pendingMessage until
 * selectInitialCategory consumes it. Views are reached through findCachedViewById, whose cache is
 * emptied in onDestroyView, and EventBus registration happens in onLazyLoad with unregistration in
 * onDestroy.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.base.message.SelectHomeListCategoryMessage
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CategorySelectListener
import unnamed.CategoryView
import unnamed.Constants2
import unnamed.EventMessage2
import unnamed.HomeDataPresenter
import unnamed.StringDecoder

/**
 * Implements CategoryView so that the presenter created with this fragment can call back into
 * showCategories and onLoadFailed.
 */
class HomeFragment : BaseFragment(), CategoryView {
    /**
     * Changed only by onHiddenChanged and false at start, so page refreshes on swipe or initial
     * selection happen only after the fragment has once been unhidden.
     */
    private var visible = false
    private var tabMediator: TabLayoutMediator? = null

    companion object {
        /**
         * Lives in the companion, so every HomeFragment instance shares one value; onTabSelected
         * writes the tab position here and the more button reads it to preselect the pop layout.
         */
        private var currentTabIndex = 0

        fun setCurrentTabIndex(index: Int) {
            currentTabIndex = index
        }

        fun getCurrentTabIndex(): Int = currentTabIndex

        fun isFirstTab(): Boolean {
            return getCurrentTabIndex() == 0
        }
    }

    /**
     * Tab样式辅助方法（多次复用）
     */
    private fun updateTabStyle(tab: TabLayout.Tab, select: Boolean) {
        // A tab that never got a custom view, because the mediator skipped it, is left unstyled.
        val customView = tab.customView ?: return
        customView.setBackgroundResource(if (select) R.drawable.bg_4768ff_fb53aa_c39 else R.drawable.bg_transparent_c39_26ffffff_s2)
    }

    /**
     * Index i here matches tab i and fragments[i]; showCategories replaces the whole content each
     * load.
     */
    private val categoryList: ArrayList<CategoryBean> = arrayListOf()

    //适配器
    private val adapter by lazy {
        ViewPagerFragmentAdapter(this)
    }

    //数据请求
    private val presenter by lazy {
        HomeDataPresenter(this)
    }

    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Starts at -1 so the first scroll state change always differs from any valid page and
     * triggers a refresh.
     */
    private var pagePosition = -1
    private var pendingMessage: SelectHomeListCategoryMessage? = null

    // 获取当前 Fragment
    private fun getCurrentFragment(): BaseFragment? {
        return try {
            // When no tab is selected TabLayout reports -1, and indexing fragments with it throws
            // into the catch below, giving null.
            val currentPosition = (findCachedViewById(R.id.tbHome) as MinAbleTabLayout).selectedTabPosition
            if (currentPosition >= fragments.size)return null
            val fragment = fragments[currentPosition]
            fragment as? BaseFragment
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 刷新当前页面的fragment
     */
    private fun refreshCurrentFragment() {
        try {
            if (findCachedViewById(R.id.vpHome) == null) return
            if ((findCachedViewById(R.id.vpHome) as ViewPager2).currentItem >= adapter.itemCount)return
            // Asks the adapter for the fragment at the pager's current item; only a
            // HomeItemFragment gets its listeners re-run.
            val fragment = adapter.createFragment((findCachedViewById(R.id.vpHome) as ViewPager2).currentItem)
            val itemFragment = fragment as? HomeItemFragment ?: return
            itemFragment.onSetListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var position = -1
    fun getPosition(): Int = position
    fun setPosition(pos: Int): HomeFragment {
        position = pos
        return this
    }

    private var functionScene: FunctionScene = FunctionScene.UNKNOWN
    fun getFunctionScene(): FunctionScene = functionScene
    fun setFunctionScene(scene: FunctionScene): HomeFragment {
        functionScene = scene
        return this
    }

    /**
     * A miss while the view does not exist yet returns null without caching, so a later call looks
     * again.
     */
    fun findCachedViewById(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            visible = false
        } else {
            visible = true
            refreshCurrentFragment()
        }
    }

    var selectedCategory: CategoryBean? = null

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: SelectHomeListCategoryMessage) {
        // Removing the sticky copy keeps it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(message)
        Tag.logMessage(StringDecoder.decode(""))
        // Only the two face-change scenes have a mode code; every other scene gets null.
        val modeCode = when (functionScene) {
            FunctionScene.VIDEO_FACE_CHANGE -> StringDecoder.decode("")
            FunctionScene.IMG_FACE_CHANGE -> StringDecoder.decode("")
            else -> null
        }
        // A message that carries a modelCode is dropped unless it equals this scene's code; for
        // example in MIX_VIDEO_IMG the code is null, so any message with a modelCode is ignored,
        // while a message without one is accepted in every scene.
        if (message.modelCode != null && message.modelCode != modeCode)return
        // Stored before the lookup so that, when categories are not loaded and the index is -1,
        // selectInitialCategory can apply it later.
        pendingMessage = message
        // 先查找到该分类是在哪一个tab中
        val categoryIndex = categoryList.indexOfFirst { it.categoryCode == message.categoryCode }
        // 如果找到对应的分类，则切换到对应的tab
        if (categoryIndex != -1) {
            // 使用post延迟执行，确保UI已经准备好
            (findCachedViewById(R.id.vpHome) as ViewPager2?)?.post {
                (findCachedViewById(R.id.vpHome) as ViewPager2).setCurrentItem(categoryIndex, false)
                // Cleared only after the posted switch runs; when the category is not found the
                // message stays pending.
                pendingMessage = null
            }
        }
    }

    /**
     * Keeps two pages on each side alive offscreen; the mediator is built here but attached only
     * in showCategories once categories exist.
     */
    override fun onInitData() {
        super.onInitData()
        (findCachedViewById(R.id.vpHome) as ViewPager2).adapter = adapter
        (findCachedViewById(R.id.vpHome) as ViewPager2).offscreenPageLimit = 2
        // 初始化 TabLayoutMediator（但不立即绑定）
        tabMediator = TabLayoutMediator(findCachedViewById(R.id.tbHome) as MinAbleTabLayout, findCachedViewById(R.id.vpHome) as ViewPager2) { tab, i ->
            if (i < categoryList.size && context != null) {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.tab_item_home_category, null)
                if (inflate != null) {
                    val categoryBean = categoryList[i]
                    val textView = inflate.findViewById<TextView>(R.id.tvTabItem)
                    textView?.text = categoryBean.categoryName
                    // The tab index stored as the tag is read back in onTabSelected to find the
                    // matching CategoryBean.
                    inflate.tag = i

                    //第一个tab显示热门图标
                    if (i == 0) {
                        val imageView = inflate.findViewById<ImageView>(R.id.ivPrefix)
                        imageView?.visibility = View.VISIBLE
                        imageView?.setImageResource(R.mipmap.ic_home_tab_hot)
                    }
                }
                tab.customView = inflate
                // Tab 0 is styled as selected when its view is created, matching the default
                // selection of page 0.
                updateTabStyle(tab, i == 0)
            }
        }
    }

    /**
     * Forwards only when MainFragment.pageIndex equals the position given through setPosition, and
     * then only to the child shown by the selected tab.
     */
    override fun onSetListeners() {
        // 只在当前页面显示时才更新数据
        if (MainFragment.pageIndex == this.position) {
            // 获取当前正在显示的Fragment
            val currentFragment = getCurrentFragment()
            currentFragment?.onSetListeners()
        }
    }

    /**
     * Also runs from the retry click; any scene without its own branch falls back to the video
     * face-change code.
     */
    override fun onObserveData() {
        super.onObserveData()
        //根据功能场景请求不同的分类数据
        when(functionScene){
            FunctionScene.VIDEO_FACE_CHANGE -> {
                presenter.loadCategories(Constants2.StringTable.videoFaceChangeCode())
            }
            FunctionScene.IMG_FACE_CHANGE -> {
                presenter.loadCategories(Constants2.StringTable.imgFaceChangeCode())
            }
            FunctionScene.MIX_VIDEO_IMG -> {
                presenter.loadCategories(Constants2.StringTable.mixVideoImgCode())
            }
            else -> {
                presenter.loadCategories(Constants2.StringTable.videoFaceChangeCode())
            }
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        (findCachedViewById(R.id.imgHomeMore) as ImageView).setOnClickListener {
            (findCachedViewById(R.id.categoryPopLayout) as CategoryPopLayout)
                .selectPosition(currentTabIndex) // 选中当前分类
                .show()
        }
    }

    /**
     * Wires the pop layout, tab and pager listeners together.
     */
    override fun onLoadData() {
        super.onLoadData()
        val pop = findCachedViewById(R.id.categoryPopLayout) as CategoryPopLayout?
        pop?.withSelectListener(object : CategorySelectListener {
            override fun onSelect(position: Int) {
                (findCachedViewById(R.id.tbHome) as MinAbleTabLayout).selectTab((findCachedViewById(R.id.tbHome) as MinAbleTabLayout).getTabAt(position))
            }
        })
        (findCachedViewById(R.id.tbHome) as MinAbleTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                try {
                    // A tag that is not an Int throws and is swallowed, leaving selectedCategory
                    // at its previous value.
                    val index = tab.customView?.tag as Int
                    selectedCategory = if (index < categoryList.size) categoryList[index] else null
                } catch (e: Exception) {}
                // Runs after selectedCategory is updated, and reaches the newly selected child
                // through getCurrentFragment.
                onSetListeners()
                updateTabStyle(tab, true)
                setCurrentTabIndex(tab.position)
                onPageVisible()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        (findCachedViewById(R.id.vpHome) as ViewPager2).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Fires on every scroll state change but acts once per page change: with pagePosition
            // 0 and a swipe to page 2, it refreshes once and stores 2, and the following state
            // changes find no difference.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                //切换标签更新页面
                if ((findCachedViewById(R.id.vpHome) as ViewPager2).currentItem != pagePosition) {
                    if (visible) {
                        refreshCurrentFragment()
                    }
                    pagePosition = (findCachedViewById(R.id.vpHome) as ViewPager2).currentItem
                }
            }
        })
        // Detaching first lets showCategories re-attach the mediator, since it attaches only when
        // detached.
        ClickUtils.applySingleDebouncing(findCachedViewById(R.id.clNoNetRoot) as ConstraintLayout){
            tabMediator?.detach()
            onObserveData()
        }
    }

    /**
     * Every failure code is handled the same way, by showing the retry area.
     */
    override fun onLoadFailed(code: Int) {
        (findCachedViewById(R.id.clNoNetRoot) as ConstraintLayout?)?.visibility = View.VISIBLE
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Registering here delivers any sticky category message posted before this point.
        EventBus.getDefault().register(this)
        adapter.setFragments(fragments)
    }

    override fun onPageVisible() {
        getCurrentFragment()?.logClassName()
    }

    override fun showCategories(categories: ArrayList<CategoryBean>) {
        //隐藏无网络页面
        (findCachedViewById(R.id.clNoNetRoot) as ConstraintLayout?)?.visibility = View.GONE
        categoryList.clear()
        categoryList.addAll(categories)
        // An empty result leaves selectedCategory at its earlier value.
        if (categories.isNotEmpty()) {
            selectedCategory = categories[0]
        }
        (findCachedViewById(R.id.categoryPopLayout) as CategoryPopLayout?)?.setTabs(categories) //更新所有分类数据

        fragments.clear()
        for (index in categories.indices) {
            fragments.add(
                HomeItemFragment().withCategory(categories[index])
                    .withScene(functionScene)
                    .withBanner(index == 0)
            )
        }
        adapter.setFragments(fragments).notifyDataSetChanged()
        // True on the first load and after a retry click has detached the mediator.
        if (tabMediator?.isAttached == false) tabMediator?.attach()

        (findCachedViewById(R.id.vpHome) as ViewPager2).post {
            // Posted so it runs in a later main-thread pass, after the adapter change and mediator
            // attach above.
            selectInitialCategory(categories)
        }
    }

    /**
     * targetCategory is the let result, which is non-null whenever a message is pending, even if
     * its category is absent; so page 0 is chosen only when no message waits, and a missing
     * category leaves the page as it was.
     */
    private fun selectInitialCategory(categories: ArrayList<CategoryBean>) {
        val targetCategory = pendingMessage?.let { message ->
            val index = categories.indexOfFirst { it.categoryCode == message.categoryCode }
            if (index != -1) {
                (findCachedViewById(R.id.vpHome) as ViewPager2).setCurrentItem(index, false)
                pagePosition = index
            }
        }

        // 如果没有待处理的消息，默认选择第一个
        if (targetCategory == null) {
            (findCachedViewById(R.id.vpHome) as ViewPager2).setCurrentItem(0, false)
            pagePosition = 0
        }

        // 如果页面已显示，立即生效
        if (visible) {
            refreshCurrentFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache so a later view does not get views from the destroyed hierarchy.
        clearViewCache()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(np: EventMessage2) {
    }

    fun emptyHook() {
    }
}
