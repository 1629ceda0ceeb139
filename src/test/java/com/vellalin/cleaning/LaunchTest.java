/*
 * Robolectric tests of the first-run path: the splash's privacy consent dialog, its links and
 * cancel, leaving the splash early, agreeing and reopening, then the home tab's content, the
 * bottom bar's page switching and the double-back exit. The tests poll the main looper with short
 * sleeps because the splash waits on a remote config answer that arrives asynchronously before it
 * shows the dialog or moves on. Agreeing once is expected to hold for a later splash within the
 * same test, which then goes straight home.
 */
package com.vellalin.cleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.fragment.HomeFragment;
import com.vellalin.cleaning.view.fun.PricityActivity;
import com.vellalin.cleaning.view.fun.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each round so posted
     * work runs, until some dialog has been shown; fails if none appears.
     */
    private static Dialog consent(SplashActivity splash) throws InterruptedException {
        Dialog consent = null;
        for (int i = 0; i < 200 && (consent = ShadowDialog.getLatestDialog()) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("privacy dialog", consent);
        return consent;
    }

    /** The consent's two links open the privacy policy and the user agreement; cancel closes the app. */
    @Test
    public void consentLinksAndCancel() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = consent(splash);
        TextView text = consent.findViewById(R.id.tv_1);
        // The clickable spans are taken in text order: the first is expected to open the privacy
        // policy, the second the user agreement.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[] titles = {"隐私政策", "用户协议"};
        int[] contents = {R.string.yinsi_pri, R.string.user_str};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            // The intent the span started is replayed into a real PricityActivity, so the page is
            // built from exactly what the link sent.
            PricityActivity page = Robolectric.buildActivity(PricityActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText().toString());
            assertEquals(page.getString(contents[i]), ((TextView) page.findViewById(R.id.content_tv)).getText().toString());
        }
        consent.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    /** A splash left before the remote config answers shows nothing afterwards. */
    @Test
    public void splashLeftBeforeTheAnswerAsksNothing() throws Exception {
        // Created and destroyed at once, then about 2 s (80 × 25 ms) of looper time lets any late
        // answer arrive; no dialog may follow.
        Robolectric.buildActivity(SplashActivity.class).create().destroy();
        for (int i = 0; i < 80; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** With no remote config to be had, agreeing opens the home tab, filled; the bar
     * switches pages; back twice within 2 s leaves. */
    @Test
    public void splashConsentHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consent(splash).findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // agreed once, the next start goes straight home
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent straight = null;
        // Same 5 s poll as consent(), here waiting for the second splash to start an activity.
        for (int i = 0; i < 200 && (straight = shadowOf(again).getNextStartedActivity()) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(MainActivity.class.getName(), straight.getComponent().getClassName());
        // The only dialog so far is the consent dismissed by agreeing, so the second start must
        // not be showing one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Built from the intent the first splash sent, so MainActivity gets whatever extras
        // agreeing passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, ((GridView) main.findViewById(R.id.home_gv)).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.home_ry)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.home_zsyh_ry)).getAdapter().getItemCount());
        assertTrue(((TextView) main.findViewById(R.id.home_clear_name)).getText().length() > 0);

        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        Set<Fragment> pages = new HashSet<>();
        Fragment shown = null;
        // Clicks tabs from last to first so the loop ends on the home tab; after each click
        // exactly one fragment may be visible and the clicked tab must be selected.
        for (int tab = 3; tab >= 0; tab--) {
            bar.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    assertNull("one page at a time", shown);
                    shown = f;
                }
            }
            pages.add(shown);
            assertTrue(bar.getChildAt(tab).isSelected());
        }
        // Four distinct fragments means each tab showed its own page.
        assertEquals(4, pages.size());
        assertTrue(shown instanceof HomeFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Advancing 2000 ms is expected to let the first press expire, so the next press counts as
        // a first press again and only the third, right after it, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
