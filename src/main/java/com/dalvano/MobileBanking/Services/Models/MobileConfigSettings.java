/*
 * Groups the nested configs for the settings area (authentication, address, email, phone numbers,
 * notifications, password reset, tiered access and ATM locator) and moves them through Android
 * parcels as one object. Each getter substitutes a new default when its field is null, so callers
 * never receive null even when nothing was set. writeToParcel and the parcel constructor must list
 * the eight fields in the same order, since a parcel holds no field names.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigSettings implements Parcelable
{

    public static final Creator<MobileConfigSettings> CREATOR = new MobileConfigSettingsCreator();

    private MobileConfigAuthentication authentication;
    private MobileConfigChangeAddress changeAddress;
    private MobileConfigChangeEmail changeEmail;
    private MobileConfigChangePhoneNumbers changePhoneNumbers;
    private MobileConfigSettingsNotifications notifications;
    private MobileConfigSettingsResetPassword resetPassword;
    private MobileConfigTieredAccessAdmin tieredAccessAdmin;
    private MobileConfigAtmLocator atmLocator;

    public MobileConfigAtmLocator getAtmLocatorConfig()
    {
        // The default built here is not assigned to the field, so two calls on an unset field
        // return different objects and changes to either are not kept; every other getter in this
        // class follows the same rule.
        return (this.atmLocator == null ? new MobileConfigAtmLocator() : this.atmLocator);
    }

    public MobileConfigAuthentication getAuthentication()
    {
        return (this.authentication == null ? new MobileConfigAuthentication() : this.authentication);
    }

    public MobileConfigChangeAddress getChangeAddressConfig()
    {
        return (this.changeAddress == null ? new MobileConfigChangeAddress() : this.changeAddress);
    }

    public MobileConfigChangeEmail getChangeEmailConfig()
    {
        return (this.changeEmail == null ? new MobileConfigChangeEmail() : this.changeEmail);
    }

    public MobileConfigChangePhoneNumbers getChangePhoneNumbersConfig()
    {
        return (this.changePhoneNumbers == null ? new MobileConfigChangePhoneNumbers() : this.changePhoneNumbers);
    }

    public MobileConfigSettingsNotifications getNotificationsConfig()
    {
        return (this.notifications == null ? new MobileConfigSettingsNotifications() : this.notifications);
    }

    public MobileConfigSettingsResetPassword getResetPasswordConfig()
    {
        return (this.resetPassword == null ? new MobileConfigSettingsResetPassword() : this.resetPassword);
    }

    public MobileConfigTieredAccessAdmin getTieredAccessAdminConfig()
    {
        return (this.tieredAccessAdmin == null ? new MobileConfigTieredAccessAdmin() : this.tieredAccessAdmin);
    }

    public void setAtmLocatorConfig(MobileConfigAtmLocator atmLocator)
    {
        this.atmLocator = atmLocator;
    }

    public void setAuthentication(MobileConfigAuthentication authentication)
    {
        this.authentication = authentication;
    }

    public void setChangeAddressConfig(MobileConfigChangeAddress changeAddress)
    {
        this.changeAddress = changeAddress;
    }

    public void setChangeEmailConfig(MobileConfigChangeEmail changeEmail)
    {
        this.changeEmail = changeEmail;
    }

    public void setNotificationsConfig(MobileConfigSettingsNotifications notifications)
    {
        this.notifications = notifications;
    }

    public void setResetPasswordConfig(MobileConfigSettingsResetPassword resetPassword)
    {
        this.resetPassword = resetPassword;
    }

    public void setTieredAccessAdminConfig(MobileConfigTieredAccessAdmin tieredAccessAdmin)
    {
        this.tieredAccessAdmin = tieredAccessAdmin;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // writeParcelable records the object's class as well as its contents, and a null field is
        // written as a null marker that reads back as null, so unset sections stay unset after the
        // round trip.
        dest.writeParcelable(this.authentication, flags);
        dest.writeParcelable(this.changeAddress, flags);
        dest.writeParcelable(this.changeEmail, flags);
        dest.writeParcelable(this.changePhoneNumbers, flags);
        dest.writeParcelable(this.notifications, flags);
        dest.writeParcelable(this.resetPassword, flags);
        dest.writeParcelable(this.tieredAccessAdmin, flags);
        // atmLocator is written last; any new field has to take the same position here and in the
        // parcel constructor.
        dest.writeParcelable(this.atmLocator, flags);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public MobileConfigSettings()
    {
    }

    /**
     * This setter sits apart from the others but fills the field read by
     * getChangePhoneNumbersConfig and parcelled fourth.
     */
    public void setChangePhoneNumbersConfig(MobileConfigChangePhoneNumbers changePhoneNumbers)
    {
        this.changePhoneNumbers = changePhoneNumbers;
    }

    MobileConfigSettings(Parcel dest)
    {
        // Each read passes the nested class's loader so the parcel can instantiate that type; the
        // reads must match the write order exactly, or values land in the wrong fields or the read
        // fails.
        this.authentication = dest.readParcelable(MobileConfigAuthentication.class.getClassLoader());
        this.changeAddress = dest.readParcelable(MobileConfigChangeAddress.class.getClassLoader());
        this.changeEmail = dest.readParcelable(MobileConfigChangeEmail.class.getClassLoader());
        this.changePhoneNumbers = dest.readParcelable(MobileConfigChangePhoneNumbers.class.getClassLoader());
        this.notifications = dest.readParcelable(MobileConfigSettingsNotifications.class.getClassLoader());
        this.resetPassword = dest.readParcelable(MobileConfigSettingsResetPassword.class.getClassLoader());
        this.tieredAccessAdmin = dest.readParcelable(MobileConfigTieredAccessAdmin.class.getClassLoader());
        this.atmLocator = dest.readParcelable(MobileConfigAtmLocator.class.getClassLoader());
    }
}
