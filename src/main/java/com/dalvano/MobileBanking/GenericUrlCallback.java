/*
 * Service callback for the send-money screen. It shows a loading notice when the request starts,
 * loads the returned URL into the fragment, and on failure clears progress and replaces the screen
 * with an error page.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.GenericUrl;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;

class GenericUrlCallback extends ServiceCallback<GenericUrl> {

    final SendMoneyFragment fragment;

    GenericUrlCallback(final SendMoneyFragment sendMoneyFragment) {
        fragment = sendMoneyFragment;
    }

    @Override
    public void onStart() {
        fragment.showNotice(StringResource.Misc_Loading.getResourceValue());
    }

    @Override
    public void onSuccess2(final GenericUrl genericUrl) {
        // A null or empty URL is treated as a failure with no message, which falls back to the
        // unknown-error text.
        if (genericUrl.getUrl() == null || genericUrl.getUrl().isEmpty()) {
            onFailure((String) null);
        }
        else {
            fragment.loadUrl(genericUrl.getUrl());
        }
    }

    @Override
    public void onFailure(final String cause) {
        fragment.dismissProgress();

        final String messageExplanation = cause == null ? StringResource.CommonError_UnknownError.getResourceValue() : cause;
        fragment.navigateTo(ErrorHandlerFragment.newInstance(fragment.feature.getFeatureTag(), messageExplanation), false);
    }
}
