/*
 * Orders CardControlCard objects so that cards whose isDebitCard is false come before those where
 * it is true, breaking ties by comparing masked card numbers as strings.
 */
package com.dalvano.MobileBanking.Data.Models;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.Comparator;

final class CardControlCardComparator implements Comparator<CardControlCard> {
    @Override
    public int compare(CardControlCard o1, CardControlCard o2) {
        try {
            // Sort by Debit/Credit cards first...
            int result = Boolean.compare(o1.isDebitCard(), o2.isDebitCard());
            if (0 == result) {
                // ...then by details that are common between them...
                result = o1.getMaskedCardNumber().compareTo(o2.getMaskedCardNumber());
            }
            return result;
        } catch (Exception ex) {
            AppLogger.logError(ex.getMessage());
        }

        // Reached only when a comparison throws, such as on a null masked card number; the message
        // is logged and o1 is ranked after o2.
        return 1;
    }
}
