/*
 * Click handler for the transfer screen's submit action, which either warns about a cash advance
 * or submits the transfer.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class CashAdvanceClickListener implements View.OnClickListener
{
   final CNFragmentTransfers transfers;

    CashAdvanceClickListener(CNFragmentTransfers transfers)
    {
        this.transfers = transfers;
    }

    @Override
    public void onClick(View v)
    {
        // optBoolean yields false when the source account JSON lacks the key, so such accounts
        // submit directly with no warning.
        if(this.transfers.fromAccount.optBoolean("cashAdvanceWarningEnabled"))
        {
            transfers.showCashAdvanceWarning();
        }
        else
        {
            transfers.submitTransfer();
        }
    }
}
