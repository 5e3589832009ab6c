/*
 * Defines the settings feature. A static check reports it enabled when any of four sub-features is
 * enabled. A static accessor returns the settings section of the session's mobile config, and the
 * constructor pulls its authentication actions from that section. ThemeSelector,
 * TravelNotifications and TieredAccessAdmin read the same section through getConfig.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSettings;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class Settings extends Feature {
  //region Static Methods
  public static boolean IsEnabled(Context c) {
    // Short-circuits left to right: if alerts are enabled, the later checks, including the
    // Context-based quick balance check, never run. It returns false only when all four report
    // disabled.
    return (Alerts.getConfig().isEnabled()
      || QuickBalancePreferences.isEnabled(c)
      || ChangePassword.getConfig().isEnabled()
      || TravelNotifications.IsEnabled());
  }

  public static MobileConfigSettings getConfig() {
    // SessionState.mobileConfig is dereferenced directly, so calling this before it is loaded
    // throws NullPointerException.
    return SessionState.mobileConfig.getSettingsConfig();
  }
  //endregion Static Methods

  //region Constructor
  public Settings() {
    setFeatureType(FeatureType.Settings);
    setFeatureTag(StringResource.Settings_Title.getResourceValue());
    setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // SettingsCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<Settings> CREATOR = new SettingsCreator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected Settings(Parcel in) {
    super(in);
  }
  //endregion Parcelable
}
