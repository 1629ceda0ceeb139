package com.vellalin.cleaning.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vellalin.cleaning.utils.RiseNumberTextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Rules of the home views that the home jobs rest on but do not look at.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    /** A tab becomes checked only when the listener accepts it; setChecked marks one tab. */
    @Test
    public void tabIsCheckedOnlyWhenTheListenerAcceptsIt() {
        BottomNavigationBar bar = new BottomNavigationBar(RuntimeEnvironment.getApplication());
        bar.setOnBottomNavigationClickListener(tabPosition -> tabPosition != 3);
        bar.setChecked(1);
        bar.getChildAt(2).performClick();
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
        bar.getChildAt(1).performClick();
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 1, bar.getChildAt(i).isSelected());
        }
    }

    /** Moves the clock in frame-sized steps, so the paused Choreographer runs each frame. */
    private static void frames(long ms) {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** As HomeZsyhDialog calls it: duration and end listener given after start still count. */
    @Test
    public void countUsesDurationAndListenerSetAfterStart() {
        ShadowChoreographer.setPaused(true);
        RiseNumberTextView number = new RiseNumberTextView(RuntimeEnvironment.getApplication());
        boolean[] ended = {false};
        number.withNumber(40).start();
        number.setDuration(5000);
        number.setOnEnd(() -> ended[0] = true);
        frames(2500);
        int halfway = Integer.parseInt(number.getText().toString());
        assertTrue(halfway > 0 && halfway < 40);
        assertFalse(ended[0]);
        frames(2600);
        assertEquals("40", number.getText().toString());
        assertTrue(ended[0]);
    }
}
