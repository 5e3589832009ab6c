/*
 * Service callback for the loan application screen. It shows the progress view when the request
 * starts. It then either loads the returned URL through the fragment with a new LoanUrlCallback
 * or, on failure, hides progress and navigates to an error page.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Services.Models.LoanApplicationUrl;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;

class LoanApplicationUrlCallback extends ServiceCallback<LoanApplicationUrl> {

    final LoanApplicationFragment fragment;

    LoanApplicationUrlCallback(final LoanApplicationFragment loanApplicationFragment) {
        fragment = loanApplicationFragment;
    }

    @Override
    public void onStart() {
        fragment.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess2(final LoanApplicationUrl loanApplicationUrl) {
        final String url = loanApplicationUrl.getValue();

        // A null or empty URL goes through onFailure with a null reason, so the user sees the
        // unknown-error text.
        if (url == null || url.isEmpty()) {
            onFailure((String) null);
        }
        else {
            // The inner callback is created on this same fragment instance.
            fragment.loadLoanUrl(url, fragment.new LoanUrlCallback());
        }
    }

    @Override
    public void onFailure(final String reason) {
        fragment.dismissProgress();

        final String failureReason = reason == null ? StringResource.CommonError_UnknownError.getResourceValue() : reason;
        fragment.navigateTo(ErrorHandlerFragment.newInstance(fragment.feature.getFeatureTag(), failureReason), false);
    }
}
