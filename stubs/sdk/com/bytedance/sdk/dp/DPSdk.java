// Stand-in for the content SDK (com.bytedance.sdk.dp), which cannot be had here: only what the app calls.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Entry point of the content SDK. Widgets can be built only after init.
 */
public class DPSdk {
    private static boolean sStarted;

    public static void init(Context context) {
        sStarted = true;
        Log.d("DPSdk", "init for " + context.getPackageName());
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                return create("视频");
            }

            @Override
            public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
                return create("新闻");
            }

            @Override
            public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
                return create("新闻");
            }
        };
    }

    /** Before init there is no widget, as with the SDK. */
    private static IDPWidget create(String name) {
        if (!sStarted) {
            Log.e("DPSdk", "not started, no widget " + name);
            return null;
        }
        return new IDPWidget() {
            private DPWidgetPage mPage;

            @Override
            public Fragment getFragment() {
                if (mPage == null) {
                    mPage = DPWidgetPage.newInstance(name);
                }
                return mPage;
            }

            @Override
            public boolean canBackPress() {
                return true;
            }
        };
    }
}
