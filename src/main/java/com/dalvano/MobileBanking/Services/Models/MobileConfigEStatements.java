package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.EStatementVendor;

/**
 * Holds the eStatement settings and carries them between components as a Parcelable. Its fields
 * are written and read in a fixed order.
 */
public class MobileConfigEStatements implements Parcelable {

    //<editor-fold desc="Private Properties">
    private boolean enabled;
    private String vendor;
    private MobileConfigAuthentication authentication;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #authentication}
     * @return {@link #authentication} or a newly initialized instance of {@link MobileConfigAuthentication} if null.
     */
    public MobileConfigAuthentication getAuthentication() {
        // The fallback instance is not stored. Changes made to it are not kept on this object, and
        // each call while the field is null returns a different object.
        return authentication == null ? new MobileConfigAuthentication() : authentication;
    }

    /**
     * Retrieves {@link #vendor}
     * @return eStatement vendor
     */
    public EStatementVendor getVendor() {
        return EStatementVendor.getEnum(vendor);
    }

    /**
     * Retrieves {@link #enabled} determining whether eStatements are enabled for your institution.
     * @return {@link #enabled}
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the authentication settings for eStatements.
     * @param authentication
     */
    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Determines whether eStatements are enabled.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Determines the eStatement vendor that should be used.
     * @param vendor
     */
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // Booleans are written inverted: true goes out as 0 and false as 1. The Parcel constructor
        // treats 0 as true, so both sides must change together.
        dest.writeInt(!enabled ? 1 : 0);
        dest.writeString(vendor);
        dest.writeParcelable(authentication, flag);
    }

    MobileConfigEStatements() {
    }

    /**
     * Reads in the same order writeToParcel wrote: enabled, vendor, authentication. Any change to
     * one order must be made to the other.
     */
    MobileConfigEStatements(Parcel in) {
        enabled = in.readInt() == 0;
        vendor = in.readString();
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }

    public static final Creator<MobileConfigEStatements> CREATOR = new MobileConfigEStatementsCreator();
    //</editor-fold>

}
