/*
 * Robolectric test of the out-of-wallet quiz. After sign-in, the quiz activity loads two questions
 * into a ViewPager. A choice is tapped on each page and Next pressed, and the activity must then
 * finish with RESULT_OK. choose() finds a choice by its text on whichever laid-out page holds it.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.dalvano.MobileBanking.Data.Models.OutOfWalletChoice;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMobileBankingOutOfWalletTest {
    @Test
    public void theQuizShowsTheServersQuestionsPostsTheAnswersAndReturnsOk() throws Exception {
        AppRun app = new AppRun();
        try {
            app.signIn("alice", "Passw0rd!", false);
            ActivityMobileBankingOutOfWallet quiz = Robolectric.buildActivity(ActivityMobileBankingOutOfWallet.class).setup().get();
            ViewPager pager = quiz.findViewById(R.id.OutOfWallet_Questions);
            // The adapter count reaching 2 shows that both questions arrived, before any page view
            // exists.
            assertTrue(app.runUntil(() -> pager.getAdapter().getCount() == 2));
            assertTrue(app.runUntil(() -> {
                // The pager is measured and laid out by hand at 480 by 800 on each check so it
                // creates its page views. Both pages must be children before choose() can search
                // them.
                pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                pager.layout(0, 0, 480, 800);
                return pager.getChildCount() == 2;
            }));

            choose(pager, "Elm Street");
            quiz.findViewById(R.id.OutOfWallet_Next).performClick();
            // The pager slides to the next question as the screen draws its frames.
            assertTrue(app.runUntil(() -> {
                // Calling computeScroll on each check advances the pager's slide until the page
                // label reads 2 of 2.
                pager.computeScroll();
                return "2 of 2".equals(((android.widget.TextView) quiz.findViewById(R.id.OutOfWallet_PageNumber)).getText().toString());
            }));
            choose(pager, "Sedan");
            quiz.findViewById(R.id.OutOfWallet_Next).performClick();

            // The second Next, on the last question, posts the answers and must finish the
            // activity.
            assertTrue(app.runUntil(quiz::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        } finally {
            app.stop();
        }
    }

    /** Taps the choice with this text on whichever question page lists it. */
    private static void choose(ViewGroup pager, String text) {
        for (int page = 0; page < pager.getChildCount(); page++) {
            ListView choices = pager.getChildAt(page).findViewById(R.id.OutOfWalletQuestion_Choices);
            for (int i = 0; i < choices.getAdapter().getCount(); i++) {
                if (text.equals(((OutOfWalletChoice) choices.getAdapter().getItem(i)).getChoiceText())) {
                    // A null view is passed; the list's item click listener still receives
                    // position i and id i.
                    choices.performItemClick(null, i, i);
                    return;
                }
            }
        }
        // Reaching here means no page lists the text, so the test fails and names the missing
        // choice.
        throw new AssertionError("no choice " + text);
    }
}
