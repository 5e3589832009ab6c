/*
 * Holds a success flag on top of WebApiResponseBase and parcels only that flag, as one int.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeEmailResponse extends WebApiResponseBase implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Parcelable.Creator<ChangeEmailResponse> CREATOR = new ChangeEmailResponseCreator();

    /**
     * Starts with success false.
     */
    public ChangeEmailResponse() {
    }

    //region GETTERS
    public boolean isSuccess() {
        return success;
    }
    //endregion

    //region SETTERS
    public void setSuccess(boolean success) {
        this.success = success;
    }
    //endregion

    public int describeContents() {
        return 0;
    }
    //endregion PARCELABLE

    public void writeToParcel(Parcel dest, int flags) {
        // Encodes true as 0 and false as -1; the constructor reads anything other than 0 as false.
        dest.writeInt(success ? 0 : -1);
    }

    public ChangeEmailResponse(Parcel in) {
        success = in.readInt() == 0;
    }

    //region PRIVATE MEMBERS
    private boolean success;
    //endregion
}
