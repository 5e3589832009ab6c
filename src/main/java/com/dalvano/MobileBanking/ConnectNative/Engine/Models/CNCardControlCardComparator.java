/*
 * Sorts card-control cards with non-debit cards first, because Boolean.compare puts false before
 * true, then breaks ties by the natural order of their masked card numbers.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.Comparator;

final class CNCardControlCardComparator implements Comparator<CNCardControlCard> {
    @Override
    public int compare(CNCardControlCard firstCard, CNCardControlCard secondCard) {
        try {
            int result = Boolean.compare(firstCard.isDebitCard(), secondCard.isDebitCard());
            if (result == 0) {
                result = firstCard.getMaskedCardNumber().compareTo(secondCard.getMaskedCardNumber());
            }

            return result;
        } catch (Exception exception) {
            AppLogger.logError(exception.getMessage());
        }

        return 1;
    }
}
