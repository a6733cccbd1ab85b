/*
 * Drives an art-filter screen. It gives an attached ArtFilterView a fixed list of tabs and a
 * catalogue of filters. When a free filter is picked, it uploads the chosen local image, sends the
 * returned URL and the filter id to an API, and stores the parsed result on that filter item. The
 * position in selectedIndex links selectFilter, the API reply handler and saveResult, which saves
 * the stored result image to the device. Every view call is null-checked, so nothing reaches the
 * view between detachView and the next attachView.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.dialog.SaveSuccessDialog
import org.json.JSONObject
import unnamed.BaseRequest
import unnamed.AdReporter3
import unnamed.ApiRequests
import unnamed.ArtFilterItem
import unnamed.ArtFilterView
import unnamed.BlockFunction
import unnamed.FilterCategory
import unnamed.Listener2
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import unnamed.OssUploader
import unnamed.StringDecoder

class ArtFilterPresenter {
    /**
     * Set by attachView and cleared by detachView. While it is null, each view?. call below is
     * skipped, but late upload or API replies still run their other steps, such as storing the
     * result.
     */
    private var view: ArtFilterView? = null
    private val tabs = listOf(
        FilterCategory(StringDecoder.decode(""), 1),
        FilterCategory(StringDecoder.decode(""), 2),
        FilterCategory(StringDecoder.decode(""), 3),
        FilterCategory(StringDecoder.decode(""), 4)
    )

    /**
     * Built on first access, by initView or selectFilter. Positions index this flat list in order:
     * index 0 is the single category 0 entry, indexes 1 to 10 are category 1, and so index 11 is
     * filterId 3. The first entry has resource 0 and category 0, a value that no entry in tabs
     * carries as its second argument.
     */
    private val artFilters by lazy {
        listOf(
            ArtFilterItem(StringDecoder.decode(""), 0, 11, category = 0),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_1, 1, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_2, 2, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_27, 27, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_8, 8, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_9, 9, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_16, 16, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_28, 28, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_23, 23, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_13, 13, category = 1),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_15, 15, category = 1),

            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_3, 3, category = 2),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_4, 4, category = 2),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_20, 20, category = 2),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_6, 6, category = 2),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_26, 26, category = 2),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_30, 30, category = 2),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_22, 22, category = 2),

            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_19, 19, category = 3),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_29, 29, category = 3),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_5, 5, category = 3),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_25, 25, category = 3),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_24, 24, category = 3),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_12, 12, category = 3),

            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_17, 17, category = 4),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_7, 7, category = 4),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_18, 18, category = 4),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_10, 10, category = 4),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_21, 21, category = 4),
            ArtFilterItem(StringDecoder.decode(""), R.mipmap.img_art_filter_14, 14, category = 4)
        )
    }
    /**
     * Holds a position in artFilters, not a filterId. It starts at 0 and is only assigned
     * positions that passed the bounds check in selectFilter.
     */
    private var selectedIndex = 0

    /**
     * Reads selectedIndex only when the upload callback runs and again when the API answers, so
     * the item updated is whichever one is selected at those moments.
     */
    private fun requestFilter(context: Context, media: LocalMedia) {
        uploadMedia(context, media) { url ->
            if (url.isEmpty()) {
                AdReporter3.dismissProgress()
                ToastUtils.showShort(StringDecoder.decode(""))
            } else {
                val filter = artFilters[selectedIndex]
                // 请求接口获取结果
                val params = JSONObject().apply {
                    put(StringDecoder.decode(""), url)
                    put(StringDecoder.decode(""), 1)
                    put(StringDecoder.decode(""), filter.filterId)
                }
                ApiRequests().request(params, object : BaseRequest.JsonCallback {
                    override fun onSuccess(o: JSONObject?) {
                        AdReporter3.dismissProgress()

                        // A null response leaves result null, and so can a missing field. That
                        // null still overwrites any earlier result on this item.
                        val result = o?.optString(StringDecoder.decode(""))?.let {
                            GsonUtils.fromJson(it, ArtFilterResultBean::class.java)
                        }
                        // The result is cached on the item in the shared list, and this is what
                        // saveResult reads later.
                        filter.result = result
                        view?.showSelection(FilterSelection(filter, selectedIndex, filter.isPremium))
                    }

                    override fun onFailure(o: JSONObject?) {
                        AdReporter3.dismissProgress()
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                })
            }
        }
    }

    /**
     * Uploads the file at realPath under the FileType prefix plus the file name. block is invoked
     * once per listener callback, with the string from onMessage or an empty string from onClear.
     */
    private fun uploadMedia(context: Context, media: LocalMedia, block: BlockFunction<String, Unit>) {
        OssUploader.upload(context, OssParameters().apply {
            ossFilePath = OssUploader.FileType.prefix + media.fileName
            contentType = OssUploader.FileType.contentType
            path = media.realPath
        }, object : Listener2 {
            override fun onClear() {
                block.invoke("")
            }

            override fun onMessage(s: String) {
                block.invoke(s)
            }

        })
    }

    fun detachView() {
        view = null
    }

    fun attachView(artFilterView: ArtFilterView) {
        this.view = artFilterView
    }

    fun saveResult(context: Context) {
        // selectedIndex starts at 0 and is only set to checked positions, so this guard returns
        // early only if artFilters is empty.
        if (selectedIndex < 0 || selectedIndex >= artFilters.size) {
            return
        }
        val result = artFilters[selectedIndex].result
        // When the selected filter has no result yet, for example because it is premium or locked
        // or its request failed, nothing happens and no message is shown.
        if (result != null) {
            AdReporter3.report(StringDecoder.decode(""))

            MediaSaver.saveImage(context, result.resultUrl, object : MediaSaveCallback {
                override fun onSuccess() {
                    AdReporter3.dismissProgress()
                    SaveSuccessDialog.show(context)
                }

                override fun onError(e: MediaSaveError) {
                    AdReporter3.dismissProgress()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
        }
    }

    fun selectFilter(context: Context, media: LocalMedia, position: Int) {
        if (position < 0 || position >= artFilters.size) {
            return
        }
        val filter = artFilters[position]
        // Only items that are neither premium nor locked trigger a report, an upload and a
        // request. Other items are shown straight away and carry whatever result they already
        // hold.
        if (!filter.isPremium && !filter.isLocked) {
            AdReporter3.report()

            requestFilter(context, media)
        } else {
            view?.showSelection(FilterSelection(filter, position, filter.isPremium))
        }
        // Assigned after the branch in both cases, so the request callbacks and later calls to
        // saveResult use this position.
        selectedIndex = position
    }

    fun initView() {
        view?.showTabs(tabs)
        view?.showFilters(artFilters)
    }

    /**
     * Payload for view.showSelection. premium copies the item's isPremium flag at the time the
     * object is built.
     */
    data class FilterSelection(
        val filter: ArtFilterItem,
        val position: Int,
        val premium: Boolean
    )
}
