package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Tiered access permission.
 */
public class TieredAccessPermission implements Parcelable {

    /**
     * The feature id (e.g. RemoteDeposit)
     */
    private String featureId;

    /**
     * The type of access a user has to the associated feature (e.g. Allowed)
     */
    private String accessLevel;

    /**
     * Gets access level.
     *
     * @return accessLevel
     */
    public AccessLevel getAccessLevel() {
        // Parses the stored raw string on every call. A null, unknown or "Undefined" value yields
        // NotAllowed.
        return AccessLevel.getEnum(accessLevel);
    }

    /**
     * Gets feature.
     *
     * @return featureId
     */
    public TieredAccessFeature getFeature() {
        // Parses the stored raw string on every call. A null or unrecognised id yields
        // MasterUserOnly.
        return TieredAccessFeature.getEnum(featureId);
    }

    /**
     * Sets access level.
     *
     * @param accessLevel The access level
     */
    public void setAccessLevel(String accessLevel) {
        this.accessLevel = accessLevel;
    }

    /**
     * Sets feature id.
     *
     * @param featureId The feature id
     */
    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    /**
     * The enum Access levels.
     */
    public enum AccessLevel {
        /**
         * The undefined.
         */
        Undefined("Undefined"),
        /**
         * The Not allowed.
         */
        NotAllowed("NotAllowed"),
        /**
         * The View only.
         */
        ViewOnly("ViewOnly"),
        /**
         * The Allowed.
         */
        Allowed("Allowed");

        /**
         * Wire string matched by getEnum; it can differ from the constant name.
         */
        private String mAccessLevel;

        AccessLevel(String accessLevel) {
            mAccessLevel = accessLevel;
        }

        /**
         * Matches the wire string case-insensitively. Undefined is never returned: it and any
         * unmatched or null input map to NotAllowed.
         */
        public static AccessLevel getEnum(String value) {
            for (AccessLevel level : values()) {
                if (level.toString().equalsIgnoreCase(value)) {
                    // Only reached after a match, so value is non-null here.
                    if (value.equalsIgnoreCase(Undefined.toString()))
                        return NotAllowed;
                    return level;
                }
            }
            return NotAllowed;
        }

        @Override
        public String toString() {
            return mAccessLevel;
        }
    }

    /**
     * The enum Tiered access feature.
     */
    public enum TieredAccessFeature {
        /**
         * Master user only tiered access feature.
         */
        MasterUserOnly("MasterUserOnly"),
        /**
         * Transfer tiered access feature.
         */
        Transfer("Transfer"),
        /**
         * Scheduled transfer tiered access feature.
         */
        ScheduledTransfer("ScheduledTransfer"),
        /**
         * Export history tiered access feature.
         */
        ExportHistory("ExportHistory"),
        /**
         * E statements tiered access feature.
         */
        EStatements("EStatements"),
        /**
         * Bill pay tiered access feature.
         */
        BillPay("BillPay"),
        /**
         * Check deposit tiered access feature.
         */
        CheckDeposit("RemoteDeposit"),
        /**
         * Check withdrawal tiered access feature.
         */
        CheckWithdrawal("CheckWithdrawal"),
        /**
         * Secure messaging tiered access feature.
         */
        SecureMessaging("SecureMessaging"),
        /**
         * Linked accounts tiered access feature.
         */
        LinkedAccounts("LinkedAccounts"),
        /**
         * Credit card details tiered access feature.
         */
        CreditCardDetails("CreditCardDetails"),
        /**
         * Uninsured invest details tiered access feature.
         */
        UninsuredInvestDetails("UninsuredInvestDetails"),
        /**
         * Credit score tiered access feature.
         */
        CreditScore("CreditScore"),
        /**
         * E documents tiered access feature.
         */
        EDocuments("EDocuments"),
        /**
         * Quick access tiered access feature.
         */
        QuickAccess("QuickAccess"),
        /**
         * Change email tiered access feature.
         */
        ChangeEmail("UpdateEmail"),
        /**
         * Change address tiered access feature.
         */
        ChangeAddress("ChangeAddress");

        /**
         * Wire string matched by getEnum. CheckDeposit uses "RemoteDeposit" and ChangeEmail uses
         * "UpdateEmail".
         */
        private String mFeature;

        TieredAccessFeature(String feature) {
            mFeature = feature;
        }

        /**
         * Matches wire strings, not constant names, so "CheckDeposit" itself finds nothing. Null
         * or unmatched input falls back to MasterUserOnly.
         */
        public static TieredAccessFeature getEnum(String value) {
            for (TieredAccessFeature feature : values()) {
                if (feature.toString().equalsIgnoreCase(value)) {
                    return feature;
                }
            }
            return MasterUserOnly;
        }

        @Override
        public String toString() {
            return mFeature;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Write order must stay identical to the read order in the Parcel constructor.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(featureId);
        dest.writeString(accessLevel);
    }

    /**
     * Instantiates a new Tiered access permission.
     */
    public TieredAccessPermission() {
    }

    /**
     * Instantiates a new Tiered access permission.
     *
     * @param in The in.
     */
    TieredAccessPermission(Parcel in) {
        // Reads the raw strings back in write order; parsing into enums happens only in the
        // getters.
        featureId = in.readString();
        accessLevel = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<TieredAccessPermission> CREATOR = new TieredAccessPermissionCreator();
}
