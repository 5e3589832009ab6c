/*
 * Holds a single success flag that can be passed between Android components as a Parcelable,
 * written as one int.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteSavedTransferResponse implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Parcelable.Creator<DeleteSavedTransferResponse> CREATOR = new DeleteSavedTransferResponseCreator();

    /**
     * Starts with success false.
     */
    public DeleteSavedTransferResponse() {
    }

    //region Getters
    public boolean isSuccess() {
        return success;
    }
    //endregion

    //region Setters
    public void setSuccess(boolean success) {
        this.success = success;
    }
    //endregion

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 0 and false as -1; the Parcel constructor turns only 0 back into
        // true.
        dest.writeInt(success ? 0 : -1);
    }

    public DeleteSavedTransferResponse(Parcel in) {
        success = in.readInt() == 0;
    }

    //endregion

    //region PRIVATE MEMBERS
    private boolean success;
    //endregion
}
