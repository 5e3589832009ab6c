/*
 * Orders CNCardControlRegion objects alphabetically by their name field, ignoring letter case; a
 * null name on either side throws NullPointerException.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import java.util.Comparator;

final class CardControlRegionNameComparator implements Comparator<CNCardControlRegion> {
    @Override
    public int compare(CNCardControlRegion region1, CNCardControlRegion region2) {
        return region1.name.compareToIgnoreCase(region2.name);
    }
}
