// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(int orientation, GMRewardedAdLoadCallback callback) {
        answerNoFill("orientation " + orientation, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /** Used only when the first ad is played again, which needs a loaded ad. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    /** With no ad loaded the show fails. */
    public void showRewardAd(Activity activity) {
        if (mListener != null) {
            mListener.onRewardedAdShowFail(new AdError(AdError.ERROR_CODE_NO_FILL, "no ad loaded"));
        }
    }
}
