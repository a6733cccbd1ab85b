/* Stand-in for Kuaishou's ad request: keeps the ad count the stand-in hands back. */
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    final int adNum;

    private KsScene(Builder builder) {
        adNum = builder.adNum;
    }

    public static class Builder {
        private int adNum = 1;

        /**
         * The position id is ignored here, while the SDK uses it to pick which ad slot to request.
         */
        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
