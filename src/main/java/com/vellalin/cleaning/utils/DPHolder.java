package com.vellalin.cleaning.utils;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Starts the content SDK and builds its widgets: the short-video (draw) feed and the news feeds.
 * The widgets can be built only after init.
 */
public class DPHolder {
    private static final DPHolder INSTANCE = new DPHolder();

    public static DPHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        DPSdk.init(context);
    }

    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }

    public IDPWidget buildNewsTabsWidget(DPWidgetNewsParams params) {
        return DPSdk.factory().createNewsTabs(params);
    }

    public IDPWidget buildNewsOneTabWidget(DPWidgetNewsParams params) {
        return DPSdk.factory().createNewsOneTab(params);
    }
}
