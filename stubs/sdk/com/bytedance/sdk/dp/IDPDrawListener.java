// Stand-in for the content SDK (com.bytedance.sdk.dp), which cannot be had here: only what the app calls.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * Every callback must be implemented here; the SDK's listener is an abstract class with optional
 * callbacks.
 */
public interface IDPDrawListener {
    void onDPRefreshFinish();

    void onDPPageChange(int position);

    void onDPVideoPlay(Map<String, Object> map);

    void onDPVideoCompletion(Map<String, Object> map);

    void onDPVideoOver(Map<String, Object> map);

    void onDPClose();

    void onDPReportResult(boolean isSucceed);

    void onDPReportResult(boolean isSucceed, Map<String, Object> map);

    void onDPRequestStart(Map<String, Object> map);

    void onDPRequestSuccess(List<Map<String, Object>> list);

    void onDPRequestFail(int code, String msg, Map<String, Object> map);

    void onDPClickAuthorName(Map<String, Object> map);

    void onDPClickAvatar(Map<String, Object> map);

    void onDPClickComment(Map<String, Object> map);

    void onDPClickLike(boolean isLike, Map<String, Object> map);

    void onDPVideoPause(Map<String, Object> map);

    void onDPVideoContinue(Map<String, Object> map);
}
