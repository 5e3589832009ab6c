package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigStopPayment;
import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Stop-payment feature, configured entirely from the stop-payment section of the session config.
 */
public class StopPayment extends Feature {

  //region Constructor

  public StopPayment() {
    setFeatureType(FeatureType.StopPayment);
    setFeatureTag(StringResource.StopPayment_Title.getResourceValue());
    // Calls the static getConfig below, so SessionState.mobileConfig must be loaded before
    // construction.
    setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
  }

  public static MobileConfigStopPayment getConfig() {
    return SessionState.mobileConfig.getStopPaymentConfig();
  }
  //endregion Constructor

  // StopPaymentCreator
  // writeToParcel()
  // describeContents()
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<StopPayment> CREATOR = new StopPaymentCreator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Only base Feature state goes into the Parcel, so there is nothing extra to read back.
    super.writeToParcel(dest, flags);
  }

  protected StopPayment(Parcel in) {
    super(in);
  }
  //endregion Parcelable
}
