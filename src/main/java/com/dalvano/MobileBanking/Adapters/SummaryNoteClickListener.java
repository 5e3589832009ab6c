/*
 * Click handler that opens the row's summary note value as a URL in the browser, using the owning
 * adapter's context, but only when its summary-note flag is set.
 */
package com.dalvano.MobileBanking.Adapters;

import android.view.View;

import com.dalvano.MobileBanking.Adapters.Models.AccountSummaryRow;
import com.dalvano.MobileBanking.Utilities.AppUtils;

class SummaryNoteClickListener implements View.OnClickListener
{
    final AccountSummaryAdapter owner;
    final boolean showSummaryNote;
    final AccountSummaryRow row;


    SummaryNoteClickListener(AccountSummaryAdapter owner, boolean showSummaryNote, AccountSummaryRow row)
    {
        this.owner = owner;
        this.showSummaryNote = showSummaryNote;
        this.row = row;
    }


    @Override
    public void onClick(View view)
    {
        // The flag and the row are fixed when the listener is created. A null or empty note value
        // makes the click do nothing.
        if (showSummaryNote)
        {
            String summaryNoteValue = row.summaryNote.getSummaryNoteValue();

            if ((summaryNoteValue != null) && !summaryNoteValue.isEmpty())
            {
                AppUtils.openUrlInBrowser(owner.context, summaryNoteValue);
            }
        }
    }
}
