/*
 * Holds one user's record as a plain serializable bean. Each private field has a getter and a
 * setter that store and return the value as given, with no checks. Unset fields keep Java's
 * defaults: null for strings, 0 for numbers and false for flags.
 */
package com.yao.guang.base.beans;

import java.io.Serializable;

/** The SDK's user as the server knows it: ids, bound accounts and where the user is. */
public class UserInfo implements Serializable {
    private String userId;
    private String deviceId;
    /**
     * token and accessToken are separate fields; setting one leaves the other unchanged.
     */
    private String token;
    private String accessToken;
    /**
     * ctime and currentTimeStamp are raw longs; the code gives no unit for either and relates
     * neither to the other.
     */
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    private String currentIp;
    /**
     * sex defaults to 0 when it is never set.
     */
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    /**
     * The bind flags are independent of the id fields: setting bindWeixinFlag leaves weixinOpenId
     * unchanged, and setting bindAliFlag leaves aliUserId unchanged.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    /**
     * mustangUserNum defaults to 0 when it is never set.
     */
    private int mustangUserNum;

    public String getUserId() { return userId; }
    public void setUserId(String v) { userId = v; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String v) { deviceId = v; }
    public String getToken() { return token; }
    public void setToken(String v) { token = v; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String v) { accessToken = v; }
    public long getCtime() { return ctime; }
    public void setCtime(long v) { ctime = v; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long v) { currentTimeStamp = v; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String v) { currentCity = v; }
    public String getCurrentIp() { return currentIp; }
    public void setCurrentIp(String v) { currentIp = v; }
    public int getSex() { return sex; }
    public void setSex(int v) { sex = v; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String v) { headImgUrl = v; }
    public String getWeixinName() { return weixinName; }
    public void setWeixinName(String v) { weixinName = v; }
    public String getWeixinOpenId() { return weixinOpenId; }
    public void setWeixinOpenId(String v) { weixinOpenId = v; }
    public String getWeixinUnionId() { return weixinUnionId; }
    public void setWeixinUnionId(String v) { weixinUnionId = v; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean v) { bindWeixinFlag = v; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean v) { bindAliFlag = v; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String v) { aliUserId = v; }
    public int getMustangUserNum() { return mustangUserNum; }
    public void setMustangUserNum(int v) { mustangUserNum = v; }

    /**
     * Prints only userId, deviceId and currentCity; the other fields, the tokens among them, do
     * not appear in the output.
     */
    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", deviceId=" + deviceId + ", city=" + currentCity + "}";
    }
}
