/*
 * Holds a single string value and moves it through a Parcel as one string. The package-private
 * Parcel constructor reads back the one field that writeToParcel writes.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class LoanApplicationUrl
  implements Parcelable
{
  public static final Parcelable.Creator<LoanApplicationUrl> CREATOR = new LoanApplicationUrlCreator();
  private String value;
  
  public LoanApplicationUrl() {}
  
  LoanApplicationUrl(Parcel parcel)
  {
    this.value = parcel.readString();
  }
  
  public String getValue()
  {
    return this.value;
  }
  
  public void setValue(String value)
  {
    this.value = value;
  }
  
  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.value);
  }
}
