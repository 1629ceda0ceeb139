package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

/**
 * Loads feed (native) ads. The load callback answers on the main thread after the load call has
 * returned, with the ads or with an AdError.
 */
public class AdFeedManager {
    private static final String TAG = "AdFeedManager";
    private final Activity mActivity;
    private final GMNativeAdLoadCallback mGMNativeAdLoadCallback;
    private String mAdUnitId;

    public AdFeedManager(Activity activity, GMNativeAdLoadCallback callback) {
        mActivity = activity;
        mGMNativeAdLoadCallback = callback;
    }

    /**
     * Asks for adCount ads of the given style (1 template, 2 self-rendered).
     */
    public void loadAdWithCallback(String adUnitId, int adCount, int adStyleType) {
        mAdUnitId = adUnitId;
        new GMUnifiedNativeAd(mActivity, adUnitId).loadAd(adCount, adStyleType, mGMNativeAdLoadCallback);
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "loaded " + mAdUnitId);
    }

    public void printLoadFailAdnInfo() {
        Log.d(TAG, "load of " + mAdUnitId + " done");
    }

    public void printShowAdInfo(GMNativeAd ad) {
        Log.d(TAG, "ad of " + mAdUnitId + ": ecpm " + ad.getPreEcpm() + ", image mode " + ad.getAdImageMode()
                + (ad.isExpressAd() ? ", template" : ""));
    }
}
