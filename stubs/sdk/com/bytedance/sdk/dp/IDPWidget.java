// Stand-in for the content SDK (com.bytedance.sdk.dp), which cannot be had here: only what the app calls.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    /** The widget's page, the same one on every call. */
    Fragment getFragment();

    /** False while the widget wants the back press for itself. */
    boolean canBackPress();
}
