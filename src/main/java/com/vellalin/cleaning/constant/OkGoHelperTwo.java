package com.vellalin.cleaning.constant;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.vellalin.cleaning.BorrowApp;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds and sends one request to UrlConfig.HOST; the answer goes to the TextCallbackTwo on the
 * main thread.
 */
public class OkGoHelperTwo {

    /** Shared by every request of the app. */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request.Builder request = new Request.Builder();
    private int method;
    private String url;
    private Map<String, String> params;
    private TextCallbackTwo callback;

    /** A new builder for each request, so that concurrent requests do not share settings. */
    public static OkGoHelperTwo getInstance() {
        return new OkGoHelperTwo();
    }

    /** 1 = GET (params as query), 2 = POST (params as form). */
    public OkGoHelperTwo method(int method) {
        this.method = method;
        return this;
    }

    /** A path of UrlConfig. */
    public OkGoHelperTwo url(String url) {
        this.url = url;
        return this;
    }

    /** The app's identity: its version code and name, and appType, so the server can tell whether an update is due. */
    public OkGoHelperTwo headers(int appType) {
        try {
            PackageInfo info = BorrowApp.borrowApp.getPackageManager().getPackageInfo(BorrowApp.borrowApp.getPackageName(), 0);
            request.header("versionCode", String.valueOf(info.versionCode));
            request.header("versionName", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
        }
        request.header("appType", String.valueOf(appType));
        return this;
    }

    /** May be null. */
    public OkGoHelperTwo params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public OkGoHelperTwo callback(TextCallbackTwo callback) {
        this.callback = callback;
        return this;
    }

    public void build() {
        HttpUrl.Builder address = HttpUrl.get(UrlConfig.HOST + url).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    // left out, as OkGo left out parameters without a value (e.g. an ad's missing eCPM)
                    continue;
                }
                if (method == 2) {
                    form.add(entry.getKey(), entry.getValue());
                } else {
                    address.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        if (method == 2) {
            request.post(form.build());
        }
        CLIENT.newCall(request.url(address.build()).build()).enqueue(callback);
    }
}
