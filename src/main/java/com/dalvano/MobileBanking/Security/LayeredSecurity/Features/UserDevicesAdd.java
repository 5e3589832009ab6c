package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Add-device screen. It sets no feature actions, so this constructor supplies only the type and
 * tag.
 */
public class UserDevicesAdd extends Feature {
  //region Constructor
  public UserDevicesAdd () {
    setFeatureType(FeatureType.UserDevices);
    // The tag text comes from the alert-device strings.
    setFeatureTag(StringResource.AlertDevice_NewDevice.getResourceValue());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // UserDevicesAddCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<UserDevicesAdd> CREATOR = new UserDevicesAddCreator();

  @Override
	public final int describeContents() {
    return 0;
  }

  @Override
	public final void writeToParcel(Parcel dest, int flags) {
    // Only base Feature state is parceled.
    super.writeToParcel(dest, flags);
  }

  protected UserDevicesAdd(Parcel in) {
    super(in);
  }
  //endregion Parcelable
}
