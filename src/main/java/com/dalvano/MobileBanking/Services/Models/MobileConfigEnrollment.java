package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Enrollment flags. All three travel through a Parcel as inverted ints in the order enabled, PIN,
 * zip code.
 */
public class MobileConfigEnrollment implements Parcelable {

    //<editor-fold desc="Private Properties">
    private boolean enabled;
    private boolean isPinRequired;
    private boolean isZipCodeRequired;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Determines whether enrollment is enabled.
     * @return {@link #enabled}
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Determines whether entering your PIN is required to proceed with enrollment.
     * @return {@link #isPinRequired}
     */
    public boolean isPinRequired() {
        return isPinRequired;
    }

    /**
     * Determines whether providing your zip code is required to proceed with enrollment.
     * @return {@link #isZipCodeRequired}
     */
    public boolean isZipCodeRequired() {
        return isZipCodeRequired;
    }

    /**
     * Sets whether enrollment is enabled.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets whether the Enroll activity will require the member to enter their PIN.
     * @param pinRequired
     */
    public void setPinRequired(boolean pinRequired) {
        isPinRequired = pinRequired;
    }

    /**
     * Sets whether the Enroll activity will require the member to provide their zip code.
     * @param zipCodeRequired
     */
    public void setZipCodeRequired(boolean zipCodeRequired) {
        isZipCodeRequired = zipCodeRequired;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // Each flag is written as 0 for true and 1 for false. For example, enabled=true, PIN=false
        // and zip=true produce 0, 1, 0.
        dest.writeInt(!enabled ? 1 : 0);
        dest.writeInt(!isPinRequired ? 1 : 0);
        dest.writeInt(!isZipCodeRequired ? 1 : 0);
    }

    public MobileConfigEnrollment() {}

    /**
     * Reads the three ints in the order they were written. A value of 0 restores true, and any
     * other value gives false.
     */
    MobileConfigEnrollment(Parcel in) {
        enabled = in.readInt() == 0;
        isPinRequired = in.readInt() == 0;
        isZipCodeRequired = in.readInt() == 0;
    }

    public static final Creator<MobileConfigEnrollment> CREATOR = new MobileConfigEnrollmentCreator();
    //</editor-fold>

}
