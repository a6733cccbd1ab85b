package com.brimelor.wallpaper.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import unnamed.AppConfig2
import unnamed.StringDecoder
import java.lang.reflect.ParameterizedType

/**
 * [BaseNatureActivity] 负责统一处理 ViewBinding 初始化、ViewModel 绑定、
 * 状态栏设置以及 Activity 级别的通用配置。
 */
abstract class BaseNatureActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    /** ViewModel Provider 的缓存，避免重复创建实例。 */
    private var vmProvider: ViewModelProvider? = null

    /** 通过反射调用泛型参数中 ViewBinding 类的方法创建实例，延迟初始化。 */
    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy {
        (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0]
            .run {
                (this as Class<*>).getDeclaredMethod(
                    StringDecoder.decode(""),
                    LayoutInflater::class.java
                )
            }
            .invoke(this, layoutInflater) as VB
    }

    /** 通过反射创建与当前类型绑定的 ViewModel，实现按需懒加载。 */
    private val viewModel: VM by lazy {
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<VM>
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[vmClass]
    }

    /** 用于缓存 [findViewById] 结果，提升重复查询效率。 */
    val viewCache = mutableMapOf<Int, View>()

    /** 默认的状态栏颜色，子类可以覆写以自定义效果。 */
    @ColorInt
    open fun getStatusBarColor(): Int = Color.TRANSPARENT

    /** 控制状态栏是否为浅色模式，默认使用浅色主题。 */
    open fun isStatusBarLightMode(): Boolean = true

    /** 应用状态栏样式，在 onCreate 中调用。 */
    private fun applyStatusBar() {
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode())
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (_: Exception) {
            }
        }

        setContentView(binding.root)

        initViews(savedInstanceState)
        applyStatusBar()
        onInitData()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            AppConfig2.onWindowFocused(this)
        }
    }

    /**
     * 获取绑定后的 ViewModel 实例。
     */
    fun obtainViewModel(): VM {
        return viewModel
    }

    /**
     * 通过缓存的 ViewModelProvider 获取指定类型的 ViewModel。
     */
    open fun <T : ViewModel> getViewModel(clazz: Class<T>): T {
        if (vmProvider == null) {
            vmProvider = ViewModelProvider(this)
        }
        return vmProvider!![clazz]
    }

    /**
     * 初始化视图相关操作，留给子类实现。
     */
    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * 初始化数据逻辑的入口，默认不做任何处理。
     */
    open fun onInitData() {}

    /**
     * 获取并缓存 findViewById 结果，减少重复查询。
     */
    open fun getViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * 清理视图缓存。
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
}
