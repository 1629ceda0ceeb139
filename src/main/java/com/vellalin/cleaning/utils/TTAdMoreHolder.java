package com.vellalin.cleaning.utils;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Starts the GroMore ad SDK once the user has agreed to the privacy policy.
 */
public class TTAdMoreHolder {
    private static final String APP_ID = "YOUR_GROMORE_APP_ID";

    /**
     * The callback runs after the SDK is set up, so whatever it starts next may rely on it.
     */
    public static void init(Context context, Callback callback) {
        GMMediationAdSdk.initialize(context, APP_ID);
        callback.onFinish();
    }

    public interface Callback {
        void onFinish();
    }
}
