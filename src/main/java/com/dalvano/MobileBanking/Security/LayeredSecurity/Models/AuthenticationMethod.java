/*
 * Holds one authentication method's type, selection flag, credentials (token, PIN, username,
 * password) and account and device details, and carries them between Android components as a
 * Parcel. writeToParcel and the package-private Parcel constructor must agree on one fixed order:
 * eight strings, an int for the selected flag, then the method type's name. CREATOR rebuilds
 * instances through that constructor, and the type is always stored as a MethodType resolved from
 * a string.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;

public class AuthenticationMethod implements Parcelable
{
    private String accountIdentifier;
    private String deviceIdentifier;
    private String deviceNickname;
    private String deviceSize;
    private boolean isSelected;
    private String password;
    private String pin;
    private String token;
    private String username;
    /**
     * Stays null until setMethodType or the Parcel constructor assigns it; getMethodType maps null
     * to MethodType.None for readers.
     */
    private MethodType methodType;

    public AuthenticationMethod()
    {
    }

    public String getAccountIdentifier()
    {
        return accountIdentifier;
    }

    public String getDeviceIdentifier()
    {
        return deviceIdentifier;
    }

    public String getDeviceNickname()
    {
        return deviceNickname;
    }

    public String getDeviceSize()
    {
        return deviceSize;
    }

    public MethodType getMethodType()
    {
        // An unset type reads as MethodType.None, so callers need no null check. writeToParcel
        // also reads the type through this getter.
        return methodType == null ? MethodType.None : methodType;
    }

    public String getPassword()
    {
        return password;
    }

    public String getPin()
    {
        return pin;
    }

    public String getToken()
    {
        return token;
    }

    public String getUsername()
    {
        return username;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setAccountIdentifier(String value)
    {
        accountIdentifier = value;
    }

    public void setDeviceIdentifier(String value)
    {
        deviceIdentifier = value;
    }

    public void setDeviceNickname(String value)
    {
        deviceNickname = value;
    }

    public void setDeviceSize(String value)
    {
        deviceSize = value;
    }

    /**
     * Takes a name, not an enum value, and stores whatever MethodType.getMethod returns for it.
     */
    public void setMethodType(String value)
    {
        methodType = MethodType.getMethod(value);
    }

    public void setPassword(String value)
    {
        password = value;
    }

    public void setPin(String value)
    {
        pin = value;
    }

    public void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    public void setToken(String value)
    {
        token = value;
    }

    public void setUsername(String value)
    {
        username = value;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The write order from here down is the contract with the Parcel constructor; changing the
        // order or the count on one side only shifts every later read onto the wrong value.
        parcel.writeString(this.token);
        parcel.writeString(this.pin);
        parcel.writeString(this.username);
        parcel.writeString(this.password);
        parcel.writeString(this.accountIdentifier);
        parcel.writeString(this.deviceIdentifier);
        parcel.writeString(this.deviceNickname);
        parcel.writeString(this.deviceSize);
        // Selected is stored as 0, matching the read side
        parcel.writeInt(!isSelected ? 1 : 0);
        // Goes through the getter, so an unset type is written as the string of MethodType.None
        // rather than null.
        parcel.writeString(getMethodType().toString());
    }

    /**
     * Reached through AuthenticationMethodCreator; it must consume values in exactly the order
     * writeToParcel produced them.
     */
    AuthenticationMethod(Parcel in)
    {
        this.token = in.readString();
        this.pin = in.readString();
        this.username = in.readString();
        this.password = in.readString();
        this.accountIdentifier = in.readString();
        this.deviceIdentifier = in.readString();
        this.deviceNickname = in.readString();
        this.deviceSize = in.readString();
        // Only 0 reads as selected: a selected method is written as 0 and reads back true, while
        // an unselected one is written as 1 and reads back false.
        this.isSelected = in.readInt() == 0;
        this.methodType = MethodType.getMethod(in.readString());
    }

    /**
     * Android finds this public static field by name when unparcelling, and AuthenticationRule
     * passes it to readTypedList.
     */
    public static final Parcelable.Creator<AuthenticationMethod> CREATOR = new AuthenticationMethodCreator();
}
