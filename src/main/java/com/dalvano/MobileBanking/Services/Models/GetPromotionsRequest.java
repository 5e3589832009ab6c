/*
 * Holds the inputs of a promotions request: member account, marketing token, local time,
 * geo-location, channel name, referrer URL and a list of image container names, all kept as
 * strings. writeToParcel and the Parcel constructor move these fields in one fixed order, with the
 * string array last. The two must be changed together, or values land in the wrong fields.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPromotionsRequest
  implements Parcelable
{
  public static final Parcelable.Creator<GetPromotionsRequest> CREATOR = new GetPromotionsRequestCreator();
  private String channelName;
  private String geoLocation;
  private String[] imageContainerNames;
  private String localTime;
  private String marketingToken;
  private String memberAccount;
  private String referrerURL;
  
  public GetPromotionsRequest() {}
  
  /**
   * Reads the fields in the exact order writeToParcel writes them. Every entry is a string, so
   * swapping two readString calls would silently exchange their values with no error.
   */
  public GetPromotionsRequest(Parcel parcel)
  {
    this.memberAccount = parcel.readString();
    this.marketingToken = parcel.readString();
    this.localTime = parcel.readString();
    this.geoLocation = parcel.readString();
    this.channelName = parcel.readString();
    this.referrerURL = parcel.readString();
    // createStringArray gives null when a null array was written, so imageContainerNames can stay
    // null across a round trip.
    this.imageContainerNames = parcel.createStringArray();
  }
  
  public String getChannelName()
  {
    return this.channelName;
  }
  
  public String getGeoLocation()
  {
    return this.geoLocation;
  }
  
  public String[] getImageContainerNames()
  {
    // Returns the array itself, not a copy, so edits by the caller change this request.
    return this.imageContainerNames;
  }
  
  public String getLocalTime()
  {
    return this.localTime;
  }
  
  public String getMarketingToken()
  {
    return this.marketingToken;
  }
  
  public String getMemberAccount()
  {
    return this.memberAccount;
  }
  
  public String getReferrerURL()
  {
    return this.referrerURL;
  }
  
  public void setChannelName(String channelName)
  {
    this.channelName = channelName;
  }
  
  public void setGeoLocation(String geoLocation)
  {
    this.geoLocation = geoLocation;
  }
  
  public void setImageContainerNames(String[] imageContainerNames)
  {
    this.imageContainerNames = imageContainerNames;
  }
  
  public void setLocalTime(String localTime)
  {
    this.localTime = localTime;
  }
  
  public void setMarketingToken(String marketingToken)
  {
    this.marketingToken = marketingToken;
  }
  
  public void setMemberAccount(String memberAccount)
  {
    this.memberAccount = memberAccount;
  }
  
  public void setReferrerURL(String referrerURL)
  {
    this.referrerURL = referrerURL;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.memberAccount);
    parcel.writeString(this.marketingToken);
    parcel.writeString(this.localTime);
    parcel.writeString(this.geoLocation);
    parcel.writeString(this.channelName);
    parcel.writeString(this.referrerURL);
    parcel.writeStringArray(this.imageContainerNames);
  }
}
