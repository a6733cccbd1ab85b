/*
 * Shows a full-screen bottom popup where the user pages through a two-column grid of hairstyle
 * materials and picks one. The page controller asks fetchList for each page, and every loaded page
 * replaces the grid's contents. The selection is kept in selectedMaterial, and onBind highlights
 * the matching card. The close button calls listener.onClose after the popup is dismissed, and the
 * make-same button passes the selection to listener.onSelected after dismissal. onCreate must bind
 * the view before initList, since every list and button step reads binding.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog.manual

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.DialogHairChangeManualBinding
import com.dalritro.pipi.wallpaper.databinding.ItemDialogHairChangeManualListHaircutBinding
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.BaseRequest
import unnamed.ResponseConverter
import unnamed.SelectedForegroundDrawable
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.dpIntToPx

/**
 *  换发手动选择弹窗
 */
class HairChangeManualDialog(
    context: Context,
    private val gender: GenderEnum,
    private val categoryId: Int,
    private val listener: ManualListener
) : BaseFullScreenPopupView(context) {
    companion object {
        /**
         * Items requested per page; in the two-column grid a full page fills 9 rows.
         */
        private const val PAGE_SIZE = 18

        fun show(
            context: Context,
            gender: GenderEnum,
            categoryId: Int,
            listener: ManualListener,
        ) {
            // Outside touches and the back key are both disabled, so the popup closes only through
            // the close and make-same buttons.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                .asCustom(
                    HairChangeManualDialog(context, gender, categoryId, listener)
                )
                .show()
        }
    }

    /**
     * onClose fires after dismissal via the close button; onSelected fires after dismissal via
     * make-same, and only when a material is selected.
     */
    interface ManualListener {
        fun onClose()
        fun onSelected(material: MaterialBean)
    }

    private lateinit var binding: DialogHairChangeManualBinding

    /**
     * Holds paging state and calls fetchList with the page number it needs.
     */
    private lateinit var pageController: HairChangeManualPageController<MaterialBean>

    /**
     * Tracks the current page load so a newer page request can cancel one still running.
     */
    private var loadJob: Job? = null
    /**
     * Selection shared by onClick, onBind and make-same; it survives page changes and is matched
     * by materialId.
     */
    private var selectedMaterial: MaterialBean? = null

    /**
     * 上报手动选择发型埋点
     *
     * @param pageName 页面名称
     * @param clickEventName 点击事件名称
     * @param style 类型（发型名称）
     */
    private fun reportEvent(
        pageName: String,
        clickEventName: String = "",
        style: String = ""
    ) {
        // style1 carries the signed-in user's gender and style3 the gender this dialog was opened
        // with; in this class categoryId is used only as abtestTreatmentId.
        val extParams = EventTracker.getDefaultExtParams(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            pageName = pageName,
            clickEventName = clickEventName,
            style1 = UserManager.getGender().code,
            style2 = style,
            style3 = gender.code.toString(),
            abtestTreatmentId = categoryId.toString()
        )
        EventTracker.sendEvent(
            StringDecoder.decode(""),
            extParams
        )
    }

    private fun loadNextPage() {
        // When no next page exists, the click does nothing and the current grid stays.
        if (!pageController.hasNextPage()) {
            return
        }
        // Cancelling the running load keeps a slower earlier request from overwriting the grid
        // after a newer one.
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        loadJob = lifecycleScope.launch {
            val list = pageController.nextPage()
            updateAdapter(list)
            updatePageButtons()
        }
    }

    private fun loadPrevPage() {
        // Mirrors loadNextPage for the backward direction.
        if (!pageController.hasPrevPage()) {
            return
        }
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        loadJob = lifecycleScope.launch {
            val list = pageController.prevPage()
            updateAdapter(list)
            updatePageButtons()
        }
    }

    private fun updatePageButtons() {
        // GONE rather than INVISIBLE, so a missing direction frees its space in the layout.
        binding.nextPageButton.visibility =
            if (pageController.hasNextPage()) View.VISIBLE else View.GONE
        binding.prePageButton.visibility =
            if (pageController.hasPrevPage()) View.VISIBLE else View.GONE
    }

    /**
     * Bridges the request into a suspend call for the page controller. The request runs in its own
     * lifecycleScope coroutine, and the continuation resumes exactly once, with either the result
     * or the fallback.
     */
    private suspend fun fetchList(page: Int): List<MaterialBean> = suspendCoroutine { cont ->
        lifecycleScope.launch {
            try {
                val list = Post<List<MaterialBean>>(StringDecoder.decode("")) {
                    converter = ResponseConverter()
                    json(BaseRequest(
                        StringDecoder.decode("") to page,
                        StringDecoder.decode("") to PAGE_SIZE,
                        StringDecoder.decode("") to StringDecoder.decode(if (gender == GenderEnum.GIRL) "" else ""),
                        StringDecoder.decode("") to StringDecoder.decode("")
                    ))
                }.await()
                // The server's gender value is chosen from GIRL versus every other gender, and
                // each page asks for PAGE_SIZE items.
                cont.resume(list)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed request is printed and returned as an empty list, so callers cannot
                // tell a failure from an empty page.
                cont.resume(emptyList())
            }
        }
    }

    private fun updateAdapter(list: List<MaterialBean>) {
        binding.hairList.bindingAdapter.models = list
    }

    private fun initList() {
        pageController = HairChangeManualPageController(pageSize = PAGE_SIZE) { page ->
            fetchList(page)
        }
        // Cards are spaced 9dp apart in both grid directions.
        binding.hairList.grid(2)
            .divider {
                setDivider(dpIntToPx(9, context))
                orientation = DividerOrientation.GRID
            }
            .setup {
                addType<MaterialBean>(R.layout.item_dialog_hair_change_manual_list_haircut)
                onClick(R.id.iv_cover) {
                    val bean = getModel<MaterialBean>()
                    selectedMaterial = bean
                    // 上报点击发型卡片事件
                    reportEvent(
                        pageName = StringDecoder.decode(""),
                        clickEventName = StringDecoder.decode(""),
                        style = bean.name ?: ""
                    )
                    // Rebinding every item lets onBind clear the old highlight and draw the new
                    // one.
                    notifyDataSetChanged()
                }
                onBind {
                    val bean = getModel<MaterialBean>()
                    val binding = ItemDialogHairChangeManualListHaircutBinding.bind(itemView)
                    val imageView = binding.ivCover
                    ImageLoader.loadImage(imageView, bean.thumbUrl ?: "", dpIntToPx(12, context))
                    imageView.foreground =
                        if ((bean.materialId ?: "") == selectedMaterial?.materialId) {
                            SelectedForegroundDrawable(context)
                        } else {
                            null
                        }
                }
            }
        lifecycleScope.launch {
            val list = pageController.firstPage()
            // When the first page is empty, the grid, the page buttons and the selection stay
            // untouched, and make-same then does nothing.
            if (list.isNotEmpty()) {
                // Preselects the first item, so make-same works before any card is tapped.
                selectedMaterial = list.first()
                binding.hairList.models = list
                updatePageButtons()
            }
        }
    }

    override fun onCreate() {
        // 上报手动选择发型页面展示埋点
        reportEvent(pageName = StringDecoder.decode(""))
        // popupImplView is inflated from getImplLayoutId, so the binding is valid only from
        // onCreate on.
        binding = DialogHairChangeManualBinding.bind(popupImplView)
        initList()
        binding.closeButton.setOnClickListener {
            // 上报点击取消按钮事件
            reportEvent(pageName = StringDecoder.decode(""), clickEventName = StringDecoder.decode(""))
            dismissWith {
                listener.onClose()
            }
        }
        binding.prePageButton.setOnClickListener {
            reportEvent(pageName = StringDecoder.decode(""), clickEventName = StringDecoder.decode(""))
            loadPrevPage()
        }
        binding.nextPageButton.setOnClickListener {
            reportEvent(pageName = StringDecoder.decode(""), clickEventName = StringDecoder.decode(""))
            loadNextPage()
        }
        binding.makeSameButton.setOnClickListener {
            // The selection is read only once the dismiss animation ends; onSelected is called
            // before its event is reported.
            dismissWith {
                selectedMaterial?.let {
                    listener.onSelected(it)
                    // 上报一键同款事件
                    reportEvent(
                        pageName = StringDecoder.decode(""),
                        clickEventName = StringDecoder.decode(""),
                        style = it.name ?: ""
                    )
                }
            }
        }
    }

    /**
     * Supplies the layout that the popup base class inflates into popupImplView.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hair_change_manual
    }
}
