/*
 * Carries a single success flag for disabling quick access and moves it through an Android Parcel,
 * writing one int in writeToParcel and reading it back in the Parcel constructor.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DisableQuickAccessResponse implements Parcelable {
    private boolean success;

    public DisableQuickAccessResponse() {
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes true as 0 and false as -1; the Parcel constructor treats only 0 as true, so any
        // nonzero int decodes as false.
        out.writeInt(!this.success ? -1 : 0);
    }

    public static final Creator<DisableQuickAccessResponse> CREATOR = new DisableQuickAccessResponseCreator();

    public DisableQuickAccessResponse(Parcel in) {
        this.success = in.readInt() == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
