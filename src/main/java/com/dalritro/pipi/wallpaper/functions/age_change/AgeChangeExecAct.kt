/*
 * Lets the user pick a target age for one local photo, generate the aged image remotely and save
 * the result. The list shows the original first, then the ages of the chosen Type. A tap on an age
 * not yet generated goes through the check for its unlock type before make uploads the photo and
 * posts a task. The unlock action and task callback can reach back through the companion functions
 * to generate and select, and select switches the preview between the original file and a result
 * URL. save works on the selected item and needs a result to exist.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.drake.net.utils.scopeNetLife
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.bean.UnlockType
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.event_helper.SaveSuccessEventHelper
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.core.AgeChangeTaskBean
import com.dalritro.pipi.wallpaper.databinding.ActAgeChangeExecuteBinding
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import com.drake.net.Post
import com.luck.picture.lib.entity.LocalMedia
import unnamed.AdReporter3
import unnamed.BaseRequest
import unnamed.ImageLoader2
import unnamed.JsonConverter
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import unnamed.OssUploader
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipManager

/**
 * 年龄变换执行页：原图与可选年龄列表；选中的年龄按其解锁方式（免费、看广告、会员）解锁后上传原图并生成，
 * 结果显示在预览里，可保存到相册。
 */
class AgeChangeExecAct : BaseActivity() {

    /**
     * code is what travels in the intent; scene is passed to the VIP dialog and the ad unlock;
     * ages are the items listed after the original.
     */
    enum class Type(val code: Int, val scene: FunctionScene, val ages: IntArray, val icon: Int) {
        CHANGE_TO_YOUNG(0, FunctionScene.AGE_CHANGE_YOUNG, intArrayOf(5, 12, 18), R.mipmap.img_age_change1),
        CHANGE_TO_OLD(1, FunctionScene.AGE_CHANGE_OLD, intArrayOf(50, 65, 80), R.mipmap.img_age_change3);

        companion object {
            /**
             * An unknown code falls back to CHANGE_TO_YOUNG instead of failing.
             */
            fun fromCode(code: Int): Type = values().firstOrNull { it.code == code } ?: CHANGE_TO_YOUNG
        }
    }

    companion object {
        private const val EXTRA_MEDIA = "media"
        private const val EXTRA_TYPE = "type"

        fun start(context: Context, media: LocalMedia, type: Type) {
            context.startActivity(Intent(context, AgeChangeExecAct::class.java)
                .putExtra(EXTRA_MEDIA, media)
                .putExtra(EXTRA_TYPE, type.code))
        }

        /** 某项解锁后生成它 */
        fun onItemUnlocked(act: AgeChangeExecAct, position: Int) = act.make(position)

        /** 某项生成完成：显示并选中它 */
        fun onAgeChangeTaskDone(act: AgeChangeExecAct, bean: AgeChangeBean) = act.select(act.adapter.data.indexOf(bean))
    }

    private val adapter by lazy(AgeListAdapterFactory)
    private lateinit var binding: ActAgeChangeExecuteBinding
    /**
     * Null when the extra is absent; make then returns without doing anything.
     */
    private val media by lazy { intent.getParcelableExtra<LocalMedia>(EXTRA_MEDIA) }
    private val type by lazy { Type.fromCode(intent.getIntExtra(EXTRA_TYPE, Type.CHANGE_TO_YOUNG.code)) }

    override fun getLayoutId() = R.layout.act_age_change_execute

    override fun initViews() {
        binding = ActAgeChangeExecuteBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.ageList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.ageList.adapter = adapter
        // 第一项为原图，其后依次为免费、看广告、会员解锁的年龄
        adapter.setList(listOf(AgeChangeBean(0, 0, "", itemType = 0)) + type.ages.mapIndexed { i, age ->
            AgeChangeBean(type.icon, age, "$age", vipStatus = intArrayOf(2, 0, 1)[i])
        })
        // The i-th age takes the i-th entry of a three-value array, so a Type can hold at most
        // three ages. Selecting index 0 first shows the original photo.
        select(0)
    }

    override fun onSetupListeners() {
        binding.ivClose.setOnClickListener { finish() }
        binding.btSave.setOnClickListener { save() }
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    fun onItemClick(position: Int) {
        val bean = adapter.getItem(position)
        // The original and ages already generated only switch the preview; they start no unlock
        // and no new task.
        if (bean.itemType == 0 || bean.ageChangeTaskBean != null) return select(position)
        val unlock = UnlockAction(bean, this, position)
        when {
            // An item already unlocked, or a free one, runs the unlock action at once.
            bean.isUnlock || bean.unlockType() == UnlockType.Free -> unlock()
            // VIP users skip the dialog; other users get it, and its confirm callback wraps the
            // same unlock action.
            bean.unlockType() == UnlockType.VIP -> if (UserManager.isVip()) unlock() else VipManager.showVipDialog(
                this, VipViewCommon.GrantOptions(VipViewCommon.GrantScene.FUNCTION_UNLOCK, type.scene, bean), VipConfirmCallback(unlock)
            )
            else -> SpecialEffectsModuleHelper.showAdUnlockIfNeeded(this, MakeEffectsExtParams().also {
                it.bean = bean
                it.scene = type.scene
            }, object : SpecialEffectsModuleHelper.UnlockListener {
                override fun onUnlocked() = unlock()
            })
        }
    }

    /** 上传原图并提交所选年龄的任务，结果交给 [AgeChangeTaskCallback] */
    private fun make(position: Int) {
        val bean = adapter.getItem(position)
        // Returns without any feedback when the photo extra is missing.
        val media = media ?: return
        val callback = AgeChangeTaskCallback(bean, this)
        AdReporter3.showLoading()
        // Uploads the cached file under basePath plus the file name; an empty URL in the callback
        // is treated as an upload error.
        OssUploader.upload(this, OssParameters().apply {
            ossFilePath = OssUploader.Config.basePath + media.fileName
            contentType = OssUploader.Config.contentType
            path = media.cacheFileName
        }) { url ->
            if (url.isEmpty()) return@upload callback.onFailure(TaskError.OSS_UPLOAD_ERROR)
            scopeNetLife {
                // Posts the uploaded URL and the bean's age as JSON and hands the converted
                // AgeChangeTaskBean to the callback. An exception from the request or the
                // conversion lands in catch as TASK_EXECUTE_FAILED.
                callback.onSuccess(Post<AgeChangeTaskBean>(StringDecoder.decode("")) {
                    converter = JsonConverter()
                    json(BaseRequest(StringDecoder.decode("") to url, StringDecoder.decode("") to bean.age))
                }.await())
            }.catch { callback.onFailure(TaskError.TASK_EXECUTE_FAILED) }
        }
    }

    private fun select(position: Int) {
        if (position < 0) return
        // A generated result takes priority; otherwise the original cached file is shown.
        val url = adapter.getItem(position).ageChangeTaskBean?.resultUrl
        ImageLoader2.with(this).load(url ?: media?.cacheFileName).into(binding.imgPreView)
        adapter.selectedPosition = position
        // Refreshes the whole list so both the old and the new selected item redraw.
        adapter.notifyDataSetChanged()
    }

    private fun save() {
        val bean = adapter.getItem(adapter.selectedPosition)
        // The original, or an age not yet generated, has no result URL, so saving stops with a
        // toast.
        val url = bean.ageChangeTaskBean?.resultUrl ?: return ToastUtils.showShort(StringDecoder.decode(""))
        AdReporter3.showLoading()
        MediaSaver.saveImage(this, url, object : MediaSaveCallback {
            override fun onSuccess() {
                AdReporter3.dismissLoading()
                SaveSuccessDialog.show(this@AgeChangeExecAct, SaveSuccessEventHelper().also {
                    it.unlockScene = bean.unlockType().des
                    it.ageId = bean.age.toString()
                    it.fromPage = pageTag
                })
            }

            override fun onError(error: MediaSaveError) {
                // Loading is dismissed on both outcomes, matching the showLoading call before the
                // save.
                AdReporter3.dismissLoading()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }
}
