/*
 * Rebuilds QRCodes objects from a Parcel via the class's Parcel constructor, and allocates typed
 * arrays.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class QRCodesCreator implements Parcelable.Creator<QRCodes> {
  @Override
  public QRCodes createFromParcel(Parcel in) {
    return new QRCodes(in);
  }

  @Override
  public QRCodes[] newArray(int size) {
    // The array's slots start out null.
    return new QRCodes[size];
  }
}
