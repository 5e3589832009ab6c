/*
 * Enrollment entry feature, registered under the Help feature type with the enroll title tag; it
 * sets no actions and reads no config, so it can be built before the session config loads.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class Enrollment extends Feature implements Parcelable {

  public Enrollment() {
    this.setFeatureType(FeatureType.Help);
    this.setFeatureTag(StringResource.Enroll_Title.getResourceValue());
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

  protected Enrollment(Parcel parcel) {
    super(parcel);
  }

  /**
   * Android finds this public static field by name when unparcelling an Enrollment.
   */
  public static final Creator<Enrollment> CREATOR = new EnrollmentCreator();
}
