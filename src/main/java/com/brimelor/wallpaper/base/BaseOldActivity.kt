/*
 * Fixes the order of onCreate for subclasses: hide the action bar if asked, set the layout, then
 * call initViews, then initData.
 */
package com.brimelor.wallpaper.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 旧式页面基类：子类给出布局 id，决定是否显示标题栏，
 * 在 [initViews]、[initData] 中初始化。
 */
abstract class BaseOldActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    /** 是否显示标题栏，默认显示 */
    open fun shouldShowToolbar(): Boolean = true

    open fun initViews() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!shouldShowToolbar()) supportActionBar?.hide()
        // initViews runs after this, so views from the layout can be found there.
        setContentView(getLayoutId())
        initViews()
        initData()
    }
}
