package com.dalvano.MobileBanking;

import android.os.Bundle;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountOpeningsMini;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

/**
 * A web view fragment for account openings, gated by the AccountOpeningsMini layered security
 * feature.
 */
public class AccountOpeningsWebFragment extends MobileBankingWebViewFragment
{
    /**
     * This function will return a new Account Openings fragment and save the passed url to bundled arguments.
     * @param url The url to open in this fragment.
     * @return A new AccountOpeningsWebFragment.
     */
    public static AccountOpeningsWebFragment newInstance(String url)
    {
        AccountOpeningsWebFragment accountOpeningsWebFragment = new AccountOpeningsWebFragment();
        accountOpeningsWebFragment.feature = new AccountOpeningsMini();

        Bundle arguments = new Bundle();
        // The url is stored in the arguments bundle so it is still there when the system recreates
        // the fragment.
        arguments.putSerializable("url", url);
        accountOpeningsWebFragment.setArguments(arguments);

        return accountOpeningsWebFragment;
    }
}
