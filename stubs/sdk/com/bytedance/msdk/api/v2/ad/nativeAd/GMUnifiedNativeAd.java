// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * Loader of feed ads.
 */
public class GMUnifiedNativeAd extends GMBaseAd {

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(int adCount, int adStyleType, GMNativeAdLoadCallback callback) {
        answerNoFill(adCount + " ads, style " + adStyleType, callback::onAdLoadedFail);
    }
}
