/*
 * Disclosure step of e-statements: it shares the EStatements feature type and the e-statements
 * authentication actions, and is told apart from EStatements only by its disclosure title tag.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class EStatementsDisclosure  extends Feature implements Parcelable {

  public EStatementsDisclosure() {
    this.setFeatureType(FeatureType.EStatements);
    this.setFeatureTag(StringResource.EStatementDisclosure_Title.getResourceValue());
    // EStatements.getConfig() dereferences SessionState.mobileConfig, so the session config must
    // be loaded before this feature is created.
    this.setupFeatureActions(EStatements.getConfig().getAuthentication().getFeatureActions());
  }

  // Parcelable
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // No fields of its own; the Parcel constructor below mirrors this.
    super.writeToParcel(dest, flags);
  }

  protected EStatementsDisclosure(Parcel parcel) {
    super(parcel);
  }

  public static final Creator<EStatementsDisclosure> CREATOR = new EStatementsDisclosureCreator();
}
