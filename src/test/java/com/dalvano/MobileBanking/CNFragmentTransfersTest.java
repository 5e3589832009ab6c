package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Widgets.LoopView.LoopView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;
import java.util.function.Predicate;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CNFragmentTransfersTest {

    @Test
    public void aTransferPicksAccountsAndAmountAndShowsTheReceipt() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            run.tap("New transfer");
            run.tap("Everyday Checking");
            run.tap("Savings");
            View loaded = run.main().findViewById(R.id.TransferAmountRow_AmountInput);
            assertTrue(run.until(() -> run.main().findViewById(R.id.TransferAmountRow_AmountInput) != loaded)); // as one waits for the form to reload for the pair
            ((EditText) run.main().findViewById(R.id.TransferAmountRow_AmountInput)).setText("1000");
            run.tap("Finish");
            assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
            String receipt = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            for (String shown : new String[]{"Your transfer is complete.", "$10.00", "From Everyday Checking to Savings", "$5,200.00", "$5,210.00"}) {
                assertTrue(shown, receipt.contains(shown));
            }
            JSONObject summary = run.fetch("api/v1/accounts/summary", JSONObject.class);
            assertTrue(summary.toString(), summary.toString().contains("\"available\":\"521000\""));
            // Done on the receipt (the form starts again), back to the dashboard, then the drawer's Accounts
            tapInDialog(run, "Done");
            assertTrue(run.until(() -> run.main().getSupportFragmentManager().findFragmentByTag("transferReceipt") == null && !run.main().progressView.isShown()));
            run.main().onBackPressed();
            run.runUntilShown(TransfersDashboardFragment.class);
            run.tapMenu("Accounts");
            run.runUntilShown(AccountSummaryFragment.class);
            assertTrue(run.shows("$2,390.75", "$5,210.00"));
        } finally {
            run.stop();
        }
    }

    @Test
    public void aSavedTransferIsKeptAndTheReceiptSaysSo() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            run.tap("New transfer");
            run.tap("Everyday Checking");
            run.tap("Savings");
            ((EditText) run.main().findViewById(R.id.TransferAmountRow_AmountInput)).setText("1234");
            assertTrue(run.runUntil(() -> run.find("Save transfer") != null));
            ((View) run.find("Save transfer").getParent()).findViewById(R.id.CheckboxRow_CheckBox).performClick();
            run.tap("Finish");
            assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
            String receipt = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(receipt, receipt.contains("Saved transfer\nYes") && receipt.contains("$12.34"));
            // the dashboard reads the saved amount in cents, as the submit sends it
            String saved = run.fetch("api/v1/transfers/saved", JSONObject.class).toString();
            assertTrue(saved, saved.contains("\"amount\":\"1234\"") && saved.contains("\"fromIdentifier\":\"S0001\""));
        } finally {
            run.stop();
        }
    }

    @Test
    public void theDashboardListsAndRunsSavedTransfersAndListsUpcomingOnes() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            run.runUntilShown(TransfersDashboardFragment.class);
            assertTrue(AppRun.texts(run.screen.getWindow().getDecorView()), run.shows("$100.00", "$325.00", "$50.00 from Everyday Checking to Savings", "Monthly savings"));
            // the monthly transfer's next run, on the 15th, filled into the title
            assertTrue(AppRun.texts(run.screen.getWindow().getDecorView()).matches("(?s).*Next transfer on [A-Z][a-z]+ 15, \\d{4}\n.*"));
            run.tap("$100.00"); // run the saved transfer: $100.00 from Savings to Everyday Checking
            tapInDialog(run, "Confirm transfer");
            run.runUntil(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your transfer is complete."));
            String receipt = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(receipt, receipt.contains("$100.00") && receipt.contains("$5,100.00"));
            tapInDialog(run, "Done");
            run.tapMenu("Accounts"); // the balances the run moved, not those cached before it
            run.runUntilShown(AccountSummaryFragment.class);
            assertTrue(run.shows("$2,500.75", "$5,100.00"));
        } finally {
            run.stop();
        }
    }

    @Test
    public void theHistoryTellsWhyARunFailedAndAnUpcomingRunIsSkipped() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            openSchedule(run, "Monthly savings");
            run.tap("History");
            assertTrue(run.runUntil(() -> run.find("October 15, 2025") != null));
            View failed = run.find("October 15, 2025");
            while (failed.findViewById(R.id.Component_Accessory) == null) {
                failed = (View) failed.getParent();
            }
            failed.findViewById(R.id.Component_Accessory).performClick(); // a failed run's info mark tells why
            String why = AppRun.texts(run.dialog().getWindow().getDecorView());
            assertTrue(why, why.contains("Insufficient funds.") && run.shows("November 15, 2025", "$50.00"));
            run.answer(DialogInterface.BUTTON_POSITIVE);
            run.tap("Upcoming");
            LocalDate next = LocalDate.now().withDayOfMonth(15);
            next = next.isBefore(LocalDate.now()) ? next.plusMonths(1) : next;
            run.tap(next.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)));
            tapInDialog(run, "Skip title");
            String skipped = "\"runAtUtc\":\"" + next + "T00:00:00\",\"shouldRun\":false";
            String held = scheduled(run, all -> all.toString().contains(skipped)).toString();
            assertTrue(held, held.contains(skipped));
        } finally {
            run.stop();
        }
    }

    @Test
    public void anEditedScheduledTransferIsSaved() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            openSchedule(run, "Monthly savings");
            assertTrue(run.runUntil(() -> run.find("$50.00") instanceof EditText));
            ((EditText) run.find("$50.00")).setText("$60.00");
            tapAction(run, "Update");
            JSONArray held = scheduled(run, all -> all.optJSONObject(0).optString("amountInCents").equals("6000"));
            assertEquals("the same transfer, changed: " + held, "6000", held.getJSONObject(0).getString("amountInCents"));
            assertEquals(2, held.length());
        } finally {
            run.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel pickers measure their rows with real font metrics
    public void aNewDailyScheduleIsKept() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            ScheduleTransferFragment schedule = newSchedule(run, 1); // One-Time -> Daily
            run.tap("Every");
            drag(run, schedule, R.id.ScheduleTransferFrequencySelection_OccurrencePickerContainer, 1); // every 2 days
            LocalDate day = LocalDate.now().plusDays(7);
            JSONObject added = finishSchedule(run, day);
            assertEquals(added.toString(), "Daily 2 2500 S0001 S0010 " + day, added.getString("scheduledEventRecurrenceType") + " " + added.getString("scheduledEventInterval") + " "
                    + added.getString("amountInCents") + " " + added.getString("fromAccountIdentifier") + " " + added.getString("toAccountIdentifier") + " " + added.getString("startTimeUtc").substring(0, 10));
        } finally {
            run.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel pickers measure their rows with real font metrics
    public void aWeeklyScheduleRunsOnItsWeekdayEveryOtherWeek() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            ScheduleTransferFragment schedule = newSchedule(run, 2); // One-Time -> Weekly
            run.tap("Every");
            drag(run, schedule, R.id.ScheduleTransferFrequencySelection_OccurrencePickerContainer, 1); // every 2 weeks
            run.tap("Tuesday");
            LocalDate friday = friday();
            JSONArray runs = finishSchedule(run, friday).getJSONArray("transferExceptions");
            LocalDate tuesday = friday.plusDays(4); // the first Tuesday from the start on
            assertEquals(runs.toString(), tuesday + " " + tuesday.plusWeeks(2) + " " + tuesday.plusWeeks(4), firstRuns(runs));
            tapInDialog(run, "Done"); // the receipt
            openSchedule(run, "Every 2 weeks on Tuesday"); // the list row's subtitle: the new schedule has no name
            assertTrue(AppRun.texts(run.shown().getView()), run.shows("Repeats title\nEvery 2 weeks on Tuesday\n")); // the details' row
        } finally {
            run.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel pickers measure their rows with real font metrics
    public void aMonthlyScheduleRunsOnBothItsDays() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            newSchedule(run, 3); // One-Time -> Monthly
            run.tap("Each");
            CNDialogsTest.click(run, "1");
            CNDialogsTest.click(run, "15");
            run.dialog().dismiss();
            LocalDate friday = friday();
            JSONArray runs = finishSchedule(run, friday).getJSONArray("transferExceptions");
            assertEquals(runs.toString(), friday.withDayOfMonth(15) + " " + friday.plusMonths(1).withDayOfMonth(1) + " " + friday.plusMonths(1).withDayOfMonth(15), firstRuns(runs));
        } finally {
            run.stop();
        }
    }

    @Test
    public void aScheduledTransferWithNoAmountShowsTheServersReason() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            run.runUntilShown(TransfersDashboardFragment.class);
            run.tap("New");
            run.runUntilShown(ScheduleTransferFragment.class);
            pickDate(run, "One time date", LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)));
            tapAction(run, "Next");
            pickAccounts(run);
            tapAction(run, "Finish");
            run.runUntilShown(ErrorFragment.class);
            assertTrue(run.shows("Please enter an amount."));
        } finally {
            run.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel pickers measure their rows with real font metrics
    public void theDatePickersOfferTheServersPaymentDays() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            newSchedule(run, 1); // One-Time -> Daily
            tapAction(run, "Next");
            run.runUntilShown(ScheduleTransferDateFragment.class);
            run.tap("Start date title");
            assertTrue(run.runUntil(() -> run.main().getFragmentManager().findFragmentByTag("datePicker") != null));
            DatePickerDialog picker = (DatePickerDialog) run.main().getFragmentManager().findFragmentByTag("datePicker");
            LocalDate friday = friday(), saturday = friday.plusDays(1); // the server takes payments on weekdays
            assertEquals("Friday offered, Saturday not", "false true", picker.isOutOfRange(friday.getYear(), friday.getMonthValue() - 1, friday.getDayOfMonth())
                    + " " + picker.isOutOfRange(saturday.getYear(), saturday.getMonthValue() - 1, saturday.getDayOfMonth()));
        } finally {
            run.stop();
        }
    }

    /** A start a week or more away that is on no day a schedule chooses: a Friday from the 2nd to the 14th. */
    private static LocalDate friday() {
        LocalDate day = LocalDate.now().plusDays(7);
        while (day.getDayOfWeek() != DayOfWeek.FRIDAY || day.getDayOfMonth() < 2 || day.getDayOfMonth() > 14) {
            day = day.plusDays(1);
        }
        return day;
    }

    /** From the dashboard to a new schedule's form, the frequency wheel dragged by the given rows. */
    static ScheduleTransferFragment newSchedule(AppRun run, int rows) throws Exception {
        run.runUntilShown(TransfersDashboardFragment.class);
        run.tap("New");
        ScheduleTransferFragment schedule = run.runUntilShown(ScheduleTransferFragment.class);
        drag(run, schedule, R.id.ScheduleTransferFrequencySelection_FrequencyPickerContainer, rows);
        return schedule;
    }

    /** Goes on from the schedule form: starting on the day, never ending, $25.00 from checking to savings; the schedule the server then holds, with its runs. */
    private static JSONObject finishSchedule(AppRun run, LocalDate start) throws Exception {
        tapAction(run, "Next");
        run.runUntilShown(ScheduleTransferDateFragment.class);
        pickDate(run, "Start date title", start);
        run.tap("End title");
        tapInDialog(run, "Never title");
        tapAction(run, "Next");
        pickAccounts(run);
        ((EditText) run.main().findViewById(R.id.TransferAmountRow_AmountInput)).setText("2500");
        tapAction(run, "Finish");
        return scheduled(run, all -> all.length() == 3).getJSONObject(2);
    }

    /** From checking to savings, waiting after each choice for the form to redraw with the other side's accounts, as one does. */
    private static void pickAccounts(AppRun run) throws Exception {
        run.runUntilShown(ScheduledTransferAccountSelectionFragment.class);
        for (String account : new String[]{"Everyday Checking", "Savings"}) {
            assertTrue(run.runUntil(() -> run.find(account) != null));
            View chosen = run.find(account);
            run.tap(account); // each choice loads the other side's accounts
            assertTrue(run.until(() -> !chosen.isAttachedToWindow()));
        }
    }

    /** Taps the date row of the given title, picks the day and presses OK. */
    private static void pickDate(AppRun run, String title, LocalDate day) throws Exception {
        run.tap(title);
        pickDay(run, day);
    }

    /** Picks the day in the date picker that is shown and presses OK. */
    private static void pickDay(AppRun run, LocalDate day) throws Exception {
        assertTrue(run.runUntil(() -> run.main().getFragmentManager().findFragmentByTag("datePicker") != null));
        DatePickerDialog picker = (DatePickerDialog) run.main().getFragmentManager().findFragmentByTag("datePicker");
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    /** The days of the first three runs, as "2027-01-05 2027-01-19 2027-02-02". */
    private static String firstRuns(JSONArray runs) throws Exception {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < Math.min(3, runs.length()); i++) {
            days.append(i > 0 ? " " : "").append(runs.getJSONObject(i).getString("runAtUtc"), 0, 10);
        }
        return days.toString();
    }

    /** From the dashboard to the tabs of the schedule whose row shows the text. */
    private static void openSchedule(AppRun run, String row) throws Exception {
        run.runUntilShown(TransfersDashboardFragment.class);
        run.tap("Manage \u203A");
        run.runUntilShown(ScheduledTransfersFragment.class);
        run.tap(row);
        run.runUntilShown(ScheduledTransferDetailsFragment.class);
    }

    /** The scheduled transfers the server holds, once the condition holds (the app posts in its own time). */
    private static JSONArray scheduled(AppRun run, Predicate<JSONArray> done) throws Exception {
        JSONArray held = null;
        for (int i = 0; i < 20 && (held == null || !done.test(held)); i++) {
            held = run.fetch("api/v1/transfers/scheduled/true", JSONObject.class).getJSONArray("scheduledTransfers");
        }
        return held;
    }

    /** Drags the wheel picker shown in the container by whole rows and lets it go, as a finger does. */
    static void drag(AppRun run, androidx.fragment.app.Fragment screen, int containerId, int rows) throws Exception {
        ViewGroup[] container = new ViewGroup[1];
        assertTrue(run.runUntil(() -> (container[0] = screen.getView().findViewById(containerId)) != null && container[0].isShown() && container[0].getChildCount() > 0));
        LoopView wheel = wheel(container[0]);
        float from = wheel.getHeight() / 2f, to = from - rows * wheel.getCenterTextHeight();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 0, step[1] == 0 ? from : to, 0));
        }
    }

    private static LoopView wheel(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LoopView found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof LoopView ? (LoopView) view : null;
    }

    /** Taps the toolbar action of the screen, once it shows (the last one of that text: the host's comes first). */
    private static void tapAction(AppRun run, String text) throws Exception {
        View[] found = new View[1];
        assertTrue(text, run.runUntil(() -> (found[0] = find(run.main().getWindow().getDecorView(), text)) != null));
        found[0].performClick();
    }

    /** Taps the text in the dialog shown last, once it shows: the nearest view holding it that takes clicks, or its row. */
    private static void tapInDialog(AppRun run, String text) throws Exception {
        View[] found = new View[1];
        assertTrue(text, run.runUntil(() -> ShadowDialog.getLatestDialog() != null && (found[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null));
        View view = found[0];
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        list.performItemClick(view, list.getPositionForView(view), 0);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) { // the last one shown
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An end date chosen and then dropped for "never" no longer holds the start below it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel pickers measure their rows with real font metrics
    public void aDroppedEndDateNoLongerLimitsTheStart() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            newSchedule(run, 1); // One-Time -> Daily
            tapAction(run, "Next");
            run.runUntilShown(ScheduleTransferDateFragment.class);
            run.tap("End title");
            tapInDialog(run, "On date title");
            pickDay(run, friday());
            run.tap("End title");
            tapInDialog(run, "Never title");
            run.tap("Start date title");
            assertTrue(run.runUntil(() -> run.main().getFragmentManager().findFragmentByTag("datePicker") != null));
            DatePickerDialog picker = (DatePickerDialog) run.main().getFragmentManager().findFragmentByTag("datePicker");
            assertEquals(null, picker.getMaxDate()); // no last day for the start
        } finally {
            run.stop();
        }
    }
}
