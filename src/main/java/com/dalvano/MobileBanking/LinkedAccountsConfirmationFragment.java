package com.dalvano.MobileBanking;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LinkedAccountsAddAccountConfirmation;

/**
 * Confirmation screen for adding a linked account
 */
public class LinkedAccountsConfirmationFragment extends LandingPageFragment
{
    /**
     * Creates a new instance of LinkedAccountsConfirmationFragment.
     *
     * @return A new instance of LinkedAccountsConfirmationFragment.
     */
    public static LinkedAccountsConfirmationFragment newInstance(Context context)
    {
        LinkedAccountsConfirmationFragment fragment = new LinkedAccountsConfirmationFragment();
        // Set directly on the instance before the fragment is shown.
        fragment.feature = new LinkedAccountsAddAccountConfirmation(context);
        return fragment;
    }

    /**
     * Draws no content of its own. Instead it navigates straight to the linked accounts list
     * whenever the background would be applied.
     */
    @Override
    protected void applyBackground()
    {
        activity.navigateToFragment(LinkedAccountsFragment.newInstance(context), false);
    }
}
