/*
 * Builds the ATM locator screen as a web-view fragment. The factory attaches a WaveTwoAtmLocator
 * feature and passes that feature's configured URL under the "url" argument.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.WaveTwoAtmLocator;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class AtmLocatorFragment extends MobileBankingWebViewFragment {

    public static AtmLocatorFragment newInstance(Context context) {
        AtmLocatorFragment fragment = new AtmLocatorFragment();
        fragment.feature = new WaveTwoAtmLocator(context);
        Bundle args = new Bundle();
        // The URL comes from the static feature config, not from the feature instance created
        // above.
        args.putString("url", WaveTwoAtmLocator.getConfig().getUrl());
        fragment.setArguments(args);
        return fragment;
    }
}
