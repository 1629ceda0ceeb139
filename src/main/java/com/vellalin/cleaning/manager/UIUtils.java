package com.vellalin.cleaning.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Detaches the view from its parent, if it has one, so that it can be added elsewhere.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
