/*
 * Web view fragment that loads the configured bill matrix URL with a value taken from its
 * arguments appended to it. newInstance stores that value under "AccountSuffix", and loadUrl
 * refuses to run without it.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayBillMatrix;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class BillMatrixFragment extends MobileBankingWebViewFragment {

    public static BillMatrixFragment newInstance(String token) {

        BillMatrixFragment fragment = new BillMatrixFragment();
        fragment.feature = new BillPayBillMatrix();

        Bundle args = new Bundle();
        args.putString("AccountSuffix", token);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void loadUrl(String url) {

        String accountSuffix = null;
        Bundle args = getArguments();
        if (args != null) {
            accountSuffix = args.getString("AccountSuffix");
        }

        // Both a missing and an empty suffix throw here, before anything is loaded.
        if (accountSuffix == null || accountSuffix.isEmpty()) {
            throw new IllegalArgumentException("Missing the ARG_ACCOUNT_SUFFIX argument. Please provide the account suffix.");
        }

        /** The given url is ignored; the bill matrix url plus the account suffix is loaded instead **/
        String urlString = BillPayBillMatrix.getConfig().getBillMatrixUrl();
        // The suffix is appended with no separator or encoding, so the configured URL must already
        // end where the suffix belongs.
        urlString = urlString.concat(accountSuffix);
        super.loadUrl(urlString);
    }
}
