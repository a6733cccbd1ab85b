/*
 * A full-screen popup that shows the result of a face detection for changing hairstyles. It
 * displays the detected image, a description of the face shape, a highlighted title and haircut
 * recommendations fetched over the network. onCreate binds the views first, and the other setup
 * steps and click handlers rely on that binding. The start button sends VIP users straight to the
 * hair-change screen; other users get a VIP dialog, and a successful grant leads to the same
 * screen. Opening the popup, dismissing it and pressing start each record a tracking event that
 * carries the page tag and gender.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.lifecycle.lifecycleScope

import com.drake.net.Get
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.DialogHairChangeDetectResultBinding
import com.dalritro.pipi.wallpaper.functions.hair_change.exec.HairChangeExecVBAct
import com.dalritro.pipi.wallpaper.vip.VipViewCommon

import kotlinx.coroutines.launch

import unnamed.ImageLoader
import unnamed.LevelDescriptions
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.UserManager
import unnamed.VipCallback
import unnamed.VipManager

/**
 * 发型设计-检测结果弹窗
 *
 * @param detectedMedia 检测到的人脸图片
 * @param gender   性别
 * @param pageTag 来源
 */
class HairChangeDetectResultDialog(
    context: Context,
    private val gender: GenderEnum,
    private val detectedMedia: LocalMedia,
    private val pageTag: PageTag?
) : BaseFullScreenPopupView(context) {

    /**
     * Assigned in onCreate. highlightTitle, setupHaircutRecommended and the click handlers read
     * it, so they must not run before onCreate has bound it.
     */
    private lateinit var binding: DialogHairChangeDetectResultBinding

    /**
     * Colors and bolds one stretch of the title. The stretch runs from the first occurrence of one
     * marker to the first occurrence of another, including that second marker.
     */
    private fun highlightTitle() {
        val fullText = StringDecoder.decode("")
        val spannableString = SpannableString(fullText)

        val startIndex = fullText.indexOf(StringDecoder.decode(""))
        // The +1 moves the exclusive end past the end marker so it is included: a marker at index
        // 7 gives an endIndex of 8.
        val endIndex = fullText.indexOf(StringDecoder.decode("")) + 1

        val colorSpan = ForegroundColorSpan(
            StringUtils.parseColor(StringDecoder.decode(""))
        )
        spannableString.setSpan(
            colorSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Uses the same range as the color span, so the bold text and the colored text are the
        // same.
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(
            boldSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.titleText.text = spannableString
    }

    /**
     * 检测会员情况
     * 如果是会员就直接去开始换发型
     * 如果不是就去开通会员
     */
    private fun checkVipAndStart() {
        // Recorded before the VIP check, so every tap is counted whether or not the user goes on.
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        if (UserManager.isVip()) {
            launchExec()
        } else {
            // The cast requires the popup to have been created with an Activity context; any other
            // Context throws a ClassCastException here.
            VipManager.showVipDialog(
                context as Activity,
                options = VipViewCommon.GrantOptions(
                    functionScene = FunctionScene.HAIR_CHANGE
                ), callback = object : VipCallback {
                    // Only a successful grant is handled, and it continues with the same launch
                    // that VIP users get.
                    override fun onGrantSuccess() {
                        launchExec()
                    }
                }
            )
        }
    }

    /**
     * 设置发型推荐
     */
    private fun setupHaircutRecommended() {
        val scope = lifecycleScope
        scope.launch {
            try {
                // Built by joining decoded pieces with the gender code and the detected face
                // shape.
                val url = StringDecoder.decode("") +
                        StringDecoder.decode("") + gender.code.toString() +
                        StringDecoder.decode("") + detectedMedia.faceShape.toString()
                // Suspends until the response is parsed into a list of strings, which are then
                // joined into one text.
                val recommendations = Get<List<String>>(url).await()
                binding.recommendText.text = recommendations.joinToString(StringDecoder.decode(""))
            } catch (e: Exception) {
                // Any failure is only printed, and the recommendation text keeps whatever it
                // already showed.
                e.printStackTrace()
            }
        }
    }

    /**
     * 埋点
     */
    private fun trackEvent(from: String, to: String = "") {
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                to,
                from,
                puid = UserManager.getUserInfo()?.userId,
                page = pageTag?.info ?: "",
                gender = gender.code.toString()
            )
        )
    }

    override fun onCreate() {
        trackEvent(StringDecoder.decode(""))
        // Binds to the view inflated from getImplLayoutId; every binding access depends on this
        // line having run.
        binding = DialogHairChangeDetectResultBinding.bind(popupImplView)

        ImageLoader.load(binding.previewImage, detectedMedia.cacheFileName, 0)

        binding.dismissButton.setOnClickListener {
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))

            dismiss()
        }

        binding.faceShapeText.text =
            String.format(
                StringDecoder.decode(""),
                LevelDescriptions.describeLevel(detectedMedia.faceShape)
            )

        binding.startButton.setOnClickListener {
            checkVipAndStart()
        }

        // Runs last because both calls write to views through the binding.
        highlightTitle()
        setupHaircutRecommended()

    }

    private fun launchExec(): Unit {
        // A null pageTag is replaced by a newly created PageTag, so the activity always receives
        // one.
        HairChangeExecVBAct.start(context, detectedMedia, gender, pageTag ?: PageTag(""))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hair_change_detect_result
    }

    companion object {
        fun show(context: Context, gender: GenderEnum, detectedMedia: LocalMedia, pageTag: PageTag?) {
            // Touching outside does not close the popup.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(HairChangeDetectResultDialog(context, gender, detectedMedia, pageTag))
                .show()
        }
    }
}
