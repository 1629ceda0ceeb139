/*
 * Hosts the app's four bottom-bar tabs in one frame layout: two fragments are created here and two
 * come from feed widgets built through DPHolder, and switching hides every tracked fragment and
 * shows the chosen one in a single transaction. On start it registers with EventBus, asks the
 * presenter for channel and version data, and, when a chain of preference checks passes, loads a
 * full-screen interstitial. That ad shows itself once cached and stores the show time, which
 * spaces out later loads. It also rewrites stored per-category size strings from random ranges
 * when the last clear time is old, and turns the back key into a double-press exit.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.UpdateBean;
import com.vellalin.cleaning.manager.AdInterstitialFullManager;
import com.vellalin.cleaning.manager.ProcessManager;
import com.vellalin.cleaning.presenter.BasePresenter;
import com.vellalin.cleaning.presenter.BasePresenterImpl;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.DPHolder;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.NewsCache;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.dialog.UpdateDialog;
import com.vellalin.cleaning.view.fragment.HomeFragment;
import com.vellalin.cleaning.view.fragment.SafeFragment;
import com.vellalin.cleaning.widget.BottomNavigationBar;
import com.king.app.updater.AppUpdater;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bottom_navigation)
    BottomNavigationBar mBottomNavigationBar;
    @BindView(R.id.news_station_view)
    View news_station_view;
    /**
     * Every tab fragment added so far, in creation order. hiddenFragment hides each entry, so a
     * fragment added to the frame layout must also go into this list, or it stays visible under
     * the next tab.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Each show method overwrites this with a fresh transaction and commits it within the same
     * method; nothing reads it afterwards.
     */
    private FragmentTransaction mFragmentTransaction;
    private HomeFragment mHomeFragment;
    private SafeFragment mSafeFragment;
    /**
     * Taken from mNewsWidget the first time the news tab is chosen and kept, so later selections
     * reuse the same instance.
     */
    private Fragment mNewsFragment;
    /**
     * Taken from mIDPWidget the first time the video tab is chosen and kept for reuse, like
     * mNewsFragment.
     */
    private Fragment mLookFragment;
    private SPreferencesUtil sPreferencesUtil;
    /**
     * Replaced with a new instance on each initInterAdLoader call; showInterFullAd checks it for
     * null before use.
     */
    private AdInterstitialFullManager mAdInterstitialFullManager;
    /**
     * True once the current interstitial has loaded or been cached. It is cleared on load failure
     * and right after a show, so one load leads to at most one show through showInterFullAd.
     */
    private boolean mInterSuccess;
    /**
     * Set true before each load so onInterstitialFullCached shows the ad at once; no code here
     * sets it back to false.
     */
    private boolean mInterShow;
    /**
     * Built by initInterListener and attached to the ad just before showAd is called.
     */
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    /**
     * 穿山甲draw
     */
    private IDPWidget mIDPWidget;
    /**
     * 穿山甲新闻
     */
    private IDPWidget mNewsWidget;
    private BasePresenter presenter;
    /**
     * Armed by the first back press and cleared by a delayed runnable 2000 ms later.
     */
    private boolean mIsExit;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // The layout must hold frame_layout, bottom_navigation and news_station_view, the ids this
        // class and MainActivity_ViewBinding look up.
        setContentView(R.layout.activity_main);

    }

    @Override
    protected void initView() {
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // Undone in onDestroy. Because event() is sticky, the last posted sticky String is also
        // delivered during this registration.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).init();
        ProcessManager.init(this);
        presenter = new BasePresenterImpl(this);
        presenter.channelGet();
        presenter.newVersion();
        // Only a launch whose intent carries type 1 may load the interstitial here; the default 0
        // skips it. onNewIntent repeats the same checks without testing type.
        int type = getIntent().getIntExtra("type", 0);
        Log.i(" onNewIntent", "onNewIntent: 12332435" + sPreferencesUtil.isOpenCp());
        if (type == 1) {
            if (!sPreferencesUtil.isOnshelf()) {
                if (sPreferencesUtil.isOpenCp()) {
                    if (!TextUtils.isEmpty(sPreferencesUtil.getHomeGuide())) {
                        String[] strings = sPreferencesUtil.getHomeGuide().split(",");
                        // The guide string is only counted, never read. It must split into at
                        // least four comma-separated parts: "a,b,c,d" passes and "a,b,c" does not.
                        if (strings.length >= 4) {
                            /* 判断间隔时间是否大于30*/
                            if (TextUtils.isEmpty(sPreferencesUtil.getMainCpTime())
                                    || DateUtils.getDateByString(sPreferencesUtil.getMainCpTime()) > 30) {
                                // The success flag is reset so an older result cannot trigger a
                                // show, and mInterShow is armed so the cached callback shows this
                                // ad. loadAdWithCallback needs both the listener and the manager,
                                // which is why the two init calls come first.
                                mInterSuccess = false;
                                mInterShow = true;
                                initInterListener();
                                initInterAdLoader();
                                mAdInterstitialFullManager.loadAdWithCallback("947921645");
                            }
                        }
                    }
                }
            }

        }
        // Positions start at 1: 1 is home, 2 safe, 3 news and 4 video. Any other position returns
        // false.
        mBottomNavigationBar.setOnBottomNavigationClickListener(new BottomNavigationBar.OnBottomNavigationClickListener() {
            @Override
            public boolean onNavigationClick(int tabPosition) {
                switch (tabPosition) {
                    case 1:
                        return showHome();
                    case 2:
                        return showSafe();
                    case 3:
                        return showNews();
                    case 4:
                        return showLook();
                }
                return false;
            }
        });
        // Tab pages restored after a recreation are in no list and never hidden: remove them, so
        // the tabs below are built afresh.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frame_layout) restored.remove(fragment);
        }
        // Committed before showHome opens its own transaction, so the removals are queued ahead of
        // the new home fragment's add to the same container.
        restored.commit();
        // Marks tab 1 in the bar and shows its fragment, so the bar and the frame start in
        // agreement.
        mBottomNavigationBar.setChecked(1);
        showHome();
        // Both widgets are built after the first tab is shown. showNews and showLook dereference
        // them, so those tabs depend on these calls having run before any click.
        initDrawWidget();
        initNewsWidget();
        //从未清理过或距上次清理超过一天时，重新生成各类文件大小
        if (TextUtils.isEmpty(sPreferencesUtil.getClearTime()) || DateUtils.getDateByString(sPreferencesUtil.getClearTime()) / 60 / 60 / 24 > 1) {

            // The result of DateUtils.getDateByString is divided by 60, 60 and 24, turning seconds
            // into days; for example, 200000 gives 2 in whole-number arithmetic. Each case writes
            // one stored size string. Cases 1 and 4 require an older clear time and otherwise
            // return out of initView. The loop ends the method, so that return only skips the
            // remaining cases.
            for (int i = 0; i < 5; i++) {
                switch (i) {
                    case 0:
                        //缓存文件大小 10-40
                        BigDecimal cache = new BigDecimal(Math.random() * 30 + 10);
                        // ROUND_DOWN to one decimal truncates, so 27.386 becomes "27.3".
                        // Math.random() is below 1, so the stored value stays within 10.0 to 39.9.
                        BigDecimal cache2 = cache.setScale(1, BigDecimal.ROUND_DOWN);
                        String cacheFile = String.valueOf(cache2);
                        sPreferencesUtil.setCacheFile(cacheFile);
                        break;
                    case 1:
                        // If the clear time is under 2 days old, this returns and leaves the apk,
                        // redundant, log and big-file strings unchanged. With an empty clear time,
                        // every case runs.
                        if (TextUtils.isEmpty(sPreferencesUtil.getClearTime()) || DateUtils.getDateByString(sPreferencesUtil.getClearTime()) / 60 / 60 / 24 >= 2) {
                            //安装包文件操作 30-150
                            BigDecimal time = new BigDecimal(Math.random() * 120 + 30);
                            // Truncated to one decimal, the value falls between 30.0 and 149.9.
                            BigDecimal time2 = time.setScale(1, BigDecimal.ROUND_DOWN);
                            String apkFile = String.valueOf(time2);
                            sPreferencesUtil.setApkFile(apkFile);
                            break;
                        } else {
                            return;
                        }

                    case 2:
                        //冗余文件操作 40-200
                        BigDecimal lins = new BigDecimal(Math.random() * 160 + 40);
                        // Two decimals here: 123.4567 is stored as "123.45", within 40.00 to
                        // 199.99.
                        BigDecimal lins2 = lins.setScale(2, BigDecimal.ROUND_DOWN);
                        String linsFile = String.valueOf(lins2);
                        sPreferencesUtil.setLinsFile(linsFile);
                        break;
                    case 3:
                        //日志文件操作   4-20
                        BigDecimal log = new BigDecimal(Math.random() * 16 + 4);
                        // Truncated to two decimals, the value lies between 4.00 and 19.99.
                        BigDecimal log2 = log.setScale(2, BigDecimal.ROUND_DOWN);
                        String logFile = String.valueOf(log2);
                        sPreferencesUtil.setLogFile(logFile);
                        break;
                    case 4:
                        // Needs 3 days or more. At 2 days, cases 0 to 3 have already written their
                        // values, and this returns without touching the big-file string.
                        if (TextUtils.isEmpty(sPreferencesUtil.getClearTime()) || DateUtils.getDateByString(sPreferencesUtil.getClearTime()) / 60 / 60 / 24 >= 3) {
                            //大文件文件操作   0-6
                            BigDecimal big = new BigDecimal(Math.random() * 6 + 0);
                            // With no offset added, the result can be as small as "0.00" and at
                            // most "5.99".
                            BigDecimal big2 = big.setScale(2, BigDecimal.ROUND_DOWN);
                            String big_file = String.valueOf(big2);
                            sPreferencesUtil.setBIG_file(big_file);
                            break;
                        } else {
                            return;
                        }
                }
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Does nothing unless getIsNeedUpdate is exactly "needUpdate". The title joins "发现新版本V" with
     * the last version: for version 2.1 it reads "发现新版本V2.1".
     */
    public void onAppVersion(UpdateBean bean) {
        if (!bean.getIsNeedUpdate().equals("needUpdate")) {
            return;
        }

        UpdateDialog dialog = new UpdateDialog(this, "发现新版本V" + bean.getLastAppVersion(), bean.getUpdateContent(),
                bean.getIsForceUpdate());
        dialog.show();
        // With cancel turned off, back presses and outside touches leave the dialog open, so only
        // its own buttons act.
        dialog.setCancelable(false);
        dialog.setClicklistener(new UpdateDialog.BtnClickListener() {
            @Override
            public void doClick() {
                // Swaps the button image for the in-progress one and starts AppUpdater with the
                // bean's URL and a fixed file name. The dialog is not dismissed here.
                dialog.setMTvBtn(R.mipmap.app_update_ing);
                new AppUpdater.Builder().setUrl(bean.getDownloadUrl()).setFilename("Garbage_cleaning.apk").build(MainActivity.this).start();
            }

            @Override
            public void cancelClick() {
                dialog.dismiss();
            }
        });

    }


    /**
     * Runs on the main thread and, being sticky, also receives the last sticky String posted
     * before registration. Only "event_refresh_safe" acts: it checks tab 2 in the bar and shows
     * the safe fragment. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(String flag) {
        switch (flag) {
            case "event_refresh_safe":
                mBottomNavigationBar.setChecked(2);
                showSafe();
                break;
        }
    }

    /**
     * 首页页面
     *
     * @return
     */
    private boolean showHome() {
        // Only the news tab shows news_station_view, so every other tab hides it first.
        news_station_view.setVisibility(View.GONE);
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        //判断是否第一次添加
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            mFragmentTransaction.add(R.id.frame_layout, mHomeFragment);
            mFragmentList.add(mHomeFragment);
        }
        // Every tracked fragment is hidden, this one included, and then this one is shown in the
        // same transaction. Operations apply in order, so it ends up the only visible tracked
        // fragment.
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(mHomeFragment);
        mFragmentTransaction.commit();
        // Sends one analytics log per tab selection; each show method passes its own tab label.
        AliLogUtil.setLog(this, "首页", "tab1-首页", "ab1-首页");
        return true;
    }

    /**
     * 首页新闻
     *
     * @return
     */
    private boolean showNews() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        //判断是否第一次添加
        if (mNewsFragment == null) {
            // The fragment comes from the widget built in initNewsWidget, so this tab requires
            // that call to have run.
            mNewsFragment = mNewsWidget.getFragment();
            mFragmentTransaction.add(R.id.frame_layout, mNewsFragment);
            mFragmentList.add(mNewsFragment);
        }
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(mNewsFragment);
        mFragmentTransaction.commit();
        // Set after the commit is queued; this is the one tab that shows the station view.
        news_station_view.setVisibility(View.VISIBLE);
        AliLogUtil.setLog(this, "新闻", "tab1-首页", "ab1-新闻");
        return true;
    }

    /**
     * 首页视频
     * 
     * @return
     */
    private boolean showLook() {
        news_station_view.setVisibility(View.GONE);
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        //判断是否第一次添加
        if (mLookFragment == null) {
            // The fragment comes from the draw widget built in initDrawWidget, so that call must
            // come first.
            mLookFragment = mIDPWidget.getFragment();
            mFragmentTransaction.add(R.id.frame_layout, mLookFragment);
            mFragmentList.add(mLookFragment);
        }
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(mLookFragment);
        mFragmentTransaction.commit();
        AliLogUtil.setLog(this, "视频", "tab1-首页", "ab1-视频");
        return true;
    }

    /**
     * 首页安全
     *
     * @return
     */
    private boolean showSafe() {
        news_station_view.setVisibility(View.GONE);
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        //判断是否第一次添加
        if (mSafeFragment == null) {
            mSafeFragment = new SafeFragment();
            mFragmentTransaction.add(R.id.frame_layout, mSafeFragment);
            mFragmentList.add(mSafeFragment);
        }
        hiddenFragment(mFragmentTransaction);
        mFragmentTransaction.show(mSafeFragment);
        mFragmentTransaction.commit();
        AliLogUtil.setLog(this, "安全", "tab1-首页", "ab1-安全");
        return true;
    }

    //隐藏所有的fragment
    private void hiddenFragment(FragmentTransaction mFragmentTransaction) {
        // Null entries are skipped. The list only grows, so every tab fragment added so far gets a
        // hide in the caller's transaction.
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (mFragmentList.get(i) != null) {
                mFragmentTransaction.hide(mFragmentList.get(i));
            }
        }
    }


    private void initNewsWidget() {
        // Built once in initView. Its listener logs every callback, and for like and favor events
        // it copies the item's current state into NewsCache.
        mNewsWidget = DPHolder.getInstance().buildNewsTabsWidget(
                DPWidgetNewsParams.obtain().listener(new IDPNewsListener() {
                    @Override
                    public void onDPRefreshFinish() {
                        log("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPNewsItemClick(Map<String, Object> data) {
                        log("onDPNewsItemClick");
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> data) {
                        log("onDPVideoPlay");
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> data) {
                        log("onDPVideoPause");
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> data) {
                        log("onDPVideoContinue");
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> data) {
                        log("onDPVideoOver");
                    }

                    @Override
                    public void onDPNewsDetailEnter(Map<String, Object> data) {
                        log("onDPNewsDetailEnter");
                    }

                    @Override
                    public void onDPNewsDetailExit(Map<String, Object> data) {
                        log("onDPNewsDetailExit");
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> extraInfo) {
                        log("onDPRequestStart");
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> data) {
                        log("onDPRequestSuccess");
                    }

                    @Override
                    public void onDPRequestFail(int errorCode, String message, Map<String, Object> extraInfo) {
                        log("onDPRequestFail");
                    }

                    @Override
                    public void onDPNewsLike(Map<String, Object> extraInfo, IDPNativeData data) {
                        log("onDPNewsLike data = " + data);
                        // A null item is ignored; otherwise isLike picks between saving the item
                        // and removing it.
                        if (data == null) return;
                        if (data.isLike()) {
                            NewsCache.getInstance().saveLikeNews(data);
                        } else {
                            NewsCache.getInstance().removeLikeNews(data);
                        }
                    }

                    @Override
                    public void onDPNewsFavor(Map<String, Object> extraInfo, IDPNativeData data) {
                        log("onDPNewsFavor data = " + data);
                        // Same pattern as likes: null is ignored, and isFavor picks save or remove
                        // in the favor list.
                        if (data == null) return;
                        if (data.isFavor()) {
                            NewsCache.getInstance().saveFavorNews(data);
                        } else {
                            NewsCache.getInstance().removeFavorNews(data);
                        }
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("sPreferencesUtil", "onResume: kjsdhfkjshflksf");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls see this intent. The checks below repeat those in initView
        // without the type test, so any re-delivery can start a fresh interstitial load when the
        // preferences allow it.
        setIntent(intent);
        if (TextUtils.isEmpty(sPreferencesUtil.getMainCpTime())) {

        }

        if (!sPreferencesUtil.isOnshelf()) {
            if (sPreferencesUtil.isOpenCp()) {
                if (!TextUtils.isEmpty(sPreferencesUtil.getHomeGuide())) {
                    String[] strings = sPreferencesUtil.getHomeGuide().split(",");
                    if (strings.length >= 4) {
                        /* 判断间隔时间是否大于30*/
                        if (TextUtils.isEmpty(sPreferencesUtil.getMainCpTime())
                                || DateUtils.getDateByString(sPreferencesUtil.getMainCpTime()) > 30) {
                            mInterSuccess = false;
                            mInterShow = true;
                            initInterListener();
                            initInterAdLoader();
                            mAdInterstitialFullManager.loadAdWithCallback("947921645");
                        }
                    }
                }
            }
        }
    }

    private void initDrawWidget() {
        // Built once in initView. Its fragment backs the video tab, and its canBackPress is
        // consulted by both back handlers. Every listener callback only logs.
        mIDPWidget = DPHolder.getInstance().buildDrawWidget(DPWidgetDrawParams.obtain()
                .adOffset(0)
                .searchLayoutTopMargin(100)
                .hideClose(true, null)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPRefreshFinish() {
                        log("onDPRefreshFinish");
                    }

                    @Override
                    public void onDPPageChange(int position) {
                        log("onDPPageChange: " + position);
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        log("onDPVideoPlay");
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {
                        log("onDPVideoCompletion: ");
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        log("onDPVideoOver");
                    }


                    @Override
                    public void onDPClose() {
                        log("onDPClose");
                    }

                    @Override
                    public void onDPReportResult(boolean b) {
                        log("onDPReportResult");
                    }

                    @Override
                    public void onDPReportResult(boolean b, Map<String, Object> map) {
                        log("onDPReportResult");
                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {
                        log("onDPRequestStart");
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {
                        log("onDPRequestSuccess");
                    }

                    @Override
                    public void onDPRequestFail(int i, String s, Map<String, Object> map) {
                        log("onDPRequestFail");
                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> map) {
                        log("onDPClickAuthorName");
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> map) {
                        log("onDPClickAvatar");
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> map) {
                        log("onDPClickComment");
                    }

                    @Override
                    public void onDPClickLike(boolean b, Map<String, Object> map) {
                        log("onDPClickLike");
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        log("onDPVideoPause");
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        log("onDPVideoContinue");
                    }
                }));

    }


    /**
     * Callbacks from both widgets log at debug level under the single tag "initDrawWidget";
     * String.valueOf turns a null message into "null".
     */
    private static void log(String msg) {
        Log.d("initDrawWidget", String.valueOf(msg));
    }

    /**
     * 初始化插屏全屏参数
     */
    private void initInterListener() {
        // Only the click and skip callbacks act, each sending one analytics log. The other
        // callbacks leave state unchanged.
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
            }

            @Override
            public void onInterstitialFullClick() {
                AliLogUtil.setLog(MainActivity.this, "点击广告位", "首页", "插屏广告");
            }

            @Override
            public void onInterstitialFullClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {

                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    switch ((String) customData.get("adnName")) {
                        case "gdt":
                            break;
                        default:
                            break;
                    }
                }
            }


            @Override
            public void onSkippedVideo() {
                AliLogUtil.setLog(MainActivity.this, "跳过", "首页", "插屏广告");
            }

            @Override
            public void onAdOpened() {

            }
        };
    }

    /**
     * 展示插屏全屏广告
     */
    private void showInterFullAd() {
        // Shows only when the flag is set and the manager reports a ready ad; otherwise nothing
        // happens and the flags stay as they are.
        if (mInterSuccess) {
            if (null != mAdInterstitialFullManager && mAdInterstitialFullManager.getGMInterstitialFullAd() != null
                    && mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
                // The listener is attached right before showAd, so it must already have been built
                // by initInterListener.
                mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(this);
                mAdInterstitialFullManager.printSHowAdInfo();
                // Cleared so a later call with no new load or cache callback shows nothing. The
                // time stored in this format is what the >30 check in initView and onNewIntent
                // reads back through DateUtils.getDateByString.
                mInterSuccess = false;
                sPreferencesUtil.setMainCpTime(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
                Log.i("onNewIntent", "showInterFullAd: " + sPreferencesUtil.getMainCpTime());
                // Reports the show together with the ad's pre-ECPM value.
                AliAdShowUtil.setLog(this, "首页插全屏广告位", "首页", mAdInterstitialFullManager.getGMInterstitialFullAd().getPreEcpm(), "插全屏广告");
            }
        }
    }

    private void initInterAdLoader() {
        // Each call builds a new manager and callback. Load and cached both set mInterSuccess, but
        // only the cached callback calls showInterFullAd, and only while mInterShow is set. A load
        // failure clears the flag and prints the load-fail info.
        mAdInterstitialFullManager = new AdInterstitialFullManager(this, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                mInterSuccess = false;
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                mInterSuccess = true;
                mAdInterstitialFullManager.printLoadAdInfo();
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                mInterSuccess = true;
                if (mInterShow) {
                    showInterFullAd();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register in initView, and runs before super.onDestroy so no event reaches
        // the activity once it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    @Override
    public void onBackPressed() {
        // While the draw widget reports that it cannot back-press, the press is left to the widget
        // and the activity stays open.
        if (mIDPWidget != null && !mIDPWidget.canBackPress()) return;

        super.onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes first to the draw widget, which takes it while it shows an inner page. Else
        // back needs two presses: the first shows a toast and arms mIsExit, and a second within
        // 2000 ms finishes the activity. The key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIDPWidget != null && !mIDPWidget.canBackPress()) return true;
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // The Handler clears the flag 2000 ms after the first press: a second press at
                // 1500 ms exits, while one at 2500 ms only shows the toast again and re-arms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
