/*
 * Defines the travel notifications feature. It is available only when a nested settings entry has
 * both an enabled flag and a non-empty URL. The static IsEnabled backs the instance isEnabled
 * override and is also consulted by Settings.IsEnabled, so the same rule applies in both places.
 * Authentication actions come from the settings config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigTravelNotifications;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class TravelNotifications extends Feature {
  //region Static Methods
  public static boolean IsEnabled() {
    MobileConfigTravelNotifications notifications = getConfig();
    String url = notifications.getUrl();
    // An enabled config whose url is null or "" still returns false. Null is tested first, so
    // isEmpty is never called on null.
    return (notifications.isEnabled() && url != null && !url.isEmpty());
  }
  public static MobileConfigTravelNotifications getConfig() {
    // Walks from settings to notifications to travel notifications, and a null at any step would
    // throw NullPointerException.
    return Settings.getConfig().getNotificationsConfig().getTravelNotifications();
  }
  //endregion Static Methods

  //region Constructor
  public TravelNotifications () {
    setFeatureType(FeatureType.TravelNotifications);
    setFeatureTag(StringResource.Notifications_Travel_Title.getResourceValue());
    // Uses the settings actions rather than any held by the travel notifications entry.
    setupFeatureActions(Settings.getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // TravelNotificationsCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<TravelNotifications> CREATOR = new TravelNotificationsCreator();

  @Override
	public final int describeContents() {
    return 0;
  }

  @Override
	public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected TravelNotifications(Parcel in) {
    super(in);
  }
  //endregion Parcelable

  @Override
  public boolean isEnabled() {
    // Replaces the base check with the static rule, so each call re-evaluates the session config.
    return IsEnabled();
  }
}
