package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Single flag for forgot username, sent through a Parcel as one inverted int.
 */
public class MobileConfigForgotUsername implements Parcelable {

    //<editor-fold desc="Private Properties">
    private boolean enabled;
    //</editor-fold>


    //<editor-fold desc="Public Methods">
    /**
     * Retrieves {@link #enabled} determining whether forgot username is enabled for your institution.
     * @return {@link #enabled}
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Determines whether forgot username is enabled for your institution.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    //</editor-fold>


    //<editor-fold desc="Parcelable">
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // Writes 0 when enabled and 1 when disabled. The Parcel constructor maps 0 back to true.
        dest.writeInt(!enabled ? 1 : 0);
    }

    public MobileConfigForgotUsername() {}

    MobileConfigForgotUsername(Parcel in) {
        enabled = in.readInt() == 0;
    }

    public static final Creator<MobileConfigForgotUsername> CREATOR = new MobileConfigForgotUsernameCreator();
    //</editor-fold>

}
