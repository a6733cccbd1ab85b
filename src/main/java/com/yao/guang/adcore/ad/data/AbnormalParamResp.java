/*
 * Stores the response with plain accessors and no checks; the outer list starts null, while each
 * entry's two lists start empty.
 */
package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The risk platforms: networks whose cached ads must be loaded again, by ad id, position type and price. */
public class AbnormalParamResp implements Serializable {
    /**
     * Null until a setter or deserialization fills it, so read it with a null check.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() { return riskPlatforms; }
    public void setRiskPlatforms(List<AbnormalParam> v) { riskPlatforms = v; }

    public static class AbnormalParam implements Serializable {
        private String platform;
        /**
         * Starting empty means a fresh entry returns an empty list rather than null; setAdIds or
         * setAdPosTypes can still put null back.
         */
        private List<String> adIds = new ArrayList<>();
        private List<Integer> adPosTypes = new ArrayList<>();
        /**
         * ecpm is a double that is 0.0 when unset, and includeBid is false when unset.
         */
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() { return platform; }
        public void setPlatform(String v) { platform = v; }
        public List<String> getAdIds() { return adIds; }
        public void setAdIds(List<String> v) { adIds = v; }
        public List<Integer> getAdPosTypes() { return adPosTypes; }
        public void setAdPosTypes(List<Integer> v) { adPosTypes = v; }
        public double getEcpm() { return ecpm; }
        public void setEcpm(double v) { ecpm = v; }
        public boolean isIncludeBid() { return includeBid; }
        public void setIncludeBid(boolean v) { includeBid = v; }
    }
}
