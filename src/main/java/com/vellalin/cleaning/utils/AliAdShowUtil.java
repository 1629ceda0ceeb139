/*
 * Packs four ad-event fields into a map and forwards them to LogAddPresenter for sending.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;

import com.vellalin.cleaning.presenter.LogAddPresenter;
import com.vellalin.cleaning.presenter.LogAddPresenterImpl;

import java.util.HashMap;
import java.util.Map;

public class AliAdShowUtil {

    /**
     * Shared by every call and built from the first caller's context, so later contexts are
     * ignored.
     */
    private static LogAddPresenter logAddPresenter;
    /**
     * Sends the ad event to LOG_ADD through logAddPresenter, created on the first call.
     */
    public static void setLog(Context context, String eventCode, String adPlat, String action,String adCode) {
        if (logAddPresenter == null) {
            // The application context is used because this static presenter outlives any single
            // caller.
            logAddPresenter = new LogAddPresenterImpl(context.getApplicationContext());
        }
        Map<String, String> map = new HashMap<>();
        map.put("eventCode", eventCode);
        map.put("adPlat", adPlat);
        map.put("action", action);
        map.put("adCode", adCode);
        logAddPresenter.logAdd(map);
    }

}
