package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigFICOCreditScore implements Parcelable {

    //<editor-fold desc="Private Properties">
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #authentication}
     * @return {@link #authentication} or a newly initialized instance of {@link MobileConfigAuthentication} if null.
     */
    public MobileConfigAuthentication getAuthentication() {
        // A null authentication yields a new default on every call. That object is not stored
        // here, so edits to it are lost.
        return authentication == null ? new MobileConfigAuthentication() : authentication;
    }

    /**
     * Retrieves {@link #enabled} determining whether your users can access their FICO credit score from their mobile device.
     * @return {@link #enabled}
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Determines whether additional authentication is required to view FICO credit score.
     * @param authentication
     */
    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Determines whether your users can access their FICO credit score from their mobile device.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
     //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // enabled goes first, as 0 for true and 1 for false, then authentication. The Parcel
        // constructor must keep that order.
        dest.writeInt(!enabled ? 1 : 0);
        dest.writeParcelable(authentication, flag);
    }

    public MobileConfigFICOCreditScore() {}

    MobileConfigFICOCreditScore(Parcel in) {
        // The == 0 test undoes the inverted write, so a written 0 comes back as enabled.
        enabled = in.readInt() == 0;
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }

    public static final Creator<MobileConfigFICOCreditScore> CREATOR = new MobileConfigFICOCreditScoreCreator();
    //</editor-fold>

}
