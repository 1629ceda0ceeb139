// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;

import java.util.List;

/**
 * One loaded feed ad. Loads here never fill, so no instance is ever handed out.
 */
public interface GMNativeAd {
    String getPreEcpm();

    boolean isExpressAd();

    /** 2 small image, 3 large image, 4 image group, 5 video, 15 vertical video, 16 vertical image. */
    int getAdImageMode();

    void setNativeAdListener(GMNativeAdListener listener);

    void setVideoListener(GMVideoListener listener);

    void render();

    View getExpressView();

    String getImageUrl();

    List<String> getImageList();

    TTNativeAdAppInfo getNativeAdAppInfo();
}
