package com.dalvano.MobileBanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import androidx.fragment.app.Fragment;

import java.util.function.BooleanSupplier;

import org.jhfcu.MobileBanking.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.BankServer;

/**
 * The program as a user starts it, for the sign-in tests: the stand-in server, the service bound as
 * Android binds it, the launcher activity (splash) and the activities it starts.
 */
public final class AppRun {
    public final BankServer server;
    public Activity screen;
    private final MobileBankingService service;

    public AppRun() throws Exception {
        // A new process starts signed out; the tests share one (Robolectric keeps the app's statics).
        SessionState.loggedIn = false;
        standin.keystore.AndroidKeyStoreProvider.install();
        server = BankServer.start(0);
        Context app = RuntimeEnvironment.getApplication();
        AppConfig.initialize(app);
        AppConfig.webServiceUrl = server.url();
        service = Robolectric.setupService(MobileBankingService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(app, MobileBankingService.class), service.onBind(null));
        screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs the main looper (and any activity started) until the condition holds; false after 60 s (a loaded machine is slow). */
    public boolean runUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = launch(next);
            }
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Runs until the shown fragment is of the given class, and returns it. */
    public <T> T runUntilShown(Class<T> type) throws Exception {
        if (!runUntil(() -> type.isInstance(shown()) && shown().isResumed())) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError(type.getSimpleName() + " not shown; " + screen.getClass().getSimpleName() + " shows " + shown()
                    + (dialog != null && dialog.isShowing() ? ", dialog: " + ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText() : ""));
        }
        return type.cast(shown());
    }

    /** The screen in the main activity's content frame (null before the main activity). */
    public Fragment shown() {
        return screen instanceof ActivityMobileBanking ? ((ActivityMobileBanking) screen).getSupportFragmentManager().findFragmentById(R.id.MobileBanking_ContentFrame) : null;
    }

    /** Signs in on the full sign-in screen, as a user types it, and runs until the session is open. */
    public void signIn(String username, String password, boolean rememberMe) throws Exception {
        LoginFragment login = runUntilShown(LoginFragment.class);
        login.loginForm.username.setText(username);
        login.loginForm.password.setText(password);
        login.loginForm.rememberUsernameCheckbox.setChecked(rememberMe);
        login.loginForm.password.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        if (!runUntil(() -> SessionState.loggedIn && !(shown() instanceof LoginFragment) && ((ActivityMobileBanking) screen).getSupportFragmentManager().getFragments().size() > 0)) {
            throw new AssertionError("not signed in; " + screen.getClass().getSimpleName() + " shows " + shown());
        }
    }

    public void stop() {
        server.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
