/*
 * Sorts transaction types by displayLabel, ignoring case; a null label on either side throws
 * NullPointerException.
 */
package com.dalvano.MobileBanking.Data.Models;

import java.util.Comparator;

final class CardControlTxnTypeComparator implements Comparator<CardControlTxnType> {
    @Override
    public int compare(CardControlTxnType first, CardControlTxnType second) {
        return (first.displayLabel.compareToIgnoreCase(second.displayLabel));
    }
}
