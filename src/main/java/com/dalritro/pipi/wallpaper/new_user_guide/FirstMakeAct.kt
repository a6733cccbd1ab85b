/*
 * Runs a first-use guide screen. It fetches a list of materials, picks one that matches the user's
 * gender, plays that material's video and offers two ways on. The make path has the user pick
 * media and opens MakingAct. The pass path opens either HairChangeDetailAct or MainActivity and
 * closes this screen. The material field is shared state: applyMaterials sets it, startMake checks
 * it, and reportEvent attaches its name to every tracked event.
 */
package com.dalritro.pipi.wallpaper.new_user_guide

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.MakingAct
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.functions.video_player.MyVideoPlayer
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import org.json.JSONObject
import unnamed.BaseRequest
import unnamed.AdReporter3
import unnamed.ApiRequests
import unnamed.EventTracker
import unnamed.ImageSelectHelper
import unnamed.ResultCallback5
import unnamed.StringDecoder
import unnamed.UserManager

class FirstMakeAct : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, FirstMakeAct::class.java))
        }
    }

    override fun getLayoutId(): Int { return R.layout.activity_first_make }

    /**
     * With this empty override the back key does nothing here. onPassClicked is the only place in
     * this class that calls finish().
     */
    override fun onBackPressed() { }

    /**
     * This stays null until a non-empty list arrives. It also stays null after a failed request or
     * a null response, and then startMake shows a toast instead of going on.
     */
    private var material: MaterialBean? = null

    /**
     * The player is built when the activity is constructed, with this activity passed in, and
     * onDestroy releases it.
     */
    private val videoPlayer = MyVideoPlayer(this, 1f)


    private fun onMakeClicked(view: View) {
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        startMake()
    }


    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release2()
    }

    override fun onInitData() {
        super.onInitData()

        // 制作按钮的缩放动画
        findViewById<TextView>(R.id.tvMake).startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.scale_anim)
        )
        findViewById<TextView>(R.id.tvPass).visibility = View.VISIBLE
    }

    private fun onMaterialsLoaded(list: List<MaterialBean>) {
        applyMaterials(list)
    }


    override fun onSetupListeners() {
        super.onSetupListeners()

        AdReporter3.show()

        // AdReporter3 is shown just before the request and dismissed in both callbacks. A
        // successful call with a null response loads nothing, so material stays null.
        ApiRequests().requestMaterials(object : BaseRequest.JsonCallback {
            override fun onSuccess(response: JSONObject?) {
                AdReporter3.dismiss()
                if (response != null) {
                    val array = response.optString(StringDecoder.decode(""))
                    val list: ArrayList<MaterialBean> = GsonUtils.fromJson(array, GsonUtils.getListType(MaterialBean::class.java))
                    onMaterialsLoaded(list)
                }
            }

            override fun onFailure(errMsg: JSONObject?) {
                AdReporter3.dismiss()
                reportEvent(detail = StringDecoder.decode(""))
            }
        })
    }

    override fun onLoadData() {
        super.onLoadData()

        findViewById<TextView>(R.id.tvMake).setOnClickListener { onMakeClicked(it) }

        findViewById<TextView>(R.id.tvPass).setOnClickListener { onPassClicked(it) }
    }

    /**
     * has becomes true only when a material with a non-null videoUrl is chosen. In every other
     * case AdReporter3 is dismissed once more at the end.
     */
    private fun applyMaterials(list: List<MaterialBean>) {

        var has = false

        if (list.isNotEmpty()) {
            val gender: Int = UserManager.getGender().code

            // 优先取与用户性别一致的素材，没有则取第一个
            val index = list.indexOfFirst { it.gender == gender }
            // indexOfFirst returns -1 when nothing matches, and then the first item is used
            // instead. For example, with item genders [2, 1] and a user gender of 1, index is 1.
            // With [2, 2], index is -1, so item 0 is chosen.
            val match: MaterialBean? = list[if (index < 0) 0 else index]
            this.material = match

            match?.videoUrl?.let { uri ->
                has = true
                Tag.infoTag(StringDecoder.decode("") + uri)
                videoPlayer.playUri(findViewById<StyledPlayerView>(R.id.playerView), uri)
                reportEvent(detail = StringDecoder.decode(""))
            }
        }

        if (!has) {
            AdReporter3.dismiss()
        }
    }

    private fun onPassClicked(view: View) {
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))

        // UserManager.containsUuidMarker() decides where to go next. Either way, finish() then
        // removes this screen from the back stack.
        if (UserManager.containsUuidMarker()) {
            openHairChangeDetail()
        } else{
            MainActivity.start(this)
        }

        finish()
    }

    private fun selectMedia(block: (LocalMedia) -> Unit) {
        val params = ImageSelectHelper.SelectParams(FunctionScene.VIDEO_FACE_CHANGE_FIRST_MAKE, PageTag(""))
        // If the user cancels the picker, block is never called, so nothing happens and the user
        // stays on this screen.
        ImageSelectHelper.selectImage(this, params, object : ResultCallback5 {
            override fun onSelected(media: LocalMedia) {
                block.invoke(media)
            }
            override fun cancel() {}
        })
    }

    private fun openHairChangeDetail() {
        HairChangeDetailAct.start(this@FirstMakeAct, PageTag(StringDecoder.decode("")), true)
    }

    private fun startMake() {
        // This guard protects the material!! used inside the selection callback below.
        if (material == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }

        selectMedia { media ->

            MakingAct.start(
                this,
                material!!,
                media,
                FunctionScene.VIDEO_FACE_CHANGE,
                BusinessScene.FIRST_MAKE_GUIDE
            )
        }
    }

    /**
     * 埋点上报，附带当前素材名称
     */
    private fun reportEvent(action: String = "", detail: String) {
        // When material is null, materialName is sent as an empty name. That happens, for example,
        // if the pass button is tapped before the materials have loaded.
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action,
                detail,
                materialName = material?.name ?: "",
            )
        )
    }
}
