/*
 * Fetches one LeanCloud object at launch and uses its switch fields to choose between a
 * WebViewActivity page, an external view of a URL, or the consent dialog that leads into the app.
 * The query's Disposable is kept so that onDestroy can drop a late answer, and the static fields
 * of PrivacyDialog are released there as well. An error, a null object or an exception inside the
 * branches all end in the consent dialog.
 */
package com.vellalin.cleaning.view.fun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.SPreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    /**
     * A switch counts as on only when its field equals this string; equals with a null field gives
     * false, so absent fields count as off.
     */
    String enabledFlag = "1";
    private SPreferencesUtil sPreferencesUtil;
    private Disposable mDisposable;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        sPreferencesUtil = SPreferencesUtil.getInstance();
        sPreferencesUtil.setIsOnshelf(true);
        getLoginData();
    }

    private void getLoginData() {
        AVQuery<AVObject> avObjectAVQuery = new AVQuery<>("_User");
        // The object is fetched by a fixed id from the _User class, and every switch and URL below
        // comes from that single object.
        avObjectAVQuery.getInBackground("62a93c518a6bd43571b5b432").subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(AVObject avObject) {
                if (avObject == null) {
                    goToMain();
                    return;
                }

                String isUpdate = avObject.getString("isUpdate");
                String isWap = avObject.getString("isWap");
                String isWeb = avObject.getString("isWeb");
                String isWebUrl = avObject.getString("isWebUrl");
                String updateUrl = avObject.getString("updateUrl");
                String wapUrl = avObject.getString("wapUrl");

                Log.i("str014", "onNext: " + isWap +"###" + wapUrl);

                // Switches are checked in a fixed order, so isWap wins over isUpdate and isWeb;
                // for example, isWap "0" with isWeb "1" opens isWebUrl outside the app.
                try {
                    if (enabledFlag.equals(isWap)) {
                        String type = avObject.getString("type");
                        String out = avObject.getString("out");
                        goToWeb(wapUrl, type, out);
                        // The splash is finished only in this branch, so backing out of the web
                        // page does not return to it.
                        finish();
                        return;
                    } else if (enabledFlag.equals(isUpdate)) {

                        return;
                    } else if (enabledFlag.equals(isWeb)) {

                        Uri uri = Uri.parse(isWebUrl);

                        Intent intent = new Intent();

                        intent.setAction(Intent.ACTION_VIEW);

                        intent.setData(uri);

                        // If no app can handle the view intent, startActivity throws, and the
                        // catch below turns that into the consent dialog.
                        startActivity(intent);
                        return;
                    } else {
                        goToMain();
                    }
                } catch (Exception e){
                    goToMain();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or lookup failures still let the user into the app through the dialog.
                goToMain();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only opens the consent dialog; MainActivity starts once the user agrees now or has agreed
     * before.
     */
    private void goToMain() {
        PrivacyDialog.startDialog(this);
    }

    private void goToWeb(String url, String type, String out) {
        WebViewActivity.startWebViewActivity(this, url, type, out);
    }

    @Override
    protected void onDestroy() {
        // An answer that comes after the splash is gone is dropped, and the dialog lets it go.
        if (mDisposable != null) mDisposable.dispose();
        // The identity check leaves the fields alone when a later startDialog call has already
        // pointed them at another activity.
        if (PrivacyDialog.mActivity == this) {
            PrivacyDialog.mActivity = null;
            PrivacyDialog.dialog = null;
        }
        super.onDestroy();
    }
}
