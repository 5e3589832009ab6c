package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account-linking settings: six feature flags, a name pattern and optional authentication.
 */
public class MobileConfigLinkedAccounts implements Parcelable {

    //<editor-fold desc="Private Properties">
    private boolean enabled;
    private boolean verifyAccountEnabled;
    private boolean deleteAccountEnabled;
    private boolean intraBankEnabled;
    private boolean crossBankEnabled;
    private boolean showDeletedAccountsEnabled;
    private String linkedAccountNameRegex;
    private MobileConfigAuthentication authentication;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #authentication}
     * @return {@link #authentication} or a newly initialized instance of {@link MobileConfigAuthentication} if null.
     */
    public MobileConfigAuthentication getAuthentication() {
        // A new default is returned when authentication is null. It is not stored, so changes to
        // it are lost.
        return authentication == null ? new MobileConfigAuthentication() : authentication;
    }

    /**
     * Retrieves {@link #linkedAccountNameRegex}
     * @return {@link #linkedAccountNameRegex}
     */
    public String getLinkedAccountNameRegex() {
        // Returned as stored, so it may be null when no pattern was configured.
        return linkedAccountNameRegex;
    }

    /**
     * Retrieves {@link #crossBankEnabled}
     * @return {@link #crossBankEnabled}
     */
    public boolean isCrossBankEnabled() {
        return crossBankEnabled;
    }

    /**
     * Retrieves {@link #deleteAccountEnabled}
     * @return {@link #deleteAccountEnabled}
     */
    public boolean isDeleteAccountEnabled() {
        return deleteAccountEnabled;
    }

    /**
     * Retrieves {@link #enabled} determining whether account linking is enabled for your institution.
     * @return {@link #enabled}
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Retrieves {@link #intraBankEnabled}
     * @return {@link #intraBankEnabled}
     */
    public boolean isIntraBankEnabled() {
        return intraBankEnabled;
    }

    /**
     * Retrieves {@link #showDeletedAccountsEnabled}
     * @return {@link #showDeletedAccountsEnabled}
     */
    public boolean isShowDeletedAccountsEnabled() {
        return showDeletedAccountsEnabled;
    }

    /**
     * Retrieves {@link #verifyAccountEnabled} determining whether linked accounts are verified.
     * @return {@link #verifyAccountEnabled}
     */
    public boolean isVerifyAccountEnabled() {
        return verifyAccountEnabled;
    }

    /**
     * Determines if additional authentication is required in order to link an account.
     * @param authentication
     */
    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Determines whether cross bank (your institution and other institutions) linking is enabled.
     * @param crossBankEnabled
     */
    public void setCrossBankEnabled(boolean crossBankEnabled) {
        this.crossBankEnabled = crossBankEnabled;
    }

    /**
     * Determines whether the ability to unlink accounts is enabled.
     * @param unlinkAccountsEnabled
     */
    public void setDeleteAccountEnabled(boolean unlinkAccountsEnabled) {
        this.deleteAccountEnabled = unlinkAccountsEnabled;
    }

    /**
     * Determines whether account linking is enabled for your institution.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Determines whether the members can link other accounts at your institution.
     * @param intraBankEnabled
     */
    public void setIntraBankEnabled(boolean intraBankEnabled) {
        this.intraBankEnabled = intraBankEnabled;
    }

    /**
     * Sets the regular expression for linked account names.
     * @param linkedAccountNameRegex
     */
    public void setLinkedAccountNameRegex(String linkedAccountNameRegex) {
        this.linkedAccountNameRegex = linkedAccountNameRegex;
    }

    /**
     * Determines whether the users can view previously unlinked accounts.
     * @param showDeletedAccountsEnabled
     */
    public void setShowDeletedAccountsEnabled(boolean showDeletedAccountsEnabled) {
        this.showDeletedAccountsEnabled = showDeletedAccountsEnabled;
    }

    /**
     * Determines whether linked accounts are verified.
     * @param verifyAccountEnabled
     */
    public void setVerifyAccountEnabled(boolean verifyAccountEnabled) {
        this.verifyAccountEnabled = verifyAccountEnabled;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // The six flags go out in this fixed order, each as 0 for true and 1 for false. For
        // example, only enabled and intraBankEnabled true gives 0, 1, 1, 0, 1, 1.
        dest.writeInt(!enabled ? 1 : 0);
        dest.writeInt(!verifyAccountEnabled ? 1 : 0);
        dest.writeInt(!deleteAccountEnabled ? 1 : 0);
        dest.writeInt(!intraBankEnabled ? 1 : 0);
        dest.writeInt(!crossBankEnabled ? 1 : 0);
        dest.writeInt(!showDeletedAccountsEnabled ? 1 : 0);
        // The regex and authentication follow the six flags. Both may be null.
        dest.writeString(linkedAccountNameRegex);
        dest.writeParcelable(authentication, flag);
    }

    public MobileConfigLinkedAccounts() {}

    /**
     * Reads the six inverted flags, then the regex, then authentication, in the order
     * writeToParcel wrote them. Inserting a field on one side only shifts every later value.
     */
    MobileConfigLinkedAccounts(Parcel in) {
        enabled = in.readInt() == 0;
        verifyAccountEnabled = in.readInt() == 0;
        deleteAccountEnabled = in.readInt() == 0;
        intraBankEnabled = in.readInt() == 0;
        crossBankEnabled = in.readInt() == 0;
        showDeletedAccountsEnabled = in.readInt() == 0;
        linkedAccountNameRegex = in.readString();
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }

    public static final Creator<MobileConfigLinkedAccounts> CREATOR = new MobileConfigLinkedAccountsCreator();
    //</editor-fold>

}
