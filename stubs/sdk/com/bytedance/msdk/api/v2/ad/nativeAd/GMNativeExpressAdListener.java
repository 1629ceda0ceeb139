// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/**
 * Listener of a template (express) ad, which the SDK renders itself.
 */
public interface GMNativeExpressAdListener extends GMNativeAdListener {
    void onRenderSuccess(float width, float height);

    void onRenderFail(View view, String msg, int code);
}
