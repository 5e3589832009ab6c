/*
 * Forgot-password feature, registered under its own type with the forgot-password title tag; it
 * sets no actions and reads no config, so it can be built before sign-in or config load.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class ForgotPassword extends Feature implements Parcelable {

  public ForgotPassword() {
    this.setFeatureType(FeatureType.ForgotPassword);
    this.setFeatureTag(StringResource.ForgotPassword_Title.getResourceValue());
  }


  // Parcelable
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // No fields of its own, matching the Parcel constructor below.
    super.writeToParcel(dest, flags);
  }

  protected ForgotPassword(Parcel parcel) {
    super(parcel);
  }

  /**
   * Android finds this public static field by name when unparcelling this class.
   */
  public static final Creator<ForgotPassword> CREATOR = new ForgotPasswordCreator();
}
