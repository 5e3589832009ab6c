/*
 * Web view screen for the advance-pay rollover flow on a loan account. newInstance bundles the
 * account, and loadUrl reads it back and loads that account's rollover URL. The page is loaded
 * with a client that watches for a custom-scheme finish link. When it sees that link, it marks the
 * rollover as in progress on the account and swaps in the close link, which the base client then
 * handles.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AdvancePayRollover;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

public class AdvancePayRolloverFragment extends MobileBankingWebViewFragment {
    private Account account;

    public static AdvancePayRolloverFragment newInstance(Account loanAccount) {
        AdvancePayRolloverFragment fragment = new AdvancePayRolloverFragment();
        fragment.feature = new AdvancePayRollover();

        Bundle args = new Bundle();
        args.putParcelable("Account", loanAccount);
        fragment.setArguments(args);

        return fragment;
    }
    
    @Override
    public final void loadUrl(String url) {
        this.account = arguments.getParcelable("Account");

        // Without an account in the arguments, the URL passed in is loaded unchanged.
        if (this.account != null) {
            url = this.account.getAdvancePayRolloverUrl();
        }

        super.loadContent(url, new RolloverWebViewClient());
    }
    
    private class RolloverWebViewClient extends MobileBankingWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri;

            if (url.startsWith("examplebank-mobile://")) {
                // Handle custom close action.
                uri = Uri.parse(url);

                if (uri.getHost().equals("aprollover-finished")) {
                    account.setAdvancePayRolloverInProgress(true);
                    // The finish link is rewritten so the base client receives the close link in
                    // its place.
                    url = "examplebank-mobile://close";
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
