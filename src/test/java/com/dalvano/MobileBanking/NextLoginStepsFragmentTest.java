package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NextLoginStepsFragmentTest {
    @Test
    public void anUnknownDeviceIsRegisteredWithASecurityCodeSentByText() throws Exception {
        AppRun app = new AppRun();
        try {
            app.signIn("bob", "Secret#42", false);
            NextLoginStepsFragment steps = app.runUntilShown(NextLoginStepsFragment.class);
            ListView actions = steps.getView().findViewById(R.id.NextLoginSteps_AuthActions);
            assertTrue(app.runUntil(() -> actions.getAdapter() != null && actions.getAdapter().getCount() > 0));
            for (int i = 0; i < actions.getAdapter().getCount(); i++) {
                if (((AuthenticationAction) actions.getAdapter().getItem(i)).getItemType() == AuthenticationAction.ItemType.RegisterDevice) {
                    actions.performItemClick(null, i, i);
                }
            }
            // The code goes to a phone of the member first (text message).
            app.runUntilShown(SecurityCodePhoneNumberFragment.class);
            assertTrue(app.runUntil(() -> phoneList(app).getAdapter() != null && phoneList(app).getAdapter().getItemCount() > 1));
            phoneList(app).measure(0, 0);
            phoneList(app).layout(0, 0, 1000, 1000);
            phoneList(app).getChildAt(1).performClick();
            ActivityMobileBanking activity = (ActivityMobileBanking) app.screen;
            assertTrue(app.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SelectSecurityCodeDeliveryOption") != null));
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectSecurityCodeDeliveryOption"))
                    .getDialog().findViewById(R.id.SecurityCodeDeliveryOptions_DeliverBySMS).performClick();
            RegisterDeviceFragment register = app.runUntilShown(RegisterDeviceFragment.class);
            ((android.widget.EditText) register.getView().findViewById(R.id.Register_SecurityKey).findViewById(R.id.LISI_Input)).setText("864200");
            register.getView().findViewById(R.id.Register_btnRegisterDevice).performClick();
            // Back on the steps, the device step has passed.
            assertTrue(app.runUntil(() -> app.shown() instanceof NextLoginStepsFragment && app.shown() != steps && app.shown().isResumed()));
            ListView after = app.shown().getView().findViewById(R.id.NextLoginSteps_AuthActions);
            assertTrue(app.runUntil(() -> after.getAdapter() != null && after.getAdapter().getCount() > 0));
            assertTrue(((AuthenticationAction) after.getAdapter().getItem(0)).didPass());
            // bob's urgent alerts are the next step: read, acknowledged (the flow finishes only on the server's yes).
            after.performItemClick(null, 1, 1);
            app.runUntilShown(UrgentAlertsFragment.class).getView().findViewById(R.id.UrgentAlerts_Done).performClick();
            assertTrue(app.runUntil(() -> SessionState.sessionActive && !(app.shown() instanceof NextLoginStepsFragment)));
        } finally {
            app.stop();
        }
    }

    private static RecyclerView phoneList(AppRun app) {
        return app.shown().getView().findViewById(R.id.SmsSecurityCode_PhoneNumbers);
    }
}
