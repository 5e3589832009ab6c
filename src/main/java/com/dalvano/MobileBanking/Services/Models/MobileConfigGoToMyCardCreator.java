/*
 * Parcelable.Creator for MobileConfigGoToMyCard: it builds instances through that class's Parcel
 * constructor and allocates arrays of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigGoToMyCardCreator
  implements Parcelable.Creator<MobileConfigGoToMyCard>
{
  @Override
  public MobileConfigGoToMyCard createFromParcel(Parcel parcel)
  {
    return new MobileConfigGoToMyCard(parcel);
  }
  
  @Override
  public MobileConfigGoToMyCard[] newArray(int size)
  {
    return new MobileConfigGoToMyCard[size];
  }
}
