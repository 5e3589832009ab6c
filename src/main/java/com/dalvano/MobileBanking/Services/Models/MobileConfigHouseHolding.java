package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigHouseHolding implements Parcelable {

    //<editor-fold desc="Private Properties">
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private String permissionsUrl;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #authentication}
     * @return {@link #authentication} or a newly initialized instance of {@link MobileConfigAuthentication} if null.
     */
    public MobileConfigAuthentication getAuthentication() {
        // Falls back to a new, unstored instance when authentication is null. Edits to that
        // instance are discarded.
        return authentication == null ? new MobileConfigAuthentication() : authentication;
    }

    /**
     * Retrieves {@link #permissionsUrl}
     * @return {@link #permissionsUrl}
     */
    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    /**
     * Retrieves {@link #enabled} determining whether house holding is enabled.
     * @return {@link #enabled}
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the authentication settings for house holding.
     * @param authentication
     */
    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Determines whether house holding is enabled.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the permissions url for house holding sub accounts
     * @param permissionsUrl
     */
    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // Unlike the sibling models, authentication is written first here. The Parcel constructor
        // also reads it first, so reorder both or neither.
        dest.writeParcelable(authentication, flag);
        // enabled is inverted on the wire: 0 means true and 1 means false.
        dest.writeInt(!enabled ? 1 : 0);
        dest.writeString(permissionsUrl);

    }

    public MobileConfigHouseHolding() {}

    /**
     * Reads authentication, enabled, then permissionsUrl, mirroring writeToParcel field for field.
     */
    MobileConfigHouseHolding(Parcel in) {
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
        enabled = in.readInt() == 0;
        permissionsUrl = in.readString();
    }

    public static final Creator<MobileConfigHouseHolding> CREATOR = new MobileConfigHouseHoldingCreator();
    //</editor-fold>

}
