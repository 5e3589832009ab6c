/*
 * Parcelable.Creator for MobileConfigLoan: it rebuilds instances with the Parcel constructor and
 * allocates arrays of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLoanCreator
  implements Parcelable.Creator<MobileConfigLoan>
{
  @Override
  public MobileConfigLoan createFromParcel(Parcel parcel)
  {
    return new MobileConfigLoan(parcel);
  }
  
  @Override
  public MobileConfigLoan[] newArray(int size)
  {
    return new MobileConfigLoan[size];
  }
}
