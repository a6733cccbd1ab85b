/*
 * Full-screen popup that sells a VIP plan. It plays a background video, shows products in a
 * horizontal list, lets the user pick WeChat or Alipay, and starts payment once the agreement
 * checkbox is confirmed. In onCreate, sceneCode is resolved from params before execute() runs.
 * That code is then sent with every tracking event and as the payment source. The viewState field
 * is shared by both success paths: they set it to GRANT_SUCCESS before dismissing, and onDismiss
 * reads it to choose which VipCallback method to call.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.video_player.MyVideoPlayer
import com.dalritro.pipi.wallpaper.vip.PayFailScene
import com.dalritro.pipi.wallpaper.vip.PayManager
import com.dalritro.pipi.wallpaper.vip.PayViewHelper
import com.dalritro.pipi.wallpaper.vip.VipViewCommon.GrantOptions
import com.dalritro.pipi.wallpaper.vip.VipViewCommon.GrantScene
import com.dalritro.pipi.wallpaper.vip.VipViewCommon.ViewState
import com.dalritro.pipi.wallpaper.vip.adapter.VipProductAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.EventTracker
import unnamed.Executable
import unnamed.IntentExtras
import unnamed.PayCallback
import unnamed.PayTypeSelector
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.SuccessCallback
import unnamed.UserManager
import unnamed.VipCallback
import unnamed.VipManager
import unnamed.VipPayController
import unnamed.dpIntToPx

/**
 * 描述：授权VIP弹窗
 */
open class GrantVipDialog private constructor(activity: Activity, var params: GrantOptions, private var popup: VipCallback) :
    BaseFullScreenPopupView(activity), Executable {
    companion object {
        /**
         * The constructor is private, so code outside the class opens the dialog through this
         * method, which wraps a new instance in a custom XPopup.
         */
        fun show(activity: Activity, options: GrantOptions, callback: VipCallback) {
            XPopup.Builder(activity)
                .asCustom(GrantVipDialog(activity, options, callback))
                .show()
        }
    }

    /**
     * The activity is kept here for the animation, the video player, the agreement dialog and link
     * launching.
     */
    var mActivity: Activity = activity

    /**
     * Its success listener is set in initPlayback, it is handed to every pay controller in
     * startPay, and it is detached in onDismiss.
     */
    private val payHelper = PayViewHelper(activity)

    /** 支付方式选择器（管理微信/支付宝选项联动） */
    private val payTypeSelector = PayTypeSelector()

    /** 商品列表适配器 */
    private var productAdapter = VipProductAdapter()

    /**
     * Released in onDismiss and in releasePlayer.
     */
    private var videoPlayer = MyVideoPlayer(mActivity)

    /**
     * Starts as COMMON and only becomes GRANT_SUCCESS through a success callback. onDismiss turns
     * it into close() or onGrantSuccess().
     */
    private var viewState: ViewState = ViewState.COMMON

    /** 场景 code（由 grantScene 与 functionScene 解析，用于 source 参数） */
    private var sceneCode: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_grant_vip_full
    }

    override fun initView() {
        //开始动画
        val scaleAnim = AnimationUtils.loadAnimation(mActivity, R.anim.scale_anim)
        // The view being animated is rlGrantVip, which is also the grant button wired in
        // initEvent.
        findViewById<RelativeLayout>(R.id.rlGrantVip).startAnimation(scaleAnim)

        // 开始播放本地 raw 视频
        videoPlayer.playRawResource(findViewById<StyledPlayerView>(R.id.playerView), getBgVideoResId())

        // RecyclerView 设置横向 LinearLayoutManager + 商品适配器
        findViewById<RecyclerView>(R.id.vipList).apply {
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            adapter = productAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every card except the one at adapter position 0 gets an 8 dp left offset, so
                    // gaps appear only between cards. With three cards, the second and third each
                    // get 8 dp.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = dpIntToPx(8, this@GrantVipDialog.context)
                    }
                }
            })
        }

        // 支付方式选择器绑定
        payTypeSelector.bind(
            findViewById<LinearLayout>(R.id.llWxPay),
            findViewById<LinearLayout>(R.id.llAliPay),
            object : PayTypeSelector.OnPayTypeSelectedListener {
                override fun onPayTypeSelected(type: PayType) {
                    // The adapter is told the new pay type before the description is refreshed
                    // below, because that refresh reads the adapter's selectedPosition and data.
                    productAdapter.selectPayType(type)
                    when (type) {
                        PayType.WX -> {
                            findViewById<ImageView>(R.id.imgPayWx).setImageResource(R.mipmap.ic_pay_type_select)
                            findViewById<ImageView>(R.id.imgPayAli).setImageResource(R.mipmap.ic_pay_type_unselect)
                        }

                        PayType.ALI -> {
                            findViewById<ImageView>(R.id.imgPayWx).setImageResource(R.mipmap.ic_pay_type_unselect)
                            findViewById<ImageView>(R.id.imgPayAli).setImageResource(R.mipmap.ic_pay_type_select)
                        }

                        else -> {}
                    }
                    // 联动：更新当前选中商品的方案描述
                    try {
                        // If no products are loaded yet or selectedPosition is out of range, the
                        // index access throws. The exception is caught and printed, so the icons
                        // still switch.
                        val position = productAdapter.selectedPosition
                        val bean = productAdapter.data[position]
                        selectProduct(bean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }

    override fun initEvent() {
        // 返回按钮
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            // 预置埋点：返回点击
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    module = StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    element = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    gender = UserManager.getGender().code,
                    scene = sceneCode,
                    extName = params.baseBean?.extName.orEmpty(),
                    resultCode = SceneMapper.toSceneCode(params.functionScene)
                )
            )
            // If no payment succeeded, viewState is still COMMON here, so onDismiss calls
            // popup.close().
            dismiss()
        }

        // 商品卡片点击
        productAdapter.setOnItemClickListener { adapter, view, position ->
            productAdapter.selectedPosition = position
            // The position was stored before this range check, so selectedPosition can hold an
            // index beyond the data.
            val data = productAdapter.data
            if (position < data.size) {
                val bean = data[position]
                // The clicked product's showGoodsId is saved only under the pay type selected
                // right now. The other type keeps its earlier choice.
                when (payTypeSelector.selectedPayType()) {
                    PayType.WX -> productAdapter.selectedWxGoodsId = bean.showGoodsId
                    PayType.ALI -> productAdapter.selectedAliGoodsId = bean.showGoodsId
                    else -> {}
                }
                selectProduct(bean)
            }
            // Runs even when the position was out of range, so every card is redrawn to match
            // selectedPosition.
            productAdapter.notifyDataSetChanged()
        }

        // 开通按钮点击
        findViewById<RelativeLayout>(R.id.rlGrantVip).setOnClickListener {
            // isValid returns false for a second click on the same view within 1000 ms, so rapid
            // taps cannot start two payments.
            if (!DebouncingUtils.isValid(findViewById<RelativeLayout>(R.id.rlGrantVip), 1000)) return@setOnClickListener
            val products = productAdapter.data
            val position = productAdapter.selectedPosition
            // Nothing happens while the list is empty or the selection points past its end.
            if (position >= products.size) return@setOnClickListener
            val selectedProduct = products[position]
            // 预置埋点：点击开通VIP
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    module = StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    element = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    gender = UserManager.getGender().code,
                    execId = params.baseBean?.execId.orEmpty(),
                    scene = sceneCode,
                    payType = payTypeSelector.selectedPayType().des,
                    extName = params.baseBean?.extName.orEmpty(),
                    productName = selectedProduct.showGoodsName.orEmpty(),
                    resultCode = SceneMapper.toSceneCode(params.functionScene)
                )
            )
            // The tracking event above is sent before the agreement check, so it is recorded even
            // if the user never confirms.
            checkProxy { startPay(selectedProduct) }
        }

        // 服务协议点击
        findViewById<TextView>(R.id.tvAgreement).setOnClickListener {
            val agreementParam = StringDecoder.decode("")
            val localizedTermsAndConditions = UserManager.getLocalizedLocaleText()
            // The address is built by joining decoded fragments around the localized text and the
            // parameter, then opened through IntentExtras.
            IntentExtras.launch(
                mActivity,
                StringDecoder.decode("") + localizedTermsAndConditions + StringDecoder.decode("") + agreementParam + StringDecoder.decode("")
            )
        }

        // 自动续费协议点击
        findViewById<TextView>(R.id.tvAutoRenewAgreement).setOnClickListener {
            val autoRenewParam = StringDecoder.decode("")
            val localizedTerms = UserManager.getLocalizedTermsText()
            // Built the same way as the service agreement link, using the auto-renew text and
            // parameter.
            IntentExtras.launch(
                mActivity,
                StringDecoder.decode("") + localizedTerms + StringDecoder.decode("") + autoRenewParam + StringDecoder.decode("")
            )
        }
    }

    /**
     * Swaps the cover for the player and installs the payment success listener.
     */
    override fun initPlayback() {
        // 延迟展示视频播放器
        findViewById<FrameLayout>(R.id.flCover).postDelayed({
            // 隐藏覆盖层，显示播放器
            findViewById<FrameLayout>(R.id.flCover).visibility = View.GONE
            // With a delay of 0, postDelayed still queues this block on the view's message queue.
            // The cover is therefore hidden after the current work finishes, not during this call.
            findViewById<StyledPlayerView>(R.id.playerView).visibility = View.VISIBLE
            videoPlayer.playCachedOrDefault(mActivity, findViewById<StyledPlayerView>(R.id.playerView))
        }, 0)

        // 设置支付成功回调
        payHelper.listener = object : SuccessCallback {
            // This has the same effect as the PayCallback success in startPay, so either path ends
            // in popup.onGrantSuccess() via onDismiss.
            override fun onSuccess() {
                viewState = ViewState.GRANT_SUCCESS
                dismiss()
            }
        }
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        // A public way to release the player. onDismiss also calls release2 on every dismiss.
        videoPlayer.release2()
    }

    override fun onShow() {
        super.onShow()
        // Clears the pending-refresh mark that onDestroy sets again with markPendingRefresh.
        VipManager.clearPendingRefresh()
    }

    override fun onCreate() {
        super.onCreate()
        // 根据 grantScene 和 functionScene 解析场景 code（source）
        sceneCode = when (params.grantScene) {
            // Each grant scene maps to its own code. FUNCTION_UNLOCK branches again on
            // functionScene. Any scene not listed in either when falls back to an empty code,
            // which is sent as-is in events and as the pay source.
            GrantScene.FIRST_LAUNCH -> StringDecoder.decode("")
            GrantScene.OTHER_LAUNCH -> StringDecoder.decode("")
            GrantScene.HOME_ENTRY -> StringDecoder.decode("")
            GrantScene.FUNCTION_UNLOCK -> {
                when (params.functionScene) {
                    FunctionScene.IMG_FACE_CHANGE -> StringDecoder.decode("")
                    FunctionScene.VIDEO_FACE_CHANGE -> StringDecoder.decode("")
                    FunctionScene.AGE_CHANGE_OLD -> StringDecoder.decode("")
                    FunctionScene.AGE_CHANGE_YOUNG -> StringDecoder.decode("")
                    FunctionScene.PORTRAIT_DRIVER -> StringDecoder.decode("")
                    FunctionScene.HAIR_CHANGE -> StringDecoder.decode("")
                    FunctionScene.IMG_TO_VIDEO -> StringDecoder.decode("")
                    FunctionScene.DUAL_FACE_IMG -> StringDecoder.decode("")
                    FunctionScene.VIP_MAKE_FREE_TRIAL -> StringDecoder.decode("")// vip 制作免费体验
                    FunctionScene.LAST_NAME_AVATAR -> StringDecoder.decode("")//姓氏头像
                    else -> ""
                }
            }

            GrantScene.PORTRAIT_DRIVER_ENTRY -> StringDecoder.decode("")
            GrantScene.MINE_ENTRY -> StringDecoder.decode("")
            else -> ""
        }
        // Called only after sceneCode is assigned, so anything it triggers sees the resolved code.
        execute()
    }

    /**
     * 加载商品列表，并根据可用的支付方式选中默认支付方式
     */
    override fun postData() {
        // When the list arrives, products are classified by installed apps. Only pay types that
        // have products are shown, and then a default type is picked.
        PayManager.getProductList { filtered: ArrayList<VipProductBean> ->
            productAdapter.classifyByInstalledApps(filtered)
            payTypeSelector.updateVisibility(
                productAdapter.hasWxProducts(),
                productAdapter.hasAliProducts()
            )
            // 优先选中有商品的支付方式
            if (productAdapter.hasAliProducts()) {
                // Alipay wins when both types have products. If neither has any, no type is
                // selected here.
                payTypeSelector.selectPayType(PayType.ALI)
            } else if (productAdapter.hasWxProducts()) {
                payTypeSelector.selectPayType(PayType.WX)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // 根据当前状态回调
        when (viewState) {
            // COMMON reports a plain close and GRANT_SUCCESS reports a grant. Any other state
            // reports nothing.
            ViewState.COMMON -> popup.close()
            ViewState.GRANT_SUCCESS -> popup.onGrantSuccess()
            else -> {}
        }
        // The player and the payment observer are released on every dismiss, whether or not the
        // payment succeeded.
        videoPlayer.release2()
        payHelper.detachObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The date is saved and a refresh is marked before the close event is tracked. onShow
        // clears that mark the next time a dialog is shown.
        VipManager.saveTodayDate()
        VipManager.markPendingRefresh()
        // 预置埋点：VIP弹窗关闭
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                module = StringDecoder.decode(""),
                page = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                gender = UserManager.getGender().code,
                execId = params.baseBean?.execId.orEmpty(),
                scene = sceneCode,
                extName = params.baseBean?.extName.orEmpty(),
                resultCode = SceneMapper.toSceneCode(params.functionScene)
            )
        )
    }


    /**
     * 点击开通按钮前，检查协议 checkbox 是否勾选
     * 已勾选 → 直接执行 agreeCallback；未勾选 → 弹出确认协议弹窗
     */
    private fun checkProxy(agreeCallback: () -> Unit) {
        // When the box is already checked, payment starts right away without a prompt.
        if (findViewById<CheckBox>(R.id.cbAgree).isChecked) {
            agreeCallback()
        } else {
            // When the user agrees in the confirmation dialog, the box is ticked so the next tap
            // skips the prompt, and then payment starts.
            MakeSureAgree4PayDialog.show(mActivity) {
                findViewById<CheckBox>(R.id.cbAgree).isChecked = true
                agreeCallback()
            }
        }
    }

    /**
     * 选中商品，更新下方方案描述文案（goodsExtDoc）
     */
    private fun selectProduct(product: VipProductBean) {
        val desc = product.goodsExtDoc
        // A null or empty description hides the text with INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        if (!TextUtils.isEmpty(desc)) {
            findViewById<TextView>(R.id.tvProductDes).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvProductDes).text = desc
        } else {
            findViewById<TextView>(R.id.tvProductDes).visibility = View.INVISIBLE
        }
    }

    /**
     * 执行支付
     * @param product 选中的商品项
     */
    private fun startPay(product: VipProductBean) {
        // The pay type is read when payment starts, not when the product was clicked.
        val payType = payTypeSelector.selectedPayType()
        // All fields are set inside apply before PayManager.pay receives the controller.
        PayManager.pay(VipPayController(mActivity, product, payType).apply {
            source = sceneCode
            baseBean = params.baseBean
            payViewHelper = payHelper
            resultCode = SceneMapper.toSceneCode(params.functionScene)
            callback = object : PayCallback {
                override fun onSuccess() {
                    viewState = ViewState.GRANT_SUCCESS
                    dismiss()
                }

                // Failures are ignored here, so the dialog stays open and viewState stays COMMON.
                override fun onFail(scene: PayFailScene) { }
            }
        })
    }

    /**
     * 获取背景视频资源ID
     *
     * @return 视频资源ID
     */
    private fun getBgVideoResId(): Int {
        // Read once, in initView, to choose the raw video that plays first.
        return params.bgVideoResId
    }
}
