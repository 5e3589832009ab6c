/*
 * Registration step of enrollment: it uses the same enroll title tag as Enrollment but the
 * RegisterAccount type, and exposes the enrollment settings through getConfig. Construction reads
 * no config, so only getConfig needs the session config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigEnrollment;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class EnrollmentRegister extends Feature implements Parcelable {

    public EnrollmentRegister() {
        // RegisterAccount is the type shared with EnrollmentCreateAccount and
        // EnrollmentDisclosure; the Enroll_Title tag is shared with Enrollment.
        this.setFeatureType(FeatureType.RegisterAccount);
        this.setFeatureTag(StringResource.Enroll_Title.getResourceValue());
    }

    /**
     * Requires SessionState.mobileConfig to be loaded. There is no fallback.
     */
    public static MobileConfigEnrollment getConfig(){

        return SessionState.mobileConfig.getEnrollmentConfig();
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

    protected EnrollmentRegister(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android finds this public static field by name when unparcelling this class.
     */
    public static final Creator<EnrollmentRegister> CREATOR = new EnrollmentRegisterCreator();
}
