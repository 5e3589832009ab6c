package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /** Web and SSO screens (and the alerts pages): each opens the page the server's config or SSO reply names. */
    @Test
    public void webScreensLoadWhatTheServerGives() throws Exception {
        AppRun run = SignedIn.open("alice", "Passw0rd!", "cn://checking-rewards");
        try {
            String[][] screens = {
                    {"cn://checking-rewards", "web/rewards"},
                    {"cn://better-lobby", "web/lobby"},
                    {"cn://account-openings", "web/join"},
                    {"cn://travel-notifications", "web/travel"},
                    {"cn://card-alerts", "web/cardalerts", "Alerts"},
                    {"cn://settings", "web/alerts/inbox", "Alerts inbox title"},
                    {"cn://settings", "web/alerts/manage", "Alerts management title"},
            };
            for (String[] screen : screens) {
                if (!screen[0].equals("cn://checking-rewards")) {
                    FragmentNavigator.navigate((ActivityMobileBanking) run.screen, Uri.parse(screen[0]));
                }
                if (screen.length > 2) {
                    SignedIn.tap(run, screen[2]);
                }
                String expected = run.server.url() + screen[1];
                assertTrue(screen[0], run.runUntil(() -> {
                    WebView web = run.screen.findViewById(R.id.MobileBanking_WebView);
                    return web != null && web.isShown() && expected.equals(shadowOf(web).getLastLoadedUrl());
                }));
            }
        } finally {
            run.stop();
        }
    }
}
