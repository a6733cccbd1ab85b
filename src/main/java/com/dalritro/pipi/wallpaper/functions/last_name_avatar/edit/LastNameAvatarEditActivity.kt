/*
 * Lets the user type a short name, draws it over a material's base image in avatarView, and saves
 * a snapshot of that view to the gallery. The material comes in through the intent and is kept on
 * the view model. It sets the image, text bounds, stroke, font colour, shadow and an optional
 * custom font. Typed text passes two input filters, and afterTextChanged then copies it into
 * avatarView. Saving goes through a non-empty check, a VIP check and a permission request turned
 * into a Boolean, then captureView and saveBitmap.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar.edit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.brimelor.base.helper.PermissionHelper
import com.brimelor.wallpaper.base.BaseNatureActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.setThrottleClickListener
import com.dalritro.pipi.wallpaper.databinding.ActivityLastNameAvatarEditBinding
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.bean.LastNameAvatarMaterial
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.EventTracker
import unnamed.MediaFileChecker
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.UserManager
import unnamed.VipManager
import unnamed.dpIntToPxF
import unnamed.hasText
import unnamed.showShortText

class LastNameAvatarEditActivity : BaseNatureActivity<ActivityLastNameAvatarEditBinding, LastNameAvatarEditVM>() {

    /**
     * Accepts an inserted chunk only if the whole chunk matches the decoded pattern. Returning
     * null keeps the source as typed, while returning an empty sequence drops it. So a pasted
     * chunk with one non-matching character is rejected in full, not trimmed.
     */
    class RegexInputFilter : InputFilter {

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // The pattern is decoded and compiled again on every filter call, that is, on every
            // edit.
            val pattern = StringDecoder.decode("")
            val regex = Regex(pattern)
            var result: CharSequence? = null
            if (source != null && !regex.matches(source)) {
                result = ""
            }
            return result
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent-apps list.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Material is null when the extra is absent. Later code guards with ?. or return@apply, so
        // the screen still opens with nothing loaded.
        viewModel.material = intent.getParcelableExtra(EXTRA_MATERIAL)

        binding.tvTitle.text = viewModel.material?.name ?: StringDecoder.decode("")
        reportEvent(value = StringDecoder.decode(""))
        viewModel.initFontManager(this)

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.tvSave.setThrottleClickListener { onSaveRequested() }

        // Runs in lifecycleScope so the styling work is cancelled with the activity. The custom
        // font is applied last, after the other styling.
        lifecycleScope.launch {
            binding.avatarView.apply {
                val material = viewModel.material ?: return@apply
                loadImage(material.baseImgUrl)
                // Bounds come from material.info as they are. Only the stroke width is converted
                // from dp to pixels.
                setBounds(material.info.x, material.info.y, material.info.w, material.info.h)
                setStroke(
                    material.info.strokeWidth.dpIntToPxF(context),
                    StringUtils.parseColor(material.info.strokeColor)
                )
                setFontColor(StringUtils.parseColor(material.info.fontColor))
                // The shadow uses a fixed radius of 5 and offsets of 2,2; only its colour comes
                // from the material.
                setShadow(5f, 2f, 2f, StringUtils.parseColor(material.info.shadowColor))
                // A font is fetched only when the material has a resource URL. A null typeface
                // leaves the view's current font unchanged.
                if (material.resourceUrl.hasText()) {
                    val typeface = viewModel.fetchCustomFont()
                    if (typeface != null) {
                        setCustomFont(typeface.absolutePath)
                    }
                }
            }
        }

        binding.avatarView.setOnClickListener {
            KeyboardUtils.showSoftInput(binding.etName)
        }

        // Filters run in order. The regex filter may reject the chunk first, and LengthFilter then
        // truncates what remains so the field holds at most MAX_LENGTH characters.
        binding.etName.setFilters(
            arrayOf(
                RegexInputFilter(),
                InputFilter.LengthFilter(MAX_LENGTH)
            )
        )
        binding.etName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                reportEvent(value = StringDecoder.decode(""))
            }
        }
        binding.etName.setOnClickListener {
            reportEvent(
                action = StringDecoder.decode(""),
                value = StringDecoder.decode("")
            )
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit is copied into avatarView, so the preview and the field always show the
            // same text.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    val idxt = it
                    if (idxt.length > MAX_LENGTH) {
                        binding.etName.setText(idxt)
                        binding.etName.setSelection(MAX_LENGTH)
                    }
                    binding.avatarView.setText(idxt)
                }
            }

        })

    }

    /**
     * Checks run in a fixed order: empty text stops with a message, and a non-VIP user gets the
     * VIP dialog. Only a VIP with non-empty text reaches the permission request.
     */
    private fun onSaveRequested() {
        reportEvent(action = StringDecoder.decode(""), value = StringDecoder.decode(""))
        val idxt = binding.etName.text.toString()
        if (idxt.isEmpty()) {
            showShortText(StringDecoder.decode(""), this)
            return

        }
        if (!UserManager.isVip()) {
            // The save is not retried after the dialog; the user must tap save again.
            VipManager.showVipDialog(
                activity = this,
                options = VipViewCommon.GrantOptions(VipViewCommon.GrantScene.FUNCTION_UNLOCK, FunctionScene.LAST_NAME_AVATAR),
            )
            return
        }
        // Needs a coroutine because checkPermission suspends until the permission callback fires.
        lifecycleScope.launch {
            if (checkPermission()) {
                saveAvatar()
            } else {
                Toast.makeText(this@LastNameAvatarEditActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveAvatar() {
        // The view is captured on the main thread, where drawing happens, and only the file write
        // moves to IO.
        lifecycleScope.launch {
            val view = binding.avatarView
            val bitmap = captureView(view)
            val success = saveBitmap(bitmap)
            if (success) {
                Toast.makeText(this@LastNameAvatarEditActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                showShortText(StringDecoder.decode(""), this@LastNameAvatarEditActivity)
            }
        }
    }

    private suspend fun saveBitmap(bitmap: Bitmap): Boolean {
        // Turns the gallery write into a Boolean. Any exception thrown by the write is printed and
        // reported as false.
        return suspendCoroutine { cont ->
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    cont.resume(MediaFileChecker.saveBitmapToGallery(this@LastNameAvatarEditActivity, bitmap))
                } catch (e: Exception) {
                    e.printStackTrace()
                    cont.resume(false)
                }
            }
        }
    }

    private suspend fun checkPermission(): Boolean {
        // Suspends until PermissionHelper calls back. onGranted resumes with true and onDenied
        // with false.
        return suspendCoroutine { cont ->
            PermissionHelper.requestReadWritePermission(
                this,
                PermissionHelper.Params(
                    FunctionScene.LAST_NAME_AVATAR,
                    PageTag(StringDecoder.decode("")),
                ),
                object : PermissionHelper.PermissionCallback {
                    override fun onDenied() {
                        cont.resume(false)
                    }

                    override fun onGranted() {
                        cont.resume(true)
                    }
                }
            )
        }
    }


    private fun captureView(view: View): Bitmap {
        // Uses the view's current size. ARGB_8888 keeps the alpha channel, so areas the view
        // leaves undrawn stay transparent in the saved image.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Clearing with PorterDuff CLEAR sets every pixel to fully transparent before the view
        // draws on top.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Every event shares the same event name, page and action type. Action is empty unless the
     * caller passes one. use_model is the material name, or empty when there is no material.
     */
    private fun reportEvent(action: String = "", value: String) {
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.buildParams(
            eAct = StringDecoder.decode(""),
            page_name = StringDecoder.decode(""),
            action = action,
            value = value,
            use_model = viewModel.material?.name ?: ""
        )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is reported after super.onBackPressed has started finishing the activity.
        reportEvent(value = StringDecoder.decode(""))
    }

    override fun isStatusBarLightMode(): Boolean = false

    companion object {

        private val EXTRA_MATERIAL = StringDecoder.decode("")
        /**
         * Used both by LengthFilter and by the length check in afterTextChanged.
         */
        private const val MAX_LENGTH = 5 //maximum length of the name

        /**
         * Entry point for this screen. The material goes in as a Parcelable extra, and initViews
         * reads it back with EXTRA_MATERIAL.
         */
        fun start(context: Context, material: LastNameAvatarMaterial) {
            val intent = Intent(context, LastNameAvatarEditActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), material)
            }
            context.startActivity(intent)
        }

    }


}
