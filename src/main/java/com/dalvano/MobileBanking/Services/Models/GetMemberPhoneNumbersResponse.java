/*
 * Carries a member's list of SecurityCodePhoneNumber entries through an Android Parcel.
 * writeToParcel writes the list as a typed list, and the Parcel constructor reads it back through
 * that type's CREATOR.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.SecurityCodePhoneNumber;

import java.util.ArrayList;

public class GetMemberPhoneNumbersResponse
  implements Parcelable
{
  public static final Parcelable.Creator<GetMemberPhoneNumbersResponse> CREATOR = new GetMemberPhoneNumbersResponseCreator();
  
  private ArrayList<SecurityCodePhoneNumber> phoneNumbers;
  
  public GetMemberPhoneNumbersResponse() {}
  
  GetMemberPhoneNumbersResponse(Parcel parcel)
  {
    // readTypedList fills an existing list, so it must not be null
    this.phoneNumbers = new ArrayList<>();
    parcel.readTypedList(this.phoneNumbers, SecurityCodePhoneNumber.CREATOR);
  }
  
  public ArrayList<SecurityCodePhoneNumber> getPhoneNumbers()
  {
    // Returns the stored list itself, so a caller's changes show up here. The value is null until
    // it is set, because the no-argument constructor leaves the field unset.
    return this.phoneNumbers;
  }
  
  public void setPhoneNumbers(ArrayList<SecurityCodePhoneNumber> phoneNumbers)
  {
    this.phoneNumbers = phoneNumbers;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeTypedList(this.phoneNumbers);
  }
}
