/*
 * Rebuilds QuickAccess objects from a Parcel via that class's Parcel constructor, and allocates
 * typed arrays.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickAccessCreator implements Parcelable.Creator<QuickAccess> {
  @Override
  public QuickAccess createFromParcel(Parcel in) {
    return new QuickAccess(in);
  }

  @Override
  public QuickAccess[] newArray(int size) {
    // The array's slots start out null.
    return new QuickAccess[size];
  }
}
