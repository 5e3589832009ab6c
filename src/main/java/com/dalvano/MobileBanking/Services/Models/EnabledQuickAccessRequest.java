/*
 * Collects the inputs for enabling quick access (account, uuid, device identifier, pin and a
 * biometric flag) and flattens them into a Parcel in a fixed order. writeToParcel and the Parcel
 * constructor must list the fields in the same sequence (int, long, string, string, int), because
 * Parcel reads are positional. Account and uuid are boxed, so both must be set through their
 * setters before the getters or writeToParcel run.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class EnabledQuickAccessRequest implements Parcelable {
    private Integer account;
    private String deviceIdentifier;
    private String pin;
    private boolean shouldEnableBiometric;
    private Long uuid;

    /**
     * Unboxes the stored Integer, so calling this before setAccount throws NullPointerException.
     */
    public int getAccount() {
        return this.account;
    }

    public String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public String getPin() {
        return this.pin;
    }

    /**
     * Has the same precondition as getAccount: uuid must have been set, or the unboxing throws.
     */
    public long getUuid() {
        return this.uuid.longValue();
    }

    public void setAccount(int account) {
        this.account = Integer.valueOf(account);
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setShouldEnableBiometric(boolean shouldEnableBiometric) {
        this.shouldEnableBiometric = shouldEnableBiometric;
    }

    public boolean shouldEnableBiometric() {
        return this.shouldEnableBiometric;
    }

    public void setUuid(long uuid) {
        this.uuid = Long.valueOf(uuid);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.account.intValue());
        dest.writeLong(this.uuid.longValue());
        dest.writeString(this.deviceIdentifier);
        dest.writeString(this.pin);
        // Writes 0 for true and 1 for false; the constructor maps 0 back to true, so the pair
        // round-trips.
        dest.writeInt(!this.shouldEnableBiometric ? 1 : 0);
    }

    public static final Creator<EnabledQuickAccessRequest> CREATOR = new EnabledQuickAccessRequestCreator();

    public EnabledQuickAccessRequest() {
    }

    EnabledQuickAccessRequest(Parcel in) {
        // Autoboxing wraps the int and long read here, so a decoded request always has non-null
        // account and uuid.
        this.account = in.readInt();
        this.uuid = in.readLong();
        this.deviceIdentifier = in.readString();
        this.pin = in.readString();
        this.shouldEnableBiometric = in.readInt() == 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
