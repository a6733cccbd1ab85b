/*
 * Runs VIP purchases, fetches the product list and checks orders with the server. pay() sends a
 * report, then either routes by the product's signType or goes straight to payWithActivity.
 * payWithActivity calls startPay. On success it shows a dialog, and one second later a main-thread
 * handler refreshes the user. On failure it shows a retry dialog or a toast. The payInnerBuy path
 * passes its result to the controller's payViewHelper as a CheckTask, and checkAliOrder later
 * checks it with the server. The lazy handler is the only state shared between calls, and
 * cancelPendingMessages clears it.
 */
package com.dalritro.pipi.wallpaper.vip

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.PayType
import com.yao.guang.base.services.function.FunctionInnerBuy
import com.dalritro.pipi.wallpaper.vip.bean.CheckOrderBean
import com.dalritro.pipi.wallpaper.vip.bean.CheckTask
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.dialog.PayFailedDialog
import com.dalritro.pipi.wallpaper.vip.dialog.PaySuccessfulDialog
import org.json.JSONObject
import unnamed.BaseRequest
import unnamed.ApiRequests
import unnamed.CommonCallback
import unnamed.ErrorDetail
import unnamed.EventTracker
import unnamed.PayCallback
import com.lxj.xpopup.XPopup
import unnamed.SdkEntry
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipPayController

object PayManager {

    // Refreshes the user profile on the main thread once a delayed message arrives
    private val postLoginHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            /**
             * The message's what value is ignored, so every message sent here leads to one
             * fetchDeviceInfo call on the main thread.
             */
            override fun handleMessage(message: Message) {
                UserManager.fetchDeviceInfo()
            }
        }
    }

    /**
     * Handles a successful startPay. It tracks the event and logs the order id, then queues a
     * refresh. The caller's onSuccess is held back until the success dialog is dismissed.
     */
    private fun execCommonPayTask(tu: VipPayController, onPayCallback: PayCallback?, paySuccessBean: FunctionInnerBuy.PayResult) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                null,
                null,
                UserManager.getGender().code,
                tu.baseBean?.execId ?: "",
                tu.source,
                null,
                tu.payType.des,
                0,
                null,
                tu.baseBean?.extName ?: "",
                null,
                tu.vipProductBean.showGoodsName ?: "",
                tu.resultCode,
                null
            )
        )
        Tag.log(StringDecoder.decode("") + paySuccessBean.orderId)
        // The refresh runs 1000 ms later. Each success queues its own message, and
        // cancelPendingMessages drops any that have not run yet.
        postLoginHandler.sendEmptyMessageDelayed(0x1000, 1000)
        showPaySuccessDialog(tu) {
            onPayCallback?.onSuccess()
        }
    }

    /**
     * Every request is for one unit. The goods id can be null if resolveGoodsId finds none.
     */
    private fun buildBuyParam(tu: VipPayController): FunctionInnerBuy.Builder {
        return FunctionInnerBuy.Builder().apply {
            setGoodsId(resolveGoodsId(tu.vipProductBean))
            setCount(1)
        }
    }

    /**
     * Taps outside the dialog do not close it, so its own close callback is the only way callback
     * gets invoked.
     */
    private fun showPaySuccessDialog(tu: VipPayController, callback: () -> Unit) {
        XPopup.Builder(tu.activity)
            .dismissOnTouchOutside(false)
            .asCustom(
                PaySuccessfulDialog(
                    tu,
                    object : PaySuccessfulDialog.DismissCallback {
                        override fun close() {
                            callback()
                        }
                    }
                )
            )
            .show()
    }

    /**
     * The first discount entry wins. For example, a discountList of entries with ids A and B gives
     * A, while a null or empty list falls back to showGoodsId.
     */
    private fun resolveGoodsId(productBean: VipProductBean): String? {
        val discountList = productBean.discountList
        return if (discountList != null && discountList.size > 0) {
            discountList[0].actualGoodsId
        } else {
            productBean.showGoodsId
        }
    }

    /**
     * Removes every pending message and runnable on the handler, including queued profile
     * refreshes. The first call creates the lazy handler if nothing has used it yet.
     */
    fun cancelPendingMessages() {
        postLoginHandler.removeCallbacksAndMessages(null)
    }

    private fun logPayError(errorDetail: ErrorDetail) {
        Tag.log(StringDecoder.decode(""))
    }

    /**
     * Sends a single boolean field taken from isAliInstalled. The response string field is parsed
     * as a JSON array of VipProductBean. Both callbacks default to doing nothing, and
     * executeOnError runs when parsing gives null or the request fails.
     */
    fun getProductList(executeOnError: () -> Unit = {}, executeOnSuccess: (ArrayList<VipProductBean>) -> Unit = {}) {
        val jSONObject = JSONObject()
        jSONObject.put(StringDecoder.decode(""), isAliInstalled())
        ApiRequests().queryProducts(jSONObject, object : BaseRequest.JsonCallback {
            override fun onSuccess(result: JSONObject?) {
                val vipProductBeans: ArrayList<VipProductBean>? = result?.optString(StringDecoder.decode(""))?.run {
                    GsonUtils.fromJson<ArrayList<VipProductBean>>(this, GsonUtils.getListType(VipProductBean::class.java))
                }
                // A parsed but empty list still counts as success and reaches executeOnSuccess.
                if (vipProductBeans != null) {
                    executeOnSuccess(vipProductBeans)
                } else {
                    executeOnError()
                }
            }

            override fun onFailure(errorDetail: JSONObject?) {
                executeOnError()
            }
        })
    }

    /**
     * Maps the dialog actions to the int the caller switches on: confirm gives 1 and close gives
     * 0.
     */
    private fun showPayFailedDialog(tu: VipPayController, callback: (Int) -> Unit) {
        XPopup.Builder(tu.activity)
            .dismissOnTouchOutside(false)
            .asCustom(
                PayFailedDialog(
                    tu,
                    object : PayFailedDialog.PayFailedCallback {
                        override fun onConfirm() {
                            callback(1)
                        }

                        override fun close() {
                            callback(0)
                        }
                    }
                )
            )
            .show()
    }

    /**
     * isAutoPay is the controller's enabled flag, captured when payWithActivity started. When it
     * is true the user gets a retry dialog: close reports UNKNOWN and confirm pays again. When it
     * is false a toast is shown and the failure is reported at once.
     */
    private fun onPayCheckResult(isAutoPay: Boolean, tu: VipPayController, onPayCallback: PayCallback?, errorDetail: ErrorDetail) {
        if(isAutoPay){
            showPayFailedDialog(tu) {
                when(it){
                    0 -> onPayCallback?.onFail(PayFailScene.UNKNOWN)
                    1 -> {
                        // Clearing enabled before retrying means the retry captures false. A
                        // second failure then goes to the toast branch, so there is at most one
                        // retry dialog per run of this chain.
                        tu.enabled = false
                        payWithActivity(tu)
                    }
                }
            }
        }else{
            ToastUtils.showShort(StringDecoder.decode("") + errorDetail.message)
            onPayCallback?.onFail(PayFailScene.UNKNOWN)
        }
    }

    /**
     * signType 1 goes to the inner-buy flow whatever the pay type. signType 2 only proceeds with
     * PayType.ALI. Any other pair, such as signType 2 with another pay type, shows a toast and
     * never notifies tu.callback.
     */
    private fun dispatchPay(tu: VipPayController) {
        val vipProductBean = tu.vipProductBean
        if (vipProductBean.signType == 1) {
            payInnerBuy(tu)
        } else if (vipProductBean.signType == 2 && tu.payType == PayType.ALI) {
            payAli(tu)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * No check happens here. The result is wrapped in a CheckTask for payViewHelper, and it is
     * dropped if payViewHelper is null. checkAliOrder takes such a CheckTask later.
     */
    private fun startCheckTask(tu: VipPayController, paySuccessBean: FunctionInnerBuy.PayResult) {
        Tag.log(StringDecoder.decode("") + paySuccessBean.orderId)
        tu.payViewHelper?.setCheckTask(CheckTask(tu, paySuccessBean))
    }

    private fun payAli(tu: VipPayController) {
        payWithActivity(tu)
    }

    /**
     * Returns without calling any callback when the order id is empty. On HTTP success it reports
     * onSuccess(0) first. Then, if the parsed bean's checkStatus is true, it reports
     * onSuccess(200) once the dialog closes. If checkStatus is false it reports onFail(0), and if
     * the bean is null nothing more is sent.
     */
    fun checkAliOrder(activity: Activity, checkTask: CheckTask, onCheckSdkCallback: CommonCallback<Int, Int>?) {
        val tu = checkTask.payTask
        val orderId = checkTask.orderResult.orderId
        if (TextUtils.isEmpty(orderId)) {
            return
        }
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), orderId)
        }
        ApiRequests().checkOrder(jsonObject, object : BaseRequest.JsonCallback {
            override fun onSuccess(data: JSONObject?) {
                // Fires before the status is known, so a caller can receive onSuccess(0) followed
                // by onFail(0) for the same order.
                onCheckSdkCallback?.onSuccess(0)
                val bean = data?.optString(StringDecoder.decode(""))?.run {
                    GsonUtils.fromJson(this, CheckOrderBean::class.java)
                }
                if (bean != null) {
                    if (bean.checkStatus) {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                null,
                                StringDecoder.decode(""),
                                null,
                                null,
                                UserManager.getGender().code,
                                tu.baseBean?.execId ?: "",
                                tu.source,
                                null,
                                null,
                                0,
                                null,
                                tu.baseBean?.extName ?: "",
                                null,
                                tu.vipProductBean.showGoodsName ?: "",
                                tu.resultCode,
                                null
                            )
                        )
                        showPaySuccessDialog(tu){
                            onCheckSdkCallback?.onSuccess(200)
                        }
                        // Unlike the startPay path, this refresh runs at once and does not wait
                        // for the dialog to close.
                        UserManager.fetchDeviceInfo()
                    } else {
                        onCheckSdkCallback?.onFail(0)
                    }
                }
            }

            override fun onFailure(errorDetail: JSONObject?) {
                onCheckSdkCallback?.onFail(0)
            }
        })
    }

    private fun canPay(tu: VipPayController): Boolean {
        return true
    }

    /**
     * The controller's fields are copied before startPay runs. Because isAutoPay is fixed for this
     * attempt, a later change to tu.enabled, such as the one made before a retry, does not affect
     * how this attempt's failure is handled.
     */
    private fun payWithActivity(tu: VipPayController) {
        val onPayCallback = tu.callback
        val vipProductBean = tu.vipProductBean
        val activity = tu.activity
        val payType = tu.payType
        val isAutoPay = tu.enabled
        val param =buildBuyParam(tu)
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                null,
                UserManager.getGender().code,
                tu.baseBean?.execId ?: "",
                tu.source,
                null,
                payType.des,
                0,
                null,
                tu.baseBean?.extName ?: "",
                null,
                vipProductBean.showGoodsName ?: "",
                tu.resultCode,
                null
            )
        )
        // If getInnerBuyService returns null, the safe call skips payment entirely and neither
        // tu.callback nor any dialog is triggered.
        SdkEntry.getInnerBuyService()?.startPay(
            activity,
            payType.code,
            param,
            { paySuccessBean ->
                execCommonPayTask(tu, onPayCallback, paySuccessBean)
            },
            { errorDetail ->
                onPayCheckResult(isAutoPay, tu, onPayCallback, errorDetail)
            }
        )
    }

    /**
     * Starts the inner-buy flow without an activity. Success goes to startCheckTask. Failure only
     * goes to logPayError, so tu.callback is never told about it on this path.
     */
    private fun payInnerBuy(tu: VipPayController) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                null,
                UserManager.getGender().code,
                tu.baseBean?.execId ?: "",
                tu.source,
                null,
                null,
                0,
                null,
                tu.baseBean?.extName ?: "",
                null,
                tu.vipProductBean.showGoodsName ?: "",
                tu.resultCode,
                null
            )
        )
        SdkEntry.getInnerBuyService()?.startInnerPay(
            buildBuyParam(tu),
            { payResult ->
                startCheckTask(tu, payResult)
            },
            { errorDetail: ErrorDetail ->
                logPayError(errorDetail)
            }
        )
    }

    /**
     * Asks AppUtils whether the package named by the decoded string is installed. getProductList
     * sends this value to the server.
     */
    fun isAliInstalled(): Boolean {
        return AppUtils.isAppInstalled(StringDecoder.decode(""))
    }

    /**
     * Fire-and-forget: both callbacks are empty, so pay() neither waits for the report nor reacts
     * to it.
     */
    private fun reportPayEvent() {
        val jSONObject = JSONObject()
        jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
        jSONObject.put(StringDecoder.decode(""), 1)
        ApiRequests().report(jSONObject, object : BaseRequest.JsonCallback {
            override fun onSuccess(result: JSONObject?) {}
            override fun onFailure(errorDetail: JSONObject?) {}
        })
    }

    /**
     * Compares commodityProperty with a decoded constant. pay() uses the result to choose between
     * dispatchPay and payWithActivity.
     */
    fun isPropertyMatch(productBean: VipProductBean): Boolean {
        return productBean.commodityProperty == StringDecoder.decode("")
    }

    /**
     * Entry point for a purchase. It logs, reports and then routes: a matching property goes to
     * dispatchPay, which decides by signType, and any other product goes straight to
     * payWithActivity.
     */
    fun pay(tu: VipPayController) {
        Tag.log(StringDecoder.decode("") + tu.payType.des)
        if (canPay(tu)) {
            reportPayEvent()
            if (isPropertyMatch(tu.vipProductBean)) {
                dispatchPay(tu)
            } else {
                payWithActivity(tu)
            }
        }
    }
}
