/*
 * Hosts the main screen as a bottom TabLayout whose custom tab views drive a ViewPager2 with
 * swiping disabled, holding one fragment per tab entry. onInitData builds the tabs and pages from
 * the tab list. The tab selection listener then keeps the visible page, the tab styling and the
 * fragment visibility callbacks in step. A tab position may be intercepted to open a media picker
 * or another screen instead of switching pages. EventBus messages, received on the main thread
 * between registration in initViews and unregistration in onDestroy, switch tabs from elsewhere,
 * and companion fields record launch, foreground and current tab state.
 */
package com.dalritro.pipi.wallpaper.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.message.ModelCateSwitchMessage
import com.brimelor.base.message.SelectHomeListCategory4MainMessage
import com.brimelor.base.message.SelectHomeListCategoryMessage
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.MainPopHelper
import com.dalritro.pipi.wallpaper.databinding.ActivityMainBinding
import com.dalritro.pipi.wallpaper.databinding.MainTabItemBinding
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VHelper
import com.dalritro.pipi.wallpaper.home.fragment.HomeFragment
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.vip.PayManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppConfig
import unnamed.AppConfig2
import unnamed.EventTracker
import unnamed.MediaPickCallback
import unnamed.MediaPickerHelper
import unnamed.PageSwitchEvent
import unnamed.StringDecoder
import unnamed.TabItem
import unnamed.UserManager

class MainActivity : BaseActivity() {

    /**
     * Assigned in onInitData; any access before that, including from an event handler, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Pages handed to the ViewPager2 adapter, added in tab order; a tab without a fragment gets a
     * blank Fragment so tab and page positions stay aligned.
     */
    val fragments = mutableListOf<Fragment>()

    private val popHelper = MainPopHelper(this)

    /**
     * Loaded on first access; lookups by position assume it has the same order as the tabs built
     * in initTabAndPages.
     */
    private val tabBeanList by lazy { MainTabHelper.getMainTabs() }


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * 绑定布局
     */
    override fun onInitData() {
        // Binds to the already inflated root found by id rather than inflating again, so the
        // layout from getLayoutId must contain rootMain.
        binding = ActivityMainBinding.bind(findViewById(R.id.rootMain))
        initTabAndPages()

    }

    /**
     * Back is routed to the pop helper and super is not called, so back does not close the
     * activity by itself here.
     */
    override fun onBackPressed() {
        popHelper.showPop(this)
    }

    override fun initViews() {
        isLaunched = true
        I2VHelper.init()
        // Handlers marked @Subscribe below receive events only from here until the matching
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Tag.logMessage(StringDecoder.decode(""))
        super.onCreate(savedInstanceState);

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PageSwitchEvent) {
        // Matches the tab whose fragment class name equals the event's; when no tab matches (index
        // -1), nothing is selected and the scene is dropped.
        val index = tabBeanList.indexOfFirst { it.fragment?.javaClass?.name == event.fragmentClassName }
        if (index >= 0) {
            binding.tabLayout.getTabAt(index)?.select()
            (tabBeanList[index].fragment as? MainFragment)?.selectScene(event.scene)
        }
    }

    override fun onStart() {
        super.onStart()
        isForeground = true
        // Coming back to the foreground does not fire the tab listener, so the current tab's
        // fragment gets its show callback again here.
        onCurrentFragmentResume()
        initConfig()
        (binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.customView?.tag as? TabItem)?.let { tabItem ->
            if (tabItem.fragment is HomeFragment) {
                val fragment = tabItem.fragment
                    ?: throw NullPointerException(StringDecoder.decode(""))
                (fragment as HomeFragment).onHiddenChanged(false)

            }
        }
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Only gaining focus is forwarded; losing focus does nothing here.
            AppConfig2.onWindowFocused(this)
        }
    }


    private fun onCurrentFragmentResume() {
        try {
            // currentTabIndex is shared companion state; if it is out of range for tabBeanList,
            // the exception is caught and only printed.
            tabBeanList[currentTabIndex].fragment?.run { dispatchFragmentShow(this) }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    private fun initConfig() {
        // Runs on every onStart, sending one tracking event whose last field depends on
        // PayManager.isAliInstalled().
        val aliInstalled = PayManager.isAliInstalled()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(if (aliInstalled) "" else ""),
            )
        )
    }

    private fun restoreTabSelection() {
        val index = MainTabHelper.findSelectedIndex(tabBeanList)
        Tag.logMessage(StringDecoder.decode("") + index)
        binding.tabLayout.getTabAt(index)?.select()
    }


    /**
     * Only BaseFragment pages get onSetListeners; other fragments are ignored. This runs on each
     * tab selection and each onStart, so the same fragment can receive it many times.
     */
    private fun dispatchFragmentShow(fragment: Fragment) {
        if (fragment is BaseFragment) {
            fragment.onSetListeners()

        }

    }


    private fun openPictureSelector() {
        // Picks a single media item and passes it as a Parcelable to an ARouter route; cancelling
        // does nothing.
        MediaPickerHelper.openSelector(this, object : MediaPickCallback {
            override fun onResult(media: LocalMedia) {
                // 直接使用ARouter跳转，传递单个LocalMedia对象
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withParcelable(StringDecoder.decode(""), media)
                    .navigation()
            }

            override fun cancel() {

            }
        })
    }

    fun selectMainTabLater() {
        // Posting defers the switch until the current main-thread work is done; it then selects
        // the MainFragment tab and resets that fragment to its first tab.
        binding.tabLayout.post { selectMainFragmentTab(this) }
    }

    private fun initTabAndPages() {


        // The background reflects login state at setup only; nothing in this class updates it
        // later.
        binding.tabLayout.setBackgroundColor(if (UserManager.isLoggedIn()) ColorUtils.getColor(R.color.nature_main_tab_background) else Color.BLACK)


        // -1 means no tab is intercepted. Both checks below can assign it, and a later matching
        // tab overwrites an earlier one.
        var index4User = -1
        MainTabHelper.getMainTabs().forEachIndexed { index, tabItem ->
            if (tabItem.name == StringDecoder.decode("")) {
                index4User = index
            }

            if (UserManager.isLoggedIn() &&
                AppConfig.getConfigValue() == StringDecoder.decode("") &&
                tabItem.name == StringDecoder.decode("")
            ) {
                index4User = index
            }

            fragments.add(tabItem.fragment ?: Fragment())
            val tab = binding.tabLayout.newTab()
            val bind = MainTabItemBinding.inflate(LayoutInflater.from(this@MainActivity))
            // Only position 0 starts styled as selected, matching TabLayout's automatic selection
            // of the first tab added.
            updateTabItemView(tabItem, bind, index == 0)
            // The TabItem stored as the tag is read back by the selection listeners, which throw
            // if it is missing.
            bind.root.tag = tabItem
            tab.customView = bind.root
            binding.tabLayout.addTab(tab)
        }
        // Returns true only for the intercepted position. For example, with index4User = 2,
        // tapping position 2 while logged out opens HairChangeDetailAct and yields true, while
        // tapping position 0 yields false.
        binding.tabLayout.interceptTabClick = setInterceptTabClick@{ position ->
            if (position == index4User) {
                if (UserManager.isLoggedIn()) {
                    // When logged in, the picker opens only under the matching config value;
                    // otherwise the tap is still consumed and nothing opens.
                    if (AppConfig.getConfigValue() == StringDecoder.decode("")) {
                        openPictureSelector()
                    }
                } else {
                    HairChangeDetailAct.start(this, PageTag(StringDecoder.decode("")))
                }
                return@setInterceptTabClick true
            }
            false
        }

        // Tab 选择监听
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view: View = tab.customView ?: return
                // Switches pages without a smooth scroll so the move is instant.
                findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.position, false)

                // Recorded so that onStart and isCurrentTabFirst see the tab the user is on.
                currentTabIndex = tab.position
                // 切换时手动触发可见绑定
                val tabItem =
                    view.tag ?: throw NullPointerException(StringDecoder.decode(""))
                val fragment = (tabItem as TabItem).fragment
                if (fragment != null) {
                    // 处理page可见
                    if (fragment is BaseFragment) {
                        fragment.onPageVisible()
                    }
                    // 派发可见事件
                    dispatchFragmentShow(fragment)
                }
                // Rebinds the existing custom view rather than inflating a new one.
                val bind = MainTabItemBinding.bind(view)

                updateTabItemView(tabItem, bind, true)

                // ViewPager2 page switches do not call onHiddenChanged, so Home and Mine fragments
                // get it manually on select and unselect.
                val theFragment = tabItem.fragment
                if (theFragment is HomeFragment) {
                    theFragment.onHiddenChanged(false)

                } else if (theFragment is MineFragment) {
                    theFragment.onHiddenChanged(false)

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView ?: return
                val tabItem =
                    view.tag ?: throw NullPointerException(StringDecoder.decode(""))

                tab.customView?.findViewById<ImageView>(R.id.main_iv_item_icon)?.setImageResource((tabItem as TabItem).unselectedIcon)

                // Restores unselected styling on the tab that lost selection.
                updateTabItemView(tabItem as TabItem, MainTabItemBinding.bind(view), false)
                val theFragment = (tabItem as TabItem).fragment
                if (theFragment is HomeFragment) {
                    theFragment.onHiddenChanged(true)

                } else if (theFragment is MineFragment) {
                    theFragment.onHiddenChanged(true)

                }

            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })

        // ViewPager2 仅用于承载 Fragment，禁用用户横滑，使用 TabLayout 控制切换
        binding.viewPager.apply {
            // The adapter receives the same list built above, so page index equals tab index.
            adapter = ViewPagerFragmentAdapter(this@MainActivity)
                .setFragments(fragments)
            isUserInputEnabled = false
            // Keeps pages within five positions of the current one alive, so switching does not
            // recreate their fragments.
            offscreenPageLimit = 5
        }

        // last() throws NoSuchElementException on an empty tab list; when the last tab's name
        // matches, the second tab is selected at start.
        if (tabBeanList.last().name == StringDecoder.decode("")) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        }


    }


    /**
     * Sets icon and bold or normal weight from isSelected. Text colour comes from resources when
     * logged in, and otherwise is white when selected or a parsed colour string when not.
     */
    private fun updateTabItemView(tabItem: TabItem, bind: MainTabItemBinding, isSelected: Boolean) {
        bind.itemIcon.setImageResource(if (isSelected) tabItem.selectedIcon else tabItem.unselectedIcon)
        bind.itemName.text = tabItem.name
        bind.itemName.typeface = Typeface.defaultFromStyle(
            if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        if (UserManager.isLoggedIn()) {
            bind.itemName.setTextColor(
                ColorUtils.getColor(
                    if (isSelected) R.color.nature_main_tab_text_color_selected else R.color.nature_main_tab_text_color_unselect
                )
            )
        } else {
            bind.itemName.setTextColor(if (isSelected) Color.WHITE else
                Color.parseColor(StringDecoder.decode("")))

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: SelectHomeListCategory4MainMessage) {
        // The false argument keeps MainActivity itself, finishing only activities above it. The
        // posted PageSwitchEvent is then handled by the PageSwitchEvent handler above, which
        // selects the MainFragment tab.
        ActivityUtils.finishToActivity(MainActivity::class.java, false)
        EventBus.getDefault().post(PageSwitchEvent( MainFragment::class.java.name))

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: ModelCateSwitchMessage) {
        // Each lookup yields -1 when no tab has that name, and then no tab is selected.
        val bottomIndex = tabBeanList.indexOfFirst { it.name == StringDecoder.decode("") }
        val userIndex = tabBeanList.indexOfFirst { it.name == StringDecoder.decode("") }
        if (message.modelCode == StringDecoder.decode("")) {
            if (userIndex != -1) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(userIndex))
            }
        } else if (message.modelCode == StringDecoder.decode("")) {
            if (bottomIndex != -1) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(bottomIndex))
            }
        }
        // Forwarded whether or not a tab was found or selected.
        EventBus.getDefault().post(
            SelectHomeListCategoryMessage(
                modelCode = message.modelCode,
                categoryCode = message.categoryId
            )
        )
    }


    /**
     * Companion fields live for the whole process, so they outlive activity recreation and can be
     * read without an instance.
     */
    companion object {

        private var isLaunched = false
        private var isForeground = false
        private var currentTabIndex = 0
        /**
         * True while currentTabIndex is 0, e.g. false right after the user selects position 2.
         */
        fun isCurrentTabFirst(): Boolean {
            return getCurrentTabIndex() == 0
        }

        fun setCurrentTabIndex(index: Int) {
            currentTabIndex = index
        }

        @JvmName("setLaunched")
        fun setLaunched(launched: Boolean) {
            isLaunched = launched
        }

        @JvmName("getCurrentTabIndex")
        fun getCurrentTabIndex(): Int = currentTabIndex


        @JvmName("setForeground")
        fun setForeground(foreground: Boolean) {
            isForeground = foreground
        }

        @JvmName("isForeground")
        fun isForeground() = isForeground

        @JvmName("isLaunched")
        fun isLaunched() = isLaunched

        /**
         * The default provider builds an explicit intent for this activity; callers can pass their
         * own to add extras or flags.
         */
        fun start(context: Context, intentProvider: () -> Intent = { Intent(context, MainActivity::class.java) }) {
            context.startActivity(intentProvider())
        }


        /**
         * Does nothing when no tab holds a MainFragment.
         */
        private fun selectMainFragmentTab(activity: MainActivity) {
            val targetIndex = activity.tabBeanList.indexOfFirst { it.fragment is MainFragment }

            if (targetIndex < 0) return

            activity.binding.tabLayout.getTabAt(targetIndex)?.select()
            (activity.tabBeanList[targetIndex].fragment as? MainFragment)?.resetToFirstTab()
        }

    }

}
