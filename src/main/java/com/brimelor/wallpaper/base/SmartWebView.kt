/*
 * Wraps a WebView, inflated from layout_smart_web_view, in a RelativeLayout and makes the back key
 * step through page history. The init block needs its order: initView finds the WebView,
 * initWebView then configures it and does nothing if none was found, and setupKeyListener routes
 * keys to handleBackKey. On Android P and later unhandled key events are used, and earlier
 * versions use a plain key listener. loadUrl, goBack, canGoBack and addJsInterface forward to the
 * inner WebView and do nothing when it is null.
 */
package com.brimelor.wallpaper.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.dalritro.pipi.wallpaper.utils.R
import kotlin.jvm.JvmOverloads
import unnamed.AppConfig2

class SmartWebView<E> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs),
    View.OnKeyListener,
    ViewCompat.OnUnhandledKeyEventListenerCompat {

    var webView: WebView? = null

    init {
        initView()
        initWebView()
        setupKeyListener()
    }

    private fun setupKeyListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            this.setOnKeyListener(this)
        }
    }

    /**
     * Consumes both the down and the up event of back while history exists but navigates only on
     * up, so one press goes back exactly one page; with no history it returns false and the key
     * reaches other handlers.
     */
    private fun handleBackKey(event: KeyEvent?): Boolean {
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            if (event?.action == KeyEvent.ACTION_UP) goBack()
            return true
        } else false
    }

    private fun createChromeClient(): WebChromeClient {
        return WebChromeClient()
    }

    /**
     * Setting any WebViewClient keeps link navigation inside this WebView instead of handing it to
     * an external browser.
     */
    private fun createWebViewClient(): WebViewClient {
        return WebViewClient()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        webView?.let {
            it.webViewClient = createWebViewClient()
            it.webChromeClient = createChromeClient()
            val settings = it.settings
            applySettings(settings)
            // Remote debugging is a process-wide static switch, turned on only when
            // AppConfig2.isDebug() returns true.
            WebView.setWebContentsDebuggingEnabled(AppConfig2.isDebug())
        }


    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_smart_web_view, this)
        webView = findViewById(R.id.wb);
    }

    private fun applySettings(settings: WebSettings) {

        settings.javaScriptEnabled = true //支持JavaScript
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Together with loadWithOverviewMode this makes pages honour the viewport meta tag and
        // open zoomed out to the view's width.
        settings.useWideViewPort = true //调整到适合webView的大小
        settings.loadWithOverviewMode = true//调整到适合webView的大小
        settings.setSupportZoom(true) // 可以缩放大小
        settings.builtInZoomControls = true// 可以缩放大小
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.displayZoomControls = false
        settings.loadsImagesAutomatically = true //默认是true

        //使用默认缓存模式
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        settings.setSupportMultipleWindows(true)

    }


    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return handleBackKey(event)
    }

    /**
     * Both key entry points share handleBackKey, so back behaves the same on every API level.
     */
    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        return handleBackKey(event)
    }

    fun loadUrl(str: String) {
        webView?.loadUrl(str)
    }

    @SuppressLint("JavascriptInterface")
    fun <T> addJsInterface(jsInterface: Any, interfaceName: String) {
        webView?.addJavascriptInterface(jsInterface, interfaceName)
    }

    fun goBack() {
        webView?.goBack()
    }

    /**
     * Returns false when no WebView was found, so the back key is then never consumed.
     */
    fun canGoBack(): Boolean {
        return webView?.canGoBack() ?: false
    }

}
