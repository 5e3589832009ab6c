/*
 * Holds a client id, a hashed code and an expiration value, and passes them between components as
 * a Parcelable. All three are plain strings: the expiration is not parsed or checked here, and
 * nothing validates the hash. writeToParcel and the Parcel constructor use the same order: client
 * id, hashed code, expiration.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeveloperToken implements Parcelable {

    private String  ClientId;

    private String  HashedCode;

    /**
     * Stored as text in whatever format the caller supplies. Comparing it against the current time
     * is left to other code.
     */
    private String  ExpirationDate;

    public DeveloperToken() {}

    public String getClientId() {
        return ClientId;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public String getHashedCode() {
        return HashedCode;
    }

    public void setClientId(final String s) {
        ClientId = s;
    }

    public void setExpirationDate(final String s) {
        ExpirationDate = s;
    }

    public void setHashedCode(final String s) {
        HashedCode = s;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Order is ClientId, HashedCode, ExpirationDate. Swapping any two here without doing the
        // same in the constructor would mix up the values.
        dest.writeString(ClientId);
        dest.writeString(HashedCode);
        dest.writeString(ExpirationDate);
    }

    public static final Creator<DeveloperToken> CREATOR = new DeveloperTokenCreator();

    public DeveloperToken(Parcel in) {
        this.ClientId       = in.readString();
        this.HashedCode     = in.readString();
        this.ExpirationDate = in.readString();
    }
}
