/*
 * Builds the "mine" screen, with a picture list, a VIP card, a message badge and rows that open
 * the work, style, about and settings screens. onInitData sets up the list and fills the VIP text,
 * and onInitViews wires the clicks, most of which send a tracking event before navigating. The
 * fragment is registered with EventBus only between onViewCreated and onDestroyView, so both
 * subscribers run on the main thread while the views exist. The edit-mode state is stored in
 * tvMineEdit.isSelected and is pushed to minePicList on every toggle.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.brimelor.base.message.DevicesLoginMessage
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.setThrottleClickListener
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import java.util.Locale
import kotlinx.android.synthetic.main.layout_fragment_mine.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppActions
import unnamed.EventTracker
import unnamed.MessageModule
import unnamed.MinePictureListChange
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipCallback
import unnamed.VipManager

/**
 * 我的fragment
 */
class MineFragment : BaseFragment() {

    /**
     * A device login message can change VIP status, so the card labels are recomputed from
     * UserManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChange(message: DevicesLoginMessage) {
        updateVipInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMinePictureListChange(df: MinePictureListChange) {
        minePicList.reload()
        // The list reloads first, so hasPictures reflects the new data. toggleEditMode flips the
        // state, so if the list is already in edit mode this call leaves it.
        if (df.isChanged && minePicList.hasPictures()) {
            toggleEditMode()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_mine
    }

    override fun onInitData() {
        super.onInitData()
        // 初始化我的图片列表
        minePicList.setConfig(
            MinePictureListView.Config(
                sceneMode = MinePictureListView.SceneMode.MINE,
                functionScene = FunctionScene.UNKNOWN
            )
        )
        // 设置VIP卡片标题
        tv_vip_card_title.text = String.format(
            Locale.CHINA,
            StringDecoder.decode(""),
            AppUtils.getAppName()
        )
        // This runs after the views are bound, because it writes to tvGrantVip and tvVipDes.
        updateVipInfo()

        // 设置消息小红点
        setupMessageBadge()
    }

    override fun onInitViews() {
        super.onInitViews()
        // 点击我的作品
        clMineWork.setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            openWork()
        }
        // 点击个性风格
        clMineStyle.setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            openStyle()
        }
        // 点击关于
        clAbout.setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            openAbout()
        }
        // 点击设置
        clSetting.setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            openSettings()
        }
        // 编辑按钮点击（进入/退出编辑模式）
        tvMineEdit.setOnClickListener {
            // isSelected is read before toggleEditMode flips it, so false here means the list is
            // entering edit mode. Only that direction is tracked.
            if (!tvMineEdit.isSelected) {
                // 进入编辑模式时上报埋点
                trackEvent(StringDecoder.decode(""))
            }
            toggleEditMode()
        }
        // 开通VIP
        clGrantVip.setOnClickListener {
            showVipGrantDialog()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // This fires each time the fragment is shown again after being hidden, using the
            // default pageName and a decoded extra.
            trackEvent("", extra = StringDecoder.decode(""))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This registration is paired with the unregister in onDestroyView, so a recreated view
        // does not register twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun setupMessageBadge() {
        // If no message service exists, the badge keeps its layout visibility and the icon click
        // does nothing. A null unread flag hides the dot.
        MessageModule.getMessageService()?.observeUnreadMessage { hasUnread ->
            viewHasMessage.isVisible = hasUnread ?: false
        }
        ivMessage.setThrottleClickListener {
            MessageModule.getMessageService()?.openMessageCenter(requireContext())
        }
    }

    private fun openWork() {
        // If the fragment is detached, context is null and no screen opens.
        context?.let {
            MineWorkAct.start(it)
        }
    }

    private fun openStyle() {
        context?.let {
            MineStyleAct.start(it)
        }
    }

    private fun openAbout() {
        context?.let {
            AboutAct.start(it)
        }
    }

    private fun openSettings() {
        context?.let {
            AppActions.sendAppInfo(it)
        }
    }

    private fun toggleEditMode() {
        // The flag is flipped first, so the label and the list both read the new state.
        tvMineEdit.isSelected = !tvMineEdit.isSelected
        tvMineEdit.text = StringDecoder.decode(
            if (tvMineEdit.isSelected) "" else ""
        )
        // 切换子组件的编辑状态
        minePicList.setEditMode(tvMineEdit.isSelected)
    }

    private fun updateVipInfo() {
        // For a VIP with no user info or no vipDate, the description falls back to a decoded
        // default.
        if (UserManager.isVip()) {
            tvGrantVip.text = StringDecoder.decode("")
            tvVipDes.text = UserManager.getUserInfo()?.vipDate
                ?: StringDecoder.decode("")
        } else {
            tvGrantVip.text = StringDecoder.decode("")
            tvVipDes.text = StringDecoder.decode("")
        }
    }

    /**
     * Every tracking call goes through this method with the same decoded action. Callers override
     * only pageName or extra.
     */
    private fun trackEvent(
        eventId: String,
        pageName: String = StringDecoder.decode(""),
        extra: String = StringDecoder.decode("")
    ) {
        EventTracker.track(
            action = StringDecoder.decode(""),
            parameters = EventTracker.buildEvent(StringDecoder.decode(""),pageName,eventId,extra )
        )
    }

    /**
     * The callback overrides nothing, so the dialog result does not affect this screen. Any change
     * in VIP status arrives through onVipStateChange.
     */
    private fun showVipGrantDialog() = VipManager.showVipDialog(
        activity = requireActivity(),
        options = VipViewCommon.GrantOptions(VipViewCommon.GrantScene.MINE_ENTRY),
        callback = object : VipCallback {}
    )
}
