package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSendMoney;
import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Send-money feature. Its tag and authentication actions come from the send-money section of the
 * session config.
 */
public class SendMoney extends Feature {
  //region static methods

  public static MobileConfigSendMoney getConfig() {
    return SessionState.mobileConfig.getSendMoneyConfig();
  }

  //endregion static methods

  //region Constructor

  public SendMoney() {
    setFeatureType(FeatureType.SendMoney);
    setFeatureTag(StringResource.SendMoney_Title.getResourceValue());
    // Reads SessionState.mobileConfig, so construction fails if the session config is not yet loaded.
    setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
  }

  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // SendMoneyCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<SendMoney> CREATOR = new SendMoneyCreator();

  @Override
	public final int describeContents() {
    return 0;
  }

  @Override
	public final void writeToParcel(Parcel dest, int flags) {
    // Only base state is parceled, and the Parcel constructor reads nothing extra.
    super.writeToParcel(dest, flags);
  }
  protected SendMoney(Parcel in) {
    super(in);
  }

  //endregion Parcelable
}
