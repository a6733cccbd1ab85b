/*
 * Shows the user's works in a three-column grid, loaded page by page through a presenter that
 * reports back through the MineWorksView callbacks, and lets selected works be deleted after a
 * confirmation dialog. The shared page counter starts at 1 and only advances when a full page
 * arrives. A refresh callback resets it to 1 and reloads, while load-more requests reuse the
 * current value. The scene set from outside picks the load key and tags the tracking events, so it
 * should be set before loading starts.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.adapter.MineWorkAdapter
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper
import com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog
import org.greenrobot.eventbus.EventBus
import unnamed.Constants2
import unnamed.EventTracker
import unnamed.MineWorkPresenter
import unnamed.MineWorksView
import unnamed.PageSwitchEvent
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder

class MineWorkFragment : BaseFragment(), MineWorksView {

    private val adapter = MineWorkAdapter()
    private val presenter by lazy { MineWorkPresenter(this) }
    /**
     * Next page to request, 1-based; it is advanced in onMineWorksLoaded, not when a request is
     * sent.
     */
    private var page = 1
    /**
     * Serves as the request size, as the "more pages exist" threshold and as the load-more preload
     * distance.
     */
    private val pageSize = 12
    /**
     * Stays UNKNOWN, which selects the default load key, until setScene is called.
     */
    private var scene = FunctionScene.UNKNOWN

    /**
     * 当前是否是编辑模式
     */
    fun isEditMode() = adapter.getEditMode()

    override fun onInitData() {
        val lm = GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.rvWork).layoutManager = lm
        requireView().findViewById<RecyclerView>(R.id.rvWork).adapter = adapter
    }

    override fun onSetListeners() {
        super.onSetListeners()
        EventTracker.trackEvent(
            key = StringDecoder.decode(""),
            params = EventTracker.createEventParams(
                eventId = StringDecoder.decode(""),
                eventDesc = StringDecoder.decode(""),
                eventAction = StringDecoder.decode(""),
                scene = SceneMapper.map(scene)
            )
        )
    }

    override fun onObserveData() {
        super.onObserveData()
        // Only the face-change scene uses its own key; every other scene, UNKNOWN included, falls
        // back to the default key.
        val key = if (scene == FunctionScene.IMG_FACE_CHANGE) Constants2.StringTable.faceChangeKey() else Constants2.StringTable.defaultKey()
        presenter.loadWorks(key, page, pageSize)
    }

    override fun onMineWorksLoaded(works: ArrayList<MineWorkBeanWrapper>) {
        // The first page replaces the list and shows the empty view only when it has no items;
        // later pages are appended.
        if (page == 1) {
            requireView().findViewById<ConstraintLayout>(R.id.clEmpty).visibility = if (works.isEmpty()) View.VISIBLE else View.GONE
            adapter.setList(works)
        } else
            adapter.addData(works)
        // A full page means more may follow: 12 items mark load-more complete and move page to 2,
        // while 7 items end load-more so no further requests fire.
        if (works.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Turns the delete button back on and restarts paging from page 1 so the whole list is
     * reloaded.
     */
    override fun onRefreshDone() {
        requireView().findViewById<TextView>(R.id.tvDelete).isEnabled = true
        page = 1
        onObserveData()
    }

    // 100: loading failed, 200: deleting failed
    override fun onLoadFailed(type: Int) {
        // Presenter callbacks can arrive after the view is gone, and requireView would then throw.
        if (view == null) return
        ToastUtils.showShort(StringDecoder.decode(""))
        // Page is not advanced on failure, so marking load-more complete leaves the same page
        // available to request again.
        if (type == 100) {
            if (page == 1)
                requireView().findViewById<ConstraintLayout>(R.id.clEmpty).visibility = View.VISIBLE
            adapter.loadMoreModule.loadMoreComplete()
        } else if (type == 200) {
            requireView().findViewById<TextView>(R.id.tvDelete).isEnabled = true
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    override fun onLazyLoad() {
        // Load-more fires while up to a full page of items still remains below the visible ones.
        adapter.loadMoreModule.preLoadNumber = pageSize
    }

    override fun onLoadData() {
        requireView().findViewById<TextView>(R.id.tvEmpty).setOnClickListener {
            EventTracker.trackEvent(
                key = StringDecoder.decode(""),
                params = EventTracker.createEventParams(
                    eventId = StringDecoder.decode(""),
                    eventDesc = StringDecoder.decode(""),
                    eventType = StringDecoder.decode(""),
                    eventAction = StringDecoder.decode(""),
                    scene = SceneMapper.map(scene)
                )
            )
            EventBus.getDefault().post(PageSwitchEvent(MainFragment::class.java.name, scene))
            // The page switch is posted on the event bus before this activity is closed.
            requireActivity().finish()
        }

        // Taps closer together than 500 ms are ignored.
        ClickUtils.applySingleDebouncing(requireView().findViewById<TextView>(R.id.tvDelete), 500L) {
            EventTracker.trackEvent(
                key = StringDecoder.decode(""),
                params = EventTracker.createEventParams(
                    eventId = StringDecoder.decode(""),
                    eventDesc = StringDecoder.decode(""),
                    eventType = StringDecoder.decode(""),
                    eventAction = StringDecoder.decode(""),
                    scene = SceneMapper.map(scene)
                )
            )
            // The selection is captured now, so the dialog callback deletes exactly these works.
            val works = adapter.getSelectedWorks()
            if (works.isNotEmpty()) {
                val dialog = MineWorkDeleteDialog(requireContext(), PageTag(StringDecoder.decode(""))) {
                    // Only a callback value of 0 deletes. The button stays disabled until
                    // onRefreshDone or a type 200 failure turns it back on.
                    if (it == 0) {
                        requireView().findViewById<TextView>(R.id.tvDelete).isEnabled = false
                        presenter.deleteWorks(works)
                    }
                }
                XPopup.Builder(requireContext())
                    .asCustom(dialog)
                    .show()
            }
        }

        // Each load-more request asks for the current page with the same key logic.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onObserveData()
        }
    }

    /**
     * Passing true turns adapter edit mode off and hides the delete button; passing false turns it
     * on and shows the button.
     */
    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            adapter.setEditMode(false)
            requireView().findViewById<TextView>(R.id.tvDelete).setVisibility(View.GONE)
        } else {
            adapter.setEditMode(true)
            requireView().findViewById<TextView>(R.id.tvDelete).setVisibility(View.VISIBLE)
        }
    }

    override fun getLayoutId() = R.layout.fragment_mine_work

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setScene(scene: FunctionScene) {
        this.scene = scene
        // The adapter keeps its own copy of the scene, so both are updated together.
        adapter.scene = scene
    }

    fun getScene() = scene
}
