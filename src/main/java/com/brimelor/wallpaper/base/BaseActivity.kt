package com.brimelor.wallpaper.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.brimelor.wallpaper.base.bean.PageTag
import unnamed.PageTagParser

/**
 * [BaseActivity] 是应用所有 Activity 的抽象基类，统一管理 Activity 列表、
 * 页面标签、布局初始化以及状态栏设置。
 */
abstract class BaseActivity : AppCompatActivity() {

    /** 当前 Activity 是否处于 resume 状态 */
    // JVM names moved off Activity's hidden isResumed(), which the Robolectric android-all jar exposes
    @get:JvmName("isPageResumed")
    @set:JvmName("setPageResumed")
    var isResumed: Boolean = false

    /** 当前 Activity 所关联的页面标签 */
    var pageTag: PageTag? = null

    /** 视图缓存，用于减少重复 findViewById 的开销 */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 子类必提供的布局资源 Id。
     */
    abstract val layoutId: Int

    /**
     * 初始化状态栏背景色，默认为透明，子类可按需返回自定义值。
     */
    @ColorInt
    open fun getStatusBarColor(): Int = Color.TRANSPARENT

    /**
     * 控制状态栏文字/图标是否采用浅色模式，默认启用浅色模式（黑色图标）。
     */
    open fun isStatusBarLightMode(): Boolean = true

    /**
     * 是否将当前 Activity 加入 Activity 列表，固定返回 true。
     */
    fun shouldTrackActivity(): Boolean = true

    /**
     * 默认返回 true，子类可覆写为 false。
     */
    open fun isImmersiveEnabled(): Boolean = true

    /**
     * 应用状态栏相关设置。
     */
    private fun applyStatusBar() {
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 记录到 Activity 列表中。
        if (shouldTrackActivity()) {
            activityStack.add(this)
        }

        // 从 Intent 中解析页面标签。
        pageTag = PageTagParser.parse(intent)

        setContentView(layoutId)

        // 依次调用子类的初始化回调。
        initViews()
        onInitData()
        onLoadData()
        onSetupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 从 Activity 列表中移除。
        activityStack.remove(this)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStart() {
        super.onStart()
        applyStatusBar()
    }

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

    /**
     * 初始化视图相关工作，留给子类覆盖实现。
     */
    open fun initViews() {}

    /**
     * 初始化数据，留给子类覆盖实现。
     */
    open fun onInitData() {}

    /**
     * 触发数据加载，留给子类覆盖实现。
     */
    open fun onLoadData() {}

    /**
     * 设置事件监听器，留给子类覆盖实现。
     */
    open fun onSetupListeners() {}

    companion object {
        /** Activity 列表，按照创建顺序保存 Activity 实例。 */
        var activityStack: ArrayList<Activity> = arrayListOf()

        /**
         * @return 返回当前顶部 Activity，如果列表为空则返回 null。
         */
        val topActivity: Activity?
            get() = activityStack.takeIf { it.size > 0 }?.get(activityStack.size - 1)
    }
}
