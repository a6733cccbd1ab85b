package com.yao.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.PayError;

/**
 * The SDK's purchase service: buys a product (WeChat or Alipay pay, or the app store's in-app purchase page), asks
 * for orders and their state, and the user's membership (its expiry and token).
 */
public interface FunctionInnerBuy {
    String getUserId();

    void setUserId(String userId);

    /** Pays for the product from the page on top (WeChat). */
    void pay(Builder param, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    /** Pays for the product: payType 1 WeChat, 2 Alipay (0 counts as 1). */
    void startPay(Activity activity, int payType, Builder param, SuccessCallback<PayResult> successCallback,
                  ErrorCallback errorCallback);

    /** Buys the product on the in-app purchase page. */
    void startInnerPay(Builder param, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void queryOrder(String orderNo, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    /** Checks a membership code (once checked, kept on the device). */
    void subscribe(String token, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    void getVipInfo(SuccessCallback<VipInfo> successCallback);

    void getUserOrders(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void getOrders(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void getOrders(String orderId, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    interface ErrorCallback {
        void onError(PayError error);
    }

    /** What to buy. */
    class Builder {
        private String goodsId;
        private int count;
        private String token;

        public Builder setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getCount() {
            return count;
        }

        /** The user's membership token the purchase goes with. */
        public String getToken() {
            return token;
        }
    }

    /** The order a purchase made. */
    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** A paid order. */
    class PayResult extends OrderResult {
    }

    /** An order's state, as the server tells it. */
    class OrderStatus {
        public String orderId;
        public int status;
    }

    /** The user's membership: when it ends and its token. */
    class VipInfo {
        private long expireTime;
        private String token;

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
