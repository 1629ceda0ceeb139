package com.vellalin.cleaning;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;

import io.reactivex.schedulers.Schedulers;

public class BorrowApp extends Application {

    public static BorrowApp borrowApp;

    @Override
    public void onCreate() {
        super.onCreate();
        borrowApp = this;
        // Remote config (SplashActivity) comes from LeanCloud; its answers are delivered on the
        // main thread so that the splash can show dialogs from them.
        Handler main = new Handler(Looper.getMainLooper());
        AppConfiguration.config(false, () -> Schedulers.from(main::post));
        AVOSCloud.initialize(getString(R.string.leancloud_app_id), getString(R.string.leancloud_app_key),
                getString(R.string.leancloud_server_url));
    }
}
