/*
 * Rebuilds GetOutOfWalletQuestionsResponse objects from a Parcel through its Parcel constructor
 * and makes typed arrays; the class exposes it as CREATOR.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetOutOfWalletQuestionsResponseCreator
  implements Parcelable.Creator<GetOutOfWalletQuestionsResponse>
{
  @Override
  public GetOutOfWalletQuestionsResponse createFromParcel(Parcel parcel)
  {
    return new GetOutOfWalletQuestionsResponse(parcel);
  }
  
  @Override
  public GetOutOfWalletQuestionsResponse[] newArray(int size)
  {
    return new GetOutOfWalletQuestionsResponse[size];
  }
}
