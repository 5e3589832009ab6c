/*
 * Parcelable.Creator behind GetPromotionsRequest.CREATOR: builds a request through its Parcel
 * constructor and allocates arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetPromotionsRequestCreator
  implements Parcelable.Creator<GetPromotionsRequest>
{
  @Override
  public GetPromotionsRequest createFromParcel(Parcel parcel)
  {
    return new GetPromotionsRequest(parcel);
  }
  
  @Override
  public GetPromotionsRequest[] newArray(int size)
  {
    return new GetPromotionsRequest[size];
  }
}
