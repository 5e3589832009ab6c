/*
 * Creator for GetPromotionsResponse, exposed as its CREATOR field: createFromParcel defers to the
 * Parcel constructor, and newArray allocates an array of nulls.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetPromotionsResponseCreator
  implements Parcelable.Creator<GetPromotionsResponse>
{
  @Override
  public GetPromotionsResponse createFromParcel(Parcel parcel)
  {
    return new GetPromotionsResponse(parcel);
  }
  
  @Override
  public GetPromotionsResponse[] newArray(int size)
  {
    return new GetPromotionsResponse[size];
  }
}
