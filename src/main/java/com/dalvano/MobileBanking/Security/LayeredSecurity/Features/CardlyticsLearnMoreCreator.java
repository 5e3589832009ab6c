/*
 * Rebuilds CardlyticsLearnMore objects from a Parcel through that class's Parcel constructor, and
 * allocates typed arrays of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsLearnMoreCreator implements Parcelable.Creator<CardlyticsLearnMore> {
  @Override
  public CardlyticsLearnMore createFromParcel(Parcel in) {
    return new CardlyticsLearnMore(in);
  }

  @Override
  public CardlyticsLearnMore[] newArray(int size) {
    // The array's slots start out null.
    return new CardlyticsLearnMore[size];
  }
}
