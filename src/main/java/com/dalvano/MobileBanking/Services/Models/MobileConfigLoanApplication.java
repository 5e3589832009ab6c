package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Loan and mortgage application settings. The field named enabled backs isLoanApplicationEnabled
 * and setLoanApplicationEnabled.
 */
public class MobileConfigLoanApplication implements Parcelable {

    //<editor-fold desc="Private Properties">
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private String url;
    private boolean mortgageLoanEnabled;
    private String mortgageLoanUrl;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #authentication}
     * @return {@link #authentication} or a newly initialized instance of {@link MobileConfigAuthentication} if null.
     */
    public MobileConfigAuthentication getAuthentication() {
        // A fresh default is returned while authentication is null. It is not stored on this
        // object.
        return authentication == null ? new MobileConfigAuthentication() : authentication;
    }

    /**
     * Retrieves {@link #url}
     * @return {@link #url}
     */
    public String getLoanApplicationUrl() {
        return this.url;
    }

    /**
     * Retrieves {@link #mortgageLoanUrl}
     * @return {@link #mortgageLoanUrl}
     */
    public String getMortgageApplicationUrl() {
        return this.mortgageLoanUrl;
    }

    /**
     * Retrieves {@link #enabled} determining whether your users can access the loan application from their mobile device.
     * @return {@link #enabled}
     */
    public boolean isLoanApplicationEnabled() {
        // Reports the enabled field, which controls the loan application rather than the mortgage
        // application.
        return enabled;
    }

    /**
     * Retrieves {@link #mortgageLoanEnabled} determining whether your users can access the mortgage loan application from their mobile device.
     * @return {@link #mortgageLoanEnabled}
     */
    public boolean isMortgageApplicationEnabled() {return mortgageLoanEnabled;}

    /**
     * Determines whether additional authentication is required to access the loan application.
     * @param authentication
     */
    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Determines whether your users can access the loan application from their mobile device.
     * @param enabled
     */
    public void setLoanApplicationEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the url to the loan application.
     * @param url
     */
    public void setLoanApplicationUrl(String url) {
        this.url = url;
    }

    /**
     * Determines whether your users can access the mortgage loan application from their mobile device.
     * @param enabled
     */
    public void setMortgageApplicationEnabled(boolean enabled) {
        this.mortgageLoanEnabled = enabled;
    }

    /**
     * Sets the url to the mortgage loan application.
     * @param url
     */
    public void setMortgageApplicationUrl(String url) {
        this.mortgageLoanUrl = url;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // Order is enabled, url, mortgageLoanEnabled, mortgageLoanUrl, authentication, with each
        // boolean written as 0 for true and 1 for false.
        dest.writeInt(!enabled ? 1 : 0);
        dest.writeString(url);
        dest.writeInt(!mortgageLoanEnabled ? 1 : 0);
        dest.writeString(mortgageLoanUrl);
        dest.writeParcelable(authentication, flag);
    }

    public MobileConfigLoanApplication() {}

    /**
     * Mirrors writeToParcel field for field. Swapping the two boolean reads would silently
     * exchange the loan and mortgage flags.
     */
    MobileConfigLoanApplication(Parcel in) {
        enabled = in.readInt() == 0;
        url = in.readString();
        mortgageLoanEnabled = in.readInt() == 0;
        mortgageLoanUrl = in.readString();
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }

    public static final Creator<MobileConfigLoanApplication> CREATOR = new MobileConfigLoanApplicationCreator();
    //</editor-fold>

}
