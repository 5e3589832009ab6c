/*
 * Signs in with a deep link to the theme selector and waits until its fragment is resumed. It then
 * checks the second theme row's title, text colour and font, and the content frame's background,
 * under the starting theme. Tapping that row must switch the background and the row's text colour
 * to the night theme once the delayed reload has run.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeSelectorFragmentTest {

    @Test
    public void theThemeReachesTheScreenAndTheSelectorSwitchesIt() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://select-theme");
        try {
            ActivityMobileBanking main = (ActivityMobileBanking) run.screen;
            ThemeSelectorFragment[] shown = new ThemeSelectorFragment[1];
            // The assignment into a one-element array hands the resumed fragment out of the
            // lambda; the "!= null" is always true after the cast and only serves to store it.
            assertTrue(run.runUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof ThemeSelectorFragment && f.isResumed() && (shown[0] = (ThemeSelectorFragment) f) != null)));
            ThemeSelectorFragment selector = shown[0];
            RecyclerView list = selector.getView().findViewById(R.id.Themes_List);
            // The list offers two themes, and index 1 is Night.
            assertTrue(run.runUntil(() -> list.getChildCount() == 2));
            TextView night = list.getChildAt(1).findViewById(R.id.Title);
            assertEquals("Night", night.getText().toString());
            assertEquals(Color.parseColor("#1B1B1B"), night.getCurrentTextColor());
            assertTrue(shadowOf(night.getTypeface()).getFontDescription().getFamilyName().contains("BrandonGrotesque"));
            assertEquals(Color.parseColor("#F2F4F7"), ((ColorDrawable) main.contentFrame.getBackground()).getColor());

            // Tapping the row's ActionRow selects that theme.
            list.getChildAt(1).findViewById(R.id.ActionRow).performClick();
            // the screen reloads half a second after the theme: the clock moves on as it waits
            assertTrue(run.runUntil(() -> {
                // Each poll advances the main looper's clock by 10 ms, so the reload queued half a
                // second later eventually runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                return ((ColorDrawable) main.contentFrame.getBackground()).getColor() == Color.parseColor("#121417");
            }));
            // The same RecyclerView is rebound after the reload, and its Night row now uses the
            // night theme's text colour.
            assertTrue(run.runUntil(() -> list.getChildCount() == 2
                    && ((TextView) list.getChildAt(1).findViewById(R.id.Title)).getCurrentTextColor() == Color.parseColor("#F5F5F5")));
        } finally {
            run.stop();
        }
    }
}
