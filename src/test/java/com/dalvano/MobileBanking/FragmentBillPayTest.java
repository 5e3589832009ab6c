package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.time.LocalDate;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FragmentBillPayTest {
    static FragmentBillPay openHub(MoneyApp app) throws Exception {
        BillPaySelectAccountFragment accounts = app.open("bill-pay", BillPaySelectAccountFragment.class);
        app.tapRow(accounts.getView().findViewById(R.id.BillPaySelectAccount_Accounts), "Everyday Checking");
        assertTrue(app.until(() -> app.shown() instanceof FragmentBillPay && app.shown().getView() != null));
        return (FragmentBillPay) app.shown();
    }

    @Test
    public void paysAPayeeWithADeliverByDate() throws Exception {
        MoneyApp app = new MoneyApp("alice", "Passw0rd!");
        try {
            FragmentBillPay hub = openHub(app);
            app.tapRow(hub.getView().findViewById(R.id.BillPay_Payees), "Electric Company");
            assertTrue(app.until(() -> app.shown() instanceof PayeeDetailsFragment && app.shown().getView() != null));
            assertTrue(app.shows("Last payment on", "$75.20"));
            app.shown().getView().findViewById(R.id.BillPay_PayeeDetails_MakePayment).performClick();
            assertTrue(app.until(() -> app.shown() instanceof FragmentBillPayMakePayment && app.shown().getView() != null));
            FragmentBillPayMakePayment payment = (FragmentBillPayMakePayment) app.shown();
            ((EditText) payment.getView().findViewById(R.id.MakePayment_PaymentAmountInput)).setText("40.00");
            // The deliver-by date (a weekday two weeks on, one the server offers), as the date picker reports it.
            LocalDate day = LocalDate.now().plusDays(14);
            while (day.getDayOfWeek().getValue() > 5) day = day.plusDays(1);
            payment.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            payment.getView().findViewById(R.id.MakePayment_SubmitPayment).performClick();
            ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String scheduled = StringResource.BillPay_SuccessfullyScheduledPayment.getResourceValue().split("\\{")[0];
            assertTrue(app.until(() -> ShadowDialog.getLatestDialog().isShowing() && MoneyApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(scheduled)));
            ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(app.until(() -> app.shown() instanceof PayeeDetailsFragment && app.shown().getView() != null));
            assertTrue(app.shows("Last payment on", "$75.20"));
        } finally {
            app.stop();
        }
    }
}
