/*
 * Drives the hair-change screen: it uploads the user's chosen image once and reuses its URL,
 * requests a generated hairstyle either by level or by material id, and stores each result in one
 * of two holders chosen by an A/B config flag. Screens observe LiveData for loading, UI state,
 * save results and material unlocks. `init` must run first to fill the media, gender and page tag
 * from the Intent. Each generation request runs in the single `scope` field, and a new request
 * cancels the previous one. Saving downloads the selected result into external cache, copies it to
 * the album, then deletes the cached file.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.exec

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.dialog.MakeSuccess4FirstDialog
import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairResultBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import unnamed.BaseRequest
import unnamed.EventTracker
import unnamed.HairChangeUiState
import unnamed.JsonConverter
import unnamed.Listener2
import unnamed.MediaFileChecker
import unnamed.NormalHairHolder
import unnamed.OssUploader
import unnamed.PageTagParser
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.UserManager

class HairChangeExecVM : ViewModel() {

    companion object {
        /**
         * 取消解锁时使用的异常信息
         */
        private val cancelMessage = StringDecoder.decode("")
    }

    /**
     * Filled from the Intent in `init`; its realPath, fileName and cacheFileName drive the upload,
     * and its faceShape goes into requests and tracking.
     */
    var selectedMedia: LocalMedia? = null

    var unlocked = false

    var preview = false

    // 用户性别
    var gender: GenderEnum = GenderEnum.UNKNOWN

    /**
     * 页面信息，上报时使用
     */
    var pageTag: PageTag = PageTag("")

    /**
     * 所选图片上传后的地址
     */
    var selectedInfo: String = ""

    /**
     * 协程作用域，用来关闭网络请求
     */
    var scope: AndroidScope? = null

    /**
     * 正常逻辑结果数据
     */
    val normalHolder = NormalHairHolder()

    /**
     * AB实验组结果数据
     */
    val testGroupHolder = HairChangeExecTestGroupHolder()

    /**
     * Shared end point for a network result and for a result already held in a holder. Because it
     * only uses postValue on LiveData, it can run off the main thread. The result is stored before
     * `uiState` is posted, so the posted state already includes it.
     */
    private fun onMakeSucceeded(level: Int, materialId: String, result: HairResultBean) {
        if (isTestGroupEnabled) {
            testGroupHolder.putResult(level, materialId, result)
        } else {
            normalHolder.putResult(level, materialId, result)
        }

        // 记录使用的场景
        SpecialEffectsModuleHelper.instance.recordSceneUsage(FunctionScene.HAIR_CHANGE)
        // Builds the tracking payload; objectId comes from `levelToName`, so levels other than 1
        // to 3 send an empty name.
        val param = MakeEffectsExtParams()
        param.objectId = levelToName(level)
        param.objectState = StringDecoder.decode("")
        param.activityEnter = normalHolder.getResultByType(level)?.materialId ?: ""
        param.eventType = StringDecoder.decode("")
        param.algExpName = normalHolder.getResultByType(level)?.name ?: ""
        // A gender code of -1 sends an empty string; any other code is sent as text, for example
        // code 1 gives "1".
        param.nicePayType = if (this.gender.code != -1) {
            "${this.gender.code}"
        } else {
            ""
        }
        param.scene = FunctionScene.HAIR_CHANGE
        // 记录一次指定动作
        SpecialEffectsModuleHelper.instance.trackEventWithScene(param)

        // 停止动画
        loading.postValue(false)
        // 显示生成成功弹窗
        SpecialEffectsModuleHelper.instance.showMakeSuccess(
            MakeSuccess4FirstDialog.Params(FunctionScene.HAIR_CHANGE)
        )

        // 最后更新界面
        if (isTestGroupEnabled) {
            // Posted last, after loading is stopped and the dialog is shown, so the screen
            // refreshes from the holder's state that now holds the new result.
            uiState.postValue(testGroupHolder.currentState())
        } else {
            uiState.postValue(normalHolder.currentState)
        }
    }

    /**
     * 操作界面UI状态，用于区分该显示什么界面
     */
    var uiState = MutableLiveData<HairChangeUiState>()

    /**
     * 保存图片的结果
     */
    var saveResult: MutableLiveData<HairChangeSaveResult> = MutableLiveData()

    /**
     * 素材解锁
     */
    var materialUnlock: MutableLiveData<Pair<MaterialBean, Boolean>> = MutableLiveData()

    /**
     * 全屏动画
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 判断是否为abTest实验组
     * @return Boolean true代表是实验组，false是普通组
     */
    val isTestGroupEnabled: Boolean
        get() = AppConfig.isHairChangeMode()

    /**
     * 上传所选图片，已上传过则直接返回已有地址，失败时返回空字符串
     */
    private suspend fun uploadSelectedMedia(): String {
        // Turns the callback-based OssUploader into a suspend call. A cached `selectedInfo`
        // returns at once without uploading, and a null `selectedMedia` returns "". Callers treat
        // "" as failure.
        return suspendCoroutine { continuation ->
            if (StringUtils.isNotEmpty(selectedInfo)) {
                continuation.resume(selectedInfo)
            } else if (selectedMedia == null) {
                continuation.resume("")
            } else {
                val context = Utils.getApp()
                val parameters = OssParameters()
                val file = File(selectedMedia!!.realPath)
                val fileName = file.nameWithoutExtension
                val fileExtension = file.extension
                // If the path has a blank base name, a name is generated from a decoded prefix,
                // the current time and the original extension. For example, a path ending in
                // "/.jpg" gives an empty name and the extension "jpg". Otherwise the media's own
                // fileName is used.
                val uploadFileName = if (StringUtils.isBlank(fileName)) {
                    "${StringDecoder.decode("")}${System.currentTimeMillis()}.${fileExtension}"
                } else {
                    selectedMedia?.fileName
                }
                parameters.ossFilePath = OssUploader.Config.basePath + uploadFileName
                parameters.contentType = OssUploader.Config.contentType
                // The bytes uploaded come from the media's cacheFileName, not from realPath, which
                // is only used to derive the name above.
                parameters.path = selectedMedia?.cacheFileName
                OssUploader.upload(context, parameters, object : Listener2 {
                    // Upload failure resumes with "", which both unlock paths turn into an error
                    // toast.
                    override fun onClear() {
                        continuation.resume("")
                    }

                    // Caching the URL lets later unlocks for the same image skip the upload.
                    override fun onMessage(url: String) {
                        selectedInfo = url
                        continuation.resume(url)
                    }
                })
            }
        }
    }

    /**
     * Observers of `saveResult` tell the outcome apart by the Failure or Success subtype.
     */
    private fun postSaveFailure(result: String) {
        saveResult.postValue(HairChangeSaveResult.Failure(result))
    }

    private fun postSaveSuccess(result: String) {
        saveResult.postValue(HairChangeSaveResult.Success(result))
    }

    /**
     * Only levels 1, 2 and 3 have a name; any other level maps to "".
     */
    private fun levelToName(level: Int): String {
        return when (level) {
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            else -> ""
        }
    }

    /**
     * 上报
     */
    fun trackEvent(
        eventId: String,
        webState: String = "",
        state: String,
        bizType: String = "",
        extra: String = ""
    ) {
        // `source` reads the gender from UserManager, while `gender` is this screen's own value
        // from the Intent. face_shape is sent as "-1" when no media is selected.
        EventTracker.report(
            StringDecoder.decode(""), EventTracker.buildEvent(
                eventId = eventId,
                web_page = webState,
                state = state,
                source = UserManager.getGender().code,
                from = pageTag.info,
                biz_type = bizType,
                func_name = StringDecoder.decode(""),
                gender = this@HairChangeExecVM.gender.code.toString(),
                ext_field = extra,
                face_shape = (this@HairChangeExecVM.selectedMedia?.faceShape ?: -1).toString(),
            )
        )
    }

    /**
     * Also ends the loading animation, so every error path that calls this clears the overlay.
     */
    private fun showErrorToast(message: String) {
        ToastUtils.showShort(message)
        loading.postValue(false)
    }

    /**
     * Stops the overlay at once, then cancels the running request if there is one. With a null
     * scope it only hides loading.
     */
    fun cancelUnlock() {
        loading.postValue(false)
        scope?.cancel(CancellationException(cancelMessage))
    }

    /**
     * 点击保存
     */
    fun onClickSave(context: Context) {
        // Picks the result the user is viewing from whichever holder the A/B flag selects.
        val holder: HairResultBean? = if (isTestGroupEnabled) {
            testGroupHolder.getSelectedResult()
        } else {
            normalHolder.getResultByType(normalHolder.selectedType)
        }
        val resultUrl = holder?.resultUrl ?: ""
        // The click is tracked before the URL check, so clicks with no result are reported too.
        trackEvent(
            state = StringDecoder.decode(""),
            webState = StringDecoder.decode(""),
            eventId = StringDecoder.decode(""),
            bizType = holder?.name ?: ""
        )
        // With no result URL, a failure is posted without starting any download.
        if (resultUrl.isEmpty()) {
            postSaveFailure(StringDecoder.decode(""))
            return
        }
        viewModelScope.launch {
            val cacheFileDirPath =
                "${context.externalCacheDir?.absolutePath}${File.separator}${StringDecoder.decode("")}"
            val cacheFileName = "${StringDecoder.decode("")}${System.currentTimeMillis()}${StringDecoder.decode("")}"
            // The directory must exist before the download writes into it.
            FileUtils.createOrExistsDir(FileUtils.getFileByPath(cacheFileDirPath))
            try {
                // Downloads into the cache directory under a time-stamped name. `await` throws on
                // network failure, which the catch below reports.
                val cacheFile = Get<File>(resultUrl) {
                    converter = JsonConverter()
                    setDownloadFileName(cacheFileName)
                    setDownloadDir(cacheFileDirPath)
                }.await()
                // The album write runs on the IO dispatcher; its boolean result picks Success or
                // Failure.
                withContext(Dispatchers.IO) {
                    if (MediaFileChecker.saveImageToAlbum(context, cacheFile.absolutePath)) {
                        postSaveSuccess(resultUrl)
                    } else {
                        postSaveFailure(StringDecoder.decode(""))
                    }
                }
                // The cached copy is deleted after the album copy is attempted, whether it
                // succeeded or not.
                FileUtils.delete(cacheFile)
            } catch (e: Exception) {
                // Any exception from the download or the album write becomes a Failure result.
                postSaveFailure(StringDecoder.decode(""))
            }
        }
    }

    /**
     * 点击解锁发型
     * @param level 等级
     */
    fun unlockByHairstylist(level: Int) {
        // Cancels an active earlier request so that only one generation updates the screen;
        // `scope` is then replaced.
        if (scope?.isActive == true) {
            scope?.cancel()
        }

        scope = scopeNetLife {
            // Loading is switched on here and switched off by either `onMakeSucceeded` or
            // `showErrorToast`.
            loading.postValue(true)

            val uploadSelectedMedia = uploadSelectedMedia()
            // An empty URL means the upload failed or there was no media, so the request is not
            // sent.
            if (TextUtils.isEmpty(uploadSelectedMedia)) {
                showErrorToast(StringDecoder.decode(""))
                return@scopeNetLife
            }
            // The request body carries gender, level, the uploaded image URL and the face shape.
            val result = Post<HairResultBean>(StringDecoder.decode("")) {
                converter = JsonConverter()
                json(BaseRequest(
                    StringDecoder.decode("") to gender.code,
                    StringDecoder.decode("") to level,
                    StringDecoder.decode("") to selectedInfo,
                    StringDecoder.decode("") to selectedMedia?.faceShape
                ))
            }.await()
            // The material id stored with a level-based result is a fixed decoded string, not a
            // material's id.
            onMakeSucceeded(level, StringDecoder.decode(""), result)
        }.catch { error ->
            showErrorToast(error.message ?: StringDecoder.decode(""))
        }
    }

    /**
     * 点击素材
     * @param bean 素材信息
     */
    fun unlockWithMaterialId(bean: MaterialBean) {
        // Same single-request rule as the level path: an active earlier request is cancelled
        // first.
        if (scope?.isActive == true) {
            scope?.cancel()
        }

        // 已有结果时直接展示，不再请求
        if (isTestGroupEnabled) {
            // A stored non-empty URL for this type and material reuses the held result with no
            // upload or request. The method returns here even when `getResult` yields null. A null
            // or empty URL falls through to the request below.
            testGroupHolder.getResultUrl(
                testGroupHolder.selectedType,
                bean.materialId ?: ""
            )?.let {
                if (it.isNotEmpty()) {
                    testGroupHolder.getResult(
                        testGroupHolder.selectedType,
                        bean.materialId ?: ""
                    )?.let {
                        onMakeSucceeded(
                            testGroupHolder.selectedType, bean.materialId ?: "", it
                        )
                    }
                    return
                }
            }
        } else {
            normalHolder.getResultUrl(
                normalHolder.selectedType,
                bean.materialId ?: ""
            )?.let {
                if (it.isNotEmpty()) {
                    normalHolder.getResult(
                        normalHolder.selectedType,
                        bean.materialId ?: ""
                    )?.let {
                        onMakeSucceeded(
                            normalHolder.selectedType, bean.materialId ?: "", it
                        )
                    }
                    return
                }
            }
        }

        // Unlike the cached path above, this request rebuilds `scope` and goes through upload
        // before posting.
        scope = scopeNetLife {
            loading.postValue(true)

            val uploadSelectedMedia = uploadSelectedMedia()
            if (TextUtils.isEmpty(uploadSelectedMedia)) {
                showErrorToast(StringDecoder.decode(""))
                return@scopeNetLife
            }
            val result = Post<HairResultBean>(StringDecoder.decode("")) {
                converter = JsonConverter()
                json(BaseRequest(
                    StringDecoder.decode("") to bean.materialId,
                    StringDecoder.decode("") to selectedInfo,
                ))
            }.await()
            // The level is read from the holder's selectedType when the response arrives, not when
            // the click happened.
            onMakeSucceeded(
                if (isTestGroupEnabled) {
                    testGroupHolder.selectedType
                } else {
                    normalHolder.selectedType
                }, bean.materialId ?: "", result
            )
        }.catch { e ->
            if (e.message == StringDecoder.decode("")) {
                // An error whose message equals this decoded string ends silently here, with no
                // toast and no loading reset in this handler.
                return@catch
            }

            showErrorToast(e.message ?: StringDecoder.decode(""))
        }
    }

    /**
     * 初始化内部成员的值
     * @param intent 初始Intent
     */
    fun init(intent: Intent) {
        // The Intent must carry a GenderEnum under the gender key, because the cast fails
        // otherwise. A missing page tag falls back to an empty PageTag.
        selectedMedia = intent.getParcelableExtra(StringDecoder.decode(""))
        gender = intent.getSerializableExtra(StringDecoder.decode("")) as GenderEnum
        pageTag = PageTagParser.parse(intent) ?: PageTag("")

        if (isTestGroupEnabled) {
            // In the test group, unlock changes from the holder are forwarded to `materialUnlock`
            // as (material, enabled) pairs.
            testGroupHolder.listener = { material, enabled ->
                materialUnlock.postValue(material to enabled)
            }
            // The list is fetched in viewModelScope, so it stops when the ViewModel is cleared.
            // The normal group loads nothing here.
            viewModelScope.launch {
                testGroupHolder.fetchHaircutList(gender)
            }
        }
    }
}
