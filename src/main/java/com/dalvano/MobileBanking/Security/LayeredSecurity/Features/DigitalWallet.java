/*
 * Digital-wallet feature shown under the CardValet title: it takes its authentication actions from
 * the CardControl config, exposes the wallet settings through getConfig, and points its template
 * file path at the CardValet string resource.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigDigitalWallet;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class DigitalWallet extends Feature implements Parcelable {

  public DigitalWallet() {
    this.setFeatureType(FeatureType.DigitalWallet);
    this.setFeatureTag(StringResource.CardValet_Title.getResourceValue());

    // Actions come from CardControl.getConfig(), not from this class's own getConfig, so changing
    // the wallet config's authentication does not affect this feature.
    this.setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
  }

  /**
   * Requires SessionState.mobileConfig to be loaded. There is no fallback.
   */
  public static MobileConfigDigitalWallet getConfig() {

    return SessionState.mobileConfig.getDigitalWalletConfig();
  }

  @Override
  public String getCNTemplateFilePath(Context context) {
        // Overrides Feature's path with the value of the FilePath_CardValet string resource, which
        // is why a Context is needed.
        return context.getString(R.string.FilePath_CardValet);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // No extra fields; the Parcel constructor below reads only through Feature as well.
    super.writeToParcel(dest, flags);
  }

  protected DigitalWallet(Parcel parcel) {
    super(parcel);
  }

  public static final Creator<DigitalWallet> CREATOR = new DigitalWalletCreator();
}
