/* Stand-in for CSJ's app download listener: the placeholder ads download nothing, so it is never called. */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
