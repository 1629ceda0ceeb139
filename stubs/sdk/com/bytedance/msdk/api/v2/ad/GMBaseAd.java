// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.AdError;

/**
 * What every ad type shares. No ad network is reachable here, so a load never fills: its answer
 * is a "no fill" AdError, delivered later on the main thread as the SDK delivers its callbacks,
 * and the ad never becomes ready.
 */
public abstract class GMBaseAd {
    protected final String mAdUnitId;

    protected GMBaseAd(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    protected void answerNoFill(String request, Failure failure) {
        AdError error = new AdError(AdError.ERROR_CODE_NO_FILL, "no fill");
        Log.d("GMMediationAdSdk", "load " + mAdUnitId + " (" + request + "): " + error.message);
        new Handler(Looper.getMainLooper()).post(() -> failure.onFail(error));
    }

    protected interface Failure {
        void onFail(AdError error);
    }

    public boolean isReady() {
        return false;
    }

    /** The price of the loaded ad; null while none is loaded. */
    public String getPreEcpm() {
        return null;
    }
}
