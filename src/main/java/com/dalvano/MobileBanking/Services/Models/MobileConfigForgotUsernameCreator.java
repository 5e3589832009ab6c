/*
 * Parcelable.Creator for MobileConfigForgotUsername: createFromParcel hands the Parcel to that
 * class's Parcel constructor, and newArray returns an array of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigForgotUsernameCreator
  implements Parcelable.Creator<MobileConfigForgotUsername>
{
  @Override
  public MobileConfigForgotUsername createFromParcel(Parcel parcel)
  {
    return new MobileConfigForgotUsername(parcel);
  }
  
  @Override
  public MobileConfigForgotUsername[] newArray(int size)
  {
    return new MobileConfigForgotUsername[size];
  }
}
