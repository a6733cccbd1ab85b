/*
 * Lets a screen pick one image after a permission check and hands the result to a callback.
 * selectImage requests camera or read/write permission depending on the params' open type; a grant
 * launches the picker, and a denial plays two ads one after the other. In the two face scenes, the
 * picked image goes through a face-count check that may show a face selection dialog and reopen
 * the picker. selectImgToVideo follows a similar permission-then-picker path for image-to-video
 * and returns a list instead of one item. The object keeps no state, and each call builds its own
 * selector and listeners.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.ad.AdTag
import com.brimelor.base.helper.PermissionHelper
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.dialog.ImgFaceSelectDialog
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VImgSelectParams

/**
 * 图片选择帮助类
 */
object ImageSelectHelper {

    /**
     * 打开图片选择界面
     */
    fun selectImage(
        activity: Activity,
        selectParams: SelectParams,
        callback: ResultCallback5
    ) {
        val openType = getOpenType(selectParams)
        // The open type is compared by value with the decoded marker. A match takes the
        // camera-permission path, and any other value takes the read/write path. Both paths pass
        // the same scene and source page to the permission request.
        if (openType == StringDecoder.decode("")) {
            PermissionHelper.requestCameraPermission(
                activity,
                PermissionHelper.Params(selectParams.openScene, selectParams.fromPage),
                object : PermissionHelper.PermissionCallback {
                    override fun onDenied() {
                        // On denial the caller's callback gets neither onSelected nor cancel; only
                        // the ad chain runs.
                        showAd(activity)
                    }

                    override fun onGranted() {
                        launchPictureSelector(activity, selectParams, callback, openType)
                    }
                })
        } else {
            PermissionHelper.requestReadWritePermission(
                activity,
                PermissionHelper.Params(selectParams.openScene, selectParams.fromPage),
                object : PermissionHelper.PermissionCallback {
                    override fun onDenied() {
                        showAd(activity)
                    }

                    override fun onGranted() {
                        launchPictureSelector(activity, selectParams, callback, openType)
                    }
                })
        }
    }

    private fun getOpenType(selectParams: SelectParams): String {
        return selectParams.selectorOpenType
    }

    /**
     * Builds a single-select, cropping, three-column image picker and maps its outcome onto the
     * callback. Previews go through openPreviewSelector via the interceptor. Callers that omit
     * openType get the default decoded value.
     */
    private fun launchPictureSelector(
        activity: Activity,
        selectParams: SelectParams,
        resultCallback: ResultCallback5,
        openType: String = StringDecoder.decode("")
    ) {
        PictureSelectorFactory.create(activity)
            .setSelectionConfig(PictureSelectionConfig.defaultConfig())
            .setMediaFilter(MediaTypeFilter.ofImage())
            .setSceneTag(SceneTag(selectParams.openScene, selectParams.fromPage))
            .setFunctionScene(selectParams.openScene)
            .setMaxSelectCount(1)
            .setPreviewEnabled(true)
            .setSpanCount(3)
            .setCropEnabled(true)
            .setOpenType(openType)
            .setPreviewInterceptor { fragment, index, requestCode ->
                openPreviewSelector(
                    selectParams,
                    fragment,
                    index,
                    requestCode
                )
            }
            .forResult(object : SelectionListener<LocalMedia> {
                override fun onCancel() {
                    resultCallback.cancel()
                }

                override fun onResult(list: ArrayList<LocalMedia>?) {
                    // A null list returns here, and an empty list fails the size check below. In
                    // both cases the callback is never invoked.
                    list ?: return
                    if (list.size > 0) {
                        // 只取第一张
                        val media = list[0]
                        // The activity and params are passed on so the face dialog can reopen this
                        // same picker.
                        handleSelectedMedia(activity, media, selectParams, resultCallback)
                    }
                }
            })
    }

    /**
     * 换脸类场景下按人脸数量决定直接返回、弹出人脸选择框或提示
     */
    private fun handleSelectedMedia(
        activity: Activity,
        media: LocalMedia,
        selectParams: SelectParams,
        resultCallback: ResultCallback5
    ) {
        // Any scene other than the two face scenes skips the face check and returns the media at
        // once.
        if (selectParams.openScene != FunctionScene.VIDEO_FACE_CHANGE
            && selectParams.openScene != FunctionScene.DUAL_FACE_IMG
        ) {
            resultCallback.onSelected(media)
            return
        }
        val faceInfos = media.detectResponse.faceInfos
        // Missing face data counts as one face. For example, null faceInfos gives 1 and
        // onSelected, three faces give 3 and the dialog, and an empty list gives 0 and the toast.
        val faceCount = faceInfos?.size ?: 1
        if (faceCount == 1) {
            resultCallback.onSelected(media)
        } else if (faceCount > 1) {
            ImgFaceSelectDialog.show(
                activity,
                ImgFaceSelectDialog.Params(media, selectParams.openScene),
                object : ImgFaceSelectDialog.Callback2 {
                    override fun onConfirm() {
                        resultCallback.onSelected(media)
                    }

                    override fun onChange() {
                        // Both change and cancel reopen the picker without passing an open type,
                        // so the default value applies. The user stays in selection until
                        // confirming.
                        launchPictureSelector(activity, selectParams, resultCallback)
                    }

                    override fun onCancel() {
                        launchPictureSelector(activity, selectParams, resultCallback)
                    }
                })
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * Loads the AD_44002 ad and shows it as soon as it loads. Its close handler calls
     * showFollowUpAd, so the two ads run back to back.
     */
    private fun showAd(activity: Activity) {
        AdController.Builder(AdTag.AD_44002)
            .enableShowWhenLoaded()
            .setListener(object : AdListener2() {
                override fun onAdClosed(adWorker: AdController) {
                    super.onAdClosed(adWorker)
                    showFollowUpAd(activity)
                }
            })
            .build()
            .loadAd(activity)
    }

    /**
     * Last ad of the chain. It has no listener, so nothing follows its close.
     */
    private fun showFollowUpAd(activity: Activity) {
        AdController.Builder(AdTag.AD_22004)
            .enableShowWhenLoaded()
            .build()
            .loadAd(activity)
    }

    /**
     * Shared image loader installed by both preview builders below.
     */
    private fun loadSelectorImage(context: Context, path: String, imageView: ImageView) {
        ImageLoader.with(context).load(path).into(imageView)
    }

    /**
     * Preview path for the general picker. It opens a second single-mode selector on the
     * fragment's activity, and results return to that fragment under the interceptor's
     * requestCode. The index argument is not read.
     */
    private fun openPreviewSelector(
        selectParams: SelectParams,
        fragment: Fragment,
        index: Int,
        requestCode: Int
    ) {
        val builder = PictureConfigBuilder.newInstance()
        builder.setSingleMode(true)
        builder.setMaxSelectCount(1)
        builder.setPreviewEnabled(true)
        builder.setSceneTag(SceneTag(selectParams.openScene, selectParams.fromPage))
        builder.setImageLoader { context, path, view ->
            loadSelectorImage(context, path, view)
        }
        builder.start(
            fragment.requireActivity(),
            fragment,
            requestCode
        )
    }

    /**
     * Same as openPreviewSelector except that single mode is not set. The image-to-video picker
     * uses it as its preview interceptor.
     */
    private fun openPictureSelector(
        selectParams: SelectParams,
        fragment: Fragment,
        index: Int,
        requestCode: Int
    ) {
        val builder = PictureConfigBuilder.newInstance()
        builder.setMaxSelectCount(1)
        builder.setPreviewEnabled(true)
        builder.setSceneTag(SceneTag(selectParams.openScene, selectParams.fromPage))
        builder.setImageLoader { context, path, view ->
            loadSelectorImage(context, path, view)
        }
        builder.start(
            fragment.requireActivity(),
            fragment,
            requestCode
        )
    }

    /**
     * 打开图生视频专用图片选择器
     */
    fun selectImgToVideo(
        activity: Activity,
        params: I2VImgSelectParams,
        isMulti: Boolean,
        callback: MediaListCallback
    ) {
        // The scene is fixed to IMG_TO_VIDEO whatever the params hold, and only read/write
        // permission is requested.
        val selectParams = SelectParams(FunctionScene.IMG_TO_VIDEO, PageTag(""))
        PermissionHelper.requestReadWritePermission(
            activity,
            PermissionHelper.Params(selectParams.openScene, selectParams.fromPage),
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    launchImgToVideoSelector(activity, selectParams, params, isMulti, callback)
                }

                // Denial here neither notifies the callback nor shows ads.
                override fun onDenied() {}
            })
    }

    private fun launchImgToVideoSelector(
        activity: Activity,
        selectParams: SelectParams,
        params: I2VImgSelectParams,
        isMulti: Boolean,
        mediaCallback: MediaListCallback
    ) {
        // Differs from the general picker by forwarding the image-to-video params (single-image
        // type, face check, sample list) and enabling I2V mode. There is no face-count handling
        // after selection.
        PictureSelectorFactory.create(activity)
            .setSelectionConfig(PictureSelectionConfig.defaultConfig())
            .setMediaFilter(MediaTypeFilter.ofImage())
            .setSceneTag(SceneTag(selectParams.openScene, selectParams.fromPage))
            .setFunctionScene(FunctionScene.IMG_TO_VIDEO)
            .setSingleImgType(params.isSingleImgType)
            .setCheckFace(params.isCheckFace)
            .setSampleList(params.sampleList)
            .setMaxSelectCount(1)
            .setOpenType(StringDecoder.decode(if (isMulti) "" else ""))
            .setPreviewEnabled(true)
            .setSpanCount(3)
            .setI2VMode(true)
            .setCropEnabled(true)
            .setPreviewInterceptor { fragment, index, requestCode ->
                openPictureSelector(
                    selectParams,
                    fragment,
                    index,
                    requestCode
                )
            }
            .forResult(object : SelectionListener<LocalMedia> {
                override fun onCancel() {
                    mediaCallback.cancel()
                }

                override fun onResult(list: ArrayList<LocalMedia>?) {
                    // Unlike the general picker, a null list is reported as a cancel.
                    if (list == null) {
                        mediaCallback.cancel()
                        return
                    }
                    // Null entries are dropped and the rest copied into a new mutable list, so the
                    // callback may receive an empty list.
                    mediaCallback.onSelected(list.filter { it != null }.toMutableList())
                }
            })
    }

    /**
     * Carries scene, source page and open type from the caller. openScene and selectorOpenType are
     * mutable, and getOpenType reads selectorOpenType on each selectImage call.
     */
    class SelectParams(
        var openScene: FunctionScene = FunctionScene.UNKNOWN,
        val fromPage: PageTag,
        var selectorOpenType: String = StringDecoder.decode("")
    )
}
