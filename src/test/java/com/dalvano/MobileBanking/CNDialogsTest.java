package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared ConnectNative dialogs, shown on the main activity as their callers show them. */
@RunWith(RobolectricTestRunner.class)
public class CNDialogsTest {

    @Test
    public void eachDialogHandsBackWhatWasChosen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppConfig.initialize(app);
        AppConfig.navMenuEnabled = true; // what R.bool.Config_CN_NavMenuEnabled=true gives
        AppRun run = AppRun.signedIn(null, null, "cn://account-summary");
        try {
            ActivityMobileBanking main = (ActivityMobileBanking) run.screen;
            List<Object> got = new ArrayList<>();

            show(run, main, CNDialogFragmentActionSheet.newInstance(new JSONObject("{\"options\":[\"Edit\",\"Delete\"]}"), got::add));
            click(run, main, "Delete");
            assertEquals(List.of(1), got);

            got.clear();
            ArrayList<JSONObject> items = new ArrayList<>(List.of(new JSONObject("{\"key\":\"OH\",\"value\":\"Ohio\"}"), new JSONObject("{\"key\":\"TX\",\"value\":\"Texas\"}")));
            show(run, main, CNDialogFragmentListOfValues.newInstance(items, item -> got.add(item.optString("key"))));
            click(run, main, "Texas");
            assertEquals(List.of("TX"), got);

            got.clear();
            CNDialogFragmentInput input = CNDialogFragmentInput.newInstance(new JSONObject("{\"title\":\"Device\",\"inputFields\":[{\"key\":\"nickname\",\"inputType\":\"text\"}]}"),
                    new CNDialogFragmentInput.Callback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSubmit(Map<String, String> values) {
                            got.add(values.get("nickname"));
                        }
                    });
            show(run, main, input);
            ((EditText) input.getDialog().getWindow().getDecorView().findViewWithTag("nickname")).setText("Work phone");
            click(run, main, "Ok");
            assertEquals(List.of("Work phone"), got);

            got.clear();
            CNDialogFragmentChangeAccountNickname nickname = CNDialogFragmentChangeAccountNickname.create(SessionState.themeConfig, "Everyday Checking", got::add);
            show(run, main, nickname);
            ((EditText) nickname.getDialog().findViewById(R.id.ChangeAccountNickname_Input)).setText("Bills");
            nickname.getDialog().findViewById(R.id.ChangeAccountNickname_OK).performClick();
            assertEquals(List.of("Bills"), got);

            got.clear();
            show(run, main, CNDialogFragmentDaysOfMonthSelection.create(main, 2, new int[]{1}, (day, on) -> got.add(day + "=" + on)));
            click(run, main, "15");
            assertEquals(List.of("15=true"), got);

            got.clear();
            CNDialogFragmentNthDayOfWeekSelection nth = CNDialogFragmentNthDayOfWeekSelection.newInstance(main, "Second", "Tuesday", (n, day) -> got.add(n + " " + day));
            show(run, main, nth);
            nth.dismiss();
            run.runUntil(() -> !got.isEmpty());
            assertEquals(List.of("Second Tuesday"), got);
        } finally {
            run.stop();
        }
    }

    private static void show(AppRun run, ActivityMobileBanking main, DialogFragment dialog) throws Exception {
        dialog.show(main.getSupportFragmentManager(), "dialog");
        assertTrue(run.runUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing()));
    }

    /** Clicks the shown text (or the row holding it) in the dialog on top. */
    private static void click(AppRun run, ActivityMobileBanking main, String text) throws Exception {
        View[] found = new View[1];
        assertTrue(text, run.runUntil(() -> (found[0] = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null));
        View view = found[0];
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) { // a list row: the list takes the click
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        run.runUntil(() -> true);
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
}
