/*
 * Orders regions alphabetically by name, ignoring case, so "europe" and "Europe" compare equal.
 */
package com.dalvano.MobileBanking.Data.Models;

import java.util.Comparator;

final class CardControlRegionComparator implements Comparator<CardControlRegion> {
    @Override
    public int compare(CardControlRegion first, CardControlRegion second) {
        return (first.name.compareToIgnoreCase(second.name));
    }
}
