/*
 * Holds an enabled flag and a landing page URL and moves them across a Parcel as an int followed
 * by a string, with the Parcel constructor reading them back in that same order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigTieredAccessAdmin implements Parcelable {
    private boolean enabled;
    private String landingPageUrl;

    public final static Parcelable.Creator<MobileConfigTieredAccessAdmin> CREATOR = new MobileConfigTieredAccessAdminCreator();

    public boolean isEnabled() {
        return enabled;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    /**
     * Fields start as false and null until a setter runs.
     */
    public MobileConfigTieredAccessAdmin() { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans are written inverted: 0 stands for true.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeString(landingPageUrl);
    }

    MobileConfigTieredAccessAdmin(Parcel in) {
        // Only 0 reads as true, so the 1 written for false, or any other value, gives false.
        enabled = in.readInt() == 0;
        landingPageUrl = in.readString();
    }
}
