/*
 * Defines the username login feature: a Login-type Feature with the login title as tag and a
 * template path from a string resource. CREATOR rebuilds it through the Parcel constructor, which
 * leaves all reading to Feature, matching writeToParcel, which leaves all writing to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class AuthUsername extends Feature {
    public AuthUsername()
    {
        // No feature actions are set, so construction does not need SessionState.mobileConfig.
        setFeatureType(FeatureType.Login);
        setFeatureTag(StringResource.Login_Title.getResourceValue());
    }


    @Override
    public String getCNTemplateFilePath(Context context) {
        // The path comes from the Context's string resources each time and is not kept in the
        // object or the parcel.
        return context.getString(R.string.FilePath_UsernameLogin);
    }


    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<AuthUsername> CREATOR = new Parcelable.Creator<AuthUsername>() {
        @Override
        public AuthUsername createFromParcel(Parcel source) {
            return new AuthUsername(source);
        }

        @Override
        public AuthUsername[] newArray(int size) {
            return new AuthUsername[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Nothing is written beyond Feature's fields, which matches the Parcel constructor reading
        // only through Feature.
        super.writeToParcel(dest, flags);
    }

    AuthUsername(Parcel in)
    {
        super(in);
    }
}
