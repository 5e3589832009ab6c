package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.Utilities.AppConfig;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CNFragmentTransfersTest {

    @Test
    public void aTransferPicksAccountsAndAmountAndShowsTheReceipt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppConfig.initialize(app);
        AppConfig.transfersEnabled = true; // what R.bool.Config_CN_TransfersEnabled=true gives
        AppRun run = SignedIn.open("alice", "Passw0rd!", "cn://transfer");
        try {
            ActivityMobileBanking main = (ActivityMobileBanking) run.screen;
            click(run, main, "New transfer");
            click(run, main, "Everyday Checking");
            click(run, main, "Savings");
            EditText amount = main.findViewById(R.id.TransferAmountRow_AmountInput);
            amount.setText("1000");
            click(run, main, "Finish");
            assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
            View receipt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            for (String shown : new String[]{"Your transfer is complete.", "$10.00", "From Everyday Checking to Savings", "$5,200.00", "$5,210.00"}) {
                assertTrue(shown, find(receipt, shown) != null);
            }
            JSONObject summary = SignedIn.fetch(run, "api/v1/accounts/summary", JSONObject.class);
            assertTrue(summary.toString(), summary.toString().contains("\"available\":\"521000\""));
        } finally {
            run.stop();
        }
    }

    /** Clicks the shown text's row, once it shows. */
    private static void click(AppRun run, ActivityMobileBanking main, String text) throws Exception {
        View[] found = new View[1];
        assertTrue(text, run.runUntil(() -> (found[0] = find(main.getWindow().getDecorView(), text)) != null));
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown() || view.getWidth() == 0) {
            return null;
        }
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
