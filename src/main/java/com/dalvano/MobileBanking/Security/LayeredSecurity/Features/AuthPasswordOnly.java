/*
 * Defines a login feature that, unlike the config-backed features, sets no feature actions and
 * gets its template path from a string resource. Parcel support goes entirely through Feature:
 * CREATOR calls the Parcel constructor, which passes the Parcel to Feature, and writeToParcel
 * writes nothing extra, so the two sides stay in step.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class AuthPasswordOnly extends Feature {
    /**
     * Only the type and tag are set, so building this needs no SessionState.mobileConfig.
     */
    public AuthPasswordOnly()
    {
        setFeatureType(FeatureType.Login);
        setFeatureTag(StringResource.Login_Title.getResourceValue());
    }


    @Override
    public String getCNTemplateFilePath(Context context) {
        // Looked up from the caller's Context on each call and never stored, so it is not part of
        // the parcelled state.
        return context.getString(R.string.FilePath_PasswordOnlyLogin);
    }

    public static final Parcelable.Creator<AuthPasswordOnly> CREATOR = new Parcelable.Creator<AuthPasswordOnly>() {
        @Override
        public AuthPasswordOnly createFromParcel(Parcel source) {
            return new AuthPasswordOnly(source);
        }

        @Override
        public AuthPasswordOnly[] newArray(int size) {
            return new AuthPasswordOnly[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Package-private, so the anonymous CREATOR can call it; no actions are set up here either.
     */
    AuthPasswordOnly(Parcel in)
    {
        super(in);
    }
}
