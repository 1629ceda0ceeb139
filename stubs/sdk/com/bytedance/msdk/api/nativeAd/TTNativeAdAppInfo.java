// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.nativeAd;

import java.util.Map;

/**
 * Download facts of an app that a native ad advertises.
 */
public interface TTNativeAdAppInfo {
    String getAppName();

    String getAuthorName();

    long getPackageSizeBytes();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();

    Map<String, String> getPermissionsMap();
}
