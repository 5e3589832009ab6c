package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.jhfcu.MobileBanking.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BankServer;

/**
 * The one test host: what Android does around the app under Robolectric (binds the app's service
 * when asked, points the service URL at the stand-in server as the developer URL switch does,
 * launches activities, runs the main looper while the server answers on its own threads, hands the
 * QR scanner what its camera would read), and the program as a user starts it: the stand-in
 * server, the launcher activity (splash) and the activities it starts, sign-in through the app's
 * own calls, features opened by the app's deep links, and a person's view of the screen. Robolectric draws no
 * frames, so the host moves the menu drawer's slide on as they would (a menu row acts when the slide ends).
 */
public final class AppRun {
    /** Held as Android holds a bound service (its binder refers to it weakly). */
    static MobileBankingService service;

    public final BankServer server;
    public Activity screen;

    /** Starts the server and the app from its launcher, signed out (a new process starts signed out; a test class shares one). */
    public AppRun() throws Exception {
        SessionState.loggedIn = false;
        standin.keystore.AndroidKeyStoreProvider.install();
        server = BankServer.start(0);
        Context app = start(server.url());
        screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The program started as a user starts it, the member signed in through the app's own sign-in
     * call (Authenticator, as the login screen calls it) unless username is null, then the feature
     * opened through the app's deep-link navigation (FragmentNavigator) unless deeplink is null.
     */
    public static AppRun signedIn(String username, String password, String deeplink) throws Exception {
        SessionState.clearSession();
        SessionState.loggedIn = false;
        // What Android does at start for the Picasso AAR's manifest provider.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        AppRun run = new AppRun();
        // The first start unpacks the ConnectNative bundle, which can take more than one wait.
        for (int i = 0; i < 8 && !run.runUntil(() -> run.screen instanceof ActivityMobileBanking && SessionState.currentFragment != null); i++) ;
        if (username != null) {
            run.authenticate(username, password, deeplink != null);
        }
        if (deeplink != null) {
            FragmentNavigator.navigate(run.main(), Uri.parse(deeplink));
        }
        return run;
    }

    /** Binds the app's service as Android does and points the app at the given server. */
    public static Context start(String serviceUrl) {
        Context app = RuntimeEnvironment.getApplication();
        MobileBankingConnector.release(app);
        service = Robolectric.setupService(MobileBankingService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(app, MobileBankingService.class), service.onBind(null));
        AppConfig.initialize(app);
        AppConfig.webServiceUrl = serviceUrl;
        return app;
    }

    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper (and any activity started) until the condition holds; false after 60 s (a loaded machine is slow). */
    public boolean runUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (screen instanceof ActivityMobileBanking) {
                main().drawerLayout.computeScroll(); // as each frame a device draws slides an opening or closing drawer on
            }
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

    /** As runUntil, the app's clock going on ten times faster (for screens that wait on timers). */
    public boolean until(BooleanSupplier condition) throws Exception {
        return runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper until the condition holds (at most 60 s), with no activity of its own. */
    static void runMainUntil(BooleanSupplier done) {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(10_000_000); // real time: the server answers on its own threads
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The intent that starts an activity of the given type, once one is started (others, such as scanners or permission requests, are passed over). */
    static Intent nextStarted(Activity from, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        runMainUntil(() -> {
            Intent started = next[0] != null ? next[0] : shadowOf(from).getNextStartedActivity();
            next[0] = started != null && started.getComponent() != null && started.getComponent().getClassName().equals(type.getName()) ? started : null;
            return next[0] != null;
        });
        return next[0];
    }

    /** Runs until the shown fragment is of the given class, and returns it. */
    public <T> T runUntilShown(Class<T> type) throws Exception {
        if (!runUntil(() -> type.isInstance(shown()) && shown().isResumed())) {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            throw new AssertionError(type.getSimpleName() + " not shown; " + screen.getClass().getSimpleName() + " shows " + shown()
                    + (dialog != null && dialog.isShowing() ? ", dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText() : ""));
        }
        return type.cast(shown());
    }

    public ActivityMobileBanking main() {
        return (ActivityMobileBanking) screen;
    }

    /** The screen in the main activity's content frame (null before the main activity). */
    public Fragment shown() {
        return screen instanceof ActivityMobileBanking ? main().getSupportFragmentManager().findFragmentById(R.id.MobileBanking_ContentFrame) : null;
    }

    /** Signs in on the full sign-in screen, as a user types it, and runs until the session is open. */
    public void signIn(String username, String password, boolean rememberMe) throws Exception {
        LoginFragment login = runUntilShown(LoginFragment.class);
        login.loginForm.username.setText(username);
        login.loginForm.password.setText(password);
        login.loginForm.rememberUsernameCheckbox.setChecked(rememberMe);
        login.loginForm.password.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        if (!runUntil(() -> SessionState.loggedIn && !(shown() instanceof LoginFragment) && main().getSupportFragmentManager().getFragments().size() > 0)) {
            throw new AssertionError("not signed in; " + screen.getClass().getSimpleName() + " shows " + shown());
        }
    }

    /**
     * Signs in through the app's own sign-in call (as the login screen calls it) and runs until the app shows what
     * follows: the steps the server asks for, or, past them (before a feature is opened), the accounts.
     */
    public void authenticate(String username, String password, boolean pastSteps) throws Exception {
        Fragment signIn = shown();
        new Authenticator(main()).authenticatePassword(username, password);
        runUntil(() -> SessionState.loggedIn && shown() != null && shown() != signIn && shown().isResumed()
                && (!pastSteps || !(shown() instanceof NextLoginStepsFragment)));
    }

    /** Opens a feature through its deep link ("cn://host") and waits for its screen. */
    public <T> T open(String host, Class<T> type) throws Exception {
        FragmentNavigator.navigate(main(), Uri.parse("cn://" + host));
        assertTrue(type.getSimpleName() + " shown", until(() -> type.isInstance(shown()) && shown().isResumed()));
        return type.cast(shown());
    }

    /** Waits until the shown screen's texts contain all the given ones. */
    public boolean shows(String... texts) throws Exception {
        return until(() -> {
            String all = texts(screen.getWindow().getDecorView());
            for (String text : texts) {
                if (!all.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The shown texts of a view and all it holds, one a line. */
    public static String texts(View view) {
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

    /** The shown view whose text is the given one (null when none is). */
    public View find(String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text as a finger would: the nearest view holding it that takes clicks, or its list row. */
    public void tap(String text) throws Exception {
        assertTrue("shown: " + text, runUntil(() -> find(text) != null));
        View view = find(text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
    }

    /**
     * Opens the menu drawer with the app bar's menu button, scrolls its list to the row that shows the text and taps
     * it, as a person does; the texts the menu showed on the way.
     */
    public String tapMenu(String text) throws Exception {
        ActivityMobileBanking main = main();
        ArrayList<View> button = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(button, main.getString(R.string.Drawer_Open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        View menu = main.navigationMenuView;
        assertTrue("menu open", runUntil(() -> main.drawerLayout.isDrawerOpen(menu) && menu.findViewById(R.id.Menu_List) instanceof ViewGroup
                && ((ViewGroup) menu.findViewById(R.id.Menu_List)).getChildCount() > 0));
        StringBuilder seen = new StringBuilder();
        for (View list = menu.findViewById(R.id.Menu_List); find(menu, text) == null && list.canScrollVertically(1); runUntil(() -> true)) {
            seen.append(texts(menu));
            list.scrollBy(0, list.getHeight() / 2);
        }
        View row = find(menu, text);
        assertTrue("menu shows " + text, row != null);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return seen + texts(menu);
    }

    /** Taps the row of the list that shows the text (as a person taps it). */
    public boolean tapRow(android.widget.ListView list, String text) throws Exception {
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
    public android.app.Dialog dialog() throws Exception {
        assertTrue("dialog shown", until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert shown last, of either kind. */
    public void answer(int which) throws Exception {
        android.app.Dialog dialog = dialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
    }

    /** What the server now holds: a GET through the app's own service, as the screens send it. */
    public <T> T fetch(String url, Class<T> type) {
        AtomicReference<T> got = new AtomicReference<>();
        MobileBankingConnector.getInstance(screen).getService().get(screen, url, type, new ServiceCallback<T>() {
            @Override
            public void onSuccess(T response) {
                got.set(response);
            }

            @Override
            public void onFailure(String message) {
            }
        });
        try {
            runUntil(() -> got.get() != null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return got.get();
    }

    /** A developer token QR for the client id, valid until 2099 (its hash: the id and the empty session token). */
    static String developerToken(String clientId) throws Exception {
        String hash = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(clientId.getBytes(StandardCharsets.UTF_8))));
        return "{\"ExpirationDate\":\"12/31/2099 1:00:00 PM\",\"ClientId\":\"" + clientId + "\",\"HashedCode\":\"" + hash + "\"}";
    }

    /** What the camera hands the scanner for a QR code. */
    static void scan(ActivityMobileBankingBarcodeScanner scanner, String code) {
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }

    /** Scans a code for a new service URL and confirms the URL the scanner shows; the scanner's result. */
    static Intent scanUrl(ActivityMobileBankingBarcodeScanner scanner, String code) {
        scan(scanner, code);
        runMainUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runMainUntil(() -> shadowOf(scanner).getResultIntent() != null);
        return shadowOf(scanner).getResultIntent();
    }

    /** Waits until the app's work is done, then stops the server. */
    public void stop() {
        settle();
        server.stop();
    }

    /**
     * Runs the app until its work is done, as a person waits before leaving it: no request under way
     * (the app's Volley queue empty, no thread of its own at work), five checks in a row (at most
     * 10 s), the main looper running what is due in between. A test class shares one process, and the
     * app's singletons with it; what a run leaves under way would reach the next test's app.
     */
    static void settle() {
        try {
            java.lang.reflect.Field queue = com.dalvano.MobileBanking.Services.Utilities.VolleyManager.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            java.lang.reflect.Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
                for (int task = 0; task < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                    shadowOf(Looper.getMainLooper()).runOneTask(); // one at a time: some screens re-post a task for ever
                }
                Thread.sleep(10);
                Object requests = queue.get(null) == null ? null : current.get(queue.get(null));
                boolean busy = requests != null && !((java.util.Set<?>) requests).isEmpty() || Thread.getAllStackTraces().entrySet().stream()
                        .anyMatch(t -> t.getKey() != Thread.currentThread() && java.util.Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("com.dalvano.")));
                quiet = busy ? 0 : quiet + 1;
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
