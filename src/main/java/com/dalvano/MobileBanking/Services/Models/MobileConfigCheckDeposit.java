/*
 * Holds the check deposit feature settings as raw strings and flags, turning the stored strings
 * into enum values only when they are read through the getters. The Parcel writer and the Parcel
 * constructor handle the fields in one shared order: enabled, camera type, vendor, auto-capture
 * setting, the two other flags, then authentication. Booleans travel as ints where 0 means true.
 * When no authentication is set, getAuthentication returns a fresh default object instead of null.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.CheckDepositAutoCaptureSetting;

public class MobileConfigCheckDeposit implements Parcelable {

    //region Member Variables
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private String autoCaptureSetting;
    private String cameraType;
    private String vendor;
    private boolean contrastAdjustmentEnabled;
    private boolean showEndorsementInstructions;
    //endregion

    //region Public Functions
    public MobileConfigAuthentication getAuthentication() { return authentication == null ? new MobileConfigAuthentication() : authentication; }
    public CheckDepositAutoCaptureSetting getAutoCaptureSetting() {
        // Enum valueOf must match a constant name exactly. A null stored string throws
        // NullPointerException and an unmatched name throws IllegalArgumentException, because this
        // getter has no fallback like the camera and vendor getters.
        return CheckDepositAutoCaptureSetting.valueOf(autoCaptureSetting);
    }
    public CameraType getCameraType() {
        // A null or empty string falls back to DeviceDefault. Any other text must equal a constant
        // name: "RenbeDex" gives RenbeDex, and anything else throws IllegalArgumentException.
        return (cameraType != null && !cameraType.isEmpty()) ? CameraType.valueOf(cameraType) : CameraType.DeviceDefault;
    }
    public VendorType getVendor() {
        // valueOf matches constant names, not the toString values. The stored text "None" maps to
        // None, and a null or empty string also yields None through the fallback.
        return (vendor != null && !vendor.isEmpty()) ? VendorType.valueOf(vendor) : VendorType.None;
    }
    public boolean isContrastAdjustmentEnabled() { return contrastAdjustmentEnabled; }
    public boolean isEnabled() { return enabled; }
    public void setAuthentication(MobileConfigAuthentication authentication) { this.authentication = authentication; }
    public void setAutoCaptureSetting(String autoCaptureSetting) { this.autoCaptureSetting = autoCaptureSetting; }
    public void setCameraType(String cameraType) { this.cameraType = cameraType; }
    public void setContrastAdjustmentEnabled(boolean contrastAdjustmentEnabled) { this.contrastAdjustmentEnabled = contrastAdjustmentEnabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setShowEndorsementInstructions(boolean endorsement) { this.showEndorsementInstructions = endorsement; }
    public void setVendor(String vendor) { this.vendor = vendor; }
    /**
     * The dialog form of the endorsement instructions is used only with the RenbeDex camera and the
     * flag on. DeviceDefault never gets it.
     */
    public boolean shouldShowDialogEndorsementInstructions() { return getCameraType() == CameraType.RenbeDex && shouldShowEndorsementInstructions(); }
    public boolean shouldShowEndorsementInstructions() { return showEndorsementInstructions; }
    //endregion

    //region Parcelable
    //Describe the kinds of special objects contained in this Parcelable's marshaled representation.
    //Typically 0 or CONTENTS_FILE_DESCRIPTOR.
    @Override
    public final int describeContents() { return 0; }

    /**
     * Flatten this object in to a Parcel.
     * @param dest - The Parcel in which the object should be written.
     * @param flags - Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 0 for true and 1 for false. The Parcel constructor treats only 0
        // as true, so both sides must keep this encoding.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeString(cameraType);
        dest.writeString(vendor);
        dest.writeString(autoCaptureSetting);
        dest.writeInt(contrastAdjustmentEnabled ? 0 : 1);
        dest.writeInt(showEndorsementInstructions ? 0 : 1);
        dest.writeParcelable(authentication, flags);
    }

    public static final Parcelable.Creator<MobileConfigCheckDeposit> CREATOR = new MobileConfigCheckDepositCreator();

    private static class MobileConfigCheckDepositCreator implements Creator<MobileConfigCheckDeposit> {
        public MobileConfigCheckDeposit createFromParcel(Parcel source) {
            return new MobileConfigCheckDeposit(source);
        }
        public MobileConfigCheckDeposit[] newArray(int size) { return new MobileConfigCheckDeposit[size]; }
    }

    /**
     * Leaves the strings null and the flags false until the setters fill them. Until then
     * getAutoCaptureSetting throws.
     */
    public MobileConfigCheckDeposit() { }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side
     * misaligns every later read.
     */
    MobileConfigCheckDeposit(Parcel in) {
        enabled = (in.readInt() == 0);
        cameraType = in.readString();
        vendor = in.readString();
        autoCaptureSetting = in.readString();
        contrastAdjustmentEnabled = (in.readInt() == 0);
        showEndorsementInstructions = (in.readInt() == 0);
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }
    //endregion

    public enum CameraType {
        /**
         * Each constant carries its own name as its text, so toString returns the same string that
         * valueOf accepts.
         */
        DeviceDefault("DeviceDefault"), RenbeDex("RenbeDex");

        private String mCameraType;
        CameraType(String cameraType) { this.mCameraType = cameraType; }

        @Override
        public String toString() { return mCameraType; }
    }

    public enum VendorType {
        /**
         * None carries an empty string, so its toString is empty, which matches the empty stored
         * vendor that getVendor maps to None.
         */
        None(""), BluepointMvs("BluepointMvs"),
        Ensenta("Ensenta"), VertifiDeposZip("VertifiDeposZip");

        private String mVendor;
        VendorType(String vendor) { this.mVendor = vendor; }

        @Override
        public String toString() { return mVendor; }
    }
}
