// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener mListener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(int orientation, GMFullVideoAdLoadCallback callback) {
        answerNoFill("orientation " + orientation, callback::onFullVideoLoadFail);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        mListener = listener;
    }

    /** With no ad loaded the show fails. */
    public void showFullAd(Activity activity) {
        if (mListener != null) {
            mListener.onFullVideoAdShowFail(new AdError(AdError.ERROR_CODE_NO_FILL, "no ad loaded"));
        }
    }
}
