/*
 * Parcelable.Creator for MobileConfigInstitution: createFromParcel passes the Parcel to that
 * class's constructor, and newArray allocates arrays of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigInstitutionCreator
  implements Parcelable.Creator<MobileConfigInstitution>
{
  @Override
  public MobileConfigInstitution createFromParcel(Parcel parcel)
  {
    return new MobileConfigInstitution(parcel);
  }
  
  @Override
  public MobileConfigInstitution[] newArray(int size)
  {
    return new MobileConfigInstitution[size];
  }
}
