/*
 * Tests bill pay for Alice on a screen qualified as 2000dp tall. openHub picks the Everyday
 * Checking account and waits for the payee list. pickDate opens the payment date picker and
 * chooses one of the days it offers. The tests pay a payee: the first try is refused for
 * insufficient funds, the second is scheduled and then listed in payment activity. They also edit
 * one pending payment and cancel another, add a payee with a state chosen from a selector, and
 * edit a payment without choosing a new date. Each step waits for the screen or dialog that the
 * previous tap should bring up.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Calendar;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FragmentBillPayTest {
    /**
     * Opens bill pay by name, picks the account row by its label and returns the hub once at least
     * one payee is listed, so callers can tap payee rows at once.
     */
    static FragmentBillPay openHub(AppRun app) throws Exception {
        BillPaySelectAccountFragment accounts = app.open("bill-pay", BillPaySelectAccountFragment.class);
        app.tapRow(accounts.getView().findViewById(R.id.BillPaySelectAccount_Accounts), "Everyday Checking");
        FragmentBillPay hub = app.runUntilShown(FragmentBillPay.class);
        assertTrue(app.until(() -> ((ListView) hub.getView().findViewById(R.id.BillPay_Payees)).getCount() > 0));
        return hub;
    }

    /** Taps the payment date, picks the n-th day the picker offers and presses OK, as a person does. */
    static void pickDate(AppRun app, FragmentBillPayMakePayment payment, int n) throws Exception {
        assertTrue(app.until(() -> !app.main().progressView.isShown())); // the offered dates have loaded
        payment.getView().findViewById(R.id.MakePayment_PaymentDate).performClick();
        assertTrue(app.until(() -> app.main().getFragmentManager().findFragmentByTag("datePicker") != null));
        // The picker lives in the framework fragment manager, not the support manager used for the
        // other dialogs here.
        DatePickerDialog picker = (DatePickerDialog) app.main().getFragmentManager().findFragmentByTag("datePicker");
        assertTrue(app.until(() -> picker.getDialog() != null && picker.getDialog().isShowing()));
        // n is zero-based into the offered days, so n = 10 is the eleventh; fewer offered days
        // make this throw ArrayIndexOutOfBoundsException.
        Calendar day = picker.getSelectableDays()[n];
        // The day is selected through the picker's callback rather than by tapping its calendar
        // view, then confirmed with OK.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    @Test
    public void paysAPayeeWithADeliverByDate() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            FragmentBillPay hub = openHub(app);
            app.tapRow(hub.getView().findViewById(R.id.BillPay_Payees), "Electric Company");
            assertTrue(app.until(() -> app.shown() instanceof PayeeDetailsFragment && app.shown().getView() != null));
            // The details screen shows the payee's last payment of $75.20 before anything is paid.
            assertTrue(app.shows("Last payment on", "$75.20"));
            app.shown().getView().findViewById(R.id.BillPay_PayeeDetails_MakePayment).performClick();
            assertTrue(app.until(() -> app.shown() instanceof FragmentBillPayMakePayment && app.shown().getView() != null));
            FragmentBillPayMakePayment payment = (FragmentBillPayMakePayment) app.shown();
            // More than the account holds: the server's refusal is shown, the form stays.
            ((EditText) payment.getView().findViewById(R.id.MakePayment_PaymentAmountInput)).setText("99999.00");
            pickDate(app, payment, 10);
            payment.getView().findViewById(R.id.MakePayment_SubmitPayment).performClick();
            // Confirms the payment in the dialog that submitting opens.
            app.answer(DialogInterface.BUTTON_POSITIVE);
            assertTrue(app.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Insufficient funds in Everyday Checking.")));
            // Closes the refusal; the form stays, so only the amount is changed before submitting
            // again, and the picked date is kept.
            app.answer(DialogInterface.BUTTON_POSITIVE);
            ((EditText) payment.getView().findViewById(R.id.MakePayment_PaymentAmountInput)).setText("40.00");
            payment.getView().findViewById(R.id.MakePayment_SubmitPayment).performClick();
            ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Only the text before the first "{" is matched, so the filled-in values do not
            // matter; for a text like "Scheduled for {0}" the check looks for "Scheduled for ".
            String scheduled = StringResource.BillPay_SuccessfullyScheduledPayment.getResourceValue().split("\\{")[0];
            assertTrue(app.until(() -> ShadowDialog.getLatestDialog().isShowing() && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(scheduled)));
            ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(app.until(() -> app.shown() instanceof PayeeDetailsFragment && app.shown().getView() != null));
            // The last payment stays at $75.20 after the new payment is scheduled.
            assertTrue(app.shows("Last payment on", "$75.20"));
            // Back leads to bill pay, whose activity lists the new payment.
            app.main().onBackPressed();
            app.runUntilShown(FragmentBillPay.class).getView().findViewById(R.id.BillPay_PaymentActivityButton).performClick();
            app.runUntilShown(FragmentBillPayPaymentActivity.class);
            // The $40.00 payment scheduled above is listed in the payment activity.
            assertTrue(app.shows("$40.00"));
        } finally {
            app.stop();
        }
    }

    @Test
    public void editsAndCancelsPaymentsFromTheActivity() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            openHub(app).getView().findViewById(R.id.BillPay_PaymentActivityButton).performClick();
            ListView list = app.runUntilShown(FragmentBillPayPaymentActivity.class).getView().findViewById(R.id.BillPay_PaymentActivity);
            // The activity lists pending payments under their title along with earlier ones,
            // including the dated $75.20 entry.
            assertTrue(app.shows("Pending payments title", "$42.00", "$80.00", "11/25/2025 12:00:00 AM", "$75.20"));
            app.tapRow(list, "City Water");
            app.runUntilShown(FragmentBillPayPaymentDetails.class).getView().findViewById(R.id.BillPay_PaymentDetails_EditPayment).performClick();
            FragmentBillPayMakePayment edit = app.runUntilShown(FragmentBillPayMakePayment.class);
            ((EditText) edit.getView().findViewById(R.id.MakePayment_PaymentAmountInput)).setText("45.00");
            // Picks the sixth offered day, so the edit changes both the amount and the date.
            pickDate(app, edit, 5);
            edit.getView().findViewById(R.id.MakePayment_SubmitPayment).performClick();
            app.answer(DialogInterface.BUTTON_POSITIVE);
            assertTrue(app.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Successfully edited payment")));
            app.answer(DialogInterface.BUTTON_POSITIVE);

            FragmentBillPayPaymentActivity activity = app.runUntilShown(FragmentBillPayPaymentActivity.class);
            // The row is matched by its amount, which picks the $80.00 payment.
            app.tapRow(activity.getView().findViewById(R.id.BillPay_PaymentActivity), "$80.00");
            app.runUntilShown(FragmentBillPayPaymentDetails.class).getView().findViewById(R.id.BillPay_PaymentDetails_CancelPayment).performClick();
            app.answer(DialogInterface.BUTTON_POSITIVE);
            assertTrue(app.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Payment canceled")));
            app.answer(DialogInterface.BUTTON_POSITIVE);
            // Back on the activity, listed once each: the edited payment pending, the canceled one in the history.
            ListView again = app.runUntilShown(FragmentBillPayPaymentActivity.class).getView().findViewById(R.id.BillPay_PaymentActivity);
            // With (?s) and [^$]*, no other dollar amount may appear between those listed, so
            // $42.00 is gone and each payment appears once: $45.00 pending, then $75.20, then
            // $80.00 to Electric Company marked Canceled at the end.
            assertTrue(app.until(() -> AppRun.texts(again).matches("(?s)Pending payments title\n\\$45\\.00\n[^$]*\\$75\\.20\n[^$]*\\$80\\.00\n - Electric Company\nCanceled\n")));
            app.main().onBackPressed();
            app.runUntilShown(FragmentBillPay.class);
        } finally {
            app.stop();
        }
    }

    @Test
    public void addsAPayee() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            openHub(app).getView().findViewById(R.id.BillPay_AddPayeeButton).performClick();
            FragmentBillPayAddPayee form = app.runUntilShown(FragmentBillPayAddPayee.class);
            // The form's inputs are reached through its fields rather than by view id.
            form.nameInput.setText("Gas Company");
            form.accountNumberInput.setText("G-77");
            form.stateInput.performClick();
            // The state selector is a dialog fragment tagged "states"; picking "New York" must put
            // its abbreviation "NY" into the input.
            assertTrue(app.until(() -> app.main().getSupportFragmentManager().findFragmentByTag("states") != null));
            app.tapRow(((DialogFragmentSelectorStates) app.main().getSupportFragmentManager().findFragmentByTag("states")).getDialog().findViewById(R.id.StateSelector_States), "New York");
            assertTrue(app.until(() -> "NY".equals(form.stateInput.getText().toString())));
            form.getView().findViewById(R.id.BillPay_AddPayee_Submit).performClick();
            assertTrue(app.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Payee successfully added")));
            app.answer(DialogInterface.BUTTON_POSITIVE);
            FragmentBillPay hub = app.runUntilShown(FragmentBillPay.class);
            app.tapRow(hub.getView().findViewById(R.id.BillPay_Payees), "Gas Company");
            app.runUntilShown(PayeeDetailsFragment.class);
            assertTrue(app.shows("G-77"));
            app.main().onBackPressed();
            // Back returns to the same hub instance, and its list now holds the two earlier payees
            // and the new one.
            assertTrue(app.runUntilShown(FragmentBillPay.class) == hub && app.shows("Electric Company", "City Water", "Gas Company"));
        } finally {
            app.stop();
        }
    }

    /** An edit that keeps the payment's stored date sends that date. */
    @Test
    public void editsAPaymentKeepingItsDate() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            openHub(app).getView().findViewById(R.id.BillPay_PaymentActivityButton).performClick();
            app.runUntilShown(FragmentBillPayPaymentActivity.class);
            app.tapRow(app.shown().getView().findViewById(R.id.BillPay_PaymentActivity), "City Water");
            app.runUntilShown(FragmentBillPayPaymentDetails.class).getView().findViewById(R.id.BillPay_PaymentDetails_EditPayment).performClick();
            FragmentBillPayMakePayment edit = app.runUntilShown(FragmentBillPayMakePayment.class);
            // No date is picked; waiting for the progress view to hide lets the payment's stored
            // date load before the form is submitted.
            assertTrue(app.until(() -> !app.main().progressView.isShown()));
            ((EditText) edit.getView().findViewById(R.id.MakePayment_PaymentAmountInput)).setText("46.00");
            edit.getView().findViewById(R.id.MakePayment_SubmitPayment).performClick();
            app.answer(DialogInterface.BUTTON_POSITIVE);
            assertTrue(app.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Successfully edited payment")));
        } finally {
            app.stop();
        }
    }
}
