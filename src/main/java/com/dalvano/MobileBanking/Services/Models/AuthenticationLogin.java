/*
 * Holds the result of a login and moves it across a Parcel: tokens for the next authentication and
 * biometric step, account and user details, feature flags and a list of tiered-access permissions.
 * Setters fill it field by field. The Parcel constructor rebuilds it from what writeToParcel
 * wrote, so both must walk the fields in the same order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AuthenticationLogin implements Parcelable {
    public static final Creator<AuthenticationLogin> CREATOR = new AuthenticationLoginCreator();
    private String nextAuthenticationToken;
    private String nextBiometricToken;
    private String mflpHistoryDefaultSuffix;
    private String mflpHistoryDefaultType;
    /**
     * Kept as a String rather than a boolean, so callers must interpret its text themselves.
     */
    private String enableCardOffers;
    private String deviceIdentifier;
    private String accountIdentifier;
    private String maskedAccountNumber;
    private String accountCategory;
    private String username;
    private String firstName;
    private String lastName;
    private boolean hideFicoCreditScoreMenuItem;
    private boolean success;
    private String destination;
    private boolean canAccessTieredAccessAdministration;
    private String connectNativeThemeTitle;
    private boolean memberCanUpdateJointOwnersAddress;
    /**
     * Null on a default-constructed instance until setTieredAccessPermissions is called; an
     * instance read from a Parcel always starts with a fresh list.
     */
    private ArrayList<TieredAccessPermission> tieredAccessFeaturePermissions;

    /**
     * Returns the token as it was set or read from the Parcel; it is null when neither happened.
     */
    public String getNextAuthenticationToken() {
        return this.nextAuthenticationToken;
    }

    public String getNextBiometricToken() {
        return this.nextBiometricToken;
    }

    /**
     * False on a default-constructed instance, since nothing sets it until setSuccess or the
     * Parcel constructor runs.
     */
    public boolean isSuccess() {
        return this.success;
    }

    public String getMflpHistoryDefaultSuffix() {
        return this.mflpHistoryDefaultSuffix;
    }

    public String getMflpHistoryDefaultType() {
        return this.mflpHistoryDefaultType;
    }

    public String getDestination() {
        return this.destination;
    }

    public String getEnableCardOffers() {
        return this.enableCardOffers;
    }

    public String getAccountIdentifier() {
        return this.accountIdentifier;
    }

    public String getAccountCategory() {
        return this.accountCategory;
    }

    public String getMaskedAccountNumber() {
        return this.maskedAccountNumber;
    }

    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public String getUsername() {
        return this.username;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public boolean shouldHideFicoCreditScoreMenuItem() {
        return this.hideFicoCreditScoreMenuItem;
    }

    public boolean canAccessTieredAccessAdministration() {
        return this.canAccessTieredAccessAdministration;
    }

    public String getConnectNativeThemeTitle() {
        return this.connectNativeThemeTitle;
    }

    public boolean canMemberUpdateJointOwnersAddress() {
        return this.memberCanUpdateJointOwnersAddress;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this object and by
     * a later writeToParcel.
     */
    public ArrayList<TieredAccessPermission> getTieredAccessPermissions() {
        return this.tieredAccessFeaturePermissions;
    }

    public void setNextAuthenticationToken(String nextAuthenticationToken) {
        this.nextAuthenticationToken = nextAuthenticationToken;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMflpHistoryDefaultSuffix(String mflpHistoryDefaultSuffix) {
        this.mflpHistoryDefaultSuffix = mflpHistoryDefaultSuffix;
    }

    public void setMflpHistoryDefaultType(String mflpHistoryDefaultType) {
        this.mflpHistoryDefaultType = mflpHistoryDefaultType;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEnableCardOffers(String enableCardOffers) {
        this.enableCardOffers = enableCardOffers;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setMaskedAccountNumber(String maskedAccountNumber) {
        this.maskedAccountNumber = maskedAccountNumber;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setShouldHideFicoCreditScoreMenuItem(boolean hideFicoCreditScoreMenuItem) {
        this.hideFicoCreditScoreMenuItem = hideFicoCreditScoreMenuItem;
    }

    public void setCanAccessTieredAccessAdministration(boolean canAccessTieredAccessAdministration) {
        this.canAccessTieredAccessAdministration = canAccessTieredAccessAdministration;
    }

    public void setConnectNativeThemeTitle(String connectNativeThemeTitle) {
        this.connectNativeThemeTitle = connectNativeThemeTitle;
    }

    public void setCanMemberUpdateJointOwnersAddress(boolean memberCanUpdateJointOwnersAddress) {
        this.memberCanUpdateJointOwnersAddress = memberCanUpdateJointOwnersAddress;
    }

    public void setTieredAccessPermissions(ArrayList<TieredAccessPermission> tieredAccessFeaturePermissions) {
        this.tieredAccessFeaturePermissions = tieredAccessFeaturePermissions;
    }

    public void setNextBiometricToken(String nextBiometricToken) {
        this.nextBiometricToken = nextBiometricToken;
    }

    /**
     * Reads twelve strings, then interleaved flags and strings, then the permission list,
     * mirroring writeToParcel exactly; adding a field means inserting it at the same position in
     * both.
     */
    AuthenticationLogin(Parcel in) {
        this.nextAuthenticationToken = in.readString();
        this.nextBiometricToken = in.readString();
        this.mflpHistoryDefaultSuffix = in.readString();
        this.mflpHistoryDefaultType = in.readString();
        this.enableCardOffers = in.readString();
        this.deviceIdentifier = in.readString();
        this.accountIdentifier = in.readString();
        this.maskedAccountNumber = in.readString();
        this.accountCategory = in.readString();
        this.username = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        // A flag reads as true only when the int is 0; writeToParcel writes 1 for false, so the
        // read and write mappings must stay matched.
        this.hideFicoCreditScoreMenuItem = in.readInt() == 0;
        this.success = in.readInt() == 0;
        this.destination = in.readString();
        this.canAccessTieredAccessAdministration = in.readInt() == 0;
        this.connectNativeThemeTitle = in.readString();
        this.memberCanUpdateJointOwnersAddress = in.readInt() == 0;
        // readTypedList fills a list it is given, so an empty one is created first;
        // TieredAccessPermission.CREATOR rebuilds each element.
        this.tieredAccessFeaturePermissions = new ArrayList<>();
        in.readTypedList(this.tieredAccessFeaturePermissions, TieredAccessPermission.CREATOR);
    }

    /**
     * Leaves every field at its Java default: strings and the list are null, and flags are false.
     */
    public AuthenticationLogin() {

    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Write order is the wire format: swapping two writes without swapping the matching reads
        // assigns values to the wrong fields, since a Parcel carries no field names.
        parcel.writeString(this.nextAuthenticationToken);
        parcel.writeString(this.nextBiometricToken);
        parcel.writeString(this.mflpHistoryDefaultSuffix);
        parcel.writeString(this.mflpHistoryDefaultType);
        parcel.writeString(this.enableCardOffers);
        parcel.writeString(this.deviceIdentifier);
        parcel.writeString(this.accountIdentifier);
        parcel.writeString(this.maskedAccountNumber);
        parcel.writeString(this.accountCategory);
        parcel.writeString(this.username);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        // True is written as 0 and false as 1, the reverse of the usual convention; the
        // constructor decodes with == 0.
        parcel.writeInt(this.hideFicoCreditScoreMenuItem ? 0 : 1);
        parcel.writeInt(this.success ? 0 : 1);
        parcel.writeString(this.destination);
        parcel.writeInt(this.canAccessTieredAccessAdministration ? 0 : 1);
        parcel.writeString(this.connectNativeThemeTitle);
        parcel.writeInt(this.memberCanUpdateJointOwnersAddress ? 0 : 1);
        // Writes the list length and then each element through its own writeToParcel; the elements
        // must be TieredAccessPermission instances so the constructor's CREATOR can read them.
        parcel.writeTypedList(this.tieredAccessFeaturePermissions);
    }
}
