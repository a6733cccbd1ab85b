package com.yao.guang.pack.bean;

/** A WeChat payment order as the SDK's server makes it (the fields of WeChat's PayReq). */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
