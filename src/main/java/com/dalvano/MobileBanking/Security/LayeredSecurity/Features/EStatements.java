/*
 * E-statements feature: the constructor sets its type, title tag and actions from the e-statements
 * config, and availability is decided by that config together with the tiered-access permission
 * check in FeatureFactory.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigEStatements;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

public class EStatements extends Feature implements Parcelable{

  public EStatements() {
    this.setFeatureType(FeatureType.EStatements);
    this.setFeatureTag(StringResource.EStatement_Title.getResourceValue());
    // Actions are read from config at construction, so SessionState.mobileConfig must be loaded
    // first.
    this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
  }

  /**
   * Both conditions must hold: a config with enabled set but no EStatements permission yields
   * false. && short-circuits, so the permission is not consulted when the config flag is off.
   */
  public static boolean IsEnabled()
  {
    return (getConfig().isEnabled())
        && (FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.EStatements));
  }
  /**
   * The instance check delegates to the static one, so both give the same answer.
   */
  @Override
  public boolean isEnabled()
  {
    return IsEnabled();
  }

  /**
   * Requires SessionState.mobileConfig to be loaded; there is no fallback, and the constructor and
   * EStatementsDisclosure both depend on it.
   */
  public static MobileConfigEStatements getConfig() {

    return SessionState.mobileConfig.getEStatementsConfig();
  }

  // Parcelable
	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// No extra fields; the Parcel constructor below reads only through Feature.
		super.writeToParcel(dest, flags);
	}

	protected EStatements(Parcel parcel) {
		super(parcel);
	}

	public static final Creator<EStatements> CREATOR = new EStatementsCreator();
}
