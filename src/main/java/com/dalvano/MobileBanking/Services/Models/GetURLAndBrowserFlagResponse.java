/*
 * Carries a URL together with a flag that says whether to open it in a web browser. Both pass
 * through a Parcel: the URL string first, then the flag as an int.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GetURLAndBrowserFlagResponse
  implements Parcelable
{
  public static final Parcelable.Creator<GetURLAndBrowserFlagResponse> CREATOR = new GetURLAndBrowserFlagResponseCreator();
  private boolean shouldOpenWebBrowser;
  private String url;
  
  public GetURLAndBrowserFlagResponse() {}
  
  GetURLAndBrowserFlagResponse(Parcel parcel)
  {
    this.url = parcel.readString();
    // 0 means the web browser should be opened, see writeToParcel
    boolean openBrowser;
    if (parcel.readInt() == 0) {
      openBrowser = true;
    } else {
      openBrowser = false;
    }
    this.shouldOpenWebBrowser = openBrowser;
  }
  
  /**
   * Wraps the primitive field in a Boolean, so this getter never returns null.
   */
  public Boolean getShouldOpenWebBrowser()
  {
    return Boolean.valueOf(this.shouldOpenWebBrowser);
  }
  
  public String getUrl()
  {
    return this.url;
  }
  
  /**
   * Unboxes the argument, so passing null throws a NullPointerException.
   */
  public void setShouldOpenWebBrowser(Boolean shouldOpenWebBrowser)
  {
    this.shouldOpenWebBrowser = shouldOpenWebBrowser.booleanValue();
  }
  
  public void setUrl(String url)
  {
    this.url = url;
  }
  
  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.url);
    // False is written as 1, and any non-zero int reads back as false.
    int flag;
    if (this.shouldOpenWebBrowser) {
      flag = 0;
    } else {
      flag = 1;
    }
    parcel.writeInt(flag);
  }
}
