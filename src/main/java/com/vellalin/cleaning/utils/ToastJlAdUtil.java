package com.vellalin.cleaning.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

/**
 * A hint shown over a reward ad while it plays. The ad plays in its own screen, so the hint is a
 * toast; a toast lasts at most LENGTH_LONG, so it is shown again every 3 s until hide().
 */
public class ToastJlAdUtil {
    private final Toast mToast;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mShow = new Runnable() {
        @Override
        public void run() {
            mToast.show();
            mHandler.postDelayed(this, 3000);
        }
    };

    public ToastJlAdUtil(Context context, int layout) {
        mToast = new Toast(context);
        mToast.setView(LayoutInflater.from(context).inflate(layout, null));
        mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 150);
        mToast.setDuration(Toast.LENGTH_LONG);
    }

    public void show() {
        mHandler.removeCallbacks(mShow);
        mShow.run();
    }

    public void hide() {
        mHandler.removeCallbacks(mShow);
        mToast.cancel();
    }
}
