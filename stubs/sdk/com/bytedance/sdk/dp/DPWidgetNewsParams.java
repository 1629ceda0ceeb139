// Stand-in for the content SDK (com.bytedance.sdk.dp), which cannot be had here: only what the app calls.
package com.bytedance.sdk.dp;

/**
 * Settings of the news widgets.
 */
public class DPWidgetNewsParams {
    public IDPNewsListener mListener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        mListener = listener;
        return this;
    }
}
