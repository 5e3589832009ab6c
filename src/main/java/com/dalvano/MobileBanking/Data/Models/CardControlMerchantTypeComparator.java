/*
 * Sorts merchant types alphabetically by displayLabel, ignoring case, so "atm" comes before
 * "Bank"; a null label throws NullPointerException.
 */
package com.dalvano.MobileBanking.Data.Models;

import java.util.Comparator;

final class CardControlMerchantTypeComparator implements Comparator<CardControlMerchantType> {
    @Override
    public int compare(CardControlMerchantType first, CardControlMerchantType second) {
        return (first.displayLabel.compareToIgnoreCase(second.displayLabel));
    }
}
