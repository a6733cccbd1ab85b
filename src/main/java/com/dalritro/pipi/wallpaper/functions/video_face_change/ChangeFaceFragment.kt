/*
 * Shows a face-change screen that embeds a HomeFragment in flContainer for the current
 * FunctionScene and shows a title image for image or video face change. It also shows an animated
 * VIP badge only to non-VIP users, and tapping the badge opens the VIP dialog. onInitData reads
 * scene once, so a later setScene call does not change a title or child that already exists. After
 * lazy load, the fragment listens on the default EventBus for DevicesLoginMessage and re-checks
 * the badge, and it unregisters in onDestroy.
 */
package com.dalritro.pipi.wallpaper.functions.video_face_change

import android.view.View
import com.brimelor.base.message.DevicesLoginMessage
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.fragment.HomeFragment
import kotlinx.android.synthetic.main.fragment_change_face.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ImageLoader2
import unnamed.UserManager
import unnamed.VipManager

class ChangeFaceFragment : BaseFragment() {

    /**
     * Defaults to video face change; any value other than IMG_FACE_CHANGE gets the video title
     * image.
     */
    private var scene: FunctionScene = FunctionScene.VIDEO_FACE_CHANGE

    override fun onInitData() {
        super.onInitData()
        imgTag.setImageResource(
            if (scene == FunctionScene.IMG_FACE_CHANGE) R.mipmap.img_text_img_change_face_title else R.mipmap.img_text_video_change_face_title
        )
        imgGrantVip.visibility =
            if (UserManager.isVip()) View.GONE else View.VISIBLE
        imgGrantVip.let {
            val vipGifId = R.mipmap.img_home_tab_vip_tag
            ImageLoader2.with(this).asGif().load(vipGifId).into(it)
        }

        // replace removes whatever fragments are already in flContainer before adding the new
        // HomeFragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, HomeFragment().setFunctionScene(scene))
            .commit()
    }

    override fun onInitViews() {
        super.onInitViews()
        imgGrantVip.setOnClickListener {
            VipManager.showVipDialog(requireActivity())
        }
    }

    fun setScene(scene: FunctionScene): ChangeFaceFragment {
        this.scene = scene
        return this
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Messages are received only after lazy load; the visibility set in onInitData covers the
        // state before that.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread so the view can be changed directly; every DevicesLoginMessage
     * causes a fresh read of UserManager.isVip().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChange(msg: DevicesLoginMessage) {
        if (UserManager.isVip()) imgGrantVip.visibility =
            View.GONE else imgGrantVip.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_face
    }

}
