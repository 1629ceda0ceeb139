/*
 * Keeps the activity and load callback for its whole life. After each load it also keeps the
 * latest ad and its unit id, which getFullVideoAd and the log methods read.
 */
package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

/**
 * Loads full-screen video ads; each load replaces the previous ad. The load callback answers on
 * the main thread after the load call has returned.
 */
public class AdFullVideoManager {
    private static final String TAG = "AdFullVideoManager";
    private final Activity mActivity;
    private final GMFullVideoAdLoadCallback mGMFullVideoAdLoadCallback;
    private GMFullVideoAd mGMFullVideoAd;
    private String mAdUnitId;

    public AdFullVideoManager(Activity activity, GMFullVideoAdLoadCallback callback) {
        mActivity = activity;
        mGMFullVideoAdLoadCallback = callback;
    }

    /**
     * orientation: 1 portrait, 2 landscape.
     */
    public void laodAdWithCallback(String adUnitId, int orientation) {
        mAdUnitId = adUnitId;
        // A new ad object is made for each call, so getFullVideoAd returns the ad of the latest
        // call, not an earlier one that may still be loading.
        mGMFullVideoAd = new GMFullVideoAd(mActivity, adUnitId);
        mGMFullVideoAd.loadAd(orientation, mGMFullVideoAdLoadCallback);
    }

    /**
     * Null until the first load.
     */
    public GMFullVideoAd getFullVideoAd() {
        return mGMFullVideoAd;
    }

    /**
     * The log methods read the current ad, so call them only after a load.
     */
    public void printLoadAdInfo() {
        Log.d(TAG, "loaded " + mAdUnitId + ", ecpm " + mGMFullVideoAd.getPreEcpm());
    }

    public void printLoadFailAdnInfo() {
        Log.d(TAG, "load of " + mAdUnitId + " done, ready " + mGMFullVideoAd.isReady());
    }

    public void printSHowAdInfo() {
        Log.d(TAG, "show " + mAdUnitId + ", ecpm " + mGMFullVideoAd.getPreEcpm());
    }
}
