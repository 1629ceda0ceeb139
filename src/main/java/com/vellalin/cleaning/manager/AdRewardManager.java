/*
 * Keeps the activity and load callback it was built with. laodAdWithCallback records the unit id
 * and a fresh reward ad, which getGMRewardAd and the log methods then read.
 */
package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * Loads reward video ads; each load replaces the previous ad. The load callback answers on the
 * main thread after the load call has returned.
 */
public class AdRewardManager {
    private static final String TAG = "AdRewardManager";
    private final Activity mActivity;
    private final GMRewardedAdLoadCallback mGMRewardedAdLoadCallback;
    private GMRewardAd mGMRewardAd;
    private String mAdUnitId;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback callback) {
        mActivity = activity;
        mGMRewardedAdLoadCallback = callback;
    }

    /**
     * orientation: 1 portrait, 2 landscape.
     */
    public void laodAdWithCallback(String adUnitId, int orientation) {
        mAdUnitId = adUnitId;
        // The field is set before loadAd, so getGMRewardAd returns this ad while it is still
        // loading.
        mGMRewardAd = new GMRewardAd(mActivity, adUnitId);
        mGMRewardAd.loadAd(orientation, mGMRewardedAdLoadCallback);
    }

    /**
     * Null before the first load.
     */
    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "loaded " + mAdUnitId + ", ecpm " + mGMRewardAd.getPreEcpm());
    }

    /**
     * isReady reports whether the latest ad can be shown. Like the other log methods, this needs a
     * prior load.
     */
    public void printLoadFailAdnInfo() {
        Log.d(TAG, "load of " + mAdUnitId + " done, ready " + mGMRewardAd.isReady());
    }

    public void printSHowAdInfo() {
        Log.d(TAG, "show " + mAdUnitId + ", ecpm " + mGMRewardAd.getPreEcpm());
    }
}
