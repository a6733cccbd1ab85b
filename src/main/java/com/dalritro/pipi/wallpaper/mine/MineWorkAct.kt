/*
 * Shows the user's works as three swipeable pages: two MineWorkFragment pages set to the video and
 * image face-change scenes, and one MineWorkI2VFragment page. A TabLayoutMediator links these
 * pages to a tab strip. initViews fills the fragment list, onInitData hands that list to the
 * adapter and attaches the mediator, and onLoadData wires the close, cover, edit and tab
 * listeners, so the list must be filled before onInitData runs. The selected tab position is the
 * shared index into fragments that every current-page lookup uses. The edit button toggles a cover
 * view and pager swiping together and reports analytics events tagged with the page's scene.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.EventTracker
import unnamed.IntentChecker
import unnamed.SceneMapper
import unnamed.StringDecoder

class MineWorkAct : BaseActivity() {

    companion object {
        /**
         * Starts the screen with an Intent carrying no extras; onBackPressed later passes this
         * activity's intent to IntentChecker to decide whether MainActivity is reopened.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MineWorkAct::class.java))
        }
    }

    private val adapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }
    /**
     * Titles are read by mediator position in configureTab, so a tab position at or beyond this
     * list's size gets no custom view.
     */
    private val tabs: List<String> by lazy { listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) }
    /**
     * Index order is fixed by initViews: 0 is video face change, 1 is image face change, 2 is I2V;
     * tab positions index straight into this list.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()


    override fun getLayoutId(): Int {
        return R.layout.activity_mine_work
    }


    /**
     * super runs first, so MainActivity is started after this screen's own back handling has
     * already begun.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val shouldReturn = IntentChecker.shouldReturnToMain(intent)
        if (shouldReturn) {
            MainActivity.start(this)
        }
    }

    /**
     * Re-applies the current page's listeners and the I2V page event each time the activity
     * becomes visible, not only on tab changes.
     */
    override fun onStart() {
        super.onStart()
        findCurrentFragment()?.onSetListeners()
        trackCurrentPage()
    }

    override fun initViews() {
        super.initViews()

        fragments.apply {
            this.add(MineWorkFragment().apply { setScene(FunctionScene.VIDEO_FACE_CHANGE) })
            this.add(MineWorkFragment().apply { setScene(FunctionScene.IMG_FACE_CHANGE) })
            this.add(MineWorkI2VFragment())
        }
    }

    override fun onInitData() {
        super.onInitData()
        adapter.setFragments(fragments)
        findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        // A limit of 2 means that with three pages every page stays within range of whichever one
        // is shown.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 2
        // The mediator calls configureTab once per page position to build that tab's custom view.
        TabLayoutMediator(findViewById(R.id.tabLayout), findViewById(R.id.viewPager)) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    override fun onLoadData() {
        super.onLoadData()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onBackClick(it) }

        // The cover is visible while pager swiping is disabled, and a tap on it only shows a short
        // toast.
        findViewById<View>(R.id.vCover).setOnClickListener { showToast(it) }

        findViewById<TextView>(R.id.tvEdit).setOnClickListener { onEditClick(it) }

        findViewById<MinAbleTabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are those configureTab skipped; returning here also
                // skips page tracking and the listener refresh below.
                if (null == tab.customView) {
                    return
                }
                tab.customView?.run {
                    findViewById<View>(R.id.viewSel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTabItem).setTextColor(ContextCompat.getColor(this@MineWorkAct, R.color.white))
                }
                // Tracking reads the newly selected position, so it reports the page just switched
                // to.
                trackCurrentPage()
                findCurrentFragment()?.onSetListeners()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (null == tab.customView) {
                    return
                }
                tab.customView?.run {
                    findViewById<View>(R.id.viewSel).visibility = View.GONE
                    findViewById<TextView>(R.id.tvTabItem).setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * 配置Tab信息
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Keeps tabs[position] in range; for example, position 3 with three titles leaves that tab
        // without a custom view.
        if (position < tabs.size) {
            val tabItem = LayoutInflater.from(this).inflate(R.layout.tab_item_mine_work, null)
            tabItem?.let {
                val tabTitle = tabs[position]
                it.rootView.findViewById<TextView>(R.id.tvTabItem).text = tabTitle
                // The tag holds the page position that the view was built for.
                it.tag = position
                // Position 0 gets the selected look here because it is the tab shown first; later
                // changes come from the selection listener's select and unselect handlers.
                if (position == 0) {
                    it.rootView.findViewById<TextView>(R.id.tvTabItem).setTextColor(ContextCompat.getColor(this, R.color.white))
                    it.rootView.findViewById<View>(R.id.viewSel).visibility = View.VISIBLE
                } else {
                    it.rootView.findViewById<TextView>(R.id.tvTabItem).setTextColor(Color.parseColor(StringDecoder.decode("")))
                    it.rootView.findViewById<View>(R.id.viewSel).visibility = View.GONE
                }
            }

            tab.customView = tabItem
        }
    }

    private fun showToast(view: View) {
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    private fun onBackClick(view: View) {
        // When the selected page is not a MineWorkFragment, the scene falls back to UNKNOWN and a
        // fixed label is sent instead of SceneMapper's mapping.
        val currentScene = findCurrentFragment()?.getScene() ?: FunctionScene.UNKNOWN
        EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildEvent(eventName = StringDecoder.decode(""), eventCategory = StringDecoder.decode(""), eventAction = StringDecoder.decode(""), locationName = StringDecoder.decode(""), function_Scene = if (currentScene == FunctionScene.UNKNOWN) StringDecoder.decode("") else SceneMapper.mapScene(currentScene)))
        // Goes through onBackPressed, so the close icon also reopens MainActivity whenever
        // IntentChecker says to.
        onBackPressed()
    }

    /**
     * Edit按钮点击
     */
    private fun onEditClick(view: View) {
        // toggleEditMode acts only on the I2V page; the code after it serves face-change pages and
        // returns early when the selected page is not a MineWorkFragment.
        toggleEditMode()
        val currentFragment = findCurrentFragment() ?: return
        val currentScene = currentFragment.getScene()

        // The branch is chosen from the fragment's flag before it is updated; each branch sets
        // cover visibility, pager swiping and button text together (cover hidden with swiping on,
        // or cover shown with swiping off).
        if (currentFragment.isEditMode()) {
            // 编辑模式
            EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildEvent(eventName = StringDecoder.decode(""), eventCategory = StringDecoder.decode(""), eventAction = StringDecoder.decode(""), locationName = StringDecoder.decode(""), function_Scene = SceneMapper.mapScene(currentScene)))
            findViewById<View>(R.id.vCover).visibility = View.GONE
            findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = true
            findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode("")
            currentFragment.setEditMode(true)
        } else {
            // 非编辑模式
            EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildEvent(eventName = StringDecoder.decode(""), eventCategory = StringDecoder.decode(""), eventAction = StringDecoder.decode(""), locationName = StringDecoder.decode(""), function_Scene = SceneMapper.mapScene(currentScene)))
            findViewById<View>(R.id.vCover).visibility = View.VISIBLE
            findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
            findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode("")
            currentFragment.setEditMode(false)
        }
    }

    /**
     * 获取当前Fragment
     */
    private fun findCurrentFragment(): MineWorkFragment? {
        // Any exception, like an out-of-range or non-MineWorkFragment page, yields null, so
        // callers handle just one "no page" case.
        return try {
            // With no tab selected this is -1, which passes the size check; fragments[-1] then
            // throws and the catch returns null.
            val currentPosition = findViewById<MinAbleTabLayout>(R.id.tabLayout).selectedTabPosition
            if (currentPosition < fragments.size) {
                fragments[currentPosition] as? MineWorkFragment
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 显示编辑按钮
     */
    fun showEditButton() {
        // Public so code holding this activity can reveal the edit button, which is not shown by
        // anything in this class.
        findViewById<TextView>(R.id.tvEdit).visibility = View.VISIBLE
    }

    /**
     * Only the I2V page sends a page event here; exceptions are printed rather than thrown so a
     * tracking failure cannot break onStart or tab selection.
     */
    private fun trackCurrentPage() {
        try {
            // 只有在I2V模块显示时才生成埋点
            if (isI2VTabSelected()) {
                EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildEvent(eventName = StringDecoder.decode(""), eventCategory = StringDecoder.decode(""), locationName = StringDecoder.decode(""), function_Scene = StringDecoder.decode("")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查当前是否选中I2V Tab
     */
    private fun isI2VTabSelected(): Boolean {
        // A position of -1 slips past this check and throws on the lookup, and both callers wrap
        // this call in try.
        val currentPosition = findViewById<MinAbleTabLayout>(R.id.tabLayout).selectedTabPosition
        if (currentPosition >= fragments.size) return false
        return fragments[currentPosition] is MineWorkI2VFragment
    }

    /**
     * I2V Tab 下切换编辑状态并上报埋点
     */
    private fun toggleEditMode() {
        try {
            if (!isI2VTabSelected()) return
            
            val currentPosition = findViewById<MinAbleTabLayout>(R.id.tabLayout).selectedTabPosition
            // The cast holds because isI2VTabSelected has just checked the same position.
            val fragment = fragments[currentPosition] as MineWorkI2VFragment
            val isEmpty = fragment.isListEmpty()
            
            // An empty list hides the cover and re-enables swiping, while a non-empty list shows
            // the cover and disables swiping, each with its own event.
            if (isEmpty) {
                findViewById<View>(R.id.vCover).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = true
                findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode("")
                EventTracker.trackEvent(StringDecoder.decode(""),
                    EventTracker.buildEvent(
                        eventName = StringDecoder.decode(""),
                        eventCategory = StringDecoder.decode(""),
                        eventAction = StringDecoder.decode(""),
                        locationName = StringDecoder.decode(""),
                        function_Scene = StringDecoder.decode("")
                    ))
            } else {
                findViewById<View>(R.id.vCover).visibility = View.VISIBLE
                findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
                findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode("")
                EventTracker.trackEvent(StringDecoder.decode(""),
                    EventTracker.buildEvent(
                        eventName = StringDecoder.decode(""),
                        eventCategory = StringDecoder.decode(""),
                        eventAction = StringDecoder.decode(""),
                        locationName = StringDecoder.decode(""),
                        function_Scene = StringDecoder.decode("")
                    ))
            }
            // Runs after the cover and pager are updated, so the fragment refreshes its
            // empty-state display against the new edit state.
            fragment.refreshEmptyState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
