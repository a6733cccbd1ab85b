/*
 * Backs an image-sticker screen. It loads sticker categories and paged sticker lists through
 * ImgStickerApi, and it keeps the selected category and sticker. It also runs a capture flow: the
 * user picks an image with ImageSelectHelper, uploadToOss uploads it, captureImage sends the
 * uploaded path to ApiRequests, and decodeAndReturnBitmap turns the Base64 reply into a Bitmap.
 * The view is held as a nullable reference and is reached only through safe calls, so once
 * detachView runs, any late network reply skips the view.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.dialog.SaveSuccessDialog
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import org.json.JSONObject
import unnamed.ImageSelectHelper
import unnamed.BaseRequest
import unnamed.Listener2
import unnamed.OssUploader
import unnamed.StringDecoder
import unnamed.AdReporter3
import unnamed.MediaFileChecker
import unnamed.ResultCallback5
import unnamed.ApiRequests
import unnamed.ImgStickerDetailListener
import unnamed.ImgStickerDetailView
import unnamed.ImgStickerApi

class ImgStickerDetailPresenter {
    private var view: ImgStickerDetailView? = null
    private var selectedBean: ImgStickerBean? = null
    /**
     * Each registered listener receives every sticker page that loadStickers parses, whichever
     * category asked for it.
     */
    private var listeners: MutableList<ImgStickerDetailListener> = mutableListOf()
    private val selectedCategory = MutableLiveData<CategoryBean>()
    /**
     * Holds the list from the latest loadCategories reply, so selectCategory positions index into
     * what the view was last given.
     */
    private val categories = mutableListOf<CategoryBean>()

    fun setView(view: ImgStickerDetailView) {
        this.view = view
    }

    fun setSelectedBean(bean: ImgStickerBean?) {
        this.selectedBean = bean
    }

    fun getSelectedBean(): ImgStickerBean? = selectedBean
    fun getSelectedCategory(): MutableLiveData<CategoryBean> = selectedCategory

    /**
     * The position must lie within the last loaded category list. Before loadCategories succeeds
     * the list is empty, and any index throws IndexOutOfBoundsException.
     */
    fun selectCategory(position: Int) {
        val category = categories[position]
        selectedCategory.value = category
    }

    fun addListener(listener: ImgStickerDetailListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ImgStickerDetailListener) {
        listeners.remove(listener)
    }

    fun captureImgSticker(activity: Activity, scene: SceneHolder, callback: ResultCallback) {
        // Dismisses the loading dialog before forwarding the result
        val resultCallback = object : ResultCallback {
            override fun onSuccess(bitmap: Bitmap) {
                AdReporter3.dismiss()
                callback.onSuccess(bitmap)
            }

            override fun onError(error: TaskError) {
                AdReporter3.dismiss()
                callback.onError(error)
            }
        }
        // The image picker's cancel does nothing, so the caller's callback is never invoked when
        // the user backs out.
        ImageSelectHelper.selectImage(
            activity,
            ImageSelectHelper.SelectParams(FunctionScene.IMG_STICKER, PageTag("")),
            object : ResultCallback5 {
                override fun onSelected(media: LocalMedia) {
                    // The wrapped resultCallback is passed down, so both success and failure after
                    // the upload dismiss what uploadToOss shows at its start.
                    uploadToOss(activity, scene, media, resultCallback)
                }

                override fun cancel() {}
            }
        )
    }

    fun saveViewAsImage(activity: Activity, view: View) {
        // Renders the view's current drawing into a bitmap.
        val bitmap = ConvertUtils.view2Bitmap(view)
        // Success shows the save dialog. If the gallery save fails, the user gets a toast instead.
        if (MediaFileChecker.saveBitmapToGallery(activity, bitmap)) {
            SaveSuccessDialog.show(activity)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    private fun captureImage(
        activity: Activity,
        scene: SceneHolder,
        input: LocalMedia,
        ossPath: String,
        callback: ResultCallback
    ) {
        // The request body holds the uploaded OSS path and a constant 1.
        ApiRequests()
            .captureImg(
                JSONObject().also {
                    it.put(StringDecoder.decode(""), ossPath)
                    it.put(StringDecoder.decode(""), 1)
                },
                object : BaseRequest.JsonCallback {
                    override fun onFailure(result: JSONObject?) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        callback.onError(TaskError.TASK_EXECUTE_FAILED)
                    }

                    override fun onSuccess(result: JSONObject?) {
                        // The reply carries the result bean as a JSON string inside one field, so
                        // it is parsed twice: first as JSONObject, then with Gson into
                        // CaptureImgResultBean.
                        result?.let { resp ->
                            GsonUtils.fromJson(
                                resp.optString(StringDecoder.decode("")),
                                CaptureImgResultBean::class.java
                            )?.let { bean ->
                                bean.resultUrl?.let { resultUrl ->
                                    Tag.log(StringDecoder.decode("") + resultUrl)
                                    decodeAndReturnBitmap(activity, resultUrl, callback)
                                }
                            }
                        } ?: {
                            ToastUtils.showShort(StringDecoder.decode(""))
                            callback.onError(TaskError.TASK_EXECUTE_FAILED)
                        }()
                    }
                }
            )
    }

    private fun uploadToOss(
        activity: Activity,
        scene: SceneHolder,
        input: LocalMedia,
        callback: ResultCallback
    ) {
        // Started here and dismissed only through the wrapping callback built in
        // captureImgSticker. Every exit that reaches that callback, including OSS failure,
        // therefore clears it.
        AdReporter3.show(StringDecoder.decode(""))
        OssUploader.upload(
            activity,
            OssParameters().also {
                // The object key is the configured image directory followed by the picked file's
                // name. Two picks with the same file name map to the same OSS path.
                it.ossFilePath = OssUploader.ImageConfig.ossDir() + input.fileName
                it.contentType = OssUploader.ImageConfig.contentType()
                // The file uploaded is the picked media's cache copy.
                it.path = input.cacheFileName
            },
            object : Listener2 {
                override fun onClear() {
                    // An upload failure reports OSS_UPLOAD_ERROR and makes no capture request.
                    callback.onError(TaskError.OSS_UPLOAD_ERROR)
                }

                override fun onMessage(ossPath: String) {
                    Tag.log(StringDecoder.decode("") + ossPath)
                    // The capture request starts only after the upload reports its stored path.
                    captureImage(activity, scene, input, ossPath, callback)
                }
            }
        )
    }

    /**
     * Callers receive exactly one outcome per call from the paths in decodeAndReturnBitmap and
     * uploadToOss.
     */
    interface ResultCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onError(error: TaskError)
    }

    // The result image arrives Base64-encoded
    private fun decodeAndReturnBitmap(
        activity: Activity,
        resultUrl: String,
        callback: ResultCallback
    ) {
        // runCatching turns malformed Base64, which makes Base64.decode throw
        // IllegalArgumentException, into null. BitmapFactory.decodeByteArray returns null for
        // bytes it cannot decode. Either null falls through to the error branch below.
        runCatching { Base64.decode(resultUrl, Base64.DEFAULT) }.getOrNull()?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }?.also {
            callback.onSuccess(it)
        } ?: run {
            ToastUtils.showShort(StringDecoder.decode(""))
            callback.onError(TaskError.TASK_EXECUTE_FAILED)
        }
    }

    @Keep
    data class CaptureImgResultBean(
        var resultUrl: String = "",
    )

    fun loadCategories() {
        ImgStickerApi.requestCategories(
            JSONObject().put(StringDecoder.decode(""), StringDecoder.decode("")),
            object : BaseRequest.JsonCallback {
                override fun onFailure(result: JSONObject?) {
                    view?.showLoadError()
                }

                override fun onSuccess(result: JSONObject?) {
                    (result?.let {
                        // A null reply yields an empty list, which clears the stored categories
                        // and shows an empty list.
                        GsonUtils.fromJson<List<CategoryBean>>(
                            it.optString(StringDecoder.decode("")),
                            GsonUtils.getListType(CategoryBean::class.java)
                        )
                    } ?: listOf()).also { ret ->
                        categories.clear()
                        // The list is replaced, not appended to, so repeated loads never duplicate
                        // categories.
                        categories.addAll(ret)
                        view?.showCategories(ret)
                    }
                }
            }
        )
    }

    /**
     * Only the view reference is cleared. Listeners stay registered until removeListener.
     */
    fun detachView() {
        view = null
    }

    fun selectSticker(parent: CategoryBean, bean: ImgStickerBean) {
        view?.applySticker(parent, bean)
    }

    /**
     * pageNo is the page requested. currentPageNo is the caller's page before this request;
     * together they decide whether to auto-apply a sticker below.
     */
    fun loadStickers(
        parent: CategoryBean,
        pageNo: Int,
        pageSize: Int = 10,
        currentPageNo: Int,
    ) {
        ImgStickerApi.requestStickers(
            JSONObject()
                .put(StringDecoder.decode(""), parent.modelCode ?: "")
                .put(StringDecoder.decode(""), parent.categoryCode ?: "")
                .put(StringDecoder.decode(""), pageNo)
                .put(StringDecoder.decode(""), pageSize)
                .also {
                    // The selected sticker's materialId is added only when a sticker has been set.
                    selectedBean?.let { bean ->
                        it.put(StringDecoder.decode(""), bean.materialId)
                    }
                },
            object : BaseRequest.JsonCallback {
                override fun onFailure(result: JSONObject?) {

                }

                override fun onSuccess(result: JSONObject?) {
                    (result?.let {
                        // As with categories, a null reply becomes an empty list, so listeners are
                        // still told the page had no items.
                        GsonUtils.fromJson<ArrayList<ImgStickerBean>>(
                            it.optString(StringDecoder.decode("")),
                            GsonUtils.getListType(ImgStickerBean::class.java)
                        )
                    } ?: arrayListOf()).let { ret ->
                        listeners.forEach {
                            it.onImagesLoaded(parent, ret)
                        }
                        // Only the first load of a category auto-applies its first sticker. For
                        // example, currentPageNo 0 with pageNo 1 applies it, while pageNo 2 after
                        // currentPageNo 1 does not. An empty page applies nothing.
                        if (currentPageNo == 0 && pageNo == 1) {
                            ret.firstOrNull()?.let { bean ->
                                view?.applySticker(parent, bean)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Mutable holder passed along the capture chain. It defaults to the image-sticker scene.
     */
    data class SceneHolder(var scene: FunctionScene = FunctionScene.IMG_STICKER)
}
