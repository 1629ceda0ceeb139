/*
 * Runs SplashActivity and MainActivity under Robolectric against the ad and content SDKs, reading
 * what those SDKs log under their two tags to see which calls happened and in what order. open
 * stores the onshelf flag and initialises the DPHolder singleton before building MainActivity,
 * matching the order consent uses. Tests then drive the bottom tabs, the back key, the ongoing
 * notification's actions, the feed slots and the reward flow, whose 15-second timer is run out
 * with idle. Reflection reaches two private fields, MainActivity's mIDPWidget and HomeFragment's
 * type, to set states no view produces.
 */
package com.vellalin.cleaning.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.IDPWidget;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.DPHolder;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.IntentAction;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.fragment.HomeFragment;
import com.vellalin.cleaning.view.dialog.ZsyhDialog;
import com.vellalin.cleaning.view.fun.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs that run against the ad and content SDK stand-ins, and the ongoing notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * Tests seed these preferences before open, so MainActivity reads them during setup.
     */
    private final SPreferencesUtil sp = SPreferencesUtil.getInstance();
    private ActivityController<MainActivity> home;
    private MainActivity main;

    /** Opens MainActivity as consent leaves it: the content SDK started first. */
    private void open(boolean onshelf, Intent intent) {
        sp.setIsOnshelf(onshelf);
        // Initialised before MainActivity is built, as consent does in SplashActivity; the news
        // and video tabs take their widgets from it.
        DPHolder.getInstance().init(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = home.get();
        idle(100);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Messages of the ad and content SDKs, in order. */
    private static List<String> sdkLog() {
        List<String> lines = new ArrayList<>();
        // ShadowLog holds every log call of the test; only the two SDK tags are kept, each line
        // prefixed as "tag: message" so tests can match on the start.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("GMMediationAdSdk") || item.tag.equals("DPSdk")) {
                lines.add(item.tag + ": " + item.msg);
            }
        }
        return lines;
    }

    private void tab(int position) {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(position - 1).performClick();
        idle(100);
    }

    /** The one tab shown in the container. */
    private Fragment shown() {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frame_layout && !fragment.isHidden()) {
                // Fails if two fragments in the container are visible at once; returns null if
                // none is.
                assertNull("one shown tab", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private static String page(Fragment fragment) {
        // The widget pages here are plain TextViews whose text names the page, such as 新闻 for news
        // and 视频 for video.
        return ((TextView) fragment.getView()).getText().toString();
    }

    private HomeFragment homeFragment() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        // Fails the test when no HomeFragment has been added.
        throw new AssertionError("no home");
    }

    @Test
    public void consentStartsTheAdSdkThenTheContentSdkBeforeHomeBuildsItsWidgets() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = null;
        // The privacy dialog appears asynchronously, so this polls up to 200 times with 25 ms real
        // sleeps (about 5 s), running due looper tasks each time until a dialog exists.
        for (int i = 0; i < 200 && (consent = ShadowDialog.getLatestDialog()) == null; i++) {
            Thread.sleep(25);
            idle(0);
        }
        assertNotNull("privacy dialog", consent);
        consent.findViewById(R.id.tv_agree).performClick();
        List<String> log = sdkLog();
        // Agreeing must log exactly two SDK lines, ad initialisation first and content init
        // second, so any extra SDK call during consent fails here.
        assertEquals(2, log.size());
        assertTrue(log.get(0).startsWith("GMMediationAdSdk: initialize"));
        assertTrue(log.get(1).startsWith("DPSdk: init"));
        // home is only asked for yet; once built, its news widget works
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        tab(3);
        assertEquals("新闻", page(shown()));
    }

    @Test
    public void newsAndVideoTabsShowTheWidgetPagesAndHomeHidesThem() {
        open(true, null);
        View station = main.findViewById(R.id.news_station_view);
        tab(3);
        Fragment news = shown();
        assertEquals("新闻", page(news));
        assertEquals(View.VISIBLE, station.getVisibility());
        tab(4);
        assertEquals("视频", page(shown()));
        // Switching tabs hides the previous fragment rather than removing it, so returning to news
        // shows the same instance again.
        assertTrue(news.isHidden());
        assertEquals(View.GONE, station.getVisibility());
        tab(3);
        assertEquals(news, shown());
        tab(1);
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(View.GONE, station.getVisibility());
        // recreated, home shows alone again
        home.recreate();
        main = home.get();
        idle(100);
        // After recreation, fragments the manager restores must not show alongside home; shown()
        // fails if two are visible.
        assertTrue(shown() instanceof HomeFragment);
    }

    /** While the video widget shows an inner page it takes back; then back arms the exit. */
    @Test
    public void backGoesToTheVideoWidgetFirst() throws Exception {
        open(true, null);
        tab(4);
        // Swaps the private video widget for a wrapper whose canBackPress answers false on its
        // first call and true afterwards, while getFragment still returns the real widget's
        // fragment.
        Field widget = MainActivity.class.getDeclaredField("mIDPWidget");
        widget.setAccessible(true);
        IDPWidget draw = (IDPWidget) widget.get(main);
        boolean[] inner = {true};
        widget.set(main, new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return draw.getFragment();
            }

            @Override
            public boolean canBackPress() {
                boolean can = !inner[0];
                inner[0] = false;
                return can;
            }
        });
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        int toasts = ShadowToast.shownToastCount();
        // First press: canBackPress is false, so the key is consumed for the widget and no toast
        // appears.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Second press: canBackPress is true, so the activity shows its exit toast and does not
        // finish yet.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void notificationActionsEachReopenHomeWithTypeOne() {
        open(true, null);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        String[] actions = {IntentAction.NOTIFICATION_CLICK_ONE, IntentAction.NOTIFICATION_CLICK_TWO,
                IntentAction.NOTIFICATION_CLICK_THREE, IntentAction.NOTIFICATION_CLICK_FOUR};
        assertEquals(4, notification.actions.length);
        for (int i = 0; i < 4; i++) {
            // getSavedIntent recovers the Intent wrapped in each action's PendingIntent, and every
            // one must target MainActivity.
            Intent click = shadowOf(notification.actions[i].actionIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), click.getComponent().getClassName());
            // Delivered to the live activity; getIntent must then return it, so MainActivity is
            // expected to adopt each new intent along with its action and type 1.
            home.newIntent(click);
            assertEquals(actions[i], main.getIntent().getAction());
            assertEquals(1, main.getIntent().getIntExtra("type", 0));
        }
    }

    @Test
    public void feedSlotsStayEmptyWhenNoAdFills() {
        // Opened with onshelf false, the setting under which these tests expect ad requests to be
        // logged.
        open(false, null);
        idle(2100);
        for (int slot : new int[]{R.id.home_ad_frame, R.id.home_clear_frame_two}) {
            ViewGroup frame = main.findViewById(slot);
            // The slot's parent stays visible while the frame itself gets no child, because
            // nothing filled it.
            assertEquals(View.VISIBLE, ((View) frame.getParent()).getVisibility());
            assertEquals(0, frame.getChildCount());
        }
        // One logged request per slot carries this unit id prefix, so both slots asked for an ad.
        assertEquals(2, sdkLog().stream().filter(l -> l.contains("YOUR_FEED_AD_UNIT_ID_")).count());
    }

    /** Confirms the reward dialog the view opened; returns the loading dialog. */
    private Dialog confirmReward(int viewId) {
        main.findViewById(viewId).performClick();
        // The first dialog must be a ZsyhDialog; confirming it makes a loading dialog the latest,
        // and that dialog must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ZsyhDialog);
        dialog.findViewById(R.id.dialog_zsyh_confirm).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        return loading;
    }

    private int completedType() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClearCompleteActivity.class.getName(), intent.getComponent().getClassName());
        // -1 as the fallback keeps a missing type apart from every real one, including 0.
        return intent.getIntExtra("type", -1);
    }

    @Test
    public void rewardWithNoFillWaitsForItsTimerThenOpensTheCompletionPage() {
        open(false, null);
        // Clears starts queued during setup, so the next start read is the completion page.
        shadowOf(main).clearNextStartedActivities();
        Dialog loading = confirmReward(R.id.home_zsyh_confirm_line);
        // At 14.9 s the loading dialog still shows and nothing has started; 100 ms later, at 15 s,
        // it closes and completion opens with type 6.
        idle(14900);
        assertTrue(loading.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(100);
        assertFalse(loading.isShowing());
        assertEquals(6, completedType());
    }

    @Test
    public void rewardTimeoutMapsEachSourceToItsCompletionType() throws Exception {
        open(false, null);
        shadowOf(main).clearNextStartedActivities();
        // sources 1-4: the exclusive rows
        RecyclerView rows = main.findViewById(R.id.home_zsyh_ry);
        for (int source = 1; source <= 4; source++) {
            rows.findViewHolderForAdapterPosition(source - 1).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zsyh_confirm).performClick();
            idle(15000);
            // Exclusive row n sets source n, and its timeout opens completion as n + 6, so types 7
            // to 10.
            assertEquals(source + 6, completedType());
        }
        // source 6: the top card in its antivirus variant
        sp.setHomeBanner(2);
        confirmReward(R.id.home_clear);
        idle(15000);
        assertEquals(7, completedType());
        // source 5: no view sets it, so it is put in place while the timer runs
        confirmReward(R.id.home_zsyh_confirm_line);
        Field type = HomeFragment.class.getDeclaredField("type");
        type.setAccessible(true);
        // Written during the 15 s wait, so the timeout reads 5 rather than whatever the view set;
        // the result, 9, is the mapping for source 5.
        type.setInt(homeFragment(), 5);
        idle(15000);
        assertEquals(9, completedType());
    }

    /** The antivirus guide's reward is the antivirus source, whatever ran before it. */
    @Test
    public void antivirusGuideRewardTimesOutOnTheAntivirusPage() {
        // With the first two guide names already stored, the guide shown at open is the third one,
        // antivirus.
        sp.setHomeGuide("垃圾清理,一键省电");
        sp.setHomeAqsdVip(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
        open(false, null);
        shadowOf(main).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.guide_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zsyh_confirm).performClick();
        idle(15000);
        assertEquals(7, completedType());
    }

    @Test
    public void typeOneStartAsksForTheInterstitialAndCarriesOnWithoutOne() {
        // Timed cleaning on and all four guides stored keep both the offer and the guides from
        // showing, so only the type-1 start path runs.
        sp.setIsOpenCp(true);
        sp.setHomeGuide("垃圾清理,一键省电,一键杀毒,一键降温");
        open(false, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 1));
        // The interstitial is requested by its unit id; no ad arrives, so no show time is stored
        // and home stays open on its own tab.
        assertTrue(sdkLog().stream().anyMatch(l -> l.startsWith("GMMediationAdSdk: load 947921645")));
        assertNull(sp.getMainCpTime());
        assertFalse(main.isFinishing());
        assertTrue(shown() instanceof HomeFragment);
    }
}
