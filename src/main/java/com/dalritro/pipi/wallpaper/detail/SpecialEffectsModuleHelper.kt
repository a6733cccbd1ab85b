/*
 * Runs the unlock step for the effect-making features and keeps the small persisted state that
 * step relies on. showAdUnlockIfNeeded either calls UnlockListener.onUnlocked at once or opens an
 * unlock dialog. That dialog's callbacks lead to one of three ad paths: a scene-based ad, a gift
 * reward ad, or a close ad shown by probability. The saved picture list (SPUtils) and face list
 * (MmkvStore) are kept as Gson JSON arrays with the newest entry at index 0. Every change reads
 * the whole list, edits it and writes it back. An effect-credit counter and a per-scene usage map
 * in SPUtils decide whether an ad is needed and supply usage counts, and the feedback config is
 * held in memory once fetchFeedbackConfig succeeds.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.ad.AdTag
import com.brimelor.base.bean.BaseBean
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.detail.elment.AdsUnlockedDialog
import com.dalritro.pipi.wallpaper.detail.elment.FreeGiftDialog
import com.dalritro.pipi.wallpaper.detail.elment.MyFaceListDialog
import com.dalritro.pipi.wallpaper.dialog.MakeSuccess4FirstDialog
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.HairChangeFaceListDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.mine.bean.FeedbackConfig
import com.dalritro.pipi.wallpaper.mine.bean.MinePictureBeanWrapper
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import unnamed.BaseRequest
import unnamed.AdController
import unnamed.AdFailureHandler
import unnamed.AdListener2
import unnamed.AdReporter3
import unnamed.AdState
import unnamed.EventTracker
import unnamed.ImageSelectHelper
import unnamed.MinePictureListChange
import unnamed.MmkvStore
import com.lxj.xpopup.XPopup
import unnamed.RemoteConfig
import unnamed.ResultCallback5
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * A singleton, so the stored keys, the cached feedback config and all helpers are shared by every
 * caller in the process.
 */
object SpecialEffectsModuleHelper {

    /**
     * Storage keys. The picture list, unlocked flag, gender keys, effect count and scene counts
     * use SPUtils, and only the face list uses MmkvStore.
     */
    private val pictureListKey = StringDecoder.decode("")
    private val faceListKey = StringDecoder.decode("")
    /**
     * Persisted boolean that decides which branch the unlock dialog's close button takes.
     */
    private val unlockedFlagKey = StringDecoder.decode("")
    /**
     * Read only by getGender, which copies a value found here to genderKey when genderKey holds
     * nothing.
     */
    private val legacyGenderKey = StringDecoder.decode("")
    private val genderKey = StringDecoder.decode("")
    
    private val sceneCountsKey = StringDecoder.decode("")

    /**
     * Stays null until fetchFeedbackConfig gets a parseable response, and shown code never sets it
     * back to null.
     */
    private var feedbackConfig: FeedbackConfig? = null

    /**
     * Returns the object itself, so calls through instance and direct calls reach the same state.
     */
    val instance get() = this

    /**
     * Receives the go-ahead to continue making the effect, either at once when no ad is required
     * or from the ad callbacks.
     */
    interface UnlockListener {
        fun onUnlocked()
    }

    /**
     * Receives exactly one picker outcome per dialog: the chosen media, or a cancel forwarded from
     * the picker or the saved-list dialog.
     */
    interface MediaPickListener {
        fun onMediaSelected(media: LocalMedia)
        fun onCancel()
    }

    /** 
     * Show ad unlock flow
     */
    fun showAdUnlockIfNeeded(
        activity: Activity,
        params: MakeEffectsExtParams,
        listener: UnlockListener
    ) {
        // The dialog is skipped when the params do not ask for an ad unlock or when
        // shouldShowAdOnUnlock is false. For example, with one stored effect credit,
        // hasEffectCount is true, so the listener is called directly.
        if (!params.adUnlock() || !shouldShowAdOnUnlock()) {
            listener.onUnlocked()
            return
        }

        val unlockedDialog = AdsUnlockedDialog(activity, params, object : AdsUnlockedDialog.UnlockCallback {
            override fun onClose() {
                // Because the flag is persisted, the gift branch runs once for the stored
                // preferences. Every later close goes to showAdOnNoFirstClose, which never calls
                // the listener, so a close alone does not unlock.
                if (isUnlockedFlagSet()) {
                    showAdOnNoFirstClose(activity, params, listener)
                } else {
                    // The first close offers the free gift dialog instead of an ad
                    markUnlockedFlag()
                    val giftDialog = FreeGiftDialog(activity, params, object : FreeGiftDialog.Listener {
                        // Closing the gift dialog does nothing, so the listener is not called on
                        // this path.
                        override fun close() {}

                        override fun onClaim() {
                            // Claiming passes rewardEffect as true, which adds one effect credit
                            // when the reward ad loads.
                            showAdWithReward(activity, true, params, listener)
                        }
                    })
                    // Tapping outside does not dismiss the dialog, so the user must act through
                    // its own controls, which drive the callbacks above.
                    XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .asCustom(giftDialog)
                        .show()
                }
            }

            override fun onUnlockConfirmed() {
                // Confirming the unlock goes straight to the ad chosen by scene, which is the path
                // that reliably calls onUnlocked.
                showAdBySceneType(activity, params, listener)
            }
        })
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .asCustom(unlockedDialog)
            .show()
    }

    private fun isUnlockedFlagSet(): Boolean {
        return com.blankj.utilcode.util.SPUtils.getInstance().getBoolean(unlockedFlagKey, false)
    }

    private fun markUnlockedFlag() {
        com.blankj.utilcode.util.SPUtils.getInstance().put(unlockedFlagKey, true)
    }

    /**
     * Loads the reward ad AD_44005. Load and failure both unlock, so the user is not blocked when
     * no ad is available.
     */
    private fun showAdWithReward(
        activity: Activity,
        rewardEffect: Boolean,
        params: MakeEffectsExtParams,
        listener: UnlockListener
    ) {
        AdReporter3.reportRequest()
        val adConfig = AdController.Builder(AdTag.AD_44005)
            .enableShowWhenLoaded()
            .setContainer(AdState())
            .setListener(object : AdListener2() {
                override fun onAdLoaded(ad: AdController) {
                    // Crediting before unlocking makes hasEffectCount true afterwards. Example:
                    // count 0 becomes 1, so the next shouldShowAdOnUnlock returns false until
                    // decrementEffectCount brings it back to 0.
                    if (rewardEffect) {
                        addEffectCount(1)
                    }
                    trackEventWithType(params)
                    // Loaded, showed and failed each start a follow-up AD_22008 load through
                    // showFreeAd.
                    showFreeAd(activity, params, listener)
                    listener.onUnlocked()
                }

                override fun onAdShowed(ad: AdController) {
                    AdReporter3.reportClick()
                    trackEventWithType(params)
                    showFreeAd(activity, params, listener)
                }

                // A failed load is still reported and tracked, and it still unlocks, the same as a
                // successful load.
                override fun onAdFailed(ad: AdController) {
                    AdReporter3.reportClick()
                    trackEventWithType(params)
                    showFreeAd(activity, params, listener)
                    listener.onUnlocked()
                }

                override fun onAdClicked(ad: AdController) {
                    AdReporter3.reportClick()
                    EventTracker.track(StringDecoder.decode(""), EventTracker.copy(
                        StringDecoder.decode(""), 
                        StringDecoder.decode(""), 
                        StringDecoder.decode(""), 
                        StringDecoder.decode(""), 
                        eventType = params.eventType))
                }

                override fun onAdSkipped(ad: AdController) {}
            })
            .build()
        
        // loadAd only starts the request. Every effect above happens later in the listener
        // callbacks.
        adConfig.loadAd(activity)
    }

    private fun showFreeAd(
        activity: Activity,
        params: MakeEffectsExtParams,
        listener: UnlockListener
    ) {
        // Builds AD_22008 to show as soon as it loads, with no listener, so nothing reacts to this
        // ad's outcome.
        val freeAdConfig = AdController.Builder(AdTag.AD_22008)
            .enableShowWhenLoaded()
            .setContainer(AdState())
            .build()
        
        freeAdConfig.loadAd(activity)
    }

    /**
     * Shows an ad with the configured probability when the unlock dialog is closed again.
     */
    private fun showAdOnNoFirstClose(
        activity: Activity,
        params: MakeEffectsExtParams,
        listener: UnlockListener
    ) {
        val config = UserManager.getAppConfig()
        // The app config's probability is used, with 50 when the config or its field is null. The
        // block loading AD_22007 is handed to AdFailureHandler.handleWithProbability along with
        // that value.
        val probability = config?.close4UnlockDialogProbability_sm ?: 50
        
        AdFailureHandler.handleWithProbability(probability) {
            val adConfig = AdController.Builder(AdTag.AD_22007)
                .enableShowWhenLoaded()
                .setContainer(AdState())
                .build()
            adConfig.loadAd(activity)
        }
    }

    /**
     * Sends the tracking event tagged with the params' eventType. It is called from each outcome
     * of the reward ad.
     */
    private fun trackEventWithType(params: MakeEffectsExtParams) {
        EventTracker.track(StringDecoder.decode(""), EventTracker.copy(
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            eventType = params.eventType))
    }

    /**
     * True only when AdFailureHandler is enabled and no effect credits are stored. Any nonzero
     * count, even negative, suppresses the ad.
     */
    fun shouldShowAdOnUnlock(): Boolean {
        return AdFailureHandler.isEnabled() && !hasEffectCount()
    }

    private fun showAdBySceneType(
        activity: Activity,
        params: MakeEffectsExtParams,
        listener: UnlockListener
    ) {
        // Each scene maps to one ad slot. Both age-change directions share AD_44004, and unlisted
        // scenes fall back to the same slot as video face change.
        val adTag = when (params.scene) {
            FunctionScene.VIDEO_FACE_CHANGE -> AdTag.AD_44003
            FunctionScene.IMG_FACE_CHANGE -> AdTag.AD_44011
            FunctionScene.AGE_CHANGE_YOUNG,
            FunctionScene.AGE_CHANGE_OLD -> AdTag.AD_44004
            else -> AdTag.AD_44003
        }

        AdReporter3.reportRequest()
        val adConfig = AdController.Builder(adTag)
            .enableShowWhenLoaded()
            .setToastText(StringDecoder.decode(""))
            .setContainer(AdState())
            .setListener(object : AdListener2() {
                // Records whether onAdShowed already unlocked, so onAdFinished does not notify the
                // listener a second time after a shown ad.
                var unlocked = false

                override fun onAdShowed(ad: AdController) {
                    AdReporter3.reportClick()
                    trackEventByType(params)
                    unlocked = true
                    listener.onUnlocked()
                }

                // A failed ad still unlocks, so ad errors never block making the effect.
                override fun onAdFailed(ad: AdController) {
                    AdReporter3.reportClick()
                    trackEventByType(params)
                    listener.onUnlocked()
                }

                override fun onAdFinished(ad: AdController) {
                    super.onAdFinished(ad)
                    trackEventByType(params)
                    // Covers the case where the ad finished without onAdShowed having fired first.
                    if (!unlocked) listener.onUnlocked()
                }

                // Closing only tracks and notifies AdFailureHandler. Unlocking is left to the
                // shown, failed or finished callbacks.
                override fun onAdClosed(ad: AdController) {
                    super.onAdClosed(ad)
                    trackEventByType(params)
                    AdFailureHandler.handleFailure()
                }

                // Clicks are reported and tracked separately, with the params' eventType.
                override fun onAdClicked(ad: AdController) {
                    AdReporter3.reportClick()
                    EventTracker.track(StringDecoder.decode(""), EventTracker.copy(
                        StringDecoder.decode(""), 
                        StringDecoder.decode(""), 
                        StringDecoder.decode(""), 
                        StringDecoder.decode(""), 
                        eventType = params.eventType))
                }
            })
            .build()
        
        adConfig.loadAd(activity)
    }

    private fun trackEventByType(params: MakeEffectsExtParams) {
        EventTracker.track(StringDecoder.decode(""), EventTracker.copy(
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            StringDecoder.decode(""), 
            eventType = params.eventType))
    }

    fun showMyFaceDialog(
        context: Activity,
        bean: MaterialBean,
        scene: FunctionScene,
        facesQuota: Int = 1,
        listener: MediaPickListener
    ) {
        // The check uses the SPUtils picture list, not the face list.
        val pictureList = getPictureList()

        // Without enough saved pictures the user picks a new image first
        if (pictureList.isEmpty() || pictureList.size < facesQuota) {
            val selectParams = ImageSelectHelper.SelectParams(scene, PageTag(StringDecoder.decode("")))

            ImageSelectHelper.selectImage(context, selectParams, object : ResultCallback5 {
                override fun onSelected(media: LocalMedia) {
                    // Multiperson 0 means an image with more than one detected face is not saved,
                    // but it is still passed to the listener.
                    addFaceMedia(media, 0)
                    listener.onMediaSelected(media)
                }

                override fun cancel() {
                    listener.onCancel()
                }
            })
            return
        }

        // Enough pictures are saved, so the choice is made in MyFaceListDialog and its result or
        // cancel is forwarded unchanged.
        val materialRequest = MyFaceListDialog.MaterialRequest(bean, scene)

        MyFaceListDialog.show(
            context,
            materialRequest,
            object : MyFaceListDialog.ResultCallback {
                override fun onMediaSelected(media: LocalMedia) {
                    listener.onMediaSelected(media)
                }
                override fun onCancel() {
                    listener.onCancel()
                }
            }
        )
    }

    fun showMaterialDialog(
        context: Activity,
        bean: MaterialBean,
        scene: FunctionScene,
        facesQuota: Int = 1,
        listener: MediaPickListener
    ) {
        // Same quota rule as showMyFaceDialog, but it reads the MmkvStore face list and falls back
        // to HairChangeFaceListDialog.
        val faceList = getFaceList()

        if (faceList.isEmpty() || faceList.size < facesQuota) {
            val params = ImageSelectHelper.SelectParams(scene, PageTag(StringDecoder.decode("")))
            ImageSelectHelper.selectImage(context, params, object : ResultCallback5 {
                override fun onSelected(media: LocalMedia) {
                    // saveFaceMedia has no face-count filter, so any picked image is stored here.
                    saveFaceMedia(media)
                    listener.onMediaSelected(media)
                }

                override fun cancel() {
                    listener.onCancel()
                }
            })
        } else {
            HairChangeFaceListDialog.show(
                context,
                HairChangeFaceListDialog.DialogParams(bean, scene),
                object : HairChangeFaceListDialog.PickCallback {
                    override fun onSelected(media: LocalMedia) {
                        listener.onMediaSelected(media)
                    }
                    override fun onCancel() {
                        listener.onCancel()
                    }
                }
            )
        }
    }

    /**
     * Inserts at index 0 so the newest face comes first. Nothing checks for duplicates, so saving
     * the same media twice stores two entries.
     */
    fun saveFaceMedia(media: LocalMedia) {
        val minePictureBeanWrapper = MinePictureBeanWrapper(media)
        val faceList = getFaceList()
        faceList.add(0, minePictureBeanWrapper)
        val json = GsonUtils.toJson(faceList)
        MmkvStore.putString(faceListKey, json)
    }

    /**
     * The TypeToken gives Gson the element type that erasure would lose, so entries parse as
     * MinePictureBeanWrapper rather than generic maps.
     */
    fun getFaceList(): ArrayList<MinePictureBeanWrapper> {
        val strFaceList = MmkvStore.getString(faceListKey, StringDecoder.decode(""))
        val list = GsonUtils.fromJson<ArrayList<MinePictureBeanWrapper>>(
            strFaceList,
            object : TypeToken<java.util.ArrayList<MinePictureBeanWrapper?>?>() {}.type
        )
        return list
    }

    /**
     * Same parsing as getFaceList, but the list is read from SPUtils under pictureListKey.
     */
    fun getPictureList(): ArrayList<MinePictureBeanWrapper> {
        val strPicList: String = SPUtils.getInstance().getString(pictureListKey, StringDecoder.decode(""))
        val list = GsonUtils.fromJson<ArrayList<MinePictureBeanWrapper>>(
            strPicList,
            object : TypeToken<java.util.ArrayList<MinePictureBeanWrapper?>?>() {}.type
        )
        return list
    }

    /**
     * The index must be within the stored list, or removeAt throws IndexOutOfBoundsException. No
     * change event is posted here.
     */
    fun removeFaceAt(index: Int) {
        val faceList = getFaceList()
        faceList.removeAt(index)
        val json = GsonUtils.toJson(faceList)
        MmkvStore.putString(faceListKey, json)
    }

    fun addFaceMedia(media: LocalMedia, multiperson: Int) {
        // In single-person mode, images with more than one face are not saved
        if (multiperson == 0 && (media.detectResponse?.faceInfos?.size ?: 0) > 1) {
            return
        }
        
        // A missing detect response or face list counts as zero faces, so such media is saved.
        // Example: two faces with multiperson 0 is skipped, and with multiperson 1 it is stored.
        val wrapper = MinePictureBeanWrapper(media)
        val pictureList = getPictureList()
        pictureList.add(0, wrapper)
        val json = GsonUtils.toJson(pictureList)
        com.blankj.utilcode.util.SPUtils.getInstance().put(pictureListKey, json)

        // Subscribers are told to refresh only after a successful save. A skipped image posts
        // nothing.
        EventBus.getDefault().post(MinePictureListChange(true))
    }

    /**
     * Only the item at position is marked selected and all others are cleared. Example: position 1
     * in three items gives false, true, false, and an out-of-range position clears every item.
     */
    fun selectPicture(position: Int) {
        val pictureList = getPictureList()
        var index = 0
        for (item in pictureList) {
            item.isSelected = index == position
            index++
        }
        val json = GsonUtils.toJson(pictureList)
        com.blankj.utilcode.util.SPUtils.getInstance().put(pictureListKey, json)
    }

    fun removePicture(index: Int) {
        val pictureList = getPictureList()
        // An index outside the stored list makes removeAt throw before anything is written.
        pictureList.removeAt(index)
        val json = GsonUtils.toJson(pictureList)
        com.blankj.utilcode.util.SPUtils.getInstance().put(pictureListKey, json)

        // Posted with the event's default argument, unlike addFaceMedia, which passes true.
        EventBus.getDefault().post(MinePictureListChange())
    }

    fun isFeedbackConfigNull(): Boolean {
        return feedbackConfig == null
    }

    /**
     * Returns an empty list until a config is fetched or when the field is null. getBadIdeas
     * follows the same rule.
     */
    fun getGoodIdeas(): List<String> {
        return feedbackConfig?.goodIdeas ?: emptyList()
    }

    fun getBadIdeas(): List<String> {
        return feedbackConfig?.badIdeas ?: emptyList()
    }

    /**
     * The effect credit counter lives in SPUtils and defaults to 0 when never written.
     */
    private fun getEffectCount(): Int {
        return SPUtils.getInstance().getInt(StringDecoder.decode(""), 0)
    }

    fun hasEffectCount(): Boolean {
        return getEffectCount() != 0;
    }

    /**
     * Adds without bounds and logs the before, added and after values. Example: 2 plus 1 stores 3,
     * and a negative num lowers the count.
     */
    fun addEffectCount(num: Int) {
        val now = getEffectCount()
        val add2 = now + num
        Tag.logMessage(StringDecoder.decode("") + now + StringDecoder.decode("") + num + StringDecoder.decode("") + add2)
        SPUtils.getInstance().put(StringDecoder.decode(""), add2)
    }

    /**
     * The count never goes below zero by this call. Example: 1 becomes 0, and 0 stays 0.
     */
    fun decrementEffectCount() {
        val now = getEffectCount()
        if (now > 0) {
            SPUtils.getInstance().put(StringDecoder.decode(""), now - 1)
        }
    }

    /**
     * Runs asynchronously, so getGoodIdeas and getBadIdeas return empty lists until it succeeds.
     */
    fun fetchFeedbackConfig() {
        RemoteConfig.fetchConfig(object : BaseRequest.JsonCallback {
            override fun onSuccess(json: JSONObject?) {
                // A null response or a field that Gson cannot turn into a config returns early and
                // keeps the previous config. A failed fetch only logs.
                val config = (if (json == null) null else {
                    GsonUtils.fromJson(
                        json.optString(StringDecoder.decode("")),
                        FeedbackConfig::class.java)
                }) ?: return
                feedbackConfig = config
            }

            override fun onFailure(json: JSONObject?) {
                Tag.logMessage(StringDecoder.decode(""))
            }
        })
    }

    fun buildMaterialCachePath(context: Context, bean: MaterialBean): String {
        // The path is built by joining the external cache directory, a subfolder and the material
        // id with a suffix, so each material gets its own cache file.
        return context.externalCacheDir?.absolutePath + File.separator +
                StringDecoder.decode("") +
                File.separator +
                bean.materialId +
                StringDecoder.decode("")
    }

    /**
     * Stores the enum's code under the current key only. The legacy key is left untouched.
     */
    fun setGender(ge: GenderEnum) {
        SPUtils.getInstance().put(genderKey, ge.code)
    }

    /**
     * Reads the stored gender, migrating the value from the legacy key if needed.
     */
    fun getGender(): GenderEnum {
        // SPUtils.getInt without a default returns -1 for a missing key, which is why -1 means
        // nothing has been stored.
        var code = SPUtils.getInstance().getInt(genderKey)
        if (code == -1) {
            val oldCode = SPUtils.getInstance().getInt(legacyGenderKey)
            if (oldCode != -1) {
                // The legacy value is copied forward so later reads use the current key directly.
                // The legacy entry is not removed.
                SPUtils.getInstance().put(genderKey, oldCode)
                code = oldCode
            }
        }
        // Any code other than BOY's or GIRL's, including -1, maps to UNKNOWN.
        val gender = GenderEnum.BOY
        if (code == gender.code) {
            return gender
        }
        val gender1 = GenderEnum.GIRL
        if (code == gender1.code) {
            return gender1
        }
        return GenderEnum.UNKNOWN
    }

    fun recordSceneUsage(scene: FunctionScene) {
        val mapCount: HashMap<Int, Int>
        val sceneCountsJson = SPUtils.getInstance().getString(sceneCountsKey)
        // Missing or unparseable JSON starts a fresh map. Because the map is then written back, a
        // corrupt stored value is replaced by the new counts.
        mapCount = try {
            if (sceneCountsJson.isNullOrEmpty()) {
                HashMap()
            } else {
                GsonUtils.fromJson<HashMap<Int, Int>>(
                    sceneCountsJson,
                    object : TypeToken<HashMap<Int, Int>>() {}.getType()
                )
            }
        } catch (e: Exception) {
            HashMap()
        }

        // Counts are keyed by scene code. Gson writes these keys as JSON strings and the TypeToken
        // turns them back into Int.
        val intScene = scene.code
        if (mapCount.keys.contains(intScene)) {
            val value = mapCount.get(intScene)
            // A key that is present with a null value is treated as a first use.
            if (value == null) {
                mapCount.set(intScene, 1)
            } else {
                // Example: a stored count of 2 for this scene becomes 3.
                mapCount.set(intScene, value + 1)
            }
        } else {
            mapCount.set(intScene, 1)
        }
        Tag.logMessage(StringDecoder.decode("") + mapCount)
        SPUtils.getInstance().put(sceneCountsKey, GsonUtils.toJson(mapCount))
    }

    /**
     * Checks only that something was stored, not that any count is positive.
     */
    fun hasSceneCounts(): Boolean {
        val sceneCountsJson = SPUtils.getInstance().getString(sceneCountsKey)
        return !sceneCountsJson.isNullOrEmpty()
    }

    /**
     * Sum of the recorded usages over all scenes.
     */
    private fun getTotalSceneCount(): Int {
        val sceneCountsJson = SPUtils.getInstance().getString(sceneCountsKey)
        return try {
            var count = 0
            if (!sceneCountsJson.isNullOrEmpty()) {
                val mapCount: Map<Int, Int> = GsonUtils.fromJson(
                    sceneCountsJson,
                    object : TypeToken<Map<Int, Int>>() {}.getType()
                )
                // Example: counts of 2 and 3 for two scenes add up to 5. A parse error prints the
                // stack trace and gives 0.
                for (value in mapCount.values) {
                    count += value
                }
            }
            count
        } catch (exc: Exception) {
            exc.printStackTrace()
            0
        }
    }

    /**
     * Recorded usages of the video and image face change scenes.
     */
    fun getVideoImgFaceCount(): Int {
        val sceneCountsJson = SPUtils.getInstance().getString(sceneCountsKey)
        return try {
            var count = 0
            if (!sceneCountsJson.isNullOrEmpty()) {
                val mapCount: MutableMap<Int, Int> = GsonUtils.fromJson(
                    sceneCountsJson,
                    object : TypeToken<MutableMap<Int, Int>>() {}.getType()
                )

                mapCount.keys.forEach {
                    // Only the two face-change scene codes are summed. Example: video 2, image 1
                    // and another scene 4 give 3.
                    if (it == FunctionScene.VIDEO_FACE_CHANGE.code ||
                        it == FunctionScene.IMG_FACE_CHANGE.code
                    ) {
                        val value = mapCount[it]
                        count += value ?: 0
                    }
                }
            }
            count
        } catch (exc: Exception) {
            exc.printStackTrace()
            0
        }
    }

    fun trackEventWithScene(params: MakeEffectsExtParams) {
        var objectState = params.objectState
        // Fall back to the unlock type of the bean when no state was given
        if (objectState.isEmpty()) {
            // A bean that is not a BaseBean, or one without an unlock type, leaves objectState
            // empty.
            val baseBean = params.bean as? BaseBean
            objectState = baseBean?.unlockType()?.des ?: ""
        }
        // The scene's name and id come from SceneMapper, and the user type comes from the app mode
        // code.
        EventTracker.track(StringDecoder.decode(""), EventTracker.copy(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            actionType = StringDecoder.decode(""),
            objectId = params.objectId,
            eventType = SceneMapper.getSceneName(params.scene),
            activityEnter = params.activityEnter,
            algExpName = params.algExpName,
            userType = UserManager.getAppMode().code,
            nicePayType = params.nicePayType,
            objectState = objectState,
            sceneId = SceneMapper.getSceneId(params.scene)))
    }

    fun showMakeSuccess(params: MakeSuccess4FirstDialog.Params){
        
    }
}
