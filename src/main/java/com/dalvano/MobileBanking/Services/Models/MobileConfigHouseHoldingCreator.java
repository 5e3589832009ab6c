/*
 * Parcelable.Creator for MobileConfigHouseHolding: it builds instances through that class's Parcel
 * constructor and allocates arrays of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigHouseHoldingCreator
  implements Parcelable.Creator<MobileConfigHouseHolding>
{
  @Override
  public MobileConfigHouseHolding createFromParcel(Parcel parcel)
  {
    return new MobileConfigHouseHolding(parcel);
  }
  
  @Override
  public MobileConfigHouseHolding[] newArray(int size)
  {
    return new MobileConfigHouseHolding[size];
  }
}
