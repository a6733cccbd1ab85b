/*
 * Hosts the home template list inside this activity, with the function scene set to portrait
 * driver.
 */
package com.dalritro.pipi.wallpaper.functions.portrait_driver

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.ActivityPortraitDriverBinding
import com.dalritro.pipi.wallpaper.home.fragment.HomeFragment

/**
 * 肖像驱动：以肖像驱动场景展示首页的模板列表，点模板进入详情制作
 */
class PortraitDriverAct : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_portrait_driver

    override fun initViews() {
        // Binds to the first child of the content view instead of inflating the layout again, so
        // it relies on the layout from `getLayoutId` already being the content.
        val binding = ActivityPortraitDriverBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // `replace` means a second run of `initViews` swaps in a new fragment instead of stacking
        // another one.
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, HomeFragment().setFunctionScene(FunctionScene.PORTRAIT_DRIVER))
            .commit()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PortraitDriverAct::class.java))
        }
    }
}
