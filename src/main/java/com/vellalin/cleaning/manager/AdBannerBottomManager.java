package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Holds the home screen's bottom banner. No caller asks it to load a banner, so it never holds
 * one: getBannerAd() returns null, and the callback and listener are not called.
 */
public class AdBannerBottomManager {
    private static final String TAG = "AdBannerBottomManager";
    private GMBannerAd mGMBannerAd;

    public AdBannerBottomManager(Activity activity, GMBannerAdLoadCallback callback, GMBannerAdListener listener) {
    }

    public GMBannerAd getBannerAd() {
        return mGMBannerAd;
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "loaded banner " + mGMBannerAd);
    }

    public void printLoadFailAdnInfo() {
        Log.d(TAG, "banner load done, banner " + mGMBannerAd);
    }

    public void printShowAdInfo() {
        Log.d(TAG, "show banner " + mGMBannerAd);
    }
}
