/*
 * Parcelable.Creator for StringResources: it rebuilds instances through the Parcel constructor and
 * allocates arrays of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class StringResourcesCreator
  implements Parcelable.Creator<StringResources>
{
  @Override
  public StringResources createFromParcel(Parcel parcel)
  {
    return new StringResources(parcel);
  }
  
  @Override
  public StringResources[] newArray(int size)
  {
    return new StringResources[size];
  }
}
