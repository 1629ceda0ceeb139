// Stand-in for the content SDK (com.bytedance.sdk.dp), which cannot be had here: only what the app calls.
package com.bytedance.sdk.dp;

/**
 * One news item as the like and favour callbacks hand it over.
 */
public interface IDPNativeData {
    long getGroupId();

    boolean isLike();

    boolean isFavor();
}
