/*
 * Pairs a phone number with a masked form of it and carries both through a Parcel, writing and
 * reading the two strings in the same order.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityCodePhoneNumber implements Parcelable
{
    public static final Creator<SecurityCodePhoneNumber> CREATOR = new SecurityCodePhoneNumberCreator();

    private String phoneNumber;
    private String maskedPhoneNumber;

    public SecurityCodePhoneNumber()
    {

    }

    /**
     * Reads phoneNumber before maskedPhoneNumber, mirroring writeToParcel; changing the order on
     * one side only would swap the two values.
     */
    SecurityCodePhoneNumber(Parcel in)
    {
        this.phoneNumber = in.readString();
        this.maskedPhoneNumber = in.readString();
    }

    public String getMaskedPhoneNumber()
    {
        return this.maskedPhoneNumber;
    }

    public String getPhoneNumber()
    {
        return this.phoneNumber;
    }

    public void setMaskedPhoneNumber(String maskedPhoneNumber)
    {
        this.maskedPhoneNumber = maskedPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeString and readString both carry null, so a field that was never set comes back as
        // null.
        dest.writeString(this.phoneNumber);
        dest.writeString(this.maskedPhoneNumber);
    }
}
