// Stand-in for the content SDK (com.bytedance.sdk.dp), which cannot be had here: only what the app calls.
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Settings of the short-video (draw) widget.
 */
public class DPWidgetDrawParams {
    public int mAdOffset;
    public int mSearchLayoutTopMargin;
    public boolean mIsHideClose;
    public View.OnClickListener mCloseListener;
    public IDPDrawListener mListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int adOffset) {
        mAdOffset = adOffset;
        return this;
    }

    public DPWidgetDrawParams searchLayoutTopMargin(int margin) {
        mSearchLayoutTopMargin = margin;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) {
        mIsHideClose = hide;
        mCloseListener = closeListener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        mListener = listener;
        return this;
    }
}
