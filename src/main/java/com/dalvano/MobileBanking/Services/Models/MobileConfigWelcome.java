/*
 * Keeps a welcome URL and an enabled flag, parcelled as an int then a string and restored by the
 * Parcel constructor in that same order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigWelcome implements Parcelable {
    private String url;
    private boolean enabled;

    public final static Parcelable.Creator<MobileConfigWelcome> CREATOR = new MobileConfigWelcomeCreator();

    public boolean isEnabled() {
        return enabled;
    }

    public String getUrl() {
        return url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves the flag false and the URL null.
     */
    public MobileConfigWelcome() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans are written inverted: 0 stands for true.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeString(url);
    }

    MobileConfigWelcome(Parcel in) {
        // Any value but 0 gives false, which matches the 1 that writeToParcel emits for false.
        enabled = in.readInt() == 0;
        url = in.readString();
    }
}
