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
import unnamed.AdLoader
import unnamed.AdParams
import unnamed.AppConfig
import unnamed.EventTracker
import unnamed.FaceTaskApi
import unnamed.FunctionSceneInfo
import unnamed.ImageLoader
import unnamed.Popup
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.TaskCallback
import unnamed.TaskError
import unnamed.VipGrantCallback
import unnamed.VipGrantHelper
import java.io.File
import kotlin.random.Random

/**
 * describe :制作中页面
 */
class MakingAct : BaseActivity() {

    private var functionScene: FunctionScene = FunctionScene.UNKNOWN
    private var businessScene: BusinessScene = BusinessScene.COMMON
    private var params: MakingParams? = null
    private var startTime = 0L

    companion object {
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

    override fun getLayout(): Int {
        return R.layout.activity_making
    }

    override fun initData() {
        super.initData()
        functionScene = intent.getSerializableExtra(StringDecoder.decode("")) as? FunctionScene
                ?: FunctionScene.UNKNOWN

        businessScene = intent.getSerializableExtra(StringDecoder.decode("")) as? BusinessScene
            ?: BusinessScene.COMMON

        val json = intent.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")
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

    override fun initEvent() {
        super.initEvent()
        ivClose.setOnClickListener { onCloseClick(this,it) }
        tvPass.setOnClickListener { onPassClick(this,it) }
    }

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
        val builder = AdLoader.Builder(AdTag.AD_55001).setAutoShow()
        val adParams = AdParams()
        adParams.setAdContainer(flAd)
        builder.setAdParams(adParams).build().load(this)
    }

    /**
     * 提交任务
     */
    private fun submitTask(data: MakingParams) {
        startTime = System.currentTimeMillis()
        val activityId = data.material.activityId ?: ""
        val videoNo = data.material.videoNo ?: ""
        val materialId = data.material.materialId ?: ""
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
        VideoChangeFaceHelper.submitTask(
            this,
            RequestTaskParams(activityId, videoNo, materialId, sceneType),
            data.media,
            functionScene,
            object : TaskCallback {
                override fun onSubmitted(resultBean: SubmitTaskBean) {
                    val interval = Random.nextInt(100, 300)
                    makingProgressBar.startProgress(resultBean.processTime * interval)
                    reportEvent(
                        eventAction = StringDecoder.decode(""),
                        eventType = data.material.unlockType().des,
                        templateNo = data.material.videoNo ?: "",
                        moduleCode = resultBean.processTime.toString(),
                        templateName = data.material.name ?: ""
                    )
                }

                override fun onFailure(appError: TaskError) {
                    val msg = appError.errorMessage()
                    if(!TextUtils.isEmpty(msg)){
                        ToastUtils.showShort(msg)
                    }else{
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                    finish()
                }

                override fun onSuccess(videoInfo: FaceTaskVideoInfo) {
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
        saveMakeEffect(data.material)
        SpecialEffectsModuleHelper.onMakeFinished()
        //非vip的首次制作引导:先下载视频,再弹出vip弹窗
        if (!AppConfig.isVip() && businessScene == BusinessScene.FIRST_MAKE_GUIDE) {
            Tag.log(StringDecoder.decode(""))
            downloadVideo(data, videoInfo)
        } else {
            Tag.log(StringDecoder.decode(""))
            openResultPage(data, videoInfo)
            finish()
        }
    }

    private fun saveMakeEffect(bean: MaterialBean) {
        val helper = SpecialEffectsModuleHelper
        helper.setFunctionScene(functionScene)
        val params = MakeEffectsExtParams()
        params.bean = bean
        params.objectId = EffectsDetailAct.requestData()?.category?.categoryName ?: ""
        params.activityEnter = bean.videoNo ?: ""
        params.eventType = FunctionSceneInfo.getEventType(functionScene)
        params.scene = functionScene
        params.algExpName = bean.name ?: ""
        helper.recordMakeEffect(params)
    }

    private fun showVipDialog(
        data: MakingParams,
        videoInfo: FaceTaskVideoInfo
    ) {
        VipGrantHelper.showGrantDialog(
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
            object : VipGrantCallback {

                override fun close() {
                    if(AppConfig.isHairChangeMode()){
                        HairChangeDetailAct.start(this@MakingAct, PageTag(StringDecoder.decode("")), true)
                    }else{
                        MainActivity.start(this@MakingAct)
                    }
                    finish()
                }

                override fun onGranted() {
                    openResultPage(data,videoInfo)
                    finish()
                }
            },
        )
    }

    //保存至本地
    private fun downloadVideo(data: MakingParams, videoInfo: FaceTaskVideoInfo) {
        scopeNetLife {
            val path =
                getExternalFilesDir(StringDecoder.decode(""))?.absolutePath + File.separator + StringDecoder.decode("")
            val file = File(path)
            if (file.exists()) file.delete()
            Get<File>(videoInfo.videoUrl) {
                setDownloadFileName(StringDecoder.decode(""))
                setDownloadDir(path)
            }.await()
            showVipDialog(data, videoInfo)
        }.catch {
            ToastUtils.showShort(StringDecoder.decode(""))
            Tag.log(StringDecoder.decode(""))
            finish()
        }
    }

    private fun openResultPage(
        data: MakingParams,
        videoInfo: FaceTaskVideoInfo
    ) {
        val params = MakeResultAct.MakingParamsHolder().apply {
            setMaterial(data.material)
            setLabel(EffectsDetailAct.requestData()?.category?.categoryName?:"")
        }

        MakeResultAct.start(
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

        val dialog = MakingRetainDialog(
            this,
            functionScene,
            businessScene,
            params?.material?.name ?: "",
            object : ResultCallback<Boolean> {
                override fun call(result: Boolean) {
                    if (result) {
                        when (businessScene) {
                            BusinessScene.FIRST_MAKE_GUIDE -> {
                                if(AppConfig.isHairChangeMode()){
                                    HairChangeDetailAct.start(this@MakingAct, PageTag(StringDecoder.decode("")), true)
                                }else{
                                    MainActivity.start(this@MakingAct)
                                }
                                ActivityUtils.finishActivity(FirstMakeAct::class.java)
                                super@MakingAct.onBackPressed()
                            }

                            else -> {
                                VideoChangeFaceHelper.cancelTask()
                                super@MakingAct.onBackPressed()
                            }
                        }
                    }
                }
            }
        )

        Popup.Builder(this)
            .setView(dialog)
            .show()
    }

    override fun initView() {
        super.initView()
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
        val isFirstMake = businessScene == BusinessScene.FIRST_MAKE_GUIDE
        val pluginPsn = if (isFirstMake) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        val categoryName = EffectsDetailAct.requestData()?.category?.categoryName ?: ""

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
                FunctionSceneInfo.getEventType(functionScene),
                module_code = moduleCode,
                material = templateName,
                fuction_code = FunctionSceneInfo.getFunctionCode(functionScene)
            )
        )
    }
}
