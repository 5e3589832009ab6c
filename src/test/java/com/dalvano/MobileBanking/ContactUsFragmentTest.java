package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {

    /** About, help and contact: the server's contact groups listed, an e-mail row writes to it, help shows the version. */
    @Test
    public void contactGroupsComeFromTheServerAndHelpShowsTheVersion() throws Exception {
        AppRun run = SignedIn.open(null, null, "cn://contact-us");
        try {
            assertTrue(run.runUntil(() -> SignedIn.find(run, "Member services") != null && SignedIn.find(run, "Loans") != null));
            SignedIn.tap(run, "help@example.org");
            Intent mail = shadowOf(run.screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:help@example.org", mail.getDataString());

            FragmentNavigator.navigate((ActivityMobileBanking) run.screen, Uri.parse("cn://help"));
            AboutUsHelpFragment help = run.runUntilShown(AboutUsHelpFragment.class);
            assertEquals("1.0", ((TextView) help.getView().findViewById(R.id.Help_AppVersionNumber)).getText().toString());
        } finally {
            run.stop();
        }
    }
}
