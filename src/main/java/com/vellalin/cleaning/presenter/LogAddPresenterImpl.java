/*
 * Posts a map of log fields to UrlConfig.LOG_ADD through OkGoHelperTwo and writes the outcome only
 * to the Android log. The stored Context is passed to TextCallbackTwo and used nowhere else.
 */
package com.vellalin.cleaning.presenter;

import android.content.Context;
import android.util.Log;

import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.TextCallbackTwo;
import com.vellalin.cleaning.constant.UrlConfig;

import java.util.Map;

public class LogAddPresenterImpl implements LogAddPresenter {

    private Context splashView;

    public LogAddPresenterImpl(Context view){
        this.splashView=view;
    }


    @Override
    public void logAdd(Map<String, String> map) {
        OkGoHelperTwo.getInstance().method(2)
                .url(UrlConfig.LOG_ADD).headers(4)
                .params(map).callback(new TextCallbackTwo(splashView) {
            @Override
            public void onSuccessed(String response) {
                // Success and failure are only logged, so callers get no result and a failed entry
                // is not sent again.
                Log.i("LogAddPresenterImpl", "onSuccessed: "+response);
            }

            @Override
            public void onErrored(String errMessage) {
                Log.i("LogAddPresenterImpl", "onErrored: "+errMessage);
            }

            @Override
            public void onFinish() {
            }
        }).build();
    }
}
