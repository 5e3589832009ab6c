package com.dalvano.MobileBanking.Adapters.Models;

import com.dalvano.MobileBanking.JsonObjects.HistoryItem;

/**
 * Object to store history row data in.
 */
public class HistoryRow {
    /**
     * Plain holder: both fields start null until the code building the row sets them.
     */
    public String headerText;
    public HistoryItem item;
}
