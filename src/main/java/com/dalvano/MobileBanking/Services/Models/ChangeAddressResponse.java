/*
 * Carries a success flag on top of WebApiResponseBase and parcels it; writeToParcel here writes
 * just that one flag as an int.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeAddressResponse extends WebApiResponseBase implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Parcelable.Creator<ChangeAddressResponse> CREATOR = new ChangeAddressResponseCreator();

    /**
     * Starts with successful false.
     */
    public ChangeAddressResponse() {
    }

    //region Getters
    public boolean isSuccessful() {
        return successful;
    }
    //endregion

    //region Setters
    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
    //endregion

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 0 and false as -1; the constructor reads only 0 as true.
        dest.writeInt(successful ? 0 : -1);
    }

    public ChangeAddressResponse(Parcel in) {
        successful = in.readInt() == 0;
    }
    //endregion PARCELABLE

    //region PRIVATE MEMBERS
    private boolean successful;
    //endregion
}
