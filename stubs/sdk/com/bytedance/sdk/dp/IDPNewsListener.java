// Stand-in for the content SDK (com.bytedance.sdk.dp), which cannot be had here: only what the app calls.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * Only onDPNewsScrollTop is optional here; the SDK's listener is an abstract class with every
 * callback optional.
 */
public interface IDPNewsListener {
    void onDPRefreshFinish();

    void onDPNewsItemClick(Map<String, Object> data);

    void onDPVideoPlay(Map<String, Object> data);

    void onDPVideoPause(Map<String, Object> data);

    void onDPVideoContinue(Map<String, Object> data);

    void onDPVideoOver(Map<String, Object> data);

    void onDPNewsDetailEnter(Map<String, Object> data);

    void onDPNewsDetailExit(Map<String, Object> data);

    void onDPRequestStart(Map<String, Object> extraInfo);

    void onDPRequestSuccess(List<Map<String, Object>> data);

    void onDPRequestFail(int errorCode, String message, Map<String, Object> extraInfo);

    default void onDPNewsScrollTop(Map<String, Object> data) {
    }

    void onDPNewsLike(Map<String, Object> extraInfo, IDPNativeData data);

    void onDPNewsFavor(Map<String, Object> extraInfo, IDPNativeData data);
}
