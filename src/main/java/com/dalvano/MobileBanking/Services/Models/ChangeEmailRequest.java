/*
 * Carries an email address and a user device id and parcels both strings. The device id is written
 * first and the email second, and the Parcel constructor must read them in that order or the two
 * values swap without any error.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeEmailRequest implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Parcelable.Creator<ChangeEmailRequest> CREATOR = new ChangeEmailRequestCreator();

    public ChangeEmailRequest() {
    }

    //region GETTERS
    public String getEmail() {
        return email;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }
    //endregion

    //region SETTERS
    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
    //endregion

    public int describeContents() {
        return 0;
    }
    //endregion PARCELABLE

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userDeviceId);
        dest.writeString(email);
    }

    /**
     * Reads the device id, then the email; either may be null.
     */
    public ChangeEmailRequest(Parcel in) {
        userDeviceId = in.readString();
        email = in.readString();
    }

    //region PRIVATE MEMBERS
    private String userDeviceId;
    private String email;
    //endregion
}
