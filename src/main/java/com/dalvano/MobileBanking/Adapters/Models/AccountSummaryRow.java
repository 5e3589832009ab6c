package com.dalvano.MobileBanking.Adapters.Models;

import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.SummaryNoteItem;

/**
 * Class to encapsulate a row of data.
 */
public class AccountSummaryRow {
    /**
     * Public fields with defaults: references start null and flagged starts false.
     */
    public Account account;

    // if the row represents a SummaryNote
    public SummaryNoteItem summaryNote;

    public String title;
    public String subtitle;
    public String detail;

    public boolean flagged;
}
