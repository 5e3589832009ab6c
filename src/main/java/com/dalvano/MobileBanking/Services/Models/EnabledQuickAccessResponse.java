/*
 * Holds the authentication token and biometric token returned when quick access is enabled, and
 * parcels them as two consecutive strings. The Parcel constructor reads authenticationToken first
 * and biometricToken second, matching the write order. Swapping either side would exchange the two
 * values without raising any error.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class EnabledQuickAccessResponse implements Parcelable {
    private String authenticationToken;
    private String biometricToken;

    public EnabledQuickAccessResponse() {
    }

    public String getAuthenticationToken() {
        return this.authenticationToken;
    }

    public String getBiometricToken() {
        return this.biometricToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public void setBiometricToken(String biometricToken) {
        this.biometricToken = biometricToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here defines the layout the Parcel constructor depends on.
        out.writeString(this.authenticationToken);
        out.writeString(this.biometricToken);
    }

    public static final Creator<EnabledQuickAccessResponse> CREATOR = new EnabledQuickAccessResponseCreator();

    public EnabledQuickAccessResponse(Parcel in) {
        this.authenticationToken = in.readString();
        this.biometricToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
