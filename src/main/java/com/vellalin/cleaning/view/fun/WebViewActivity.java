/*
 * Hosts a full-screen WebView that loads a URL passed in the launch intent under the tag1 key.
 * onCreate reads the extras and starts the load, then turns on JavaScript and DOM storage, turns
 * off caching and installs a client that keeps navigation inside the view. Back presses walk the
 * page history before the activity closes, and onDestroy tears the view down.
 */
package com.vellalin.cleaning.view.fun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vellalin.cleaning.R;

public class WebViewActivity extends Activity {

    private WebView mWebView;

    /**
     * Static, so every instance shares it and each launch overwrites it with its own extra.
     */
    private static String urlPath;

    private String type, out;

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_SHOW_SHARE = "extra_show_share";
    private static final String EXTRA_SHOW_TYPE = "extra_show_type";
    private static final String EXTRA_BACK = "extra_back";

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kx_activity_web_view);
        mWebView = findViewById(R.id.web_view);
        initData();
        initView();

    }

    private void initView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("shouldOverrideUrl", "shouldOverrideUrlLoading: " + url);
                // Any URL that contains tel: anywhere is consumed: returning true stops the
                // WebView from loading it, and nothing else acts on it.
                if (url.contains("tel:")) {
                    String substring = url.substring(4);
                    return true;
                }
                view.loadUrl(url);
                return false;
            }

        });
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            urlPath = intent.getStringExtra("tag1");
            type = intent.getStringExtra("tag2");
            out = intent.getStringExtra("tag3");
        }

        // A null or empty URL finishes the activity; initView still runs afterwards, because
        // finish only schedules the close.
        if (TextUtils.isEmpty(urlPath)) {
            finish();
            return;
        }
        mWebView.loadUrl(urlPath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is intercepted, and only while the page has history; otherwise default
        // handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * These tag keys must match the ones initData reads; type and out are sent along with the URL.
     */
    public static void startWebViewActivity(Activity activity, String url, String type, String out) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("tag1", url);
        intent.putExtra("tag2", type);
        intent.putExtra("tag3", out);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The view is detached from its chrome client, stopped and emptied before destroy, all
        // before super.onDestroy.
        mWebView.setWebChromeClient(null);
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();

        super.onDestroy();
    }
}
