/*
 * Keeps the activity and load callback it was built with. loadAdWithCallback stores the unit id
 * and a fresh ad, which the getter and the three log methods then read.
 */
package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Loads interstitial (full-screen) ads; each load replaces the previous ad. The load callback
 * answers on the main thread after the load call has returned.
 */
public class AdInterstitialFullManager {
    private static final String TAG = "AdInterstitialFull";
    private final Activity mActivity;
    private final GMInterstitialFullAdLoadCallback mGMInterstitialFullAdLoadCallback;
    private GMInterstitialFullAd mGMInterstitialFullAd;
    private String mAdUnitId;

    public AdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback callback) {
        mActivity = activity;
        mGMInterstitialFullAdLoadCallback = callback;
    }

    public void loadAdWithCallback(String adUnitId) {
        mAdUnitId = adUnitId;
        // The field is replaced before loading, so getGMInterstitialFullAd() already returns the
        // new ad, not yet ready, while it loads.
        mGMInterstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        mGMInterstitialFullAd.loadAd(mGMInterstitialFullAdLoadCallback);
    }

    /**
     * Null before any load.
     */
    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mGMInterstitialFullAd;
    }

    /**
     * Each log line names the unit id and reads the ad's eCPM or readiness, so it needs a prior
     * load.
     */
    public void printLoadAdInfo() {
        Log.d(TAG, "loaded " + mAdUnitId + ", ecpm " + mGMInterstitialFullAd.getPreEcpm());
    }

    public void printLoadFailAdnInfo() {
        Log.d(TAG, "load of " + mAdUnitId + " done, ready " + mGMInterstitialFullAd.isReady());
    }

    public void printSHowAdInfo() {
        Log.d(TAG, "show " + mAdUnitId + ", ecpm " + mGMInterstitialFullAd.getPreEcpm());
    }
}
