/*
 * Fragment whose background step requests a digital wallet SSO token from the web API and handles
 * the reply in an inner callback. onStart hides the button and onFinish calls runInitialization.
 * onSuccess launches the wallet app named in the response, passing its payload, or shows a dialog
 * for that package if the app is not installed. A null item or a failure shows an error message.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DigitalWallet;
import com.dalvano.MobileBanking.Services.Models.DigitalWalletSsoResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;

public class DigitalWalletSsoFragment extends LandingPageFragment {

    /**
     * The factory assigns the DigitalWallet feature object to the inherited feature field.
     */
    public static DigitalWalletSsoFragment newInstance () {
        DigitalWalletSsoFragment target = new DigitalWalletSsoFragment();
        target.feature = new DigitalWallet();
        return target;
    }

    @Override
    protected void applyBackground() {
        requestSsoToken();
    }

    private void requestSsoToken () {
        // The endpoint path comes from a string resource, and the reply is deserialized into
        // DigitalWalletSsoResponse.
        String resource = getString(R.string.WebApi_GetDigitalWalletSsoToken);
        MobileBankingConnector.getInstance(activity)
                .getClient()
                .sendRequest(activity, resource, DigitalWalletSsoResponse.class, new DigitalWalletSsoCallback());
    }

    private void launchWallet (DigitalWalletSsoResponse response) {

        // Starts the package's launch activity with the payload in the "ssoPayload" extra.
        // NEW_TASK together with CLEAR_TASK starts it in a fresh task, clearing any task that app
        // already had.
        Intent wallet = activity.getPackageManager().getLaunchIntentForPackage(response.getPackageName());
        wallet.putExtra("ssoPayload", response.getSsoPayload());
        wallet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(wallet);

    }

    private class DigitalWalletSsoCallback extends ServiceCallback<DigitalWalletSsoResponse> {

        @Override
        public void onStart() {
            hideButton();
        }

        @Override
        public void onFinish() {
            // Pairs with hideButton in onStart by running the landing page initialization once the
            // request ends.
            runInitialization();
        }

        @Override
        public void onSuccess(DigitalWalletSsoResponse item) {
            if (item != null) {
                // Check if wallet is installed
                if (AppUtils.isAppInstalled(activity, item.getPackageName())) {
                    launchWallet(item);
                } else {
                    // The rate-app dialog is reused, given the wallet package name and the "not
                    // installed" title and text.
                    DialogHelper.showRateAppDialog(activity, item.getPackageName(), StringResource.CardValet_NotInstalled_Title.getResourceValue(), StringResource.CardValet_NotInstalled.getResourceValue());
                }
            } else {
                // A null body is treated as a failure with a null message, which onFailure
                // replaces with the unknown-error text.
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String message) {
            DialogHelper.showMessage(message != null ? message : StringResource.CommonError_UnknownError.getResourceValue(), activity);
        }
    }
}
