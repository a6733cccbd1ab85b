/*
 * Shows a hair-change intro screen that plays a looping Lottie animation for the selected gender
 * and lets the user pick a photo to process. start() packs a page tag and a boolean into the
 * intent, onInitData reads the boolean, initViews makes sure a gender exists before loadContent
 * runs, and onLoadData wires the buttons. The selected gender lives in
 * SpecialEffectsModuleHelper.instance, reached only through getGender and saveGender, so every
 * reload reflects the latest choice. A picked photo goes to HairChangeExecVBAct for VIP users and
 * to HairChangeDetectResultDialog for everyone else.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.GenderSelectDialog
import com.dalritro.pipi.wallpaper.functions.hair_change.exec.HairChangeExecVBAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.Callback3
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.PageTagParser
import unnamed.StringDecoder
import unnamed.UserManager

class HairChangeDetailAct : BaseActivity() {

    companion object {
        private val debounceKey = StringDecoder.decode("")
        private val extraKey = StringDecoder.decode("")
        /**
         * The two task flags are added only when openedFromMain is true; NEW_TASK also lets a
         * non-Activity context start this screen.
         */
        fun start(context: Context, tag: PageTag, openedFromMain: Boolean = false) {
            context.startActivity(Intent(context, HairChangeDetailAct::class.java).apply {
                PageTagParser.write(this, tag)
                putExtra(StringDecoder.decode(""), openedFromMain)
                if (openedFromMain) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_hair_change_detail

    /**
     * Read once in onInitData and defaults to false when the extra is absent; it decides what
     * onBackPressed does.
     */
    private var openedFromMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Writes true under a preference key on every creation, before any view setup runs.
        SPUtils.getInstance().put(StringDecoder.decode(""), true)
    }

    override fun onInitData() {
        openedFromMain = intent.getBooleanExtra(extraKey, false)
        reportEvent(StringDecoder.decode(""))
    }

    override fun initViews() {
        super.initViews()
        // With no gender stored, loadContent runs only from the dialog callback, so the animation
        // stays empty until a gender is chosen.
        if (getGender() == GenderEnum.UNKNOWN) {
            GenderSelectDialog.show(this, object : Callback3<GenderEnum> {
                override fun call(gender: GenderEnum) {
                    saveGender(gender)
                    loadContent()
                }
            })
        } else {
            loadContent()
        }
    }

    private fun loadContent() {
        ImageLoader.with(this)
            .load(if (getGender() == GenderEnum.BOY) R.mipmap.img_hair_change_detail_gender_0 else R.mipmap.img_hair_change_detail_gender_1)
            .into(findViewById<ImageView>(R.id.ivChangeGender))

        // The Lottie JSON and its image folder share one gender-specific prefix, so frames always
        // load from the folder that matches the composition.
        var path = StringDecoder.decode("")
        path += if (getGender() == GenderEnum.BOY) StringDecoder.decode("") else StringDecoder.decode("")
        val lottiePath = path + StringDecoder.decode("")
        val imagePath = path + StringDecoder.decode("")
        // The asset loads asynchronously. Each finished load replaces the composition, restarts it
        // at progress 0 and loops it forever, because -1 is Lottie's infinite repeat count.
        LottieCompositionFactory.fromAsset(this, lottiePath).addListener {
            findViewById<LottieAnimationView>(R.id.ivImage).apply {
                imageAssetsFolder = imagePath
                setComposition(it)
                repeatCount = -1
                progress = 0f
                playAnimation()
            }
        }
    }

    override fun onLoadData() {
        super.onLoadData()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            onBackPressed()
        }
        findViewById<ImageView>(R.id.ivChangeGender).setOnClickListener {
            // GIRL becomes BOY and BOY becomes GIRL, and UNKNOWN also becomes BOY. The event is
            // reported after saving, so its role field carries the new gender.
            saveGender(if (getGender() == GenderEnum.BOY) GenderEnum.GIRL else GenderEnum.BOY)
            loadContent()
            reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        findViewById<ImageView>(R.id.ivSet).setOnClickListener {
            onPickMaterial()
        }
        findViewById<LottieAnimationView>(R.id.ivImage).setOnClickListener {
            onPickMaterial()
        }
    }

    /**
     * The gender field comes from the user account in UserManager, while role comes from the
     * gender selected on this screen. A null pageTag is sent as an empty string.
     */
    private fun reportEvent(eventType: String, btnName: String = "") {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                eventTrackId = StringDecoder.decode(""),
                functionId = StringDecoder.decode(""),
                eventType = eventType,
                btnName = btnName,
                gender = UserManager.getGender().code,
                functions = pageTag?.info ?: "",
                role = getGender().code.toString(),
            )
        )
    }

    private fun onPickMaterial() {
        // ivSet and ivImage share one key, so taps on either view within 800 ms open at most one
        // picker.
        if (DebouncingUtils.isValid(debounceKey, 800)) {
            reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            SpecialEffectsModuleHelper.instance.showMaterialDialog(this, MaterialBean(), FunctionScene.HAIR_CHANGE, 1, object : SpecialEffectsModuleHelper.MediaPickListener {
                override fun onMediaSelected(media: LocalMedia) {
                    if (UserManager.isVip()) {
                        // The exec screen gets an empty PageTag when pageTag is null, while the
                        // dialog below receives pageTag unchanged and possibly null.
                        HairChangeExecVBAct.start(this@HairChangeDetailAct, media, getGender(), pageTag ?: PageTag(""))
                    } else {
                        HairChangeDetectResultDialog.show(this@HairChangeDetailAct, getGender(), media, pageTag)
                    }
                }
                // Cancelling leaves the user on this screen with nothing reported.
                override fun onCancel() {
                }
            })
        }
    }

    private fun saveGender(gender: GenderEnum) {
        SpecialEffectsModuleHelper.instance.setGender(gender)
    }

    /**
     * No local copy is kept, so the toggle, the loader and event reporting all read the same
     * shared value.
     */
    private fun getGender(): GenderEnum {
        return SpecialEffectsModuleHelper.instance.getGender()
    }

    // When launched with the flag set, going back opens MainActivity instead of the previous screen
    override fun onBackPressed() {
        if (openedFromMain) {
            // The lambda builds a CLEAR_TOP | NEW_TASK intent for MainActivity, and finish() then
            // removes this screen from the stack.
            MainActivity.start(this) {
                Intent(this@HairChangeDetailAct, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
