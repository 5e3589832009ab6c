package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {

    /** About, help and contact: the server's contact groups listed, an e-mail row writes to it, help shows the version. */
    @Test
    public void contactGroupsComeFromTheServerAndHelpShowsTheVersion() throws Exception {
        // Null credentials and a start link; the contact groups are awaited by their visible
        // titles.
        AppRun run = AppRun.signedIn(null, null, "cn://contact-us");
        try {
            assertTrue(run.runUntil(() -> run.find("Member services") != null && run.find("Loans") != null));
            // Tapping the address row starts a SENDTO intent with a mailto URI rather than opening
            // another screen.
            run.tap("help@example.org");
            Intent mail = shadowOf(run.screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:help@example.org", mail.getDataString());

            // Goes straight to the help route on the same activity, not through a menu.
            FragmentNavigator.navigate((ActivityMobileBanking) run.screen, Uri.parse("cn://help"));
            AboutUsHelpFragment help = run.runUntilShown(AboutUsHelpFragment.class);
            assertEquals("1.0", ((TextView) help.getView().findViewById(R.id.Help_AppVersionNumber)).getText().toString());
        } finally {
            run.stop();
        }
    }

    /** About us: the privacy policy opens in the browser, chat opens the Comm100 page, contact us is the old screen from resources when the config says so. */
    @Test
    public void aboutUsLinksChatAndTheOldContactUs() throws Exception {
        AppRun run = AppRun.signedIn(null, null, "cn://about-us");
        try {
            AboutUsFragment about = run.runUntilShown(AboutUsFragment.class);
            about.getView().findViewById(R.id.AboutUs_PrivacyPolicy).performClick();
            Intent privacy = shadowOf(run.screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, privacy.getAction());
            assertEquals(run.server.url() + "web/privacy", privacy.getDataString());

            about.getView().findViewById(R.id.AboutUs_Chat).performClick();
            // The chat page, with its site and plan ids as query parameters, has to load in the
            // app's own WebView and be showing, not be started as an outside intent.
            String chat = run.server.url() + "web/chat?siteId=5001&planId=7";
            assertTrue(run.until(() -> {
                WebView web = run.screen.findViewById(R.id.MobileBanking_WebView);
                return web != null && web.isShown() && chat.equals(shadowOf(web).getLastLoadedUrl());
            }));

            // Back returns to about us; the config is changed before the contact tap, because the
            // tap is where the old or new screen is chosen.
            run.main().onBackPressed();
            SessionState.mobileConfig.getContactUsConfig().setShouldUseNewContactUs(false); // as a server that keeps the old screen sends it
            run.runUntilShown(AboutUsFragment.class).getView().findViewById(R.id.AboutUs_ContactUs).performClick();
            FragmentContactUs contact = run.runUntilShown(FragmentContactUs.class);
            // Tapping the phone container must bring up the member services number and its hours.
            contact.getView().findViewById(R.id.ContactUs_PhoneParent_Container).performClick();
            assertTrue(run.shows("Member Services", "(555) 010-0100", "Monday - Friday", "9:00 AM - 5:00 PM"));
            contact.getView().findViewById(R.id.ContactUs_Email_Container).performClick();
            assertEquals("mailto:support@example.com", shadowOf(run.screen).getNextStartedActivity().getDataString());
        } finally {
            run.stop();
        }
    }

    /** Rate the app: the fifth successful action (here opening an offer) brings the prompt; yes opens the app's store page. */
    @Test
    public void rateTheAppPromptOpensTheStore() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-offers");
        try {
            // Four actions are already counted, so the offer tap makes the fifth, which is what
            // brings the prompt.
            AppPreferences.setRateReviewSuccessfulActionsCount(run.screen, 4); // four earlier actions
            FragmentCardlytics offers = run.runUntilShown(FragmentCardlytics.class);
            assertTrue(run.tapRow(offers.getView().findViewById(R.id.CardOffers_List), "Corner Cafe"));
            // the rating prompt, not the wallet prompt that sign-in may have shown
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "Not now")));
            run.answer(DialogInterface.BUTTON_POSITIVE);
            // The store intent may start only after posted work, so the main looper runs until one
            // is queued.
            AppRun.runMainUntil(() -> shadowOf(run.screen).peekNextStartedActivity() != null);
            assertEquals("market://details?id=" + run.screen.getPackageName(), shadowOf(run.screen).getNextStartedActivity().getDataString());
        } finally {
            run.stop();
        }
    }

    /**
     * False when there is no dialog, it is not showing, or its texts lack the string, so a
     * dismissed earlier dialog never counts.
     */
    private static boolean showing(android.app.Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView()).contains(text);
    }
}
