/*
 * Web view screen for stop payment that always loads the address from the StopPayment
 * configuration rather than the one the caller requested.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.StopPayment;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class StopPaymentFragment
        extends MobileBankingWebViewFragment {
    /**
     * The requested URL is ignored. A null or empty configured URL navigates to an error screen
     * for this feature with the unknown-error text.
     */
    @Override
    public final void loadUrl(String requestedUrl) {
        String url = StopPayment.getConfig().getUrl();
        if (url != null && !url.isEmpty()) {
            super.loadUrl(url);
            return;
        }
        String resourceValue = StringResource.CommonError_UnknownError.getResourceValue();
        this.navigateTo(ErrorHandlerFragment.newInstance(this.feature.getFeatureTag(), resourceValue), false);
    }

    /**
     * Attaches the feature object whose tag the error path uses.
     */
    public static StopPaymentFragment newInstance() {
        StopPaymentFragment stopPaymentFragment = new StopPaymentFragment();
        stopPaymentFragment.feature = new StopPayment();
        return stopPaymentFragment;
    }
}
