package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigFICOCreditScore;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class FICOCreditScore extends Feature implements Parcelable {

  public FICOCreditScore() {
    this.setFeatureType(FeatureType.FICOCreditScore);
    this.setFeatureTag(StringResource.FICO_Title.getResourceValue());

    // Actions are read from config at construction, so SessionState.mobileConfig must be loaded
    // first.
    this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
  }

  /**
   * Both the config flag and SessionState.showFicoCreditScore must be true. Either one alone leaves the
   * feature disabled.
   */
  public static boolean IsEnabled()
  {
    return getConfig().isEnabled() && SessionState.showFicoCreditScore;
  }
  public static MobileConfigFICOCreditScore getConfig() {
    return SessionState.mobileConfig.getFICOConfig();
  }


  // Parcelable
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * Package-private, so only code in this package can rebuild it from a parcel.
   */
  FICOCreditScore(Parcel parcel) {
    super(parcel);
  }

  public static final Creator<FICOCreditScore> CREATOR = new FICOCreditScoreCreator();
}
