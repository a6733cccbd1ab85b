/*
 * Shows a profile page with three rows that each send app information through AppActions. It also
 * has a label whose code depends on the app channel.
 */
package com.oblato.photo.nature

import android.view.View
import com.effect.kiyoduck.R
import com.brimelor.wallpaper.base.BaseFragment
import kotlinx.android.synthetic.main.cuteduck_fragment_mine.*
import unnamed.AppActions
import unnamed.AppConfig2
import unnamed.AppInfoProvider

class OblaToMineFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.oblato_fragment_mine
    }

    override fun onInitViews() {
        super.onInitViews()
        // Each row maps to a different AppActions send, and the handlers ignore the clicked view.
        clAgreement.setOnClickListener(this::onAgreementClick)
        clPrivacy.setOnClickListener(this::onPrivacyClick)
        clSetting.setOnClickListener(this::onSettingClick)

        // 根据渠道显示不同的code
        appCodeView.text = if (AppConfig2.getChannel() == "64") {
            // Channel "64" shows the primary code, and every other channel shows the secondary
            // one.
            AppInfoProvider.getPrimaryCode()
        } else {
            AppInfoProvider.getSecondaryCode()
        }
    }

    private fun onAgreementClick(view: View) {
        // Skipped when the fragment has no context.
        context?.let { AppActions.sendAppInfoPreferringCode(it) }
    }

    private fun onPrivacyClick(view: View) {
        context?.let { AppActions.sendAppInfoWithExtra(it) }
    }

    private fun onSettingClick(view: View) {
        context?.let { AppActions.sendAppInfo(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
