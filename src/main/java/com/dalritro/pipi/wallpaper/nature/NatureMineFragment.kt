/*
 * Sets up a fragment screen. When its views are initialised, it connects three clickable layout
 * rows to AppActions calls and shows the code from AppInfoProvider.getAppCode() in a
 * CaseNumberTextView. The layout comes from getLayoutId(), and the view lookups use requireView(),
 * so the view must already exist when onInitViews runs.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.custom.CaseNumberTextView
import com.dalritro.pipi.wallpaper.R
import unnamed.AppActions
import unnamed.AppInfoProvider

class NatureMineFragment : BaseFragment() {

    private fun onAgreementClicked(view: View) {
        // The context is null while the fragment is detached, so a click that arrives then is
        // ignored instead of calling AppActions. The other two handlers work the same way.
        context?.let {
            AppActions.sendAppInfoPreferringCode(it)
        }
    }

    private fun onPrivacyClicked(view: View) {
        context?.let {
            AppActions.sendAppInfoWithExtra(it)
        }
    }

    private fun onSettingClicked(view: View) {
        context?.let {
            AppActions.sendAppInfo(it)
        }
    }

    override fun onInitViews() {
        super.onInitViews()

        requireView().findViewById<ConstraintLayout>(R.id.clAgreement).setOnClickListener { onAgreementClicked(it) }

        requireView().findViewById<ConstraintLayout>(R.id.clPrivacy).setOnClickListener { onPrivacyClicked(it) }

        requireView().findViewById<ConstraintLayout>(R.id.clSetting).setOnClickListener { onSettingClicked(it) }

        // The code is read once, when the views are initialised, so later changes to it are not
        // shown until the view is built again.
        requireView().findViewById<CaseNumberTextView>(R.id.appCodeView).text = AppInfoProvider.getAppCode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.layout_fragment_mine_nature
}
