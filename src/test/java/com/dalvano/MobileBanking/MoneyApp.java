package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.jhfcu.MobileBanking.R;

/**
 * The program started as a user starts it (AppRun), signed in through the app's own password
 * sign-in, for the money screens' tests: opens features by their deep links and reads the screen.
 */
final class MoneyApp {
    final AppRun run;

    MoneyApp(String username, String password) throws Exception {
        run = new AppRun();
        run.runUntilShown(LoginFragment.class);
        new Authenticator(main()).authenticatePassword(username, password);
        assertTrue("signed in", until(() -> SessionState.loggedIn && shown() != null && !(shown() instanceof LoginFragment)));
    }

    ActivityMobileBanking main() {
        return (ActivityMobileBanking) run.screen;
    }

    Fragment shown() {
        return main().getSupportFragmentManager().findFragmentById(R.id.MobileBanking_ContentFrame);
    }

    /** Runs the app, the clock going on, until the condition holds (false after 60 s). */
    boolean until(BooleanSupplier condition) throws Exception {
        return run.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Opens a feature through its deep link ("cn://host") and waits for its screen. */
    <T> T open(String host, Class<T> type) throws Exception {
        FragmentNavigator.navigate(main(), Uri.parse("cn://" + host));
        assertTrue(type.getSimpleName() + " shown", until(() -> type.isInstance(shown()) && shown().isResumed()));
        return type.cast(shown());
    }

    /** Waits until the shown screen's texts contain all the given ones. */
    boolean shows(String... texts) throws Exception {
        return until(() -> {
            String all = texts(main().getWindow().getDecorView());
            for (String text : texts) {
                if (!all.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps the row of the list that shows the text (as a person taps it). */
    boolean tapRow(android.widget.ListView list, String text) throws Exception {
        assertTrue(text + " listed", until(() -> row(list, text) >= 0));
        int row = row(list, text);
        return list.performItemClick(list.getChildAt(row), row + list.getFirstVisiblePosition(), 0);
    }

    private static int row(android.widget.ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The dialog now showing, once there is one. */
    android.app.Dialog dialog() throws Exception {
        assertTrue("dialog shown", until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                all.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    all.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return all.toString();
    }

    void stop() {
        run.stop();
    }
}
