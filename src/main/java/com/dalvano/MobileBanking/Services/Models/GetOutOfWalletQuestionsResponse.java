/*
 * Holds out-of-wallet questions on top of the fields of WebApiResponseBase and makes them
 * parcelable. The Parcel constructor first lets the base class read its part, then reads the
 * questions as a typed list of OutOfWalletQuestion.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.OutOfWalletQuestion;

import java.util.ArrayList;

public class GetOutOfWalletQuestionsResponse
  extends WebApiResponseBase
  implements Parcelable
{
  public static final Parcelable.Creator<GetOutOfWalletQuestionsResponse> CREATOR = new GetOutOfWalletQuestionsResponseCreator();
  
  private ArrayList<OutOfWalletQuestion> questions;
  
  public GetOutOfWalletQuestionsResponse() {}
  
  public GetOutOfWalletQuestionsResponse(Parcel parcel)
  {
    super(parcel);
    this.questions = new ArrayList<>();
    parcel.readTypedList(this.questions, OutOfWalletQuestion.CREATOR);
  }
  
  public ArrayList<OutOfWalletQuestion> getQuestions()
  {
    // A null field yields a fresh empty list, so callers can iterate without a null check. Items
    // added to that list are not stored in this response.
    if (this.questions == null) {
      return new ArrayList<>();
    }
    return this.questions;
  }
  
  public void setQuestions(ArrayList<OutOfWalletQuestion> questions)
  {
    this.questions = questions;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeTypedList(this.questions);
  }
}
