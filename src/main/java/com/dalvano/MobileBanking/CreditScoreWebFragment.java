/*
 * Shows a credit score page inside the app's web view fragment by fetching its HTML from a service
 * rather than loading a URL. loadUrl ignores its argument and starts the request; the inner
 * callback shows a loading notice while it runs. It then either renders the returned HTML or sends
 * any failure to an error screen tagged with the fragment's feature.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SavvyMoney;
import com.dalvano.MobileBanking.Services.Models.SavvyMoneyGetCreditScore;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.jhfcu.MobileBanking.R;

public class CreditScoreWebFragment extends MobileBankingWebViewFragment {
    private class CreditScoreCallback extends ServiceCallback<SavvyMoneyGetCreditScore> {
        @Override
        public void onStart() {
            CreditScoreWebFragment.this.showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(SavvyMoneyGetCreditScore score) {
            dismissProgress();
            if (score != null) {
                CreditScoreWebFragment.super.loadContent(null, score.getHtml());
                return;
            }
            // A null result is treated as a failure with no message, which onFailure replaces with
            // the generic unknown-error text.
            onFailure((String) null);
        }

        @Override
        public void onFailure(String errorMessage) {
            String exMessage;
            dismissProgress();
            if (errorMessage == null) {
                exMessage = StringResource.CommonError_UnknownError.getResourceValue();
            } else {
                exMessage = errorMessage;
            }
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), exMessage), false);
        }
    }

    public static CreditScoreWebFragment newInstance() {
        CreditScoreWebFragment fragment = new CreditScoreWebFragment();
        // The feature set here supplies the tag passed to the error screen in onFailure, so
        // newInstance must be used instead of the bare constructor.
        fragment.feature = new SavvyMoney();
        return fragment;
    }

    private void loadCreditScore() {
        String url = getString(R.string.WebApi_GetSavvyMoney);
        MobileBankingConnector.getInstance(this.context).getService()
                .sendRequest(this.context, url, SavvyMoneyGetCreditScore.class, new CreditScoreCallback());
    }

    @Override
    public void loadUrl(String rawUrl) {
        loadCreditScore();
    }
}
