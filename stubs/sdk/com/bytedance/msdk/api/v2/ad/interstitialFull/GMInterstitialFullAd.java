// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener mListener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        answerNoFill("interstitial full", callback::onInterstitialFullLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    /** With no ad loaded the show fails. */
    public void showAd(Activity activity) {
        if (mListener != null) {
            mListener.onInterstitialFullShowFail(new AdError(AdError.ERROR_CODE_NO_FILL, "no ad loaded"));
        }
    }
}
