/*
 * Holds the location-based card control switches and the maximum number of regions, nested inside
 * MobileConfigCardControlCard. Five booleans and one int go through a Parcel in declaration order,
 * and the reading constructor restores them in the same order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigCardControlCardLocations implements Parcelable {

    private boolean internationalTransactionControlEnabled;

    public boolean isInternationalTransactionControlEnabled() {
        return internationalTransactionControlEnabled;
    }

    public void setInternationalTransactionControlEnabled(boolean internationalTransactionControlEnabled) {
        this.internationalTransactionControlEnabled = internationalTransactionControlEnabled;
    }

    private boolean merchantStateListControlEnabled;

    public boolean isMerchantStateListControlEnabled() {
        return merchantStateListControlEnabled;
    }

    public void setMerchantStateListControlEnabled(boolean merchantStateListControlEnabled) {
        this.merchantStateListControlEnabled = merchantStateListControlEnabled;
    }

    private boolean currentLocationEnabled;

    public boolean isCurrentLocationEnabled() {
        return currentLocationEnabled;
    }

    public void setCurrentLocationEnabled(boolean currentLocationEnabled) {
        this.currentLocationEnabled = currentLocationEnabled;
    }

    private boolean regionsEnabled;

    public boolean isRegionsEnabled() {
        return regionsEnabled;
    }

    public void setRegionsEnabled(boolean regionsEnabled) {
        this.regionsEnabled = regionsEnabled;
    }

    private boolean usOnlyEnabled;

    public boolean isUsOnlyEnabled() {
        return usOnlyEnabled;
    }

    public void setUsOnlyEnabled(boolean usOnlyEnabled) {
        this.usOnlyEnabled = usOnlyEnabled;
    }

    /**
     * No range check is done. Any int, including zero or a negative value, is stored and parcelled
     * as given.
     */
    private int maxNumberOfRegions;

    public int getMaxNumberOfRegions() {
        return maxNumberOfRegions;
    }

    public void setMaxNumberOfRegions(int maxNumberOfRegions) {
        this.maxNumberOfRegions = maxNumberOfRegions;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The first two flags write false as -1, while the other three write false as 1. Both
        // forms work because the reader treats only 0 as true. Example: with international and
        // current location both off, -1 and 1 are written, and both read back as false.
        dest.writeInt(this.internationalTransactionControlEnabled?0:-1);
        dest.writeInt(this.merchantStateListControlEnabled?0:-1);
        dest.writeInt(!this.currentLocationEnabled?1:0);
        dest.writeInt(!this.regionsEnabled?1:0);
        dest.writeInt(!this.usOnlyEnabled?1:0);
        // Written as a raw int, so it must keep the same position as the final readInt in the
        // Parcel constructor.
        dest.writeInt(this.maxNumberOfRegions);
    }

    MobileConfigCardControlCardLocations() {
        //empty - no-op
    }

    public static final Creator<MobileConfigCardControlCardLocations> CREATOR = new MobileConfigCardControlCardLocationsCreator();

    /**
     * Reads the six values in the order they were written. The last read is taken directly as the
     * region count.
     */
    MobileConfigCardControlCardLocations(Parcel in) {
        this.internationalTransactionControlEnabled = in.readInt() == 0;
        this.merchantStateListControlEnabled = in.readInt() == 0;
        this.currentLocationEnabled = in.readInt() == 0;
        this.regionsEnabled = in.readInt() == 0;
        this.usOnlyEnabled = in.readInt() == 0;
        this.maxNumberOfRegions = in.readInt();
    }

}
