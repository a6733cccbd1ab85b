/*
 * Shows the user's works in a three-column grid with paged loading, an edit mode and batch
 * deletion. MineWorkPresenter fetches pages and reports back through the MineWorksView callbacks.
 * onMineWorksLoaded fills or appends to the adapter and moves the page counter forward, while
 * onRefreshDone resets to page one after a deletion and reloads. page is shared state: every call
 * to onSetupListeners requests the current page, so the counter advances only after a full page
 * arrives. Tapping the empty-state view posts a PageSwitchEvent naming HomeFragment on EventBus
 * and then closes the screen.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.fragment.HomeFragment
import com.dalritro.pipi.wallpaper.mine.adapter.MineStyleAdapter
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper
import com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog
import org.greenrobot.eventbus.EventBus
import unnamed.Callback3
import unnamed.EventTracker
import unnamed.MineWorkPresenter
import unnamed.MineWorksView
import unnamed.PageSwitchEvent
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.Toaster

class MineStyleAct: BaseActivity(),
    MineWorksView {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, MineStyleAct::class.java)
            context.startActivity(intent)
        }
    }

    private val adapter = MineStyleAdapter()

    private val presenter by lazy { MineWorkPresenter(this) }

    /**
     * One-based number of the next page to request; it is reset to 1 in onRefreshDone.
     */
    private var page = 1

    private val pageSize = 12

    override fun initViews() {
        super.initViews()
        // Triggers load-more while up to one page of items is still unseen, so the next page is
        // fetched before the user reaches the end.
        adapter.loadMoreModule.preLoadNumber = pageSize
        trackEvent("", e13 = StringDecoder.decode(""))
    }

    override fun onInitData() {
        super.onInitData()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
        val spanCount = 3
        val layoutManager = GridLayoutManager(this, spanCount)
        findViewById<RecyclerView>(R.id.rvWork).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvWork).adapter = adapter
    }

    override fun onSetupListeners() {
        super.onSetupListeners()
        // This is also the page fetch, reused by the load-more listener and by onRefreshDone, so
        // it must keep reading the current page value.
        presenter.loadWorks(StringDecoder.decode(""), page, pageSize)
    }

    override fun onLoadData() {
        super.onLoadData()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvEmpty).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            EventBus.getDefault().post(PageSwitchEvent(HomeFragment::class.java.name))
            finish()
        }
        findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            // Toggles edit mode, and the delete button is visible only while edit mode is on.
            if (adapter.getEditMode()) {
                trackEvent(StringDecoder.decode(""))
                findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode("")
                adapter.setEditMode(false)
                findViewById<TextView>(R.id.tvDelete).visibility = View.GONE
            } else {
                trackEvent(StringDecoder.decode(""))
                findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode("")
                adapter.setEditMode(true)
                findViewById<TextView>(R.id.tvDelete).visibility = View.VISIBLE
            }
        }
        // The 500 ms debounce keeps repeated taps from opening several dialogs, and an empty
        // selection does nothing.
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvDelete), 500L) {
            val list = adapter.getSelectedWorks()
            if (list.isEmpty()) {
                return@applySingleDebouncing
            }

            val dialog = MineWorkDeleteDialog(
                this,
                PageTag(StringDecoder.decode("")),
                Callback3 {
                    // Only result 0 deletes; the button stays disabled until onRefreshDone or
                    // error 200 enables it again.
                    if (it == 0) {
                        findViewById<TextView>(R.id.tvDelete).isEnabled = false
                        presenter.deleteWorks(list)
                    }
                }
            )

            XPopup.Builder(this)
                .asCustom(dialog)
                .show()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            onSetupListeners()
        }
    }

    override fun onMineWorksLoaded(list: ArrayList<MineWorkBeanWrapper>) {
        // The first page replaces the list and decides whether the empty view or the edit button
        // is shown, while later pages only append.
        if (page == 1) {
            findViewById<ConstraintLayout>(R.id.clEmpty).visibility =
                if (list.isEmpty()) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tvEdit).visibility =
                if (list.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }

        // With pageSize 12, a page of 12 items completes the load and moves page to 2, whereas 7
        // items end load-more and leave page unchanged.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page += 1
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onRefreshDone() {
        findViewById<TextView>(R.id.tvDelete).isEnabled = true
        // Reloading from page 1 makes setList replace the items that were deleted rather than
        // append to them.
        page = 1
        onSetupListeners()
    }

    override fun onLoadFailed(error: Int) {
        // On 100 the load-more spinner stops without moving page, and the empty view shows only on
        // the first page. On 200 the delete button is enabled again with a toast. Other codes are
        // ignored.
        when (error) {
            100 -> {
                if (page == 1) {
                    findViewById<ConstraintLayout>(R.id.clEmpty).visibility = View.VISIBLE
                }
                adapter.loadMoreModule.loadMoreComplete()
            }

            200 -> {
                findViewById<TextView>(R.id.tvDelete).isEnabled = true
                Toaster.showToast(this, StringDecoder.decode(""))
            }

            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_style
    }

    override fun onBackPressed() {
        // The close event is reported after the default back handling has run.
        super.onBackPressed()
        trackEvent(StringDecoder.decode(""))
    }

    /**
     * Builds an event with EventTracker.createEvent and reports it; e4 and e13 default to decoded
     * constants unless the caller overrides them.
     */
    private fun trackEvent(
        action: String,
        e4: String = StringDecoder.decode(""),
        e13: String = StringDecoder.decode(""),
    ) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                StringDecoder.decode(""),
                e4,
                action,
                e13
            )
        )
    }


}
