/*
 * Forgot-username feature: the constructor sets only its type and title tag, and getConfig exposes
 * the forgot-username settings. Building the feature reads no config, so only getConfig needs the
 * session config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigForgotUsername;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class ForgotUsername extends Feature implements Parcelable {

  public ForgotUsername() {
    this.setFeatureType(FeatureType.ForgotUsername);
    // No feature actions are set, unlike the features whose constructors read authentication
    // actions from config.
    this.setFeatureTag(StringResource.ForgotUsername_Title.getResourceValue());
  }

    /**
     * Requires SessionState.mobileConfig to be loaded. There is no fallback.
     */
    public static MobileConfigForgotUsername getConfig()
    {
        return SessionState.mobileConfig.getForgotUsernameConfig();
    }

  // Parcelable
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // No fields of its own, matching the Parcel constructor below.
    super.writeToParcel(dest, flags);
  }

  protected ForgotUsername(Parcel parcel) {
    super(parcel);
  }

  /**
   * Android finds this public static field by name when unparcelling this class.
   */
  public static final Creator<ForgotUsername> CREATOR = new ForgotUsernameCreator();
}
