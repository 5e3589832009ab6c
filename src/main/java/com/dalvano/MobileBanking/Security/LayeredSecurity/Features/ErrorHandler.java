/*
 * Error-display feature, registered under the ErrorHandler type with the generic error tag; it
 * sets no actions and reads no config, so it can be built even when the session config is missing.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class ErrorHandler extends Feature implements Parcelable {

  public ErrorHandler() {
    this.setFeatureType(FeatureType.ErrorHandler);
    this.setFeatureTag(StringResource.Misc_Error.getResourceValue());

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

  protected ErrorHandler(Parcel parcel) {
    super(parcel);
  }

  /**
   * Android finds this public static field by name when unparcelling an ErrorHandler.
   */
  public static final Creator<ErrorHandler> CREATOR = new ErrorHandlerCreator();
}
