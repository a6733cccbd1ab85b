/* Stand-in for the Baidu (com.baidu.mobads.sdk.api) bidding notice listener. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean result, String msg, HashMap<String, Object> extInfo);
}
