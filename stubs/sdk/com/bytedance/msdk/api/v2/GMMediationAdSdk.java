// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the ad SDK: remembers that it was initialised and for which app.
 */
public class GMMediationAdSdk {
    private static String sAppId;

    public static void initialize(Context context, String appId) {
        sAppId = appId;
        Log.d("GMMediationAdSdk", "initialize " + appId + " for " + context.getPackageName());
    }

    public static boolean configLoadSuccess() {
        return sAppId != null;
    }
}
