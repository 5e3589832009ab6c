package com.dalvano.MobileBanking;

import android.net.Uri;

import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

import org.robolectric.Robolectric;

/**
 * For the feature tests: the program started as a user starts it (AppRun), the member signed in
 * through the app's own sign-in call (Authenticator, as the login screen calls it), then the feature
 * opened through the app's deep-link navigation (FragmentNavigator), as a menu row opens it.
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static AppRun open(String username, String password, String deeplink) throws Exception {
        // A new process: no member signed in from a test run before.
        SessionState.clearSession();
        SessionState.loggedIn = false;
        // What Android does at start for the Picasso AAR's manifest provider.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        AppRun run = new AppRun();
        // The first start unpacks the ConnectNative bundle, which can take more than one wait.
        for (int i = 0; i < 8 && !run.runUntil(() -> run.screen instanceof ActivityMobileBanking && SessionState.currentFragment != null); i++) ;
        if (username != null) {
            new Authenticator((ActivityMobileBanking) run.screen).authenticatePassword(username, password);
            // With no feature to open, the member stays on the steps the server asks for at sign-in.
            run.runUntil(() -> SessionState.loggedIn && (deeplink == null) == (SessionState.currentFragment instanceof NextLoginStepsFragment));
        }
        if (deeplink != null) {
            FragmentNavigator.navigate((ActivityMobileBanking) run.screen, Uri.parse(deeplink));
        }
        return run;
    }

    /** The shown view whose text is the given one (null when none is). */
    public static android.view.View find(AppRun run, String text) {
        return find(run.screen.getWindow().getDecorView(), text);
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view.isShown() && view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text as a finger would: the nearest view holding it that takes clicks, or its list row. */
    public static void tap(AppRun run, String text) throws Exception {
        org.junit.Assert.assertTrue("shown: " + text, run.runUntil(() -> find(run, text) != null));
        android.view.View view = find(run, text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (android.view.View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert shown last, of either kind. */
    public static void answer(AppRun run, int which) throws Exception {
        org.junit.Assert.assertTrue("an alert shows", run.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
    }

    /** What the server now holds: a GET through the app's own service, as the screens send it. */
    public static <T> T fetch(AppRun run, String url, Class<T> type) {
        java.util.concurrent.atomic.AtomicReference<T> got = new java.util.concurrent.atomic.AtomicReference<>();
        com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector.getInstance(run.screen).getService().get(run.screen, url, type,
                new com.dalvano.MobileBanking.Services.Utilities.ServiceCallback<T>() {
                    @Override
                    public void onSuccess(T response) {
                        got.set(response);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        try {
            run.runUntil(() -> got.get() != null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return got.get();
    }
}
