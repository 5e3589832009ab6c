/*
 * Rebuilds QuickAccessPin objects from a Parcel through that class's Parcel constructor, and
 * allocates typed arrays.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickAccessPinCreator implements Parcelable.Creator<QuickAccessPin> {
  @Override
  public QuickAccessPin createFromParcel(Parcel in) {
    return new QuickAccessPin(in);
  }

  @Override
  public QuickAccessPin[] newArray(int size) {
    // The array's slots start out null.
    return new QuickAccessPin[size];
  }
}
