/*
 * Drives MainActivity's home tab under Robolectric as a user would, and checks which screen each
 * tap starts and with which "type" extra. It taps grid items, the top and featured cards, the
 * recommended and exclusive rows, the guides and the dialogs. Each test starts in openHome, which
 * stores the onshelf flag and then builds MainActivity, and ends in closeHome. A job is followed
 * through run, which builds the started screen, advances the main looper past its timed work and
 * expects it to finish into ClearCompleteActivity, and complete, which opens that page and returns
 * its type. back pauses and resumes home so the assertions that follow can see the state the job
 * stored, and assertTally checks the tip and count that step down as items get cleaned. Time gates
 * are tested by writing timestamps into the preferences with ago.
 */
package com.vellalin.cleaning.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.HomeItem;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.AppManageActivity;
import com.vellalin.cleaning.view.activity.AqsdActivity;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.ClearCpuActivity;
import com.vellalin.cleaning.view.activity.ClearOtherActivity;
import com.vellalin.cleaning.view.activity.DcsmActivity;
import com.vellalin.cleaning.view.activity.KmyhActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.SdccActivity;
import com.vellalin.cleaning.view.activity.StartActivity;
import com.vellalin.cleaning.view.activity.StartFourActivity;
import com.vellalin.cleaning.view.activity.StartOneActivity;
import com.vellalin.cleaning.view.adapter.ClearCompleteAdapter;
import com.vellalin.cleaning.view.adapter.HomeGvAdapter;
import com.vellalin.cleaning.view.dialog.GuideDialog;
import com.vellalin.cleaning.view.dialog.HomeZsyhDialog;
import com.vellalin.cleaning.view.dialog.OpenDialog;
import com.vellalin.cleaning.view.dialog.OpenSucDialog;
import com.vellalin.cleaning.view.fragment.HomeFragment;
import com.vellalin.cleaning.view.fragment.SafeFragment;
import com.vellalin.cleaning.widget.ClassifyGridView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab's jobs, tried from MainActivity as a new user would (onshelf as SplashActivity sets it).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Controller for home; back() and closeHome drive its lifecycle through it, while main is the
     * built instance whose views the helpers read.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;
    /**
     * Preferences singleton the jobs write last-clean times and sizes into; tests both seed it and
     * read it back.
     */
    private SPreferencesUtil sp;
    /** The screen run() ran last. */
    private Activity screen;

    @Before
    public void openHome() {
        sp = SPreferencesUtil.getInstance();
        // Stored before the activity is built, so setup already sees the flag.
        sp.setIsOnshelf(true);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        // Runs main-looper tasks that fall due within 100 ms of setup, before any test reads the
        // views.
        idle(100);
    }

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    private static void idle(long ms) {
        // Advances Robolectric's paused main looper by the given time, running every task and
        // delayed post that falls due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    private static String text(View view) {
        // The cast is unchecked, so any id passed here must name a TextView or the test fails with
        // a ClassCastException.
        return ((TextView) view).getText().toString();
    }

    /** The stored form of a time that many seconds back, on the wall clock the app reads (not Robolectric's). */
    private static String ago(int seconds) {
        // idle only moves the looper clock, so gate times are built from the real Calendar; for
        // example, ago(97) gives the time 97 seconds before now in the pattern below.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.SECOND, -seconds);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
    }

    /** What home started last, checked to be the given screen. */
    private Intent started(Class<?> cls) {
        // The intent returned is taken off the shadow's list, so each call consumes one start; if
        // nothing was started, getComponent on null fails the test.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Back on home. */
    private void back() {
        // Pausing and resuming re-runs home's resume path; the assertions after back() expect it
        // to show what the job just stored, and the idle lets posted updates land.
        home.pause().resume();
        idle(100);
    }

    /** Runs the screen until it opens the completion page and finishes; returns the page's type. */
    @SuppressWarnings("unchecked")
    private int run(Intent intent) throws Exception {
        // The screen class comes from the intent, so one helper serves every screen; the cast is
        // unchecked, hence the suppression.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(cls, intent).setup().get();
        idle(1000);
        // The screen must still be running after 1 s and finishing by 4 s, which bounds its timed
        // work between those two marks.
        assertFalse(screen.isFinishing());
        idle(3000);
        assertTrue(screen.isFinishing());
        // The completion page is read from the screen's own started list, not from home's, because
        // the screen is the one that started it.
        return complete(shadowOf(screen).getNextStartedActivity());
    }

    /** Opens the completion page the intent names; returns its type. */
    private static int complete(Intent intent) {
        assertEquals(ClearCompleteActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ClearCompleteActivity.class, intent).setup().get();
        // A non-empty result text shows that the page set itself up from this intent.
        assertFalse(text(page.findViewById(R.id.clear_complete_result)).isEmpty());
        // A missing extra also reads as 0, so a page started without a type cannot be told apart
        // from type 0.
        return intent.getIntExtra("type", 0);
    }

    private void clickGrid(int position) {
        ((ClassifyGridView) view(R.id.home_gv)).performItemClick(null, position, position);
    }

    private HomeItem grid(int position) {
        // Reads the bean behind the cell; its isClearIng and isClearTrue flags tell whether the
        // item is still pending or already cleaned.
        return ((HomeGvAdapter) ((ClassifyGridView) view(R.id.home_gv)).getAdapter()).getItem(position);
    }

    private void clickRow(int list, int position) {
        ((RecyclerView) view(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void assertTally(String tip, int low, int high) {
        assertEquals(tip, text(view(R.id.home_top_tip)));
        int number = Integer.parseInt(text(view(R.id.home_fs_num)));
        // The count is checked only against an inclusive band, because the tip's stage fixes the
        // range but not the value; for example, 500-1000 before anything is cleaned.
        assertTrue(number + " in " + low + "-" + high, number >= low && number <= high);
    }

    /** Runs one grid item, checks its cleaned state, then taps it again inside its gate. */
    private void gridJob(int position, Class<?> cls, int type, int doneType, int gateType) throws Exception {
        // The item starts pending; a tap starts cls with the given type, the run ends on a
        // doneType page, and afterwards the item reads cleaned. A second tap then skips the screen
        // and opens completion with gateType, which can differ: grid 1 reports 4 from its run but
        // 2 from its gate.
        assertTrue(grid(position).isClearIng());
        clickGrid(position);
        Intent intent = started(cls);
        assertEquals(type, intent.getIntExtra("type", 0));
        assertEquals(doneType, run(intent));
        back();
        assertTrue(grid(position).isClearTrue());
        clickGrid(position);
        assertEquals(gateType, complete(started(ClearCompleteActivity.class)));
    }

    @Test
    public void eachGridItemRunsItsScreenThenShowsCleanedAndTheTallyFollows() throws Exception {
        // Stages seen across these tests: nothing cleaned gives 500-1000, one item 200-300, two
        // 100-120, three 50-100 and four 1-50.
        assertTally("大量垃圾待清理", 500, 1000);
        gridJob(0, StartOneActivity.class, 1, 1, 1);
        // The junk run stores the last-clean time that grid 0's 30-minute gate reads.
        assertNotNull(sp.getJsLastClear());
        assertTally("深度垃圾待清理", 200, 300);
        // 垃圾清理 runs the deep clean: it also cleans 深度清理, whose tap then goes straight to its page
        gridJob(1, ClearOtherActivity.class, 2, 4, 2);
        // The deep clean resets the stored big-file size to "0".
        assertEquals("0", sp.getBIG_file());
        // This jumps straight from 200-300 to 50-100, because grid 1's run also cleaned grid 3, so
        // three items now count.
        assertTally("剩余垃圾待清理", 50, 100);
        assertTrue(grid(3).isClearTrue());
        clickGrid(3);
        assertEquals(4, complete(started(ClearCompleteActivity.class)));
        gridJob(2, ClearOtherActivity.class, 1, 3, 3);
        assertTally("有新的垃圾可清理", 1, 50);
        gridJob(4, ClearOtherActivity.class, 3, 5, 5);
        // A sticky broadcast stays available after it is sent, so the cooling screen built next
        // can read this temperature; the extra is in tenths of a degree, so 412 appears as 41℃.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 412));
        gridJob(5, ClearCpuActivity.class, 0, 6, 6);
        assertTrue(text(screen.findViewById(R.id.clean_work_items)).contains("41℃"));
        assertEquals("手机温度正常", grid(5).getDes());
    }

    @Test
    public void topCardSpeedsUpAndCountsInTheTally() throws Exception {
        // In the default banner, the top card starts the same screen as grid 0, so it marks grid 0
        // cleaned and moves the tally down one stage.
        view(R.id.home_clear).performClick();
        assertEquals(1, run(started(StartOneActivity.class)));
        back();
        assertTrue(grid(0).isClearTrue());
        assertTally("深度垃圾待清理", 200, 300);
    }

    @Test
    public void featuredCardRunsItsItemThenMovesOnToTheNextCleanable() throws Exception {
        // The featured card names the first cleanable item; after each run it moves on, skipping
        // items a run also cleaned, so 深度清理 is followed by 手机发烫降温.
        assertEquals("手机卡慢优化", text(view(R.id.home_clear_name)));
        view(R.id.home_clear_confirm).performClick();
        Intent intent = started(StartActivity.class);
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals(1, run(intent));
        back();
        assertTrue(grid(0).isClearTrue());
        assertEquals("深度清理", text(view(R.id.home_clear_name)));
        view(R.id.home_clear_confirm).performClick();
        assertEquals(4, run(started(ClearOtherActivity.class)));
        back();
        assertEquals("手机发烫降温", text(view(R.id.home_clear_name)));
        assertTally("剩余垃圾待清理", 50, 100);
    }

    @Test
    public void eachRecommendedRowRunsItsScreenAndLeavesTheList() throws Exception {
        ClearCompleteAdapter rows = (ClearCompleteAdapter) ((RecyclerView) view(R.id.home_clear_ry)).getAdapter();
        // Completion type expected for each row title; clicking a row whose title is not a key
        // fails when the null is unboxed.
        Map<String, Integer> done = Map.of("深层垃圾清理", 4, "微信卡慢优化", 3, "重复文件过多", 5, "手机发烫降温", 6);
        assertEquals(5, rows.getItemCount());
        while (rows.getItemCount() > 0) {
            // Works from the end of the list, taking whatever row is last as the list shrinks.
            int last = rows.getItemCount() - 1;
            String title = rows.getItem(last).getTitle();
            clickRow(R.id.home_clear_ry, last);
            // Rows start different screens, so the started intent is taken without checking its
            // class.
            assertEquals((int) done.get(title), run(shadowOf(main).getNextStartedActivity()));
            back();
            for (HomeItem item : rows.getData()) {
                assertNotEquals(title, item.getTitle());
            }
        }
    }

    @Test
    public void exclusiveRowsOpenTheirScreensAndComplete() throws Exception {
        Class<?>[] screens = {AqsdActivity.class, KmyhActivity.class, SdccActivity.class, DcsmActivity.class};
        for (int i = 0; i < 4; i++) {
            clickRow(R.id.home_zsyh_ry, i);
            // Exclusive rows 0 to 3 complete as types 7 to 10, in row order.
            assertEquals(7 + i, run(started(screens[i])));
        }
    }

    @Test
    public void uninstallRowListsUserAppsAndAsksAndroidToRemoveTheTappedOne() {
        install("com.example.notes", "便签", 0);
        // One user app and one with FLAG_SYSTEM; the list must show the first and leave out the
        // second.
        install("com.example.system", "系统组件", ApplicationInfo.FLAG_SYSTEM);
        clickRow(R.id.home_ry, 0);
        Activity page = Robolectric.buildActivity(AppManageActivity.class, started(AppManageActivity.class)).setup().get();
        ListView apps = page.findViewById(R.id.app_manage_list);
        int at = -1;
        for (int i = 0; i < apps.getCount(); i++) {
            assertNotEquals("系统组件", apps.getItemAtPosition(i));
            // Records where 便签 landed, whatever order the list uses, so the click hits that row.
            at = "便签".equals(apps.getItemAtPosition(i)) ? i : at;
        }
        apps.performItemClick(null, at, at);
        Intent delete = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // Removal is handed to the system through ACTION_DELETE with a package: URI naming the
        // tapped app.
        assertEquals("package:com.example.notes", delete.getDataString());
    }

    private void install(String name, String label, int flags) {
        // Registers a package with Robolectric's package manager; nonLocalizedLabel supplies the
        // label the list shows without needing resources.
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    @Test
    public void powerRowOpensTheUsagePageOnlyWhenThereIsOneAndNoticeRowOpensSettings() {
        clickRow(R.id.home_ry, 1);
        // While nothing resolves ACTION_POWER_USAGE_SUMMARY, the row starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        ResolveInfo usage = new ResolveInfo();
        usage.activityInfo = new ActivityInfo();
        usage.activityInfo.packageName = "com.android.settings";
        usage.activityInfo.name = "PowerUsageSummary";
        // Registering a resolver makes the same tap start the power-usage intent.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), usage);
        clickRow(R.id.home_ry, 1);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(main).getNextStartedActivity().getAction());
        clickRow(R.id.home_ry, 2);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void guidesShowOneAtATimeInOrderThenTheTimedCleanOfferOpensCooling() throws Exception {
        Class<?>[] features = {StartActivity.class, StartFourActivity.class, AqsdActivity.class, ClearCpuActivity.class};
        for (int i = 0; i < 4; i++) {
            // Each pass expects a new GuideDialog to be the latest one and to be showing; after
            // the first, it appears once back() returns from the previous feature.
            Dialog guide = ShadowDialog.getLatestDialog();
            assertTrue(guide instanceof GuideDialog && guide.isShowing());
            guide.findViewById(R.id.guide_confirm).performClick();
            assertFalse(guide.isShowing());
            Intent intent = started(features[i]);
            // Only the first guide's screen is run to completion; for the others, back() alone is
            // expected to bring up the next guide.
            if (i == 0) {
                // the junk clean shows the sizes MainActivity generated, then clears them
                String cache = sp.getCacheFile();
                assertEquals(3, intent.getIntExtra("type", 0));
                assertEquals(2, run(intent));
                assertTrue(text(screen.findViewById(R.id.clean_work_items)).contains("缓存垃圾  " + cache + "MB"));
                assertEquals("0", sp.getCacheFile());
                assertNotNull(sp.getHomeLastClear());
            }
            back();
        }
        // Guide names are recorded in the order shown, comma-separated; once all four are stored,
        // the next dialog is the timed-clean offer.
        assertEquals("垃圾清理,一键省电,一键杀毒,一键降温", sp.getHomeGuide());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof OpenDialog && offer.isShowing());
        offer.findViewById(R.id.dialog_open_confirm).performClick();
        // Confirming the offer turns on timed cleaning and changes home's small tip before the
        // success dialog opens.
        assertTrue(sp.isOpenCp());
        assertTrue(text(view(R.id.home_min_tip)).contains("已开启"));
        Dialog sucess = ShadowDialog.getLatestDialog();
        assertTrue(sucess instanceof OpenSucDialog && sucess.isShowing());
        sucess.findViewById(R.id.dialog_open_suc_confirm).performClick();
        started(ClearCpuActivity.class);
        back();
        // no fifth guide, and no offer once timed cleaning is on
        assertEquals(sucess, ShadowDialog.getLatestDialog());
        // The success dialog is still the latest after returning, so nothing showed after it, and
        // exactly four guides were shown in all.
        assertEquals(4, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GuideDialog).count());
    }

    @Test
    public void safeCenterSwitchesToTheSecurityTabWhoseScanCompletes() throws Exception {
        view(R.id.home_safe_line).performClick();
        idle(100);
        SafeFragment safe = null;
        // Looks for the security fragment among the added fragments and checks that home was
        // hidden rather than removed.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SafeFragment) {
                safe = (SafeFragment) fragment;
            } else if (fragment instanceof HomeFragment) {
                assertTrue(fragment.isHidden());
            }
        }
        // If no SafeFragment was added, safe is still null and this line fails.
        assertTrue(safe.isVisible());
        safe.getView().findViewById(R.id.safe_confirm).performClick();
        assertEquals(7, run(started(AqsdActivity.class)));
    }

    @Test
    public void zsyhDialogCountsUpThenOpensTheCompletionPage() {
        // The dialog shows itself, and its counter advances on the main looper.
        HomeZsyhDialog.buildHaveCarDialog(main);
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.aqsdfh_num);
        // After 6 s of looper time the count has stopped between 36 and 50, and the dialog has
        // opened the completion page.
        idle(6000);
        int counted = Integer.parseInt(text(number));
        assertTrue(counted >= 36 && counted <= 50);
        assertEquals(0, complete(started(ClearCompleteActivity.class)));
    }

    @Test
    public void gridGatesAreThirtyMinutesAndHundredSecondsForJunk() {
        // 29 minutes and 97 seconds are inside the 30-minute and 100-second gates, so taps go
        // straight to completion; 31 minutes and 103 seconds are outside them, so the screens
        // start again.
        sp.setJsLastClear(ago(29 * 60));
        sp.setClearTime(ago(97));
        clickGrid(0);
        assertEquals(1, complete(started(ClearCompleteActivity.class)));
        clickGrid(1);
        assertEquals(2, complete(started(ClearCompleteActivity.class)));
        sp.setJsLastClear(ago(31 * 60));
        sp.setClearTime(ago(103));
        clickGrid(0);
        started(StartOneActivity.class);
        clickGrid(1);
        started(ClearOtherActivity.class);
    }

    @Test
    public void tallyCountsEachCleanedItemIncludingTheHomeClean() {
        // Each preference set to now marks one more item cleaned; after back() home recounts,
        // stepping through 200-300, 100-120, 50-100 and 1-50.
        String now = ago(0);
        sp.setHomeLastClear(now);
        back();
        assertTally("深度垃圾待清理", 200, 300);
        sp.setClearWx(now);
        back();
        assertTally("隐藏垃圾待清理", 100, 120);
        sp.setClearCf(now);
        back();
        assertTally("剩余垃圾待清理", 50, 100);
        sp.setClearJw(now);
        back();
        assertTally("有新的垃圾可清理", 1, 50);
    }
}
