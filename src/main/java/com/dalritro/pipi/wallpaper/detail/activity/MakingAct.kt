/*
 * Shows a waiting screen while a face task runs for one material and one picked media file, then
 * routes to the result page. The static start puts both into intent extras, and onInitData reads
 * them back, loads the thumbnail and calls submitTask. The submitTask callback drives the progress
 * bar, shows errors, or calls openResult. openResult either opens the result page at once or, for
 * a non-VIP user in the first-make guide, downloads the video first and lets the VIP dialog decide
 * the next screen. Back presses report an event outside the guide and always show a retain dialog,
 * which may cancel the task.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.core.FaceTaskVideoInfo
import com.dalritro.pipi.wallpaper.core.RequestTaskParams
import com.dalritro.pipi.wallpaper.core.SubmitTaskBean
import com.dalritro.pipi.wallpaper.core.VideoChangeFaceHelper
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.MakingRetainDialog
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.new_user_guide.FirstMakeAct
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import kotlinx.android.synthetic.main.activity_making.*
import com.lxj.xpopup.XPopup
import unnamed.AdController
import unnamed.AdState
import unnamed.AppConfig
import unnamed.EventTracker
import unnamed.FaceTaskApi
import unnamed.SceneMapper
import unnamed.ImageLoader
import unnamed.Callback3
import unnamed.StringDecoder
import unnamed.SubmitTaskCallback
import unnamed.TaskFailure
import unnamed.VipCallback
import unnamed.VipManager
import java.io.File
import kotlin.random.Random

/**
 * describe :制作中页面
 */
class MakingAct : BaseActivity() {

    /**
     * Read from the intent in onInitData. It picks the server scene type in submitTask and is sent
     * with every tracked event and effect record.
     */
    private var functionScene: FunctionScene = FunctionScene.UNKNOWN
    /**
     * FIRST_MAKE_GUIDE swaps the close icon for the pass button and skips the back-press event. It
     * also routes success through the download and VIP flow.
     */
    private var businessScene: BusinessScene = BusinessScene.COMMON
    /**
     * Stays null until the intent JSON parses. Null-safe readers such as onBackPressed then fall
     * back to empty names or skip their event.
     */
    private var params: MakingParams? = null
    /**
     * Set when the task is submitted. onBackPressed reports the whole seconds elapsed since then;
     * for example, 12,500 ms of waiting gives 12.
     */
    private var startTime = 0L

    companion object {
        /**
         * Sends the material and media together as one Gson JSON string, and both scenes as
         * Serializable extras. onInitData must read them back with the same keys.
         */
        fun start(
            activity: Context,
            materialBean: MaterialBean,
            media: LocalMedia,
            functionScene: FunctionScene,
            businessScene: BusinessScene = BusinessScene.COMMON,
        ) {
            val intent = Intent(activity, MakingAct::class.java)
            val params = MakingParams(
                material = materialBean,
                media = media,
            )
            val json = GsonUtils.toJson(params)
            intent.putExtra(StringDecoder.decode(""), json)
            intent.putExtra(StringDecoder.decode(""), functionScene)
            intent.putExtra(StringDecoder.decode(""), businessScene)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_making
    }

    override fun onInitData() {
        super.onInitData()
        // The safe cast makes a missing or wrongly typed extra fall back to UNKNOWN instead of
        // throwing.
        functionScene = intent.getSerializableExtra(StringDecoder.decode("")) as? FunctionScene
                ?: FunctionScene.UNKNOWN

        businessScene = intent.getSerializableExtra(StringDecoder.decode("")) as? BusinessScene
            ?: BusinessScene.COMMON

        // A missing JSON extra is replaced by a decoded default, so parsing still runs inside the
        // try.
        val json = intent.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")
        // Any exception while parsing, loading the thumbnail or submitting closes the activity
        // without a message. As a result, submitTask only runs with a parsed MakingParams.
        try {
            val data = GsonUtils.fromJson(json, MakingParams::class.java)
            params = data
            ImageLoader.load(
                ivImage,
                data.material.thumbUrl ?: "",
                R.mipmap.img_defalut_item_placeholder,
                R.mipmap.img_defalut_item_placeholder
            )

            submitTask(data)
        }catch (e:Exception){
            e.printStackTrace()
            finish()
        }
    }

    override fun onSetupListeners() {
        super.onSetupListeners()
        // Both handlers end in onBackPressed, so both go through the retain dialog.
        ivClose.setOnClickListener { onCloseClick(this,it) }
        tvPass.setOnClickListener { onPassClick(this,it) }
    }

    /**
     * This button is visible only in the first-make guide (see onLoadData). It reports its own
     * click event before the shared back-press flow.
     */
    private fun onPassClick(activity: MakingAct, it: View) {
        val name =params?.material?.name ?: ""
        activity.reportEvent(
            eventPage = StringDecoder.decode(""),
            eventAction = StringDecoder.decode(""),
            templateName = name,
        )
        activity.onBackPressed()
    }

    private fun onCloseClick(activity: MakingAct, it: View) {
        activity.onBackPressed()
    }

    private fun loadAd() {
        // Builds an ad request for AD_55001 that is set to show as soon as it loads, placed into
        // the flAd container.
        val builder = AdController.Builder(AdTag.AD_55001).enableShowWhenLoaded()
        val adParams = AdState()
        adParams.setContainer(flAd)
        builder.setContainer(adParams).build().loadAd(this)
    }

    /**
     * 提交任务
     */
    private fun submitTask(data: MakingParams) {
        startTime = System.currentTimeMillis()
        val activityId = data.material.activityId ?: ""
        val videoNo = data.material.videoNo ?: ""
        val materialId = data.material.materialId ?: ""
        // Maps the function scene to the server scene type. Any other scene, UNKNOWN included, is
        // sent as a video face change.
        val sceneType = when (functionScene) {
            FunctionScene.VIDEO_FACE_CHANGE -> {
                FaceTaskApi.SceneType.videoFaceChange()
            }

            FunctionScene.IMG_FACE_CHANGE -> {
                FaceTaskApi.SceneType.imgFaceChange()
            }

            FunctionScene.PORTRAIT_DRIVER -> {
                FaceTaskApi.SceneType.portraitDriver()
            }

            else -> {
                FaceTaskApi.SceneType.videoFaceChange()
            }
        }
        // VideoChangeFaceHelper owns the running task. The callback below is its only way back
        // into this screen, and cancel() in the retain dialog stops it.
        VideoChangeFaceHelper.start(
            this,
            RequestTaskParams(activityId, videoNo, materialId, sceneType),
            data.media,
            functionScene,
            object : SubmitTaskCallback {
                override fun onSubmitted(resultBean: SubmitTaskBean) {
                    // The bar duration is processTime scaled by a random factor from 100 to 299.
                    // For example, processTime 20 with factor 150 gives 3000.
                    val interval = Random.nextInt(100, 300)
                    makingProgressBar.startAnimation(resultBean.processTime * interval)
                    // The submit event carries the server's processTime as its module code.
                    reportEvent(
                        eventAction = StringDecoder.decode(""),
                        eventType = data.material.unlockType().des,
                        templateNo = data.material.videoNo ?: "",
                        moduleCode = resultBean.processTime.toString(),
                        templateName = data.material.name ?: ""
                    )
                }

                override fun onFailed(appError: TaskFailure) {
                    // An empty error message falls back to a fixed decoded toast. Either way the
                    // screen closes, returning the user to the previous page.
                    val msg = appError.errorMessage()
                    if(!TextUtils.isEmpty(msg)){
                        ToastUtils.showShort(msg)
                    }else{
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                    finish()
                }

                override fun onSucceeded(videoInfo: FaceTaskVideoInfo) {
                    openResult(data, videoInfo)
                }

            }
        )
    }


    private fun openResult(
        data: MakingParams,
        videoInfo: FaceTaskVideoInfo
    ){
        Tag.log(StringDecoder.decode(""))
        // Records the effect usage and decrements the effect count on every success, before
        // routing. This happens even if the user later leaves at the VIP dialog.
        saveMakeEffect(data.material)
        SpecialEffectsModuleHelper.decrementEffectCount()
        //非vip的首次制作引导:先下载视频,再弹出vip弹窗
        if (!AppConfig.isVip() && businessScene == BusinessScene.FIRST_MAKE_GUIDE) {
            Tag.log(StringDecoder.decode(""))
            // The activity stays open here; showVipDialog or the download failure path finishes it
            // later.
            downloadVideo(data, videoInfo)
        } else {
            Tag.log(StringDecoder.decode(""))
            // The result page opens before finish, so this screen is not shown again when going
            // back.
            openResultPage(data, videoInfo)
            finish()
        }
    }

    private fun saveMakeEffect(bean: MaterialBean) {
        val helper = SpecialEffectsModuleHelper
        helper.recordSceneUsage(functionScene)
        val params = MakeEffectsExtParams()
        params.bean = bean
        // The category name comes from the material list held by EffectsDetailAct. It is empty
        // when that list or its category is absent.
        params.objectId = EffectsDetailAct.getMaterialListBean()?.category?.categoryName ?: ""
        params.activityEnter = bean.videoNo ?: ""
        params.eventType = SceneMapper.sceneName(functionScene)
        params.scene = functionScene
        params.algExpName = bean.name ?: ""
        helper.trackEventWithScene(params)
    }

    private fun showVipDialog(
        data: MakingParams,
        videoInfo: FaceTaskVideoInfo
    ) {
        // The grant scene is FIRST_LAUNCH only in the first-make guide. The function scene is
        // always UNKNOWN here.
        VipManager.showVipDialog(
            this,
            VipViewCommon.GrantOptions(
                if(businessScene == BusinessScene.FIRST_MAKE_GUIDE){
                    VipViewCommon.GrantScene.FIRST_LAUNCH
                }else{
                    VipViewCommon.GrantScene.UNKNOWN
                },
                FunctionScene.UNKNOWN,
                data.material,
            ),
            object : VipCallback {

                // Closing without a grant skips the result. The user lands on the hair-change page
                // in that mode, or otherwise on the main page, and this screen finishes.
                override fun close() {
                    if(AppConfig.isHairChangeMode()){
                        HairChangeDetailAct.start(this@MakingAct, PageTag(StringDecoder.decode("")), true)
                    }else{
                        MainActivity.start(this@MakingAct)
                    }
                    finish()
                }

                // Only a successful grant opens the result page for the made video.
                override fun onGrantSuccess() {
                    openResultPage(data,videoInfo)
                    finish()
                }
            },
        )
    }

    //保存至本地
    private fun downloadVideo(data: MakingParams, videoInfo: FaceTaskVideoInfo) {
        // scopeNetLife ties the download coroutine to this activity's lifecycle. Any exception
        // inside it runs the catch block below.
        scopeNetLife {
            val path =
                getExternalFilesDir(StringDecoder.decode(""))?.absolutePath + File.separator + StringDecoder.decode("")
            val file = File(path)
            // Removes anything already at that path before the download writes there.
            if (file.exists()) file.delete()
            Get<File>(videoInfo.videoUrl) {
                setDownloadFileName(StringDecoder.decode(""))
                setDownloadDir(path)
            }.await()
            // The VIP dialog opens only after await returns, that is, once the download has
            // finished.
            showVipDialog(data, videoInfo)
        }.catch {
            // On failure the user gets a toast, the error is logged and the screen closes without
            // showing the VIP dialog.
            ToastUtils.showShort(StringDecoder.decode(""))
            Tag.log(StringDecoder.decode(""))
            finish()
        }
    }

    private fun openResultPage(
        data: MakingParams,
        videoInfo: FaceTaskVideoInfo
    ) {
        // SelectionHolder carries the material and its category label. The result page receives
        // the remote video URL, not the downloaded file.
        val params = MakeResultAct.SelectionHolder().apply {
            item = data.material
            label = EffectsDetailAct.getMaterialListBean()?.category?.categoryName?:""
        }

        MakeResultAct.launch(
            this,
            params,
            videoInfo.videoUrl,
            functionScene,
            businessScene
        )
    }

    override fun onBackPressed() {
        //第一进入页面不上报
        if (businessScene != BusinessScene.FIRST_MAKE_GUIDE) {
            // Copies the mutable field to a local so the null check still holds for the event
            // below.
            val data = params
            if (data != null) {
                reportEvent(
                    eventPage = StringDecoder.decode(""),
                    eventAction = StringDecoder.decode(""),
                    eventType = data.material.unlockType().des,
                    templateNo = data.material.videoNo ?: "",
                    moduleCode = ((System.currentTimeMillis() - startTime) / 1000).toString(),
                    templateName = data.material.name ?: ""
                )
            }
        }

        // The retain dialog always opens. Real back navigation happens only if it reports true.
        val dialog = MakingRetainDialog(
            this,
            functionScene,
            businessScene,
            params?.material?.name ?: "",
            object : Callback3<Boolean> {
                override fun call(result: Boolean) {
                    if (result) {
                        // In the guide, leaving opens the home page for the current mode and also
                        // closes FirstMakeAct, so back does not return into the guide. Other
                        // scenes cancel the running task first.
                        when (businessScene) {
                            BusinessScene.FIRST_MAKE_GUIDE -> {
                                if(AppConfig.isHairChangeMode()){
                                    HairChangeDetailAct.start(this@MakingAct, PageTag(StringDecoder.decode("")), true)
                                }else{
                                    MainActivity.start(this@MakingAct)
                                }
                                ActivityUtils.finishActivity(FirstMakeAct::class.java)
                                // Calls the superclass explicitly to bypass this override and its
                                // dialog.
                                super@MakingAct.onBackPressed()
                            }

                            else -> {
                                VideoChangeFaceHelper.cancel()
                                super@MakingAct.onBackPressed()
                            }
                        }
                    }
                }
            }
        )

        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    override fun onLoadData() {
        super.onLoadData()
        // The guide shows only the pass text, and every other scene shows only the close icon.
        when (businessScene) {
            BusinessScene.FIRST_MAKE_GUIDE -> {
                tvPass.visibility = View.VISIBLE
                ivClose.visibility = View.GONE
            }

            else -> {
                tvPass.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Passed through the intent as Gson JSON, so both fields must stay Gson-serializable.
     */
    data class MakingParams(
            val material: MaterialBean,
            val media: LocalMedia,
    )

    private fun reportEvent(
        eventPage: String = "",
        eventAction: String = "",
        eventType: String = "",
        templateNo: String = "",
        moduleCode: String = "",
        templateName: String = "",
    ) {
        /**
         * pluginPsn takes one decoded value in the first-make guide and another elsewhere. Every
         * event also adds the category, app mode code, scene name and function code, and unset
         * arguments are sent as empty strings.
         */
        val isFirstMake = businessScene == BusinessScene.FIRST_MAKE_GUIDE
        val pluginPsn = if (isFirstMake) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        val categoryName = EffectsDetailAct.getMaterialListBean()?.category?.categoryName ?: ""

        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                pluginPsn,
                eventPage,
                eventAction,
                categoryName,
                eventType,
                AppConfig.getAppMode().code,
                templateNo,
                SceneMapper.sceneName(functionScene),
                module_code = moduleCode,
                material = templateName,
                fuction_code = SceneMapper.getFunctionCode(functionScene)
            )
        )
    }
}
