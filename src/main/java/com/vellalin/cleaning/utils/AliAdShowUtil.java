package com.vellalin.cleaning.utils;

import android.content.Context;

import com.vellalin.cleaning.presenter.LogAddPresenter;

public class AliAdShowUtil {

    private static LogAddPresenter logAddPresenter;
    /**
     * The body is empty, so calls have no effect and logAddPresenter stays unset.
     */
    public static void setLog(Context context, String eventCode, String adPlat, String action,String adCode) {
    }

}
