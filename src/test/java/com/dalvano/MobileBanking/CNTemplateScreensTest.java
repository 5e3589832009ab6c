package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ConnectNative template screens, each drawn from its template with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class CNTemplateScreensTest {

    @Test
    public void theTemplateScreensShowTheMembersData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppConfig.initialize(app);
        AppConfig.navMenuEnabled = true; // what the R.bool.Config_CN_* flags set to true give
        AppConfig.accountsEnabled = true;
        AppRun run = SignedIn.open("alice", "Passw0rd!", "cn://account-summary");
        try {
            ActivityMobileBanking main = (ActivityMobileBanking) run.screen;
            assertShows(run, main, null, AccountsFragment.class, "Welcome, Alice", "Everyday Checking", "$2,400.75");
            // the navigation menu, drawn from its template
            View menu = ((ViewGroup) main.findViewById(R.id.MobileBanking_NavigationMenu)).getChildAt(0); // the closed drawer's content
            assertTrue(run.runUntil(() -> texts(menu, new ArrayList<>()).containsAll(List.of("Banking", "Accounts", "Settings", "Themes"))));
            assertShows(run, main, "linked-accounts", LinkedAccountsFragment.class, "Other Bank Checking", "Other Bank ****4321");
            assertShows(run, main, "member-addresses", MemberAddressesFragment.class, "12 Elm Street, Springfield", "Mailing");
            assertShows(run, main, "member-phone-edit", MemberPhoneEditFragment.class, "Update Phone Numbers");
            assertShows(run, main, "quick-access-setup", ResponsiveScreenFragment.class, "Quick Access", "Turn On");
            assertShows(run, main, "member-email-edit", CNFragmentMemberEmailEdit.class, "alice@example.org", "Update E-mail");

            // the e-mail is required: a new one typed twice can be sent, an emptied one can't
            View content = main.findViewById(R.id.MobileBanking_ContentFrame);
            List<EditText> fields = new ArrayList<>();
            for (View v : content.getFocusables(View.FOCUS_FORWARD)) {
                if (v instanceof EditText) {
                    fields.add((EditText) v);
                }
            }
            fields.get(0).setText("alice2@example.org");
            fields.get(1).setText("alice2@example.org");
            View send = button(find(content, "Update E-mail"));
            assertTrue(send.hasOnClickListeners());
            fields.get(0).setText("");
            assertFalse(send.hasOnClickListeners());
        } finally {
            run.stop();
        }
    }

    private static void assertShows(AppRun run, ActivityMobileBanking main, String link, Class<?> screen, String... texts) throws Exception {
        if (link != null) {
            FragmentNavigator.navigate(main, Uri.parse("cn://" + link));
        }
        boolean shown = run.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            List<String> all = texts(main.findViewById(R.id.MobileBanking_ContentFrame), new ArrayList<>());
            return screen.isInstance(run.shown()) && all.containsAll(List.of(texts));
        });
        assertTrue(run.shown() + " shows " + texts(main.findViewById(R.id.MobileBanking_ContentFrame), new ArrayList<>()), shown);
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view that takes the click: the text itself or the nearest clickable parent. */
    private static View button(View view) {
        return view.isClickable() || !(view.getParent() instanceof View) ? view : button((View) view.getParent());
    }
}
