/*
 * Runs the steps the server asks for after the password, end to end against BankServer through
 * AppRun. The first test picks the register-device action, chooses a phone and SMS delivery,
 * enters a wrong code and then a right one, and checks that the rebuilt steps list shows the
 * device step passed before urgent alerts finish the session. The second test follows a member
 * whose steps are web pages: it checks the URL each web view loads, fetches the same pages over
 * HTTP with the app's shared cookies, and calls each page's JavaScript bridge the way the page's
 * script would. The helpers page, bridge and phoneList support these two tests.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.NextLoginSteps;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NextLoginStepsFragmentTest {
    @Test
    public void anUnknownDeviceIsRegisteredWithASecurityCodeSentByText() throws Exception {
        AppRun app = new AppRun();
        try {
            app.signIn("bob", "Secret#42", false);
            NextLoginStepsFragment steps = app.runUntilShown(NextLoginStepsFragment.class);
            ListView actions = steps.getView().findViewById(R.id.NextLoginSteps_AuthActions);
            // The adapter is filled asynchronously, so the wait needs it to be non-null with at
            // least one item before the loop reads it.
            assertTrue(app.runUntil(() -> actions.getAdapter() != null && actions.getAdapter().getCount() > 0));
            // The loop does not stop at the first match, so every RegisterDevice item in the list
            // gets clicked.
            for (int i = 0; i < actions.getAdapter().getCount(); i++) {
                if (((AuthenticationAction) actions.getAdapter().getItem(i)).getItemType() == AuthenticationAction.ItemType.RegisterDevice) {
                    actions.performItemClick(null, i, i);
                }
            }
            // The code goes to a phone of the member first (text message).
            app.runUntilShown(SecurityCodePhoneNumberFragment.class);
            // At least two phones are needed, because the click below takes the row at index 1,
            // the second phone.
            assertTrue(app.runUntil(() -> phoneList(app).getAdapter() != null && phoneList(app).getAdapter().getItemCount() > 1));
            // A RecyclerView has no child views until it is measured and laid out; without these
            // two calls, getChildAt(1) would return null.
            phoneList(app).measure(0, 0);
            phoneList(app).layout(0, 0, 1000, 1000);
            phoneList(app).getChildAt(1).performClick();
            ActivityMobileBanking activity = (ActivityMobileBanking) app.screen;
            // The delivery-option dialog is a DialogFragment found by its tag, and the wait lasts
            // until it has been added.
            assertTrue(app.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SelectSecurityCodeDeliveryOption") != null));
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectSecurityCodeDeliveryOption"))
                    .getDialog().findViewById(R.id.SecurityCodeDeliveryOptions_DeliverBySMS).performClick();
            RegisterDeviceFragment register = app.runUntilShown(RegisterDeviceFragment.class);
            // The security-key field is a compound view, and the text actually goes into its
            // LISI_Input child.
            android.widget.EditText code = register.getView().findViewById(R.id.Register_SecurityKey).findViewById(R.id.LISI_Input);
            code.setText("111111");
            register.getView().findViewById(R.id.Register_btnRegisterDevice).performClick();
            // The wrong code produces an alert dialog. The test waits until the latest dialog's
            // message reads exactly this text, then dismisses it so that the second attempt starts
            // with no dialog open.
            assertTrue(app.runUntil(() -> "The code you entered is not correct.".equals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString())));
            ShadowDialog.getLatestDialog().dismiss();
            // This second code is the one the server accepts.
            code.setText("864200");
            register.getView().findViewById(R.id.Register_btnRegisterDevice).performClick();
            // Back on the steps, the device step has passed.
            assertTrue(app.runUntil(() -> app.shown() instanceof NextLoginStepsFragment && app.shown() != steps && app.shown().isResumed()));
            ListView after = app.shown().getView().findViewById(R.id.NextLoginSteps_AuthActions);
            assertTrue(app.runUntil(() -> after.getAdapter() != null && after.getAdapter().getCount() > 0));
            // Item 0 of the rebuilt list is the device step.
            assertTrue(((AuthenticationAction) after.getAdapter().getItem(0)).didPass());
            // bob's urgent alerts are the next step: read, acknowledged (the flow finishes only on the server's yes).
            after.performItemClick(null, 1, 1);
            app.runUntilShown(UrgentAlertsFragment.class).getView().findViewById(R.id.UrgentAlerts_Done).performClick();
            // The flow counts as finished once SessionState.sessionActive is true and the steps
            // screen has gone.
            assertTrue(app.runUntil(() -> SessionState.sessionActive && !(app.shown() instanceof NextLoginStepsFragment)));
        } finally {
            app.stop();
        }
    }

    @Test
    public void theSecurityQuestionAndPromotionStepsFinishThroughTheirPagesBridge() throws Exception {
        AppRun app = new AppRun();
        try {
            app.signIn("dave", "Dave#2026", false);
            // For dave, the first step shown is MFA setup inside a WebView.
            WebView mfa = app.runUntilShown(FragmentAuthLoginMFASetup.class).getView().findViewById(R.id.MFASetup_WebView);
            String url = app.server.url() + "web/mfa-setup";
            assertEquals(url, shadowOf(mfa).getLastLoadedUrl());
            // The page as the web view has it, with the session cookie the app shares: dave saves a question, and its script calls the bridge.
            assertTrue(page(url, null).contains("<form method=\"post\">"));
            // Posting the URL-encoded question and answer returns a page whose script calls
            // MFAQuestionSetupComplete on the AndroidFunction bridge.
            assertTrue(page(url, "question=In+what+city+were+you+born%3F&answer=Springfield").contains("AndroidFunction.MFAQuestionSetupComplete();"));
            // No JavaScript runs here. The test takes the object registered under
            // "AndroidFunction" from the shadow WebView and calls its method itself, on a separate
            // thread.
            bridge(() -> ((FragmentAuthLoginMFASetup.JavaScriptInterface) shadowOf(mfa).getJavascriptInterface("AndroidFunction")).MFAQuestionSetupComplete());

            WebView promotion = app.runUntilShown(FragmentAuthLoginPromotion.class).getView().findViewById(R.id.Promotion_wvPromotion);
            assertEquals(app.server.url() + "web/promotion", shadowOf(promotion).getLastLoadedUrl());
            assertTrue(page(app.server.url() + "web/promotion", null).contains("AndroidFunction.doneWithPromo()"));
            bridge(() -> ((FragmentAuthLoginPromotion.JavaScriptInterface) shadowOf(promotion).getJavascriptInterface("AndroidFunction")).doneWithPromo());
            // Both the steps screen and the promotion screen must be gone while the session is
            // active.
            assertTrue(app.runUntil(() -> SessionState.sessionActive && !(app.shown() instanceof NextLoginStepsFragment) && !(app.shown() instanceof FragmentAuthLoginPromotion)));
            // The server holds the question: it no longer asks for one.
            for (AuthenticationAction step : app.fetch(app.screen.getString(R.string.WebApi_GetNextLoginSteps), NextLoginSteps.class).getAuthenticationActions()) {
                assertTrue(step.getItemType() != AuthenticationAction.ItemType.MFAQuestions || step.getStatus() == AuthenticationAction.StatusType.NotApplicable);
            }
        } finally {
            app.stop();
        }
    }

    /** A page of the server as a web view loads it (a form posted when given), with the cookies the app shares with web views. */
    static String page(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // The Cookie header comes from the WebView CookieManager for this URL, so the server sees
        // the same session the app's web views use.
        http.setRequestProperty("Cookie", android.webkit.CookieManager.getInstance().getCookie(url));
        if (form != null) {
            // On HttpURLConnection, setting doOutput and then writing the body turns the default
            // GET into a POST.
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The whole body is read as UTF-8; for an error status, getInputStream throws an
        // IOException instead of returning the body.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Calls the page's bridge as a web view does: on its own thread. */
    private static void bridge(Runnable call) throws Exception {
        // join waits for the call to finish, so anything the bridge posted to the main looper is
        // already queued before the test waits on the screen.
        Thread script = new Thread(call);
        script.start();
        script.join();
    }

    private static RecyclerView phoneList(AppRun app) {
        // The list is looked up again on every call from whichever fragment is shown, so the
        // helper follows the current screen.
        return app.shown().getView().findViewById(R.id.SmsSecurityCode_PhoneNumbers);
    }
}
