/*
 * Dialog click listener that resets the fragment's opt-in toggle to its stored optedIn value,
 * whichever dialog button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CardlyticsDialogClickListener implements DialogInterface.OnClickListener
{
    final FragmentCardlytics cardlytics;

    CardlyticsDialogClickListener(final FragmentCardlytics cardlytics)
    {
        this.cardlytics = cardlytics;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        cardlytics.optInToggle.setChecked(cardlytics.optedIn);
    }
}
