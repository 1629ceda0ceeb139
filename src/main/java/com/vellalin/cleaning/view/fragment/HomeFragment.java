/*
 * Drives a cleaning app's home screen: a six-cell feature grid, a header card, a
 * recommended-cleaning list and four reward-gated optimisation rows. Each is filled from
 * preference timestamps, and each tap goes to a feature activity or to a completion page chosen by
 * a bundle int "type". initView builds the adapters and, only when isOnshelf is false, starts two
 * feed ad loads and prepares the rewarded-video loader. onResume recomputes grid states, the
 * header score, the floating image and the one-time guides. Reward taps share the field type, a
 * 15-second timer and one reward manager, and whichever finishes first, cached ad or timer,
 * decides the next screen.
 */
package com.vellalin.cleaning.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseFragment;
import com.vellalin.cleaning.bean.HomeItem;
import com.vellalin.cleaning.manager.AdBannerBottomManager;
import com.vellalin.cleaning.manager.AdFeedManager;
import com.vellalin.cleaning.manager.AdFullVideoManager;
import com.vellalin.cleaning.manager.AdRewardManager;
import com.vellalin.cleaning.manager.UIUtils;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.ApplicationUtil;
import com.vellalin.cleaning.utils.DPHolder;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.NewsCache;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.SpannableUtil;
import com.vellalin.cleaning.utils.ToastJlAdUtil;
import com.vellalin.cleaning.view.activity.AppManageActivity;
import com.vellalin.cleaning.view.activity.AqsdActivity;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.ClearCpuActivity;
import com.vellalin.cleaning.view.activity.ClearOtherActivity;
import com.vellalin.cleaning.view.activity.DcsmActivity;
import com.vellalin.cleaning.view.activity.KmyhActivity;
import com.vellalin.cleaning.view.activity.MineActivity;
import com.vellalin.cleaning.view.activity.SdccActivity;
import com.vellalin.cleaning.view.activity.StartActivity;
import com.vellalin.cleaning.view.activity.StartFourActivity;
import com.vellalin.cleaning.view.activity.StartOneActivity;
import com.vellalin.cleaning.view.adapter.ClearCompleteAdapter;
import com.vellalin.cleaning.view.adapter.HomeAdapter;
import com.vellalin.cleaning.view.adapter.HomeGvAdapter;
import com.vellalin.cleaning.view.adapter.HomeZsyhAdapter;
import com.vellalin.cleaning.view.adapter.MyFragmentPagerAdapter;
import com.vellalin.cleaning.view.dialog.GuideDialog;
import com.vellalin.cleaning.view.dialog.LoadingTwoDialog;
import com.vellalin.cleaning.view.dialog.OpenDialog;
import com.vellalin.cleaning.view.dialog.OpenSucDialog;
import com.vellalin.cleaning.view.dialog.ZsyhDialog;
import com.vellalin.cleaning.widget.ClassifyGridView;
import com.vellalin.cleaning.widget.ShadowViewLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.home_re)
    RelativeLayout home_re;
    @BindView(R.id.home_top_bg)
    RelativeLayout home_top_bg;
    @BindView(R.id.home_top_tip)
    TextView home_top_tip;
    @BindView(R.id.home_top_two_tip)
    TextView home_top_two_tip;
    @BindView(R.id.home_top_two)
    TextView home_top_two;
    @BindView(R.id.home_clear_cicle)
    ImageView home_clear_cicle;
    @BindView(R.id.home_clear)
    ImageView home_clear;
    @BindView(R.id.home_pp)
    TextView home_pp;
    @BindView(R.id.home_safe_des)
    TextView home_safe_des;
    @BindView(R.id.home_fs_num)
    TextView home_fs_num;
    @BindView(R.id.home_gv)
    ClassifyGridView home_gv;
    @BindView(R.id.home_top_pp)
    TextView home_top_pp;
    @BindView(R.id.home_zs_gth)
    ImageView home_zs_gth;
    /**
     * Banner slot. showBannerAd and clearStatus empty it, and the banner load callback also clears
     * it when a load fails.
     */
    @BindView(R.id.home_container)
    FrameLayout mBannerContainer;
    @BindView(R.id.home_ry)
    RecyclerView home_ry;
    @BindView(R.id.home_zsyh_ry)
    RecyclerView home_zsyh_ry;
    @BindView(R.id.home_clear_gth)
    ImageView home_clear_gth;
    @BindView(R.id.home_clear_pic)
    ImageView home_clear_pic;
    @BindView(R.id.home_clear_name)
    TextView home_clear_name;
    @BindView(R.id.home_clear_des)
    TextView home_clear_des;
    @BindView(R.id.home_clear_confirm)
    ImageView home_clear_confirm;
    @BindView(R.id.home_clear_ry)
    RecyclerView home_clear_ry;
    @BindView(R.id.home_top_one_line)
    LinearLayout home_top_one_line;
    @BindView(R.id.home_top_two_line)
    LinearLayout home_top_two_line;
    @BindView(R.id.home_tip_icon)
    ImageView home_tip_icon;
    @BindView(R.id.home_tip_confirm)
    ImageView home_tip_confirm;
    @BindView(R.id.home_min_tip)
    TextView home_min_tip;
    /**
     * First feed ad slot. showAd compares the container it is given with this field by reference
     * to choose between the 01 and 02 log labels.
     */
    @BindView(R.id.home_ad_frame)
    FrameLayout mBannerContainerTwo;
    /**
     * Second feed ad slot. initView loads it 2000 ms after the first slot through mHandler.
     */
    @BindView(R.id.home_clear_frame_two)
    FrameLayout mBannerContainerThree;
    @BindView(R.id.home_ad_frame_re)
    RelativeLayout home_ad_frame_re;
    @BindView(R.id.home_clear_ad_frame)
    RelativeLayout home_ad_frame_re_two;
    @BindView(R.id.home_pic_red_one)
    ImageView home_pic_red_one;
    @BindView(R.id.home_ad)
    ImageView home_ad;
    @BindView(R.id.home_zsyh_bg)
    ImageView home_zsyh_bg;
    @BindView(R.id.home_zsyh_des)
    TextView home_zsyh_des;
    @BindView(R.id.home_zsyh_top_des)
    TextView home_zsyh_top_des;
    /**
     * initView makes this row visible only when isOnshelf is false. Its tap starts the reward flow
     * with source 0, unless adFinish already stored today's date for that source.
     */
    @BindView(R.id.home_zsyh_confirm_line)
    ShadowViewLayout home_zsyh_confirm_line;
    /**
     * Preference singleton assigned at the start of initView. Every grid state, unlock date, guide
     * list and the header banner index in this class is read from it or written to it, so it must
     * be set before any other method here runs.
     */
    private SPreferencesUtil sPreferencesUtil;
    //配置一些变量
    Random random = new Random();
    /**
     * numCs is the baseline score, drawn once in initView in the range 40 to 50. setView resets
     * num to numCs on each call and then adds the per-feature bonuses, so the score does not grow
     * across resumes.
     */
    private int num, numCs;
    //首页网格功能列表
    private int[] homeUrl = {R.mipmap.home_pic_one, R.mipmap.home_pic_two,
            R.mipmap.home_pic_four, R.mipmap.home_pic_three,
            R.mipmap.home_pic_five, R.mipmap.home_pic_six};
    /**
     * homeUrl, homeTitle, homeDes and homeTvColor are parallel arrays of six entries, and index i
     * of each becomes grid cell i. They must keep the same length and order as the cases in the
     * grid click listener and in setView, which address cells by index.
     */
    private String[] homeTitle = {"运行加速", "垃圾清理", "微信清理", "深度清理", "重复文件", "电池降温"};
    private String[] homeDes = {"内存占用96%！", "大量垃圾待清理！", "清理微信垃圾", "全盘清理手机", "1.68G垃圾文件！", "手机温度过高"};
    /**
     * Seeds each cell's clearing flag when initView builds the grid. setView overwrites these
     * flags from the stored timestamps on every resume.
     */
    private boolean[] homeTvColor = {true, true, false, false, true, true};
    //首页功能清理列表
    private int[] homeClearFunUrl = {R.mipmap.clear_complete_one, R.mipmap.clear_complete_two, R.mipmap.clear_complete_three,
            R.mipmap.clear_complete_four, R.mipmap.clear_complete_five, R.mipmap.clear_complete_six};
    /**
     * These titles also serve as switch keys. clearCompleteAdapter's listener, the header card
     * button and the colour switch in homeClearView all match these exact strings, so changing one
     * text changes which route and colour the item gets.
     */
    private String[] homeFunClearTitle = {"手机卡慢优化", "深度清理", "手机发烫降温", "重复文件过多", "微信卡慢优化", "深层垃圾清理"};
    /**
     * Button image per recommended item, parallel to homeClearFunUrl and homeFunClearTitle.
     * homeClearView copies entry i together with the other two.
     */
    private int[] confirmClearUrl = {R.mipmap.clear_complete_ljts, R.mipmap.clear_complete_ljql, R.mipmap.clear_complete_ljjw,
            R.mipmap.clear_complete_ljqljs, R.mipmap.clear_complete_ljql, R.mipmap.clear_complete_ljql};
    //首页更多功能列表
    private int[] homeFunUrl = {R.mipmap.home_fun_more_one, R.mipmap.home_fun_more_two, R.mipmap.home_fun_more_three};
    /**
     * Three rows of the more-features list. HomeAdapter reports a position, and the listener in
     * initView maps 0, 1 and 2 to app uninstall, the system battery usage screen and system
     * settings.
     */
    private String[] homeFunTitle = {"软件卸载", "立即省电", "通知清理"};
    private String[] homeFunDes = {"快速卸载软件！", "手机耗电太快？", "骚扰通知太多怎么办？"};
    //专属优化模块列表
    private int[] homeZsyhUrl = {R.mipmap.home_zsyh_pic_one, R.mipmap.home_zsyh_pic_two, R.mipmap.home_zsyh_pic_three, R.mipmap.home_zsyh_pic_four};
    /**
     * Four optimisation rows. Row positions 0 to 3 become reward sources 1 to 4 in the listener in
     * initView, and adFinish stores an unlock date for each of these sources.
     */
    private String[] homeZsyhTitle = {"安全杀毒防护", "深度卡慢优化", "省电深层提高", "电池寿命优化"};
    private String[] homeZsyhDes = {"排查手机安全隐患，避免损失", "128款应用影响手机运行速度", "实时检测异常耗电应用，提醒优化", "检测电视可用时长，延长待机时长"};
    /**
     * The last guide and enable dialogs are kept in fields so that opening a new one can first
     * dismiss one still on screen.
     */
    private GuideDialog guideDialog;
    private OpenDialog openDialog;
    //激励部分配置
    private ToastJlAdUtil toastUtil3;
    //banner广告
    private GMBannerAdListener mAdBannerListener;
    private AdBannerBottomManager mAdBannerManager;
    private boolean mIsLoaded;                  //当前广告是否加载完毕
    private boolean mIsLoadedAndShow;           //加载完毕后是否需要直接显示出来
    //信息流广告
    private GMNativeAd mGMNativeAd;
    /**
     * Replaced by initAdThreeLoader before each feed load. showAd and the load callback always
     * read the most recently created instance.
     */
    private AdFeedManager mAdFeedManager;
    private boolean mIsLoadedThree;                  //当前广告是否加载完毕
    private boolean mIsShowThree;           //加载完毕后是否需要直接显示出来
    //banner广告加载完毕后是否显示
    private boolean mIsShow;
    //激励视频适配
    private boolean mLoadRewardSuccess, mIsRewardShow;
    //间断插屏全屏视频
    private AdFullVideoManager mAdFullVideoManager;
    /**
     * Set by the full-video load callbacks and cleared when that ad shows or fails to show. show()
     * returns early while this is false.
     */
    private boolean mLoadSuccess;
    /**
     * Built by initNewsWidget. Its request-failure callback builds it again and wraps its fragment
     * into fragmentList and adapter.
     */
    private IDPWidget mIDPWidget;
    private List<Fragment> fragmentList;
    private MyFragmentPagerAdapter adapter;
    private HomeAdapter homeAdapter;
    private HomeGvAdapter homeGvAdapter;
    /**
     * Created only in initView's isOnshelf-false branch. Every reward flow in this class calls
     * laodAdWithCallback on it.
     */
    private AdRewardManager mAdRewardManager;
    //激励视频来源：0专属深度优化1安全杀毒防护2深度卡慢优化3省电深层提高4电池寿命优化6顶部卡片/悬浮窗安全杀毒
    private int type;
    /**
     * Grid model handed to homeGvAdapter through setData. setView edits its items in place and
     * then calls notifyDataSetChanged.
     */
    private List<HomeItem> homeGvList = new ArrayList<>();
    /**
     * Style argument passed unchanged to both feed ad loads.
     */
    private int mStyleType = 1;
    /**
     * Main-looper handler, used only to post the second feed load 2000 ms after the first.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private HomeZsyhAdapter homeZsyhAdapter;
    private List<HomeItem> homeClearFunList = new ArrayList<>();
    /**
     * Built by initRewardListener and attached to the ad in showRewardAd. The close callback of
     * either listener calls adFinish.
     */
    private GMRewardedAdListener mGMRewardedAdListener;
    private GMRewardedAdListener mGMRewardedPlayAgainListener;
    /**
     * Rebuilt by initListener just before each full-video load. show() attaches it to the ad
     * before showing it.
     */
    private GMFullVideoAdListener mTTFullVideoAdListener;
    /**
     * Reward timeout in milliseconds. TimeCountTwo finishes 15000 ms after start, ticking every
     * 1000 ms.
     */
    private int adTime=15000;
    private ClearCompleteAdapter clearCompleteAdapter;
    /**
     * Timer for the current reward flow. Each tap that starts a flow replaces it, and showRewardAd
     * cancels it once the ad is ready.
     */
    private TimeCountTwo mTwoTime;
    /**
     * Native ad listener whose show and click callbacks are empty.
     */
    GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {
        @Override
        public void onAdShow() {
            //广告展示
        }

        @Override
        public void onAdClick() {
            //广告点击
        }
    };

    /**
     * Inflates the home layout with attachToRoot false and returns it as the fragment's root view.
     */
    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Builds every static model, adapter and listener. It stores banner index 1, seeds the header
     * score, and, when isOnshelf is false, starts both feed ad loads and prepares the reward
     * loader. Per-resume state is left to onResume.
     */
    @Override
    protected void initView() {
        sPreferencesUtil = SPreferencesUtil.getInstance();
        //网格部门布局配置
        homeGvAdapter = new HomeGvAdapter(getContext());
        home_gv.setAdapter(homeGvAdapter);
        //顶部卡片配置
        sPreferencesUtil.setHomeBanner(1);
        // setHomeBanner(1) on the line above means this always reads 1 here. The card therefore
        // opens on the memory-usage variant, and the home_clear tap takes the accelerate branch
        // unless the stored index is changed later.
        setTopView(sPreferencesUtil.getHomeBanner());
        Glide.with(getContext()).load(R.mipmap.home_top_fs).into(home_clear_cicle);
        home_safe_des.setText(SpannableUtil.colorChange("#FFDB352D", home_safe_des.getText().toString(), 5, 6));
        home_zsyh_top_des.setText(SpannableUtil.colorChange("#FFDB352D", home_zsyh_top_des.getText().toString(), 4, 8));
        // nextInt(11) yields 0..10, so the baseline is 40..50. num and numCs receive the same
        // value, and setView restores num from numCs on each call.
        numCs = num = random.nextInt(11) + 40;
        Log.i("sPreferencesUtil", "initView: " + sPreferencesUtil.isOnshelf());
        Glide.with(this).load(R.mipmap.clear_complete_gth).into(home_clear_gth);
        // Ads and reward-gated flows exist only when isOnshelf is false. In the other case no feed
        // or reward manager is created, and the optimisation rows open their feature activities
        // directly.
        if (!sPreferencesUtil.isOnshelf()) {
            home_zsyh_confirm_line.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.clear_complete_gth).into(home_zs_gth);
            home_top_pp.setText(ApplicationUtil.getDeviceBrand());
            // Glide applies a 20-pixel corner radius to the red banner image through
            // RequestOptions.bitmapTransform.
            RoundedCorners roundedCorners = new RoundedCorners(20);
            //通过RequestOptions扩展功能
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            Glide.with(getContext()).load(R.mipmap.home_red_banner_one).apply(options).into(home_pic_red_one);
            //信息流广告
            home_ad.setVisibility(View.VISIBLE);
            home_ad_frame_re.setVisibility(View.VISIBLE);
            home_ad_frame_re_two.setVisibility(View.VISIBLE);
            // initAdThreeLoader must run before loadAdWithCallback because it creates the manager
            // the call is made on and binds the load callback to this slot. mIsLoadedThree is
            // cleared and mIsShowThree set so that onAdLoaded displays the result at once.
            initAdThreeLoader(mBannerContainerTwo);
            mIsLoadedThree = false;
            mIsShowThree = true;
            removeAdView(mBannerContainerTwo);
            // Requests one ad for the first slot with the shared style value. The result arrives
            // in the callback bound by initAdThreeLoader above.
            mAdFeedManager.loadAdWithCallback("YOUR_FEED_AD_UNIT_ID_1", 1, mStyleType);
            // Both slots share mAdFeedManager, mIsLoadedThree, mIsShowThree and mGMNativeAd. The
            // second slot therefore waits 2000 ms on the main handler before replacing the manager
            // and flags, which spaces the two loads apart.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initAdThreeLoader(mBannerContainerThree);
                    mIsLoadedThree = false;
                    mIsShowThree = true;
                    removeAdView(mBannerContainerThree);
                    mAdFeedManager.loadAdWithCallback("YOUR_FEED_AD_UNIT_ID_2", 1, mStyleType);
                }
            }, 2000);
            // The reward listeners are built before the loader so showRewardAd has them ready to
            // attach.
            initRewardListener();
            initRewardAdLoader();
        }
        //清理数据配置
        homeGvList = new ArrayList<>();
        for (int a = 0; a < homeUrl.length; a++) {
            HomeItem item = new HomeItem();
            item.setDes(homeDes[a]);
            item.setUrl(homeUrl[a]);
            item.setTitle(homeTitle[a]);
            item.setClearIng(homeTvColor[a]);
            homeGvList.add(item);
        }
        // Hands the list itself to the grid adapter. setView later edits these same HomeItem
        // objects and only notifies the adapter.
        homeGvAdapter.setData(homeGvList);
        //下方长条按钮模块配置
        //功能极速配置
        List<HomeItem> homeClearList = new ArrayList<>();
        for (int a = 0; a < homeFunUrl.length; a++) {
            HomeItem item = new HomeItem();
            item.setDes(homeFunDes[a]);
            item.setUrl(homeFunUrl[a]);
            item.setTitle(homeFunTitle[a]);
            homeClearList.add(item);
        }
        //专属优化模块配置
        List<HomeItem> homeZsyhList = new ArrayList<>();
        for (int a = 0; a < homeZsyhUrl.length; a++) {
            HomeItem item = new HomeItem();
            item.setDes(homeZsyhDes[a]);
            item.setUrl(homeZsyhUrl[a]);
            item.setTitle(homeZsyhTitle[a]);
            homeZsyhList.add(item);
        }
        //顶部重要功能网格分配点击事件
        home_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        //运行加速
                        if (DateUtils.canClear(sPreferencesUtil.getJsLastClear())) {
                            bundle.putInt("type", 1);
                            startActivity(StartOneActivity.class, bundle);
                        } else {
                            bundle.putInt("type", 1);
                            startActivity(ClearCompleteActivity.class, bundle);
                        }
                        AliLogUtil.setLog(getContext(), "运行加速", "ab1-首页", "功能6大金刚");
                        break;
                    case 1:
                        //垃圾清理
                        if (TextUtils.isEmpty(sPreferencesUtil.getClearTime()) || DateUtils.getDateByString(sPreferencesUtil.getClearTime()) >= 100) {
                            //可清理
                            bundle.putInt("type", 2);
                            startActivity(ClearOtherActivity.class, bundle);
                        } else {
                            //清理完成页面
                            bundle.putInt("type", 2);
                            startActivity(ClearCompleteActivity.class, bundle);
                        }
                        AliLogUtil.setLog(getContext(), "垃圾清理", "ab1-首页", "功能6大金刚");
                        break;
                    case 2:
                        //微信清理
                        if (DateUtils.canClear(sPreferencesUtil.getClearWx())) {
                            bundle.putInt("type", 1);
                            startActivity(ClearOtherActivity.class, bundle);
                        } else {
                            bundle.putInt("type", 3);
                            startActivity(ClearCompleteActivity.class, bundle);
                        }
                        AliLogUtil.setLog(getContext(), "微信清理", "ab1-首页", "功能6大金刚");
                        break;
                    case 3:
                        //深度清理
                        if (DateUtils.canClear(sPreferencesUtil.getClearSd())) {
                            bundle.putInt("type", 2);
                            startActivity(ClearOtherActivity.class, bundle);
                        } else {
                            bundle.putInt("type", 4);
                            startActivity(ClearCompleteActivity.class, bundle);
                        }
                        AliLogUtil.setLog(getContext(), "深度清理", "ab1-首页", "功能6大金刚");
                        break;
                    case 4:
                        //重复文件
                        if (DateUtils.canClear(sPreferencesUtil.getClearCf())) {
                            bundle.putInt("type", 3);
                            startActivity(ClearOtherActivity.class, bundle);
                        } else {
                            bundle.putInt("type", 5);
                            startActivity(ClearCompleteActivity.class, bundle);
                        }
                        AliLogUtil.setLog(getContext(), "重复文件", "ab1-首页", "功能6大金刚");
                        break;
                    case 5:
                        //电池降温
                        if (DateUtils.canClear(sPreferencesUtil.getClearJw())) {
                            startActivity(ClearCpuActivity.class);
                        } else {
                            bundle.putInt("type", 6);
                            startActivity(ClearCompleteActivity.class, bundle);
                        }
                        AliLogUtil.setLog(getContext(), "点此降温", "ab1-首页", "功能6大金刚");
                        break;
                }
            }
        });
        //手机品牌配置
        home_pp.setText(ApplicationUtil.getDeviceBrand());
        //推荐清理功能列表配置
        clearCompleteAdapter = new ClearCompleteAdapter(homeClearFunList);
        home_clear_ry.setLayoutManager(new LinearLayoutManager(getContext()));
        home_clear_ry.setAdapter(clearCompleteAdapter);
        clearCompleteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Switches on the item's title instead of its position. homeClearView moves the
                // first eligible entry into the header card and only adds features whose condition
                // holds, so positions shift with the stored state.
                switch (clearCompleteAdapter.getItem(position).getTitle()) {
                    case "手机卡慢优化":
                        bundle.putInt("type", 2);
                        startActivity(StartActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "手机卡慢优化", "tab1-首页", "一键加速");
                        break;
                    case "深度清理":
                        bundle.putInt("type", 2);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "深度清理", "tab1-首页", "立即清理");
                        break;
                    case "手机发烫降温":
                        startActivity(ClearCpuActivity.class);
                        AliLogUtil.setLog(getContext(), "手机发烫降温", "tab1-首页", "立即清理");
                        break;
                    case "重复文件过多":
                        bundle.putInt("type", 3);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "重复文件过多", "tab1-首页", "立即清理");
                        break;
                    case "微信卡慢优化":
                        bundle.putInt("type", 1);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "微信卡慢优化", "tab1-首页", "一键加速");
                        break;
                    case "深层垃圾清理":
                        bundle.putInt("type", 2);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "深层垃圾清理", "tab1-首页", "立即清理");
                        break;
                }
            }
        });
        //功能极速列表配置
        home_ry.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The three rows are built once from homeFunUrl, homeFunTitle and homeFunDes and never
        // change afterwards.
        homeAdapter = new HomeAdapter(homeClearList);
        home_ry.setAdapter(homeAdapter);
        homeAdapter.setonClickListener(new HomeAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        //软件卸载
                        startActivity(AppManageActivity.class);
                        AliLogUtil.setLog(getContext(), "软件卸妆", "首页-更多清理功能", "立即卸载");
                        break;
                    case 1:
                        //立即省电
                        //跳转系统电量查看界面
                        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                        // resolveActivity returns null when no app handles
                        // ACTION_POWER_USAGE_SUMMARY, and starting the intent then would throw
                        // ActivityNotFoundException. In that case the tap only logs, and
                        // onActivityResult never sees 10001 for it.
                        ResolveInfo resolveInfo = getActivity().getPackageManager().resolveActivity(intent, 0);
                        if (resolveInfo != null) {
                            startActivityForResult(intent, 10001);
                        }
                        AliLogUtil.setLog(getContext(), "立即省电", "首页-更多清理功能", "一键省电");
                        break;
                    case 2:
                        //通知清理
                        startSetting();
                        AliLogUtil.setLog(getContext(), "通知清理", "首页-更多清理功能", "立即屏蔽");
                        break;
                }
            }
        });
        //配置专属深度优化模块
        home_zsyh_ry.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        homeZsyhAdapter = new HomeZsyhAdapter(homeZsyhList);
        home_zsyh_ry.setAdapter(homeZsyhAdapter);
        homeZsyhAdapter.setonClickListener(new HomeZsyhAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // Both reward flags are reset before the switch on every row tap, including the
                // paths that open an activity without loading an ad.
                mLoadRewardSuccess = false;
                mIsRewardShow = true;
                switch (position) {
                    case 0:
                        // All four rows follow one pattern. With isOnshelf false, an unlock date
                        // equal to today opens the completion page with type 7 to 10; otherwise
                        // ZsyhDialog asks first and its button starts the reward flow as source 1
                        // to 4. With isOnshelf true, the feature activity opens directly.
                        if (!sPreferencesUtil.isOnshelf()) {
                            if (!TextUtils.isEmpty(sPreferencesUtil.getHomeAqsdVip()) && DateUtils.IsToday(sPreferencesUtil.getHomeAqsdVip())) {
                                bundle.putInt("type", 7);
                                startActivity(ClearCompleteActivity.class, bundle);
                            } else {
                                // The last constructor argument selects the dialog variant and
                                // matches the row: 1 here, then 2, 3 and 4 for the following rows.
                                ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 1);
                                zsyhDialog.show();
                                zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                                    @Override
                                    public void doClick() {
                                        zsyhDialog.dismiss();
                                        mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID_1", 1);
                                        type = 1;
                                        LoadingTwoDialog.build(getActivity());
                                        mTwoTime = new TimeCountTwo(adTime, 1000);
                                        mTwoTime.start();
                                    }
                                });
                            }
                        } else {
                            // With isOnshelf true there is no reward manager, so each row opens
                            // its feature activity with no ad and no unlock date.
                            startActivity(AqsdActivity.class);
                        }
                        AliLogUtil.setLog(getContext(), "安全杀毒防护", "首页-专属深度优化功能区", "一键杀毒");
                        break;
                    case 1:
                        if (!sPreferencesUtil.isOnshelf()) {
                            if (!TextUtils.isEmpty(sPreferencesUtil.getHomeSdkmVip()) && DateUtils.IsToday(sPreferencesUtil.getHomeSdkmVip())) {
                                bundle.putInt("type", 8);
                                startActivity(ClearCompleteActivity.class, bundle);
                            } else {
                                ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 2);
                                zsyhDialog.show();
                                zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                                    @Override
                                    public void doClick() {
                                        zsyhDialog.dismiss();
                                        mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID_2", 1);
                                        type = 2;
                                        LoadingTwoDialog.build(getActivity());
                                        mTwoTime = new TimeCountTwo(adTime, 1000);
                                        mTwoTime.start();
                                    }
                                });
                            }
                        } else {
                            startActivity(KmyhActivity.class);
                        }
                        AliLogUtil.setLog(getContext(), "深度卡慢优化", "首页-专属深度优化功能区", "一键优化");
                        break;
                    case 2:
                        if (!sPreferencesUtil.isOnshelf()) {
                            if (!TextUtils.isEmpty(sPreferencesUtil.getHomeSdscVip()) && DateUtils.IsToday(sPreferencesUtil.getHomeSdscVip())) {
                                bundle.putInt("type", 9);
                                startActivity(ClearCompleteActivity.class, bundle);
                            } else {
                                ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 3);
                                zsyhDialog.show();
                                zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                                    @Override
                                    public void doClick() {
                                        zsyhDialog.dismiss();
                                        mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID_3", 1);
                                        type = 3;
                                        LoadingTwoDialog.build(getActivity());
                                        mTwoTime = new TimeCountTwo(adTime, 1000);
                                        mTwoTime.start();
                                    }
                                });
                            }
                        } else {
                            startActivity(SdccActivity.class);
                        }
                        AliLogUtil.setLog(getContext(), "省电深层提高", "首页-专属深度优化功能区", "一键省电");
                        break;
                    case 3:
                        if (!sPreferencesUtil.isOnshelf()) {
                            if (!TextUtils.isEmpty(sPreferencesUtil.getHomeDcsmVip()) && DateUtils.IsToday(sPreferencesUtil.getHomeDcsmVip())) {
                                bundle.putInt("type", 10);
                                startActivity(ClearCompleteActivity.class, bundle);
                            } else {
                                ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 4);
                                zsyhDialog.show();
                                zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                                    @Override
                                    public void doClick() {
                                        zsyhDialog.dismiss();
                                        mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID_4", 1);
                                        type = 4;
                                        LoadingTwoDialog.build(getActivity());
                                        mTwoTime = new TimeCountTwo(adTime, 1000);
                                        mTwoTime.start();
                                    }
                                });
                            }
                        } else {
                            startActivity(DcsmActivity.class);
                        }
                        AliLogUtil.setLog(getContext(), "电磁寿命优化", "首页-专属深度优化功能区", "一键优化");
                        break;
                }
            }
        });
    }

    //顶部根据首页配置显示内容
    private void setTopView(int homeBanner) {
        // Index 0 shows line one and every other index shows line two. The switch then sets the
        // background, the button image and the texts for that index, and any index other than 0 to
        // 4 takes the default pair.
        Log.i("setTopView", "setTopView: " + homeBanner);
        if (homeBanner == 0) {
            home_top_one_line.setVisibility(View.VISIBLE);
            home_top_two_line.setVisibility(View.GONE);
        } else {
            home_top_one_line.setVisibility(View.GONE);
            home_top_two_line.setVisibility(View.VISIBLE);
        }
        switch (homeBanner) {
            case 0:
                // Index 0 sets no texts, so the views on line one keep whatever the layout gave
                // them.
                home_top_bg.setBackgroundResource(R.mipmap.home_top_bg);
                Glide.with(getContext()).load(R.mipmap.home_top_confirm).into(home_clear);
                break;
            case 1:
                //顶部清理页面文字展示
                home_top_two_tip.setText("解决手机卡顿");
                // nextInt(61) + 20 yields 20..80, so the card reads, for example, 内存使用57%.
                home_top_two.setText("内存使用" + (random.nextInt(61) + 20) + "%");
                home_top_bg.setBackgroundResource(R.mipmap.home_top_two_bg);
                Glide.with(getContext()).load(R.mipmap.home_top_two_confirm).into(home_clear);
                break;
            case 2:
                // Integer addition happens left to right before the string is joined. A draw of 5
                // gives 5 + 8 = 13 and the text 13款程序可优化, and the count ranges from 8 to 25.
                home_top_two_tip.setText(random.nextInt(18) + 8 + "款程序可优化");
                home_top_two.setText("今日未杀毒");
                home_top_bg.setBackgroundResource(R.mipmap.home_top_three_bg);
                Glide.with(getContext()).load(R.mipmap.home_top_three_confirm).into(home_clear);
                break;
            case 3:
                home_top_two_tip.setText("可能有风险");
                home_top_two.setText("手机耗电异常");
                home_top_bg.setBackgroundResource(R.mipmap.home_top_four_bg);
                Glide.with(getContext()).load(R.mipmap.home_top_four_confirm).into(home_clear);
                break;
            case 4:
                home_top_two_tip.setText("影响电池寿命");
                home_top_two.setText("手机发烫预警");
                home_top_bg.setBackgroundResource(R.mipmap.home_top_five_bg);
                Glide.with(getContext()).load(R.mipmap.home_top_five_confirm).into(home_clear);
                break;
            // Indexes outside 0..4 show a relaxed message over the same background as index 0,
            // with the sixth button image.
            default:
                home_top_two_tip.setText("可以休息一下了！");
                home_top_two.setText("哇！运行流畅");
                home_top_bg.setBackgroundResource(R.mipmap.home_top_bg);
                Glide.with(getContext()).load(R.mipmap.home_top_six_confirm).into(home_clear);
                break;
        }
    }


    /**
     * Runs on every return to the fragment. It refreshes grid states through setView(0..6), then
     * the header card and recommended list, the tip row and floating image, and finally at most
     * one guide dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("onHiddenChanged", "onResume: kjkljlkjl");
        //设置按钮
        for (int a = 0; a < 7; a++) {
            setView(a);
        }
        homeClearView();
        setFlastPic();
        setGuide();
    }

    //判断是否被隐藏
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only logs the visibility change. The grid and other state are refreshed in onResume, not
        // here.
        super.onHiddenChanged(hidden);
        Log.i("onHiddenChanged", "onHiddenChanged: " + hidden);
    }

    /**
     * Returning from the battery usage screen (10001) or from system settings (10002) requests a
     * full-screen video, but only when isOnshelf is false. The resultCode is not checked, so
     * backing out of those screens still triggers the request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("onActivityResult", "onActivityResult: " + requestCode);
        switch (requestCode) {
            case 10001:
                if (!sPreferencesUtil.isOnshelf()) {
                    //间断插屏全屏视频广告
                    initListener();
                    loadAd(10001);
                    mLoadSuccess = false;
                    mIsLoadedAndShow = true;
                    if (mAdFullVideoManager != null) {
                        mAdFullVideoManager.laodAdWithCallback("YOUR_FULL_VIDEO_AD_UNIT_ID_1", 1);
                    }
                }
                break;
            case 10002:
                if (!sPreferencesUtil.isOnshelf()) {
                    //间断插屏全屏视频广告
                    initListener();
                    loadAd(10002);
                    mLoadSuccess = false;
                    mIsLoadedAndShow = true;
                    if (mAdFullVideoManager != null) {
                        mAdFullVideoManager.laodAdWithCallback("YOUR_FULL_VIDEO_AD_UNIT_ID_2", 1);
                    }
                }
                break;
        }
    }

    /**
     * First sets the tip row from isOpenCp, then picks the floating image. The image follows a
     * priority chain matching the tap routing for home_ad in onClick, so the image and the screen
     * it opens refer to the same feature.
     */
    private void setFlastPic() {
        //顶部，切换中间提醒，和切换第一个数据
        if (!sPreferencesUtil.isOpenCp()) {
            home_tip_icon.setBackgroundResource(R.mipmap.home_tip_one);
            home_min_tip.setText("【提醒】每日定时自动清理未开启！");
            home_tip_confirm.setVisibility(View.VISIBLE);
            // While the daily cleanup is off, the enable dialog opens by itself once the guide
            // list holds four or more names, which is when setGuide stops showing guides. This
            // repeats on every resume until the user confirms.
            if (!TextUtils.isEmpty(sPreferencesUtil.getHomeGuide()) && sPreferencesUtil.getHomeGuide().split(",").length >= 4) {
                openDialog();
            }
        } else {
            home_tip_icon.setBackgroundResource(R.mipmap.home_tip_two);
            home_min_tip.setText("【恭喜】每日定时清理已开启！争做清理达人！");
            home_tip_confirm.setVisibility(View.GONE);
        }
        Log.i("setFlastPic", "setFlastPic: " + sPreferencesUtil.getClearJw());
        //切换图片
        //需提醒---未开启每日定时清理--1
        //cp降温---降温未冷却-2
        //极速清理---cp降温已冷却，但是未开启极速清理的
        //安全杀毒防护---打开极速清理后
        //深度清理---安全杀毒防护已冷却
        if (!sPreferencesUtil.isOpenCp()) {
            Glide.with(getContext()).load(R.mipmap.home_foast_one).into(home_ad);
        } else if (DateUtils.canClear(sPreferencesUtil.getClearJw())) {
            Glide.with(getContext()).load(R.mipmap.home_foast_two).into(home_ad);
        } else if (DateUtils.canClear(sPreferencesUtil.getJsLastClear())) {
            Glide.with(getContext()).load(R.mipmap.home_foast_three).into(home_ad);
        } else if (DateUtils.IsToday(sPreferencesUtil.getHomeAqsdVip())) {
            Glide.with(getContext()).load(R.mipmap.home_foast_four).into(home_ad);
        } else if (DateUtils.canClear(sPreferencesUtil.getHomeLastClear())) {
            Glide.with(getContext()).load(R.mipmap.home_foast_five).into(home_ad);
        }
    }

    /**
     * Works only while the stored guide list has fewer than four comma-separated names. Each call
     * shows at most one guide: the first whose condition holds and whose name DateUtils.isContains
     * does not report. That name is then appended, for example "垃圾清理,一键省电" splits into 2 entries,
     * so two guides can still appear.
     */
    private void setGuide() {
        if (TextUtils.isEmpty(sPreferencesUtil.getHomeGuide()) || sPreferencesUtil.getHomeGuide().split(",").length < 4) {
            Log.i("setGuide", "setGuide: " + sPreferencesUtil.getHomeGuide() + "###" + sPreferencesUtil.getHomeSdscVip() + "###" + sPreferencesUtil.getHomeAqsdVip());
            Bundle bundle = new Bundle();
            if (DateUtils.canClear(sPreferencesUtil.getHomeLastClear()) && !DateUtils.isContains("垃圾清理")) {
                GuideDialog(0);
                // The first name is stored bare and later ones with a leading comma, keeping the
                // value a plain comma list that split(",") counts correctly.
                if (TextUtils.isEmpty(sPreferencesUtil.getHomeGuide())) {
                    sPreferencesUtil.setHomeGuide("垃圾清理");
                } else {
                    sPreferencesUtil.setHomeGuide(sPreferencesUtil.getHomeGuide() + ",垃圾清理");
                }
            } else if (DateUtils.IsToday(sPreferencesUtil.getHomeSdscVip()) && !DateUtils.isContains("一键省电")) {
                GuideDialog(1);
                if (TextUtils.isEmpty(sPreferencesUtil.getHomeGuide())) {
                    sPreferencesUtil.setHomeGuide("一键省电");
                } else {
                    sPreferencesUtil.setHomeGuide(sPreferencesUtil.getHomeGuide() + ",一键省电");
                }
            } else if (DateUtils.IsToday(sPreferencesUtil.getHomeAqsdVip()) && !DateUtils.isContains("一键杀毒")) {
                GuideDialog(2);
                if (TextUtils.isEmpty(sPreferencesUtil.getHomeGuide())) {
                    sPreferencesUtil.setHomeGuide("一键杀毒");
                } else {
                    sPreferencesUtil.setHomeGuide(sPreferencesUtil.getHomeGuide() + ",一键杀毒");
                }
            } else if (DateUtils.canClear(sPreferencesUtil.getClearJw()) && !DateUtils.isContains("一键降温")) {
                GuideDialog(3);
                if (TextUtils.isEmpty(sPreferencesUtil.getHomeGuide())) {
                    sPreferencesUtil.setHomeGuide("一键降温");
                } else {
                    sPreferencesUtil.setHomeGuide(sPreferencesUtil.getHomeGuide() + ",一键降温");
                }
            }
        }
    }

    //设置按钮
    private void setView(int position) {
        // Position p from 1 to 6 refreshes grid item p - 1; position 0 changes no cell and only
        // reruns the tally. Resetting num to numCs first keeps the bonuses from adding up over
        // repeated calls.
        num = numCs;
        switch (position) {
            case 0:
                break;
            case 1:
                // clearSize, 40..60, is drawn on every call but used only on the cooldown path.
                // The ready state always shows 96%.
                int clearSize = random.nextInt(21) + 40;
                if (DateUtils.canClear(sPreferencesUtil.getJsLastClear())) {
                    //运行加速
                    homeGvList.get(0).setClearIng(true);
                    homeGvList.get(0).setClearTrue(false);
                    homeGvList.get(0).setDes("内存占用96%！");
                } else {
                    homeGvList.get(0).setClearIng(false);
                    homeGvList.get(0).setClearTrue(true);
                    homeGvList.get(0).setDes("内存占用" + clearSize + "%！");
                }
                homeGvAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Garbage-cleaning state comes from the stored big-file value. An empty value or
                // "0" marks the cell as cleaned and shows 无需清理; any other value keeps it in the
                // clearing state with its description unchanged.
                if (!TextUtils.isEmpty(sPreferencesUtil.getBIG_file()) && !sPreferencesUtil.getBIG_file().equals("0")) {
                    //垃圾清理
                    homeGvList.get(1).setClearIng(true);
                    homeGvList.get(1).setClearTrue(false);
                } else {
                    homeGvList.get(1).setClearIng(false);
                    homeGvList.get(1).setClearTrue(true);
                    homeGvList.get(1).setDes("无需清理");
                }
                homeGvAdapter.notifyDataSetChanged();
                break;
            case 3:
                // WeChat and deep cleaning change only the two flags and keep their original
                // descriptions in both states.
                if (DateUtils.canClear(sPreferencesUtil.getClearWx())) {
                    //微信清理垃圾
                    homeGvList.get(2).setClearIng(true);
                    homeGvList.get(2).setClearTrue(false);
                } else {
                    homeGvList.get(2).setClearIng(false);
                    homeGvList.get(2).setClearTrue(true);
                }
                homeGvAdapter.notifyDataSetChanged();
                break;
            case 4:
                //深度清理
                if (DateUtils.canClear(sPreferencesUtil.getClearSd())) {
                    homeGvList.get(3).setClearIng(true);
                    homeGvList.get(3).setClearTrue(false);
                } else {
                    homeGvList.get(3).setClearIng(false);
                    homeGvList.get(3).setClearTrue(true);
                }
                homeGvAdapter.notifyDataSetChanged();
                break;
            case 5:
                //重复文件
                if (DateUtils.canClear(sPreferencesUtil.getClearCf())) {
                    homeGvList.get(4).setClearIng(true);
                    homeGvList.get(4).setClearTrue(false);
                } else {
                    homeGvList.get(4).setClearIng(false);
                    homeGvList.get(4).setClearTrue(true);
                    homeGvList.get(4).setDes("无需清理");
                }
                homeGvAdapter.notifyDataSetChanged();
                break;
            case 6:
                //手机降温
                Log.i("getClearJw", "setView: " + DateUtils.canClear(sPreferencesUtil.getClearJw()) + "###" + sPreferencesUtil.getClearJw());
                // Cooling switches its text to 手机温度正常 when on cooldown. The ready state keeps the
                // last description, which after that change stays the cooldown text until initView
                // rebuilds the list.
                if (DateUtils.canClear(sPreferencesUtil.getClearJw())) {
                    homeGvList.get(5).setClearIng(true);
                    homeGvList.get(5).setClearTrue(false);
                } else {
                    homeGvList.get(5).setClearIng(false);
                    homeGvList.get(5).setClearTrue(true);
                    homeGvList.get(5).setDes("手机温度正常");
                }
                homeGvAdapter.notifyDataSetChanged();
                break;
        }
        //顶部垃圾提示整理
        int  clearTrue=0;
        //顶部展示手机提升数值---初始数据是40~50
        //计算提升内存
        for (int a = 0; a < 7; a++) {
            // Seven checks: the home-cleaning timestamp plus the isClearTrue flags of the six grid
            // cells. Each passing check adds one to clearTrue and adds its bonus of 5, 6, 7, 8, 9,
            // 10 or 5, which together total 50.
            switch (a) {
                case 0:
                    //首页垃圾清理
                    if (!DateUtils.canClear(sPreferencesUtil.getHomeLastClear())) {
                        clearTrue++;
                        num += 5;
                    }
                    break;
                case 1:
                    //运行加速
                    if (homeGvList.get(0).isClearTrue()) {
                        clearTrue++;
                        num += 6;
                    }
                    break;
                case 2:
                    //垃圾清理
                    if (homeGvList.get(1).isClearTrue()) {
                        clearTrue++;
                        num += 7;
                    }
                    break;
                case 3:
                    //微信清理垃圾
                    if (homeGvList.get(2).isClearTrue()) {
                        clearTrue++;
                        num += 8;
                    }
                    break;
                case 4:
                    //深度清理
                    if (homeGvList.get(3).isClearTrue()) {
                        clearTrue++;
                        num += 9;
                    }
                    break;
                case 5:
                    //重复文件
                    if (homeGvList.get(4).isClearTrue()) {
                        clearTrue++;
                        num += 10;
                    }
                    break;
                case 6:
                    //手机降温
                    if (homeGvList.get(5).isClearTrue()) {
                        clearTrue++;
                        num += 5;
                    }
                    break;
            }
        }
        //把提升内存至100%
        if (num - numCs == 50) {
            num = 100;
        }
        //按已清理项数安排顶部文字
        switch (clearTrue) {
            // clearTrue runs from 0 to 7, and fewer cleaned items show a larger random figure: 0
            // gives 500..1000, 1 gives 200..300, 2 gives 100..120, 3 gives 50..100, and 4 or more
            // gives 1..50.
            case 0:
                //均未清理
                home_fs_num.setText(String.valueOf(random.nextInt(501) + 500));
                home_top_tip.setText("大量垃圾待清理");
                break;
            case 1:
                //已清理一项
                home_fs_num.setText(String.valueOf(random.nextInt(101) + 200));
                home_top_tip.setText("深度垃圾待清理");
                break;
            case 2:
                //已清理两项
                home_fs_num.setText(String.valueOf(random.nextInt(21) + 100));
                home_top_tip.setText("隐藏垃圾待清理");
                break;
            case 3:
                //已清理三项
                home_fs_num.setText(String.valueOf(random.nextInt(51) + 50));
                home_top_tip.setText("剩余垃圾待清理");
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                //已清理四项及以上
                home_fs_num.setText(String.valueOf(random.nextInt(50) + 1));
                home_top_tip.setText("有新的垃圾可清理");
                break;
        }
        Log.i("home_fs_num", "setView: " + num+"###"+(num-numCs));
    }

    /**
     * ButterKnife sends taps on the eight listed ids here. One Bundle is created up front, and
     * only the branches that pass a type fill it.
     */
    @OnClick({R.id.home_clear, R.id.home_clear_confirm, R.id.home_safe_line, R.id.home_mine, R.id.home_tip_confirm, R.id.home_zsyh_confirm_line, R.id.home_ad, R.id.home_pic_red_one})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.home_clear:
                Log.i("getHomeBanner", "onClick: " + sPreferencesUtil.getHomeBanner());
                // Branches on the stored banner index to match setTopView. Indexes 0 and 5 open
                // StartActivity with type 3, 1 opens StartOneActivity, 2 runs the antivirus reward
                // flow as source 6, and 3 and 4 open the power and cooling screens. Any other
                // index does nothing but the logging done inside each case.
                switch (sPreferencesUtil.getHomeBanner()) {
                    case 0:
                        //清理页面
                        bundle.putInt("type", 3);
                        startActivity(StartActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "顶部垃圾清理", "ab1-首页", "一键清理");
                        break;
                    case 1:
                        //加速页面
                        bundle.putInt("type", 1);
                        startActivity(StartOneActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "顶部垃圾清理", "ab1-首页", "一键加速");
                        break;
                    case 2:
                        // Source 6 has its own cases in showRewardAd and TimeCountTwo but none in
                        // adFinish or AliLog. After this ad closes, only the toast is hidden and
                        // no unlock date is stored.
                        if (!sPreferencesUtil.isOnshelf()) {
                            ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 1);
                            zsyhDialog.show();
                            zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                                @Override
                                public void doClick() {
                                    mLoadRewardSuccess = false;
                                    mIsRewardShow = true;
                                    zsyhDialog.dismiss();
                                    mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID_1", 1);
                                    type = 6;
                                    LoadingTwoDialog.build(getActivity());
                                    mTwoTime = new TimeCountTwo(adTime, 1000);
                                    mTwoTime.start();
                                }
                            });
                        } else {
                            startActivity(AqsdActivity.class);
                        }
                        AliLogUtil.setLog(getContext(), "顶部垃圾清理", "ab1-首页", "一键扫描");
                        break;
                    case 3:
                        bundle.putInt("type", 1);
                        startActivity(StartFourActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "顶部垃圾清理", "ab1-首页", "一键提速");
                        break;
                    case 4:
                        bundle.putInt("type", 1);
                        startActivity(ClearCpuActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "顶部垃圾清理", "ab1-首页", "一键扫描");
                        break;
                    case 5:
                        bundle.putInt("type", 3);
                        startActivity(StartActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "顶部垃圾清理", "ab1-首页", "一键清理");
                        break;
                }
                break;
            case R.id.home_clear_confirm:
                //功能页面跳转
                switch (home_clear_name.getText().toString()) {
                    case "手机卡慢优化":
                        bundle.putInt("type", 2);
                        startActivity(StartActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "手机卡慢优化", "tab1-首页", "一键加速");
                        break;
                    case "深度清理":
                        bundle.putInt("type", 2);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "深度清理", "tab1-首页", "立即清理");
                        break;
                    case "手机发烫降温":
                        startActivity(ClearCpuActivity.class);
                        AliLogUtil.setLog(getContext(), "手机发烫降温", "tab1-首页", "立即清理");
                        break;
                    case "重复文件过多":
                        bundle.putInt("type", 3);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "重复文件过多", "tab1-首页", "立即清理");
                        break;
                    case "微信卡慢优化":
                        bundle.putInt("type", 1);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "微信卡慢优化", "tab1-首页", "一键加速");
                        break;
                    case "深层垃圾清理":
                        bundle.putInt("type", 2);
                        startActivity(ClearOtherActivity.class, bundle);
                        AliLogUtil.setLog(getContext(), "深层垃圾清理", "tab1-首页", "立即清理");
                        break;
                }
                break;
            case R.id.home_safe_line:
                //跳转安全中心
                EventBus.getDefault().post("event_refresh_safe");
                AliLogUtil.setLog(getContext(), "安全中心", "ab1-首页", "立即查看");
                break;
            case R.id.home_mine:
                startActivity(MineActivity.class);
                AliLogUtil.setLog(getContext(), "点击个人中心", "ab1-首页", "个人中心");
                break;
            case R.id.home_tip_confirm:
                // The tip button opens the same enable dialog that setFlastPic can open on its
                // own; it is hidden once the cleanup is on.
                openDialog();
                AliLogUtil.setLog(getContext(), "点击开启", "ab1-首页", "开启插屏");
                break;
            case R.id.home_zsyh_confirm_line:
                //专属深度优化
                if (TextUtils.isEmpty(sPreferencesUtil.getHomeZsVip()) || !DateUtils.IsToday(sPreferencesUtil.getHomeZsVip())) {
                    ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 1);
                    zsyhDialog.show();
                    zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                        @Override
                        public void doClick() {
                            // Here the loading dialog and the timer start before the load request,
                            // the reverse of the other reward taps. The flags are still reset
                            // before the request is made.
                            LoadingTwoDialog.build(getActivity());
                            mTwoTime = new TimeCountTwo(adTime, 1000);
                            mTwoTime.start();
                            zsyhDialog.dismiss();
                            mLoadRewardSuccess = false;
                            mIsRewardShow = true;
                            mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID_5", 1);
                            type = 0;
                        }
                    });
                } else {
                    // The unlocked path opens ClearCompleteActivity with no bundle, unlike
                    // adFinish, which passes type 0 for this same source.
                    startActivity(ClearCompleteActivity.class);
                }
                AliLogUtil.setLog(getContext(), "专属深度优化", "ab1-首页", "立即优化");
                break;
            case R.id.home_ad:
            case R.id.home_pic_red_one:
                AliLogUtil.setLog(getContext(), "悬浮窗", "ab1-首页", "首页悬浮窗");
                //首页广告点击，
                //需提醒---未开启每日定时清理--1
                //cp降温---降温未冷却-2
                //极速清理---cp降温已冷却，但是未开启极速清理的
                //安全杀毒防护---打开极速清理后
                //深度清理---安全杀毒防护已冷却
                if (!sPreferencesUtil.isOpenCp()) {
                    openDialog();
                } else if (DateUtils.canClear(sPreferencesUtil.getClearJw())) {
                    startActivity(ClearCpuActivity.class);
                } else if (DateUtils.canClear(sPreferencesUtil.getJsLastClear())) {
                    bundle.putInt("type", 2);
                    startActivity(StartActivity.class, bundle);
                } else if (DateUtils.IsToday(sPreferencesUtil.getHomeAqsdVip())) {
                    if (!sPreferencesUtil.isOnshelf()) {
                        ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 1);
                        zsyhDialog.show();
                        zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                            @Override
                            public void doClick() {
                                mLoadRewardSuccess = false;
                                mIsRewardShow = true;
                                zsyhDialog.dismiss();
                                mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID_1", 1);
                                type = 6;
                                LoadingTwoDialog.build(getActivity());
                                mTwoTime = new TimeCountTwo(adTime, 1000);
                                mTwoTime.start();
                            }
                        });
                    } else {
                        startActivity(AqsdActivity.class);
                    }
                } else if (DateUtils.canClear(sPreferencesUtil.getHomeLastClear())) {
                    bundle.putInt("type", 1);
                    startActivity(StartActivity.class, bundle);
                }
                break;
        }
    }

    //开启每日定时清理对话框
    private void openDialog() {
        // A previous enable dialog still on screen is dismissed so only one shows. On confirm the
        // flag is stored, the tip row is switched at once and setFlastPic runs again. Because
        // isOpenCp is now true, that rerun cannot reopen this dialog, and the floating image moves
        // to the next priority.
        if (openDialog != null && openDialog.isShowing()) {
            openDialog.dismiss();
        }
        openDialog = new OpenDialog(getContext());
        openDialog.show();
        openDialog.setClicklistener(new OpenDialog.BtnClickListener() {
            @Override
            public void doClick() {
                sPreferencesUtil.setIsOpenCp(true);
                home_tip_icon.setBackgroundResource(R.mipmap.home_tip_two);
                home_min_tip.setText("【恭喜】每日定时清理已开启！争做清理达人！");
                home_tip_confirm.setVisibility(View.GONE);
                setFlastPic();
                openDialog.dismiss();
                // After the cleanup is enabled, a success dialog appears whose button opens the
                // cooling screen and then closes itself.
                OpenSucDialog openSucDialog = new OpenSucDialog(getContext());
                openSucDialog.show();
                openSucDialog.setClicklistener(new OpenSucDialog.BtnClickListener() {
                    @Override
                    public void doClick() {
                        startActivity(ClearCpuActivity.class);
                        openSucDialog.dismiss();
                    }
                });
                openDialog.dismiss();
            }
        });
    }

    //引导对话框
    private void GuideDialog(int type) {
        // The parameter type, 0 to 3, follows the order of setGuide's checks: garbage cleaning,
        // power saving, antivirus and cooling. The button opens that feature and then closes the
        // guide. For type 2 with isOnshelf false it runs the reward flow instead.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        guideDialog = new GuideDialog(getContext(), type);
        guideDialog.show();
        guideDialog.setClicklistener(new GuideDialog.BtnClickListener() {
            @Override
            public void doClick() {
                Bundle bundle = new Bundle();
                switch (type) {
                    case 0:
                        //清理页面
                        bundle.putInt("type", 3);
                        startActivity(StartActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putInt("type", 1);
                        startActivity(StartFourActivity.class, bundle);
                        break;
                    case 2:
                        if (!sPreferencesUtil.isOnshelf()) {
                            ZsyhDialog zsyhDialog = new ZsyhDialog(getContext(), ApplicationUtil.getDeviceBrand(), 1);
                            zsyhDialog.show();
                            zsyhDialog.setClicklistener(new ZsyhDialog.BtnClickListener() {
                                @Override
                                public void doClick() {
                                    mLoadRewardSuccess = false;
                                    mIsRewardShow = true;
                                    zsyhDialog.dismiss();
                                    mAdRewardManager.laodAdWithCallback("YOUR_REWARD_AD_UNIT_ID_1", 1);
                                    // The parameter type hides the field: this is the antivirus
                                    // source of the top card and the floating button.
                                    HomeFragment.this.type = 6;
                                    LoadingTwoDialog.build(getActivity());
                                    mTwoTime = new TimeCountTwo(adTime, 1000);
                                    mTwoTime.start();
                                }
                            });
                        } else {
                            startActivity(AqsdActivity.class);
                        }
                        break;
                    case 3:
                        bundle.putInt("type", 1);
                        startActivity(ClearCpuActivity.class, bundle);
                        break;
                }
                // The guide closes after any branch, including the one that only opens the reward
                // prompt.
                guideDialog.dismiss();
            }
        });
    }

    /**
     * Animates translationY from 0 to 1000 pixels for type 0 and to 800 otherwise. Each pass lasts
     * 5 seconds, and the direction reverses on each of up to 10000 repeats, so the view slides
     * down and back.
     */
    private void animotion(int type, ImageView view) {
        ObjectAnimator objectAnimator;
        if (type == 0) {
            objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, 1000);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, 800);
        }
        objectAnimator.setDuration(5000);
        objectAnimator.setRepeatCount(10000);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.start();
    }

    /**
     * Same animation as animotion, with identical distances, duration and repeats.
     */
    private void animotionTwo(int type, ImageView view) {
        ObjectAnimator objectAnimator;
        if (type == 0) {
            objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, 1000);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, 800);
        }
        objectAnimator.setDuration(5000);
        objectAnimator.setRepeatCount(10000);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.start();
    }

    //开启设置界面
    private void startSetting() {
        // 跳转系统设置
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Opens the system settings screen with request 10002. Returning from it makes
        // onActivityResult request the second full-screen video.
        startActivityForResult(intent, 10002);
    }

    /**
     * Creates a new full-video manager for each request, and its callback captures requestCode to
     * choose the log label. Load success and caching both set mLoadSuccess, but only
     * onFullVideoCached shows the ad, and only while mIsLoadedAndShow is set.
     */
    private void loadAd(int requestCode) {
        mAdFullVideoManager =
                new AdFullVideoManager(getActivity(), new GMFullVideoAdLoadCallback() {
                    @Override
                    public void onFullVideoLoadFail(AdError adError) {
                        mLoadSuccess = false;
                        mAdFullVideoManager.printLoadFailAdnInfo();
                    }

                    @Override
                    public void onFullVideoAdLoad() {
                        //视频加载成功
                        mLoadSuccess = true;
                        // On load success, both the loaded-ad info and the failed-network info are
                        // printed through the manager.
                        mAdFullVideoManager.printLoadAdInfo();
                        mAdFullVideoManager.printLoadFailAdnInfo();
                    }

                    @Override
                    public void onFullVideoCached() {
                        mLoadSuccess = true;
                        if (mIsLoadedAndShow) {
                            show();
                            if (requestCode == 10001) {
                                AliAdShowUtil.setLog(getContext(), "立即省电全屏视频广告", "首页", mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");
                            } else {
                                AliAdShowUtil.setLog(getContext(), "通知清理全屏视频广告", "首页", mAdFullVideoManager.getFullVideoAd().getPreEcpm(), "全屏视频广告");
                            }
                        }
                    }
                });
    }

    /**
     * Builds the full-video show listener. A show or a failed show clears mLoadSuccess so the same
     * load cannot be shown a second time; the remaining callbacks are empty.
     */
    public void initListener() {
        mTTFullVideoAdListener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                mLoadSuccess = false;
            }

            @Override
            public void onFullVideoAdClick() {

            }

            @Override
            public void onFullVideoAdClosed() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Reads the reward's custom data and switches on its adnName value. Both branches
                // do nothing.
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
        };
    }

    /**
     * Shows the full-video ad only after a successful load, and only when the manager, the ad and
     * isReady all check out. mTTFullVideoAdListener is attached first so its callbacks can reset
     * mLoadSuccess.
     */
    private void show() {
        if (!mLoadSuccess) {
            return;
        }
        if (mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null && mAdFullVideoManager.getFullVideoAd().isReady()) {
            mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
            mAdFullVideoManager.getFullVideoAd().showFullAd(getActivity());
            mAdFullVideoManager.printSHowAdInfo();
        }
    }

    /**
     * Builds the news widget through DPHolder with a listener that mostly logs. Like and favour
     * events keep NewsCache in line with the item's current state. A failed request rebuilds the
     * widget and a single-page pager adapter from its fragment.
     */
    private void initNewsWidget() {
        mIDPWidget = DPHolder.getInstance().buildNewsOneTabWidget(DPWidgetNewsParams.obtain().listener(new IDPNewsListener() {

            /**
             * 刷新完成回调
             */
            @Override
            public void onDPRefreshFinish() {
                log("onDPRefreshFinish");
            }

            /**
             * 信息流Item点击回调
             */
            @Override
            public void onDPNewsItemClick(Map<String, Object> dramaInfoMap) {
                log("onDPNewsItemClick");
            }

            /**
             * 视频开始播放回调
             */
            @Override
            public void onDPVideoPlay(Map<String, Object> videoInfoMap) {
                log("onDPVideoPlay");
            }

            /**
             * 视频暂停播放回调
             */
            @Override
            public void onDPVideoPause(Map<String, Object> videoInfoMap) {
                log("onDPVideoPause");
            }

            /**
             * 视频继续播放回调
             */
            @Override
            public void onDPVideoContinue(Map<String, Object> videoInfoMap) {
                log("onDPVideoContinue");
            }

            /**
             * 视频播放完成回调
             */
            @Override
            public void onDPVideoOver(Map<String, Object> videoInfoMap) {
                log("onDPVideoOver");
            }

            /**
             * 文章详情页打开事件回调
             */
            @Override
            public void onDPNewsDetailEnter(Map<String, Object> dramaInfoMap) {
                log("onDPNewsDetailEnter");
            }

            /**
             * 文章详情页关闭回调
             */
            @Override
            public void onDPNewsDetailExit(Map<String, Object> dramaInfoMap) {
                log("onDPNewsDetailExit");
            }

            @Override
            public void onDPRequestStart(Map<String, Object> requestParams) {
                log("onDPRequestStart");
            }

            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                log("onDPRequestSuccess");
            }

            @Override
            public void onDPRequestFail(int i, String msg, Map<String, Object> requestParams) {
                log("onDPRequestFail");
                // initNewsWidget runs again before getFragment, so the list holds the new widget's
                // fragment. The new adapter is stored in the field but not attached to any view in
                // this method.
                initNewsWidget();
                fragmentList = new ArrayList<>();
                fragmentList.add(mIDPWidget.getFragment());
                adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
            }

            @Override
            public void onDPNewsScrollTop(Map<String, Object> map) {
                log("onDPNewsScrollTop");
            }

            @Override
            public void onDPNewsLike(Map<String, Object> map, IDPNativeData data) {
                log("onDPNewsLike data = " + data);
                // A null data argument returns before NewsCache is touched.
                if (data == null) {
                    return;
                }
                // isLike gives the item's state after the tap, so true saves the item to the like
                // cache and false removes it.
                if (data.isLike()) {
                    NewsCache.getInstance().saveLikeNews(data);
                } else {
                    NewsCache.getInstance().removeLikeNews(data);
                }
            }

            @Override
            public void onDPNewsFavor(Map<String, Object> map, IDPNativeData data) {
                log("onDPNewsFavor data = " + data);
                if (data == null) {
                    return;
                }
                // Same rule as likes: isFavor true saves the item to the favour cache and false
                // removes it.
                if (data.isFavor()) {
                    NewsCache.getInstance().saveFavorNews(data);
                } else {
                    NewsCache.getInstance().removeFavorNews(data);
                }
            }
        }));
    }

    /**
     * String.valueOf turns a null message into the text "null" before it reaches Log.d.
     */
    private static void log(String msg) {
        Log.d("HomeFragment", String.valueOf(msg));
    }

    /**
     * Builds the banner manager with a load callback and mAdBannerListener. The listener reference
     * is handed over at construction, so homeListener has to run first for the banner to receive
     * those callbacks.
     */
    public void initAdLoader() {
        // 创建Banner广告加载实例
        mAdBannerManager =
                new AdBannerBottomManager(getActivity(),
                        new GMBannerAdLoadCallback() {
                            @Override
                            public void onAdLoaded() {
                                //banner广告加载成功
                                mIsLoaded = true;
                                Log.i("mIsLoadedAndShow", "onAdLoaded: " + mIsLoadedAndShow);
                                // mIsShow decides whether a finished load is shown now. Otherwise
                                // the banner stays loaded until showBannerAd is called.
                                if (mIsShow) {
                                    showBannerAd();
                                }
                                mAdBannerManager.printLoadAdInfo();
                            }

                            @Override
                            public void onAdFailedToLoad(AdError adError) {
                                //banner广告加载失败
                                Log.i("mIsLoadedAndShow", "onAdFailedToLoad: " + adError.message);
                                // A failed load clears mIsShow and empties the slot, so no earlier
                                // banner stays on screen.
                                mIsShow = false;
                                mBannerContainer.removeAllViews();
                                mAdBannerManager.printLoadFailAdnInfo();
                            }
                        },
                        mAdBannerListener);
    }

    /**
     * Forgets the loaded banner and empties the slot, so showBannerAd returns early until the next
     * load completes.
     */
    private void clearStatus() {
        mIsLoaded = false;
        mBannerContainer.removeAllViews();
    }

    /**
     * Only the show and show-failure callbacks do anything. Both clear mIsLoaded, so showBannerAd
     * adds each loaded banner at most once.
     */
    public void homeListener() {
        mAdBannerListener = new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                //banner广告被点击
            }

            @Override
            public void onAdOpened() {
                //banner弹开一个模态广告，例如内置跳转
            }

            @Override
            public void onAdLeftApplication() {
                //用户离开应用，例如：跳到浏览器
            }

            @Override
            public void onAdClosed() {
                //关闭广告时回调
            }

            @Override
            public void onAdShow() {
                //广告显示
                mIsLoaded = false;
            }

            @Override
            public void onAdShowFail(AdError adError) {
                //广告显示失败回调
                mIsLoaded = false;
            }
        };
    }

    /**
     * Requires a completed load. The old banner view is removed before the new one is added, so
     * the slot holds one banner. The method stops without error if the manager, the ad or its view
     * is missing.
     */
    private void showBannerAd() {
        if (!mIsLoaded) {
            return;
        }
        if (mAdBannerManager != null) {
            //把之前的banner view从容器中清除
            mBannerContainer.removeAllViews();
            if (mAdBannerManager.getBannerAd() != null) {
                View bannerView = mAdBannerManager.getBannerAd().getBannerView();
                if (bannerView != null) {
                    mAdBannerManager.printShowAdInfo();
                    mBannerContainer.addView(bannerView);
                }
            }
        }
    }

    /**
     * Replaces mAdFeedManager with a new manager whose callback is bound to the given container.
     * On load, the first ad of a non-empty list becomes mGMNativeAd and is shown in that container
     * if mIsShowThree is still set. A null or empty list returns after printing info, leaving the
     * flags unchanged.
     */
    private void initAdThreeLoader(FrameLayout mFeedContainer) {
        //创建信息流广告加载实例
        mAdFeedManager = new AdFeedManager(getActivity(), new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                mAdFeedManager.printLoadAdInfo();
                mAdFeedManager.printLoadFailAdnInfo();
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                mIsLoadedThree = true;
                GMNativeAd gmNativeAd = ads.get(0);
                mGMNativeAd = gmNativeAd;
                // Every ad in the list has its info printed, although only the first is kept and
                // shown.
                for (GMNativeAd item : ads) {
                    mAdFeedManager.printShowAdInfo(item);
                }
                if (mIsShowThree) {
                    showAd(mFeedContainer);
                }
            }

            @Override
            public void onAdLoadedFail(final AdError adError) {
                mAdFeedManager.printLoadFailAdnInfo();
            }
        });
    }

    //展示广告方法,多种样式
    private void showAd(FrameLayout feedContainer) {
        // Requires a loaded ad, a manager and a stored ad. The slot is logged by comparing the
        // container reference with mBannerContainerTwo, and both flags are cleared so this load is
        // shown only once. A view is then built for the ad's kind.
        if (!mIsLoadedThree) {
            return;
        }
        if (mAdFeedManager == null) {
            return;
        }
        if (mGMNativeAd == null) {
            return;
        }
        if (feedContainer == mBannerContainerTwo) {
            AliAdShowUtil.setLog(getContext(), "首页信息流广告位01", "首页", mGMNativeAd.getPreEcpm(), "信息流");
        } else {
            AliAdShowUtil.setLog(getContext(), "首页信息流广告位02", "首页", mGMNativeAd.getPreEcpm(), "信息流");
        }
        mIsLoadedThree = false;
        mIsShowThree = false;
        View adView = null;
        //拿到广告后获的广告类型，开发者可以根据需要使用对应样式
        if (mGMNativeAd.isExpressAd()) {
            //模板广告
            adView = getExpressAdView(feedContainer, mGMNativeAd);
        } else {
            // Express ads take the branch above. Self-rendered ads are chosen by image mode, with
            // modes 5 and 15 sharing the video view. A mode with no branch leaves adView null, and
            // the container is not touched.
            if (mGMNativeAd.getAdImageMode() == 2) {
                //说明是 小图样式
                adView = getSmallAdView(feedContainer, mGMNativeAd);
            } else if (mGMNativeAd.getAdImageMode() == 3) {
                //说明是 大图样式
                adView = getLargeAdView(feedContainer, mGMNativeAd);
            } else if (mGMNativeAd.getAdImageMode() == 4) {
                //说明是 组图样式
                adView = getGroupAdView(feedContainer, mGMNativeAd);
            } else if (mGMNativeAd.getAdImageMode() == 5) {
                //说明是 视频样式
                adView = getVideoView(feedContainer, mGMNativeAd);
            } else if (mGMNativeAd.getAdImageMode() == 16) {
                //说明是 竖图样式
                adView = getVerticalAdView(feedContainer, mGMNativeAd);
            } else if (mGMNativeAd.getAdImageMode() == 15) {
                //说明是 竖版视频样式
                adView = getVideoView(feedContainer, mGMNativeAd);
            }
        }
        // MATCH_PARENT in both directions makes the ad view fill the slot. Old children are
        // removed first so the slot never shows two ads.
        if (adView != null) {
            //设置宽高
            ViewGroup.LayoutParams layoutParamsExpress = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //清空容器，添加view到容器中
            adView.setLayoutParams(layoutParamsExpress);
            feedContainer.removeAllViews();
            feedContainer.addView(adView);
        }
    }

    //模板信息流广告
    private View getExpressAdView(ViewGroup parent, final GMNativeAd ad) {
        // Inflates a frame whose inner container receives the SDK's rendered view later, in
        // onRenderSuccess, and stores the holder in the view's tag. The listeners are set before
        // render() so they receive the render callbacks. Any exception is printed, and the method
        // returns the inflated view or null.
        View expressView = null;
        try {
            expressView = LayoutInflater.from(getContext())
                    .inflate(R.layout.listitem_ad_native_express, parent, false);
            final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
            adViewHolder.mAdContainerView = expressView.findViewById(R.id.iv_listitem_express);
            expressView.setTag(adViewHolder);

            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {
                    AliLogUtil.setLog(getContext(), "点击广告位", "ab1-首页", "信息流广告");
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    if (adViewHolder.mAdContainerView != null) {
                        //获取到view
                        View express = ad.getExpressView();
                        int expressWidth;
                        int expressHeight;
                        // When the SDK reports MATCH_PARENT by WRAP_CONTENT, those values pass
                        // through unchanged. Otherwise the width becomes the screen width and the
                        // height is scaled to keep the ratio: 600 by 300 on a 1080-pixel screen
                        // gives 1080 by 540.
                        if (width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            expressWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                            expressHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            //根据不同机型手动设置宽度，保证view能正常展示
                            expressWidth = UIUtils.getScreenWidth(getContext());
                            expressHeight = (int) (expressWidth * height / width);
                        }
                        if (express != null) {
                            // An Android view can have only one parent, so the express view is
                            // detached from any earlier parent first. The container is emptied so
                            // it holds only this view.
                            UIUtils.removeFromParent(express);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                            adViewHolder.mAdContainerView.removeAllViews();
                            adViewHolder.mAdContainerView.addView(express, params);
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }
            });


            /**
             * 设置视频监听回调
             */
            ad.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError error) {
                }
            });
            /**
             * 调用render开始渲染广告
             */
            ad.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expressView;
    }

    private View getVerticalAdView(ViewGroup parent, GMNativeAd ad) {
        // Inflates the vertical-picture layout and fills a holder. It then builds a GMViewBinder
        // naming the layout's ids and loads the main image with Glide when the ad provides a URL.
        View adView = LayoutInflater.from(getContext())
                .inflate(R.layout.listitem_ad_vertical_pic, parent, false);
        VerticalAdViewHolder adViewHolder = new VerticalAdViewHolder();
        adViewHolder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);

        adViewHolder.mVerticalImage = adView.findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);
        // The binder's layout id and view ids must match the layout inflated above, because the
        // binder names views by id in that layout.
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.iv_listitem_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .build();
        //图片加载
        if (ad.getImageUrl() != null) {
            Glide.with(getContext())
                    .load(ad.getImageUrl())
                    .into(adViewHolder.mVerticalImage);
        }
        return adView;
    }

    /**
     * 视频样式的ViewHolder
     */
    private View getVideoView(final ViewGroup parent, final GMNativeAd ad) {
        // Inflates the video layout and its holder, with the media view id in the binder; it
        // serves both video modes. Any exception is printed and null is returned, which showAd
        // treats as having no view.
        View adView = null;
        try {
            adView = LayoutInflater.from(getContext())
                    .inflate(R.layout.listitem_ad_large_video, parent, false);
            VideoAdViewHolder adViewHolder = new VideoAdViewHolder();
            adViewHolder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
            adViewHolder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);
            adViewHolder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);

            adViewHolder.videoView = adView.findViewById(R.id.iv_listitem_video);
            adViewHolder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
            adViewHolder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
            adViewHolder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);
            adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();

            //视频部分
            ad.setVideoListener(new GMVideoListener() {

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError adError) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adView;
    }

    /**
     * 大图样式的ViewHolder和数据展示
     */
    private View getLargeAdView(ViewGroup parent, GMNativeAd ad) {
        // Inflates the large-picture layout and holder, builds the matching binder, and loads the
        // large image with Glide when the ad provides a URL.
        View adView = LayoutInflater.from(getContext())
                .inflate(R.layout.listitem_ad_large_pic, parent, false);
        LargeAdViewHolder adViewHolder = new LargeAdViewHolder();
        adViewHolder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);

        adViewHolder.mLargeImage = adView
                .findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        if (ad.getImageUrl() != null) {
            Glide.with(getContext())
                    .load(ad.getImageUrl())
                    .into(adViewHolder.mLargeImage);
        }

        return adView;
    }

    /**
     * 组图样式的ViewHolder和数据展示
     */
    private View getGroupAdView(ViewGroup parent, GMNativeAd ad) {
        // The three group images load only when the ad lists at least three URLs, and a null URL
        // skips just its own image. The first image id also serves as the binder's main image.
        View adView = LayoutInflater.from(getContext())
                .inflate(R.layout.listitem_ad_group_pic, parent, false);
        GroupAdViewHolder adViewHolder = new GroupAdViewHolder();
        adViewHolder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);

        adViewHolder.mGroupImage1 = adView.findViewById(R.id.iv_listitem_image1);
        adViewHolder.mGroupImage2 = adView.findViewById(R.id.iv_listitem_image2);
        adViewHolder.mGroupImage3 = adView.findViewById(R.id.iv_listitem_image3);
        adViewHolder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image1)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .groupImage1Id(R.id.iv_listitem_image1)
                .groupImage2Id(R.id.iv_listitem_image2)
                .groupImage3Id(R.id.iv_listitem_image3)
                .build();

        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            String url1 = ad.getImageList().get(0);
            String url2 = ad.getImageList().get(1);
            String url3 = ad.getImageList().get(2);
            if (url1 != null) {
                Glide.with(getContext())
                        .load(url1)
                        .into(adViewHolder.mGroupImage1);
            }

            if (url2 != null) {
                Glide.with(getContext())
                        .load(url2)
                        .into(adViewHolder.mGroupImage2);
            }

            if (url3 != null) {
                Glide.with(getContext())
                        .load(url3)
                        .into(adViewHolder.mGroupImage3);
            }
        }

        return adView;
    }

    /**
     * 小图样式的ViewHolder和数据展示
     */
    private View getSmallAdView(ViewGroup parent, GMNativeAd ad) {
        // Inflates the small-picture layout and holder, builds the matching binder, and loads the
        // small image with Glide when the ad provides a URL.
        View adView = LayoutInflater.from(getContext())
                .inflate(R.layout.listitem_ad_small_pic, parent, false);
        SmallAdViewHolder adViewHolder = new SmallAdViewHolder();
        adViewHolder.mTitle = adView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.mSource = adView.findViewById(R.id.tv_listitem_ad_source);
        adViewHolder.mDescription = adView.findViewById(R.id.tv_listitem_ad_desc);

        adViewHolder.mSmallImage = adView
                .findViewById(R.id.iv_listitem_image);
        adViewHolder.mIcon = adView.findViewById(R.id.iv_listitem_icon);
        adViewHolder.mDislike = adView.findViewById(R.id.iv_listitem_dislike);
        adViewHolder.mCreativeButton = adView.findViewById(R.id.btn_listitem_creative);
        adViewHolder.viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();

        if (ad.getImageUrl() != null) {
            Glide.with(getContext())
                    .load(ad.getImageUrl())
                    .into(adViewHolder.mSmallImage);
        }

        return adView;
    }

    /**
     * Fills the app-info panel from the ad's download metadata, putting a Chinese label before
     * each value, or hides the panel when the ad or its metadata is missing. A null holder returns
     * at once. Package size is printed as the raw byte count.
     */
    private void setDownLoadAppInfo(GMNativeAd ad, AdViewHolder views) {
        if (views == null) {
            return;
        }
        if (ad != null && ad.getNativeAdAppInfo() != null) {
            views.app_info.setVisibility(View.VISIBLE);
            TTNativeAdAppInfo appInfo = ad.getNativeAdAppInfo();
            views.app_name.setText("应用名称：" + appInfo.getAppName());
            views.author_name.setText("开发者：" + appInfo.getAuthorName());
            views.package_size.setText("包大小：" + appInfo.getPackageSizeBytes());
            views.permissions_url.setText("权限url:" + appInfo.getPermissionsUrl());
            views.privacy_agreement.setText("隐私url：" + appInfo.getPrivacyAgreement());
            views.version_name.setText("版本号：" + appInfo.getVersionName());
            views.permissions_content.setText("权限内容:" + getPermissionsContent(appInfo.getPermissionsMap()));
        } else {
            views.app_info.setVisibility(View.GONE);
        }

    }

    /**
     * Joins the map into one line per entry, "key : value \n", in the map's iteration order; null
     * returns an empty string. Example: {"CAMERA": "take photos"} becomes "CAMERA : take photos
     * \n".
     */
    private String getPermissionsContent(Map<String, String> permissionsMap) {
        if (permissionsMap == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String key : permissionsMap.keySet()) {
            sb.append(key + " : " + permissionsMap.get(key) + " \n");
        }
        return sb.toString();
    }

    /**
     * Holds the fields shared by the self-rendered ad layouts. Each subclass adds the image or
     * video view for its style.
     */
    private static class AdViewHolder {
        LinearLayout app_info;
        TextView app_name;
        TextView version_name;
        TextView package_size;
        TextView author_name;
        TextView permissions_url;
        TextView permissions_content;
        TextView privacy_agreement;
        TextView mTitle;
        TextView mDescription;
        TextView mSource;

        ImageView mIcon;
        ImageView mDislike;
        Button mCreativeButton;
        RelativeLayout mLogo;

        GMViewBinder viewBinder;
    }


    /**
     * Holds only the frame into which onRenderSuccess places the rendered express view.
     */
    private static class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }

    /**
     * 大图广告样式的holder
     */
    private static class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;
    }

    /**
     * 小图样式的holder
     */
    private static class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;
    }

    /**
     * 图组样式的holder
     */
    private static class GroupAdViewHolder extends AdViewHolder {
        ImageView mGroupImage1, mGroupImage2, mGroupImage3;
    }

    /**
     * 视频样式的holder
     */
    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;
    }

    private static class VerticalAdViewHolder extends AdViewHolder {
        ImageView mVerticalImage;
    }

    /**
     * Empties a feed slot before a new load; a null container is ignored.
     */
    private void removeAdView(FrameLayout feedContainer) {
        if (feedContainer != null) {
            feedContainer.removeAllViews();
        }
    }

    /**
     * Rebuilds the recommended list in a fixed order, adding only features whose condition holds,
     * with random figures in their descriptions. The first entry fills the header card and is then
     * removed, so the list shows the rest. With nothing eligible, the card keeps its earlier
     * content.
     */
    private void homeClearView() {
        // homeClearFunList is the same list instance given to clearCompleteAdapter, so it must be
        // cleared and refilled in place rather than replaced. A new list would leave the adapter
        // showing stale rows.
        homeClearFunList.clear();
        //首页功能清理列表
        for (int a = 0; a < homeClearFunUrl.length; a++) {
            switch (a) {
                case 0:
                    //运行加速
                    if (DateUtils.canClear(sPreferencesUtil.getJsLastClear())) {
                        HomeItem item = new HomeItem();
                        item.setUrl(homeClearFunUrl[0]);
                        item.setTitle(homeFunClearTitle[0]);
                        item.setConfirmUrl(confirmClearUrl[0]);
                        // Both figures are always two digits, 70..90 and 25..30, which keeps the
                        // fixed highlight spans used below on the intended characters.
                        item.setDes("内存已使用" + (random.nextInt(21) + 70) + "%，可提速" + (random.nextInt(6) + 25) + "%!");
                        homeClearFunList.add(item);
                    }
                    break;
                case 1:
                    //深度清理
                    if (DateUtils.canClear(sPreferencesUtil.getClearSd())) {
                        HomeItem item = new HomeItem();
                        item.setUrl(homeClearFunUrl[1]);
                        item.setTitle(homeFunClearTitle[1]);
                        item.setConfirmUrl(confirmClearUrl[1]);
                        item.setDes("发现还有" + (random.nextInt(201) + 600) + "MB隐藏垃圾未清理");
                        homeClearFunList.add(item);
                    }
                    break;
                case 2:
                    //手机降温
                    if (DateUtils.canClear(sPreferencesUtil.getClearJw())) {
                        HomeItem item = new HomeItem();
                        item.setUrl(homeClearFunUrl[2]);
                        item.setTitle(homeFunClearTitle[2]);
                        item.setConfirmUrl(confirmClearUrl[2]);
                        item.setDes("当前手机温度" + (random.nextInt(6) + 25) + "℃，赶紧降温吧！");
                        homeClearFunList.add(item);
                    }
                    break;
                case 3:
                    //重复文件
                    if (DateUtils.canClear(sPreferencesUtil.getClearCf())) {
                        HomeItem item = new HomeItem();
                        item.setUrl(homeClearFunUrl[3]);
                        item.setTitle(homeFunClearTitle[3]);
                        item.setConfirmUrl(confirmClearUrl[3]);
                        item.setDes("重复文件过大提醒！" + (random.nextInt(201) + 600) + "MB待清理");
                        homeClearFunList.add(item);
                    }
                    break;
                case 4:
                    //微信清理
                    if (DateUtils.canClear(sPreferencesUtil.getClearWx())) {
                        HomeItem item = new HomeItem();
                        item.setUrl(homeClearFunUrl[4]);
                        item.setTitle(homeFunClearTitle[4]);
                        item.setConfirmUrl(confirmClearUrl[4]);
                        item.setDes("微信越用越卡，一键提速" + (random.nextInt(6) + 25) + "%！");
                        homeClearFunList.add(item);
                    }
                    break;
                case 5:
                    //深层垃圾清理
                    if (!TextUtils.isEmpty(sPreferencesUtil.getBIG_file()) && !sPreferencesUtil.getBIG_file().equals("0")) {
                        HomeItem item = new HomeItem();
                        item.setUrl(homeClearFunUrl[5]);
                        item.setTitle(homeFunClearTitle[5]);
                        item.setConfirmUrl(confirmClearUrl[5]);
                        item.setDes("深层垃圾隐藏提醒！" + (random.nextInt(201) + 600) + "MB待清理");
                        homeClearFunList.add(item);
                    }
                    break;
            }
        }
        // The header card reads its picture, button image, title and description colour from the
        // first eligible entry.
        if (homeClearFunList.size() > 0) {
            Glide.with(this).load(homeClearFunList.get(0).getUrl()).into(home_clear_pic);
            Glide.with(this).load(homeClearFunList.get(0).getConfirmUrl()).into(home_clear_confirm);
            home_clear_name.setText(homeClearFunList.get(0).getTitle());
            switch (homeClearFunList.get(0).getTitle()) {
                case "手机卡慢优化":
                    // Spans 5..8 and 12..16 assume the prefix 内存已使用 and two-digit values. For
                    // 内存已使用85%，可提速27%! they colour 85% and 27%!.
                    SpannableString spannableString = new SpannableString(homeClearFunList.get(0).getDes());
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF352E")), 5, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //设置字体颜色
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF352E")), 12, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //设置字体颜色
                    home_clear_des.setText(spannableString);
                    home_clear_name.setTextColor(Color.parseColor("#FF01BFD5"));
                    break;
                case "手机发烫降温":
                    // The range 6..9 follows the six-character prefix 当前手机温度, so in 当前手机温度27℃ it
                    // colours 27℃.
                    home_clear_des.setText(SpannableUtil.colorChange("#FFDF352E", homeClearFunList.get(0).getDes(), 6, 9));
                    home_clear_name.setTextColor(Color.parseColor("#FFEA5353"));
                    break;
                case "微信卡慢优化":
                    // The range 11..15 covers the two digits, the % and the ！ after the
                    // eleven-character prefix, for example 27%！.
                    home_clear_des.setText(SpannableUtil.colorChange("#FFDF352E", homeClearFunList.get(0).getDes(), 11, 15));
                    home_clear_name.setTextColor(Color.parseColor("#FF28AE12"));
                    break;
                case "深层垃圾清理":
                    // This message and the duplicate-file one both start with a nine-character
                    // prefix followed by a three-digit size from 600 to 800, so 9..14 colours, for
                    // example, 700MB.
                    home_clear_des.setText(SpannableUtil.colorChange("#FFDF352E", homeClearFunList.get(0).getDes(), 9, 14));
                    home_clear_name.setTextColor(Color.parseColor("#FFBB1600"));
                    break;
                case "重复文件过多":
                    home_clear_des.setText(SpannableUtil.colorChange("#FFDF352E", homeClearFunList.get(0).getDes(), 9, 14));
                    home_clear_name.setTextColor(Color.parseColor("#FFCA34A2"));
                    break;
                case "深度清理":
                    // 发现还有 is four characters long, so the range 4..9 colours the size and unit,
                    // for example 650MB.
                    home_clear_des.setText(SpannableUtil.colorChange("#FFDF352E", homeClearFunList.get(0).getDes(), 4, 9));
                    home_clear_name.setTextColor(Color.parseColor("#FF5373EA"));
                    break;
            }
            // The entry is removed only after the card has read it, so the list below shows just
            // the remaining items.
            homeClearFunList.remove(0);
        }
        // Notifies the adapter over the same list instance, which now holds the entries after the
        // first.
        clearCompleteAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the reward manager. Load success and caching both set mLoadRewardSuccess, and a
     * failure clears it. Only onRewardVideoCached shows the ad, and only while mIsRewardShow is
     * set by the tap that started the flow.
     */
    private void initRewardAdLoader() {
        //创建广告
        mAdRewardManager = new AdRewardManager(getActivity(), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                //视频加载成功
                mLoadRewardSuccess = true;
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoCached() {
                //视频缓存完成，调用show显示广告
                mLoadRewardSuccess = true;
                if (mIsRewardShow) {
                    showRewardAd();
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                mLoadRewardSuccess = false;
                mAdRewardManager.printLoadFailAdnInfo();
            }
        });
    }

    /**
     * Proceeds only after a successful load and when the ad reports isReady. It closes the loading
     * dialog and cancels the timeout so TimeCountTwo cannot also open a page. It then shows the
     * toast that adFinish later hides, attaches both listeners, shows the ad, and clears
     * mLoadRewardSuccess so a later cache event cannot show the ad again.
     */
    private void showRewardAd() {
        if (!mLoadRewardSuccess) {
            return;
        }
        if (mAdRewardManager != null && mAdRewardManager.getGMRewardAd() != null && mAdRewardManager.getGMRewardAd().isReady()) {
            LoadingTwoDialog.dismiss();
            mTwoTime.cancel();
            toastUtil3 = new ToastJlAdUtil(getContext(), R.layout.toast_center_horizontal_jl);
            toastUtil3.show();
            mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
            mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
            mAdRewardManager.getGMRewardAd().showRewardAd(getActivity());
            mAdRewardManager.printSHowAdInfo();
            mLoadRewardSuccess = false;
            //按来源上报展示
            switch (type) {
                // Logs the show under the current source's label. Sources 1 and 6 share the
                // antivirus label, and sources 3 and 5 share the power-saving label.
                case 0:
                    AliAdShowUtil.setLog(getContext(), "首页激励视频广告位", "首页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                    break;
                case 1:
                case 6:
                    AliAdShowUtil.setLog(getContext(), "首页安全杀毒防护激励视频广告", "首页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                    break;
                case 2:
                    AliAdShowUtil.setLog(getContext(), "首页深度卡慢激励视频广告", "首页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                    break;
                case 3:
                case 5:
                    AliAdShowUtil.setLog(getContext(), "首页省电深层激励视频广告", "首页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                    break;
                case 4:
                    AliAdShowUtil.setLog(getContext(), "首页电池寿命优化激励视频广告", "首页", mAdRewardManager.getGMRewardAd().getPreEcpm(), "激励视频广告");
                    break;
            }
        }
    }

    /**
     * Runs when either reward listener reports the ad closed, and uses the toastUtil3 set up in
     * showRewardAd. Sources 0 to 4 store today's date as yyyy-MM-dd under their own key, which the
     * next tap compares with IsToday to skip the ad. Each then opens its unlocked page; source 0
     * opens ClearCompleteActivity with type 0.
     */
    private void adFinish() {
        toastUtil3.hide();
        switch (type) {
            case 0:
                //清理完成
                sPreferencesUtil.setHomeZsVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(ClearCompleteActivity.class, bundle);
                break;
            case 1:
                sPreferencesUtil.setHomeAqsdVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                startActivity(AqsdActivity.class);
                break;
            case 2:
                sPreferencesUtil.setHomeSdkmVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                startActivity(KmyhActivity.class);
                break;
            case 3:
                sPreferencesUtil.setHomeSdscVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                startActivity(SdccActivity.class);
                break;
            case 4:
                sPreferencesUtil.setHomeDcsmVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
                startActivity(DcsmActivity.class);
                break;
        }
    }

    /**
     * Logs a reward click when show is 0 and a skip for any other value, under the label of the
     * current source 0..4. Other sources log nothing.
     */
    private void AliLog(int show) {
        switch (type) {
            case 0:
                if (show == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告位", "激励视频", "首页顶部卡片");
                } else {
                    AliLogUtil.setLog(getContext(), "跳过", "激励视频", "首页顶部卡片");
                }
                break;
            case 1:
                if (show == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告位", "激励视频", "安全杀毒防护");
                } else {
                    AliLogUtil.setLog(getContext(), "跳过", "激励视频", "安全杀毒防护");
                }
                break;
            case 2:
                if (show == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告位", "激励视频", "深度卡慢优化");
                } else {
                    AliLogUtil.setLog(getContext(), "跳过", "激励视频", "深度卡慢优化");
                }
                break;
            case 3:
                if (show == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告位", "激励视频", "省电深层提高");
                } else {
                    AliLogUtil.setLog(getContext(), "跳过", "激励视频", "省电深层提高");
                }
                break;
            case 4:
                if (show == 0) {
                    AliLogUtil.setLog(getContext(), "点击广告位", "激励视频", "电磁寿命优化");
                } else {
                    AliLogUtil.setLog(getContext(), "跳过", "激励视频", "电磁寿命优化");
                }
                break;
        }
    }

    /**
     * 激励视频的广告监听器
     */
    private void initRewardListener() {
        // The first listener logs clicks and skips through AliLog and calls adFinish when the ad
        // closes. The play-again listener below only calls adFinish on close. Both reward-verify
        // callbacks read adnName but do nothing with it.
        mGMRewardedAdListener = new GMRewardedAdListener() {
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
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardClick() {
                AliLog(0);
            }

            @Override
            public void onRewardedAdClosed() {
                Log.i("onRewardedAdClosed", "onRewardedAdClosed: skjdfhkjshfjk");
                // Closing the ad is the only path from a shown reward to the unlocked page;
                // finishing or skipping the video alone does not navigate.
                adFinish();
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
                AliLog(1);
            }
        };

        mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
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
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardClick() {
            }

            @Override
            public void onRewardedAdClosed() {
                Log.i("onRewardedAdClosed", "onRewardedAdClosed: 0000000");
                // A replayed ad finishes the same way, so closing it also stores the unlock date
                // and opens the page for the current source.
                adFinish();
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onSkippedVideo() {
            }
        };
    }

    //激励视频加载超时后直接进入完成页
    private class TimeCountTwo extends CountDownTimer {
        /**
         * adTime here is the constructor parameter, not the field; every caller in this class
         * passes the field's value of 15000.
         */
        public TimeCountTwo(long adTime, long countDownInterval) {
            super(adTime, countDownInterval);
        }

        /**
         * Ticks do nothing; only the finish matters.
         */
        @Override
        public void onTick(long l) {

        }

        /**
         * Runs only when showRewardAd has not already cancelled this timer. It closes the loading
         * dialog and opens the completion page without storing any unlock date.
         */
        @Override
        public void onFinish() {
            LoadingTwoDialog.dismiss();
            Bundle bundle = new Bundle();
            // Maps the reward source to a completion-page type when the ad never showed in time:
            // sources 0–4 give 6–10, source 5 (power saving) gives 9, and anything higher (6,
            // antivirus) gives 7. For example, source 2 (深度卡慢优化) gives 8, the same type the
            // grid uses when that feature was already unlocked today.
            if (type <= 4) {
                bundle.putInt("type", type + 6);
            } else if (type == 5) {
                bundle.putInt("type", 9);
            } else {
                bundle.putInt("type", 7);
            }
            startActivity(ClearCompleteActivity.class, bundle);
        }
    }
}
