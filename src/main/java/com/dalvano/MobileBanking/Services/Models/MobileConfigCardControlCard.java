/*
 * Holds the per-card feature switches for card controls: twelve boolean flags plus a nested
 * locations object. MobileConfigCardControl keeps one instance for credit cards and one for debit
 * cards. The locations getter returns a new default object when none is set. The Parcel methods
 * write the twelve flags as ints and then the nested object, and the reading constructor takes the
 * values back in that same order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigCardControlCard implements Parcelable {

    private MobileConfigCardControlCardLocations locations;

    /**
     * While the field is null, a new default locations object is built on every call and never
     * assigned, so edits to it are lost. Use setLocations to keep one.
     */
    public MobileConfigCardControlCardLocations getLocations() {
        if(locations == null) {
            return new MobileConfigCardControlCardLocations();
        }
        return locations;
    }

    public void setLocations(MobileConfigCardControlCardLocations locations) {
        this.locations = locations;
    }

    /**
     * Declared first but parcelled as the last of the twelve flags. Its place in the stream
     * follows writeToParcel, not the field order.
     */
    private boolean shouldUseDynamicTransactionTypes;

    public boolean shouldUseDynamicTransactionTypes() {
        return shouldUseDynamicTransactionTypes;
    }

    public void setShouldUseDynamicTransactionTypes(boolean shouldUseDynamicTransactionTypes) {
        this.shouldUseDynamicTransactionTypes = shouldUseDynamicTransactionTypes;
    }

    private boolean internetTransactionControlEnabled;

    public boolean isInternetTransactionControlEnabled() {
        return internetTransactionControlEnabled;
    }

    public void setInternetTransactionControlEnabled(boolean internetTransactionControlEnabled) {
        this.internetTransactionControlEnabled = internetTransactionControlEnabled;
    }

    private boolean largeTransactionControlEnabled;

    public boolean isLargeTransactionControlEnabled() {
        return largeTransactionControlEnabled;
    }

    public void setLargeTransactionControlEnabled(boolean largeTransactionControlEnabled) {
        this.largeTransactionControlEnabled = largeTransactionControlEnabled;
    }

    private boolean timeOfDayRangeControlEnabled;

    public boolean isTimeOfDayRangeControlEnabled() {
        return timeOfDayRangeControlEnabled;
    }

    public void setTimeOfDayRangeControlEnabled(boolean timeOfDayRangeControlEnabled) {
        this.timeOfDayRangeControlEnabled = timeOfDayRangeControlEnabled;
    }

    private boolean cardOffFixedTimeEnabled;

    public boolean isCardOffFixedTimeEnabled() {
        return cardOffFixedTimeEnabled;
    }

    public void setCardOffFixedTimeEnabled(boolean cardOffFixedTimeEnabled) {
        this.cardOffFixedTimeEnabled = cardOffFixedTimeEnabled;
    }

    private boolean cardOffUserDefinedTimeEnabled;

    public boolean isCardOffUserDefinedTimeEnabled() {
        return cardOffUserDefinedTimeEnabled;
    }

    public void setCardOffUserDefinedTimeEnabled(boolean cardOffUserDefinedTimeEnabled) {
        this.cardOffUserDefinedTimeEnabled = cardOffUserDefinedTimeEnabled;
    }

    private boolean merchantTypesEnabled;

    public boolean isMerchantTypesEnabled() {
        return merchantTypesEnabled;
    }

    public void setMerchantTypesEnabled(boolean merchantTypesEnabled) {
        this.merchantTypesEnabled = merchantTypesEnabled;
    }

    private boolean spendingLimitsEnabled;

    public boolean isSpendingLimitsEnabled() {
        return spendingLimitsEnabled;
    }

    public void setSpendingLimitsEnabled(boolean spendingLimitsEnabled) {
        this.spendingLimitsEnabled = spendingLimitsEnabled;
    }

    private boolean transactionTypesEnabled;

    public boolean isTransactionTypesEnabled() {
        return transactionTypesEnabled;
    }

    public void setTransactionTypesEnabled(boolean transactionTypesEnabled) {
        this.transactionTypesEnabled = transactionTypesEnabled;
    }

    private boolean alertPreferencesEnabled;

    public boolean isAlertPreferencesEnabled() {
        return alertPreferencesEnabled;
    }

    public void setAlertPreferencesEnabled(boolean alertPreferencesEnabled) {
        this.alertPreferencesEnabled = alertPreferencesEnabled;
    }

    private boolean userDeviceSetupEnabled;

    public boolean isUserDeviceSetupEnabled() {
        return userDeviceSetupEnabled;
    }

    public void setUserDeviceSetupEnabled(boolean userDeviceSetupEnabled) {
        this.userDeviceSetupEnabled = userDeviceSetupEnabled;
    }

    private boolean managePermissionsEnabled;

    public boolean isManagePermissionsEnabled() {
        return managePermissionsEnabled;
    }

    public void setManagePermissionsEnabled(boolean managePermissionsEnabled) {
        this.managePermissionsEnabled = managePermissionsEnabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Twelve flags are written as ints, 0 for true and 1 for false, followed by the locations
        // object. The stream has no field tags, so adding a flag means adding its write and its
        // read at the same position. A mismatch shifts every later value, including the nested
        // locations object.
        dest.writeInt(!this.internetTransactionControlEnabled?1:0);
        dest.writeInt(!this.largeTransactionControlEnabled?1:0);
        dest.writeInt(!this.timeOfDayRangeControlEnabled?1:0);
        dest.writeInt(!this.cardOffFixedTimeEnabled?1:0);
        dest.writeInt(!this.cardOffUserDefinedTimeEnabled?1:0);
        dest.writeInt(!this.merchantTypesEnabled?1:0);
        dest.writeInt(!this.spendingLimitsEnabled?1:0);
        dest.writeInt(!this.transactionTypesEnabled?1:0);
        dest.writeInt(!this.alertPreferencesEnabled?1:0);
        dest.writeInt(!this.userDeviceSetupEnabled?1:0);
        dest.writeInt(!this.managePermissionsEnabled?1:0);
        // Worked example: a card with only this flag true writes eleven 1s and then a 0 here.
        dest.writeInt(!this.shouldUseDynamicTransactionTypes?1:0);
        // When locations is unset, writeParcelable writes a null marker and readParcelable then
        // returns null. After a round trip, getLocations still falls back to its default.
        dest.writeParcelable(this.locations, flags);
    }

    /**
     * Package-private, so code outside this package cannot call it directly and gets instances
     * through the Parcel path or MobileConfigCardControl's default getters.
     */
    MobileConfigCardControlCard() {
        //empty - no-op
    }

    public static final Creator<MobileConfigCardControlCard> CREATOR = new MobileConfigCardControlCardCreator();

    /**
     * Each flag is true exactly when its int is 0, so the 1/0 encoding written above round-trips.
     * The locations object must be read last because its data follows the twelve ints.
     */
    MobileConfigCardControlCard(Parcel in) {
        this.internetTransactionControlEnabled = in.readInt() == 0;
        this.largeTransactionControlEnabled = in.readInt() == 0;
        this.timeOfDayRangeControlEnabled = in.readInt() == 0;
        this.cardOffFixedTimeEnabled = in.readInt() == 0;
        this.cardOffUserDefinedTimeEnabled = in.readInt() == 0;
        this.merchantTypesEnabled = in.readInt() == 0;
        this.spendingLimitsEnabled = in.readInt() == 0;
        this.transactionTypesEnabled = in.readInt() == 0;
        this.alertPreferencesEnabled = in.readInt() == 0;
        this.userDeviceSetupEnabled = in.readInt() == 0;
        this.managePermissionsEnabled = in.readInt() == 0;
        this.shouldUseDynamicTransactionTypes = in.readInt() == 0;
        // Passes the locations class loader so Android can find that class's CREATOR while
        // unmarshalling.
        this.locations = in.readParcelable(MobileConfigCardControlCardLocations.class.getClassLoader());
    }

}
