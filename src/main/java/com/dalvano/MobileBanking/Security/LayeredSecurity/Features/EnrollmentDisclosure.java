/*
 * Disclosure-acceptance step of enrollment: it shares the RegisterAccount type with the other
 * enrollment steps and is told apart from them only by its disclosure title tag; it needs no
 * config to construct.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class EnrollmentDisclosure extends Feature implements Parcelable {

  public EnrollmentDisclosure() {

    this.setFeatureType(FeatureType.RegisterAccount);
    this.setFeatureTag(StringResource.AcceptDisclosure_Title.getResourceValue());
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

  protected EnrollmentDisclosure(Parcel parcel) {
    super(parcel);
  }

  /**
   * Android finds this public static field by name when unparcelling this class.
   */
  public static final Creator<EnrollmentDisclosure> CREATOR = new EnrollmentDisclosureCreator();
}
