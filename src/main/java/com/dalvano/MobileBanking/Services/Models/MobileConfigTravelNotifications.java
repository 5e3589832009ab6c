/*
 * Carries a URL and an enabled flag across a Parcel, writing the flag first as an int and then the
 * URL, with the constructor reading them in that order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigTravelNotifications implements Parcelable {
    private String url;
    private boolean enabled;

    public final static Parcelable.Creator<MobileConfigTravelNotifications> CREATOR = new MobileConfigTravelNotificationsCreator();

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getUrl() {
        return this.url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Starts disabled with a null URL.
     */
    public MobileConfigTravelNotifications() { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // 0 stands for true, any other value for false.
        dest.writeInt(enabled ? 0 : -1);
        dest.writeString(url);
    }

    MobileConfigTravelNotifications(Parcel in) {
        // Only 0 reads as true, so the -1 written for false comes back as false.
        enabled = in.readInt() == 0;
        url = in.readString();
    }
}
