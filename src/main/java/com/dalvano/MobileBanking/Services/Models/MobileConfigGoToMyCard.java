package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigGoToMyCard implements Parcelable {

    //<editor-fold desc="Private Properties">
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private String url;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #authentication}
     * @return {@link #authentication} or a newly initialized instance of {@link MobileConfigAuthentication} if null.
     */
    public MobileConfigAuthentication getAuthentication() {
        // The default returned for a null field is not kept. Setting values on it does not change
        // this object.
        return authentication == null ? new MobileConfigAuthentication() : authentication;
    }

    /**
     * Retrieves {@link #url}
     * @return {@link #url}
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Retrieves {@link #enabled} determining whether your users can access their card controls from their mobile device.
     * @return {@link #enabled}
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Determines whether additional authentication is required to view card controls.
     * @param authentication
     */
    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Determines whether your users can access their card controls from their mobile device.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the url to the card controls vendor.
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // Order is enabled, url, authentication, with enabled written as 0 for true. The Parcel
        // constructor reads in exactly this order.
        dest.writeInt(!enabled ? 1 : 0);
        dest.writeString(url);
        dest.writeParcelable(authentication, flag);
    }

    /**
     * Package-private, so code outside this package cannot create an empty instance directly.
     */
    MobileConfigGoToMyCard() {}

    /**
     * A null url or authentication written out comes back as null. getAuthentication then supplies
     * a default.
     */
    MobileConfigGoToMyCard(Parcel in) {
        enabled = in.readInt() == 0;
        url = in.readString();
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }

    public static final Creator<MobileConfigGoToMyCard> CREATOR = new MobileConfigGoToMyCardCreator();
    //</editor-fold>

}
