/*
 * Carries a promotions response: a channel name, issue and expire dates kept as strings, and a
 * list of MarketingPromotion containers. writeToParcel writes the three strings and then the list,
 * and the Parcel constructor reads them back in the same order. The sequence must stay identical
 * on both sides.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.MarketingPromotion;

import java.util.ArrayList;

public class GetPromotionsResponse
  implements Parcelable
{
  public static final Parcelable.Creator<GetPromotionsResponse> CREATOR = new GetPromotionsResponseCreator();
  private String channelName;
  private ArrayList<MarketingPromotion> containers;
  private String expireDate;
  private String issueDate;
  
  public GetPromotionsResponse() {}
  
  public GetPromotionsResponse(Parcel parcel)
  {
    this.channelName = parcel.readString();
    this.issueDate = parcel.readString();
    this.expireDate = parcel.readString();
    // The list is created first because readTypedList fills a list it is given rather than
    // returning a new one.
    this.containers = new ArrayList<>();
    parcel.readTypedList(this.containers, MarketingPromotion.CREATOR);
  }
  
  public String getChannelName()
  {
    return this.channelName;
  }
  
  public ArrayList<MarketingPromotion> getContainers()
  {
    // Returns the stored list as is. It is null if the response was built with the no-argument
    // constructor and the list was never set.
    return this.containers;
  }
  
  public String getExpireDate()
  {
    return this.expireDate;
  }
  
  public String getIssueDate()
  {
    return this.issueDate;
  }
  
  public void setChannelName(String channelName)
  {
    this.channelName = channelName;
  }
  
  public void setContainers(ArrayList<MarketingPromotion> containers)
  {
    this.containers = containers;
  }
  
  public void setExpireDate(String expireDate)
  {
    this.expireDate = expireDate;
  }
  
  public void setIssueDate(String issueDate)
  {
    this.issueDate = issueDate;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.channelName);
    parcel.writeString(this.issueDate);
    parcel.writeString(this.expireDate);
    parcel.writeTypedList(this.containers);
  }
}
