package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Notification configs, such as travel notifications.
 */
public class MobileConfigSettingsNotifications implements Parcelable
{

    public static final Creator<MobileConfigSettingsNotifications> CREATOR = new MobileConfigSettingsNotificationsCreator();

    private MobileConfigTravelNotifications travelNotifications;

    /**
     * Retrieves the mobile config travel notifications
     * @return the mobile config travel notifications
     */
    public MobileConfigTravelNotifications getTravelNotifications()
    {
        // A null value is replaced with a fresh default on each call and is not stored, so changes
        // made to the returned object are lost.
        return (this.travelNotifications == null ? new MobileConfigTravelNotifications() : this.travelNotifications);
    }

    /**
     * Sets the mobile config travel notifications
     * @param travelNotifications mobile config travel notifications to set
     */
    public void setTravelNotifications(MobileConfigTravelNotifications travelNotifications) { this.travelNotifications = travelNotifications; }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The only field. A null is written as a null marker, and after reading, the getter
        // supplies a default in its place.
        dest.writeParcelable(this.travelNotifications, flags);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public MobileConfigSettingsNotifications()
    {

    }

    MobileConfigSettingsNotifications(Parcel dest)
    {
        // Uses the class loader of the expected type to resolve the nested config.
        this.travelNotifications = dest.readParcelable(MobileConfigTravelNotifications.class.getClassLoader());
    }
}
