/*
 * Contact-us feature: the constructor sets its type and title tag, getConfig supplies the contact
 * settings, and Parcel support passes everything through to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigContactUs;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class ContactUs extends Feature implements Parcelable {

    /**
     * Sets no feature actions and reads no config, so this feature can be built before the session
     * config has loaded.
     */
    public ContactUs() {this.setFeatureType(FeatureType.ContactUs);
        this.setFeatureTag(StringResource.ContactUs_Title.getResourceValue());
    }

    /**
     * Unlike the other features' getConfig, this one tolerates a missing SessionState.mobileConfig
     * by returning a freshly built default MobileConfigContactUs instead of dereferencing null.
     */
    public static MobileConfigContactUs getConfig() {
        MobileConfigContactUs contactUsConfig;

        if(SessionState.mobileConfig != null)
            contactUsConfig = SessionState.mobileConfig.getContactUsConfig();
        else
            contactUsConfig = new MobileConfigContactUs();

        return contactUsConfig;
    }


    // Parcel
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Adds no fields of its own, matching the Parcel constructor below, which reads only
        // through Feature.
        super.writeToParcel(dest, flags);
    }

    protected ContactUs(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android finds this public static field by name when unparcelling a ContactUs.
     */
    public static final Creator<ContactUs> CREATOR = new ContactUsCreator();
}
