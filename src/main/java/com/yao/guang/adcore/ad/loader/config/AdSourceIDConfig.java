package com.yao.guang.adcore.ad.loader.config;

import java.io.Serializable;

/** The account of one ad network (platform) this app uses: its app id, key and secret there. */
public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey + ", bidType=" + bidType + "}";
    }
}
