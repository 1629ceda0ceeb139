// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdClicked();

    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdShow();

    void onAdShowFail(AdError adError);
}
