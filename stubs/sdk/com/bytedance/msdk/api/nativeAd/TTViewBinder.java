// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

/**
 * The older name of the view binder: its builder builds the same GMViewBinder.
 */
public class TTViewBinder {

    public static class Builder extends GMViewBinder.Builder {
        public Builder(int layoutId) {
            super(layoutId);
        }
    }
}
