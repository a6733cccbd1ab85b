// Stand-in for XPopup's BasePopupView: a view shown in a full-window translucent Dialog over the activity,
// with the subclass's layout (getImplLayoutId) in a content container placed by the subclass; a
// LifecycleOwner from onCreate to onDestroy.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.enums.PopupAnimation

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    var popupInfo: PopupInfo? = PopupInfo()
    private val registry = LifecycleRegistry(this)
    private var dialog: Dialog? = null
    private var dismissTask: (() -> Unit)? = null
    private var dismissing = false
    /** The container of the popup's own layout, placed by the subclass. */
    val popupContentView: FrameLayout = FrameLayout(context).apply { isClickable = true }
    lateinit var popupImplView: View
        private set

    override fun getLifecycle(): Lifecycle = registry

    open fun getImplLayoutId(): Int = 0

    open fun getMaxWidth(): Int = 0

    /** Where the content container sits in the window. */
    protected abstract fun contentLayoutParams(): LayoutParams

    val isShow: Boolean get() = dialog?.isShowing == true && !dismissing

    open fun show(): BasePopupView {
        if (isShow) return this
        val info = popupInfo ?: PopupInfo()
        if (dialog == null) {
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView, false)
            popupContentView.addView(popupImplView)
            // A positive getMaxWidth sets the content width to exactly that value here, even for
            // narrower content, while XPopup only caps the width at it.
            addView(popupContentView, contentLayoutParams().apply { if (getMaxWidth() > 0) width = getMaxWidth() })
            setOnClickListener { if (popupInfo?.isDismissOnTouchOutside != false) dismiss() }
            dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar).apply {
                setContentView(this@BasePopupView, ViewGroup.LayoutParams(-1, -1))
                setCancelable(false)
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        if (!this@BasePopupView.onBackPressed() && popupInfo?.isDismissOnBackPressed != false) this@BasePopupView.dismiss()
                        true
                    } else false
                }
            }
            onCreate()
            registry.currentState = Lifecycle.State.CREATED
        }
        setBackgroundColor(if (info.hasShadowBg) Color.parseColor("#7F000000") else Color.TRANSPARENT)
        dismissing = false
        dialog!!.show()
        registry.currentState = Lifecycle.State.RESUMED
        popupContentView.alpha = 0f
        // Every animation but NoAnimation plays as a plain fade here, while XPopup plays the
        // chosen one, such as a scroll up from the bottom for ScrollAlphaFromBottom.
        popupContentView.animate().alpha(1f).setDuration(duration()).withEndAction { onShow() }.start()
        return this
    }

    private fun duration() = popupInfo?.let { if (it.popupAnimation == PopupAnimation.NoAnimation) 0L else it.animationDuration.toLong() } ?: 0L

    open fun dismiss() {
        if (!isShow) return
        dismissing = true
        doDismissAnimation()
        Handler(Looper.getMainLooper()).postDelayed({
            dialog?.dismiss()
            registry.currentState = Lifecycle.State.CREATED
            onDismiss()
            dismissTask?.invoke()
            dismissTask = null
            if (popupInfo?.isDestroyOnDismiss != false) destroy()
        }, duration())
    }

    fun dismissWith(block: (() -> Unit)?) {
        dismissTask = block
        dismiss()
    }

    protected open fun doDismissAnimation() {
        popupContentView.animate().alpha(0f).setDuration(duration()).start()
    }

    private fun destroy() {
        dialog = null
        popupContentView.removeAllViews()
        removeAllViews()
        registry.currentState = Lifecycle.State.DESTROYED
        onDestroy()
    }

    /** Return true to keep the popup open when back is pressed. */
    open fun onBackPressed(): Boolean = false

    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    protected open fun onDestroy() {}
}
