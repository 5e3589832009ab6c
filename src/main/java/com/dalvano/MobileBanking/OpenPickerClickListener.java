package com.dalvano.MobileBanking;

import android.view.View;

/**
 * Opens Quick Access PIN sign-in when the PIN icon of the password screen is tapped.
 */
class OpenPickerClickListener implements View.OnClickListener
{
    final LoginPasswordFragment owner;

    OpenPickerClickListener(final LoginPasswordFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view)
    {
        owner.activity.navigateToFragment(PinFragment.newInstance(), false);
    }
}
