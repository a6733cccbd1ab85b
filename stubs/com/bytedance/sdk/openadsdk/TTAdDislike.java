/* Stand-in for CSJ's dislike dialog types (the placeholder offers no dislike, so the callback is never called). */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
