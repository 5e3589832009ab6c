/*
 * A minimal Feature for the navigation menu that records only its type and a content template
 * path. It sets no tag, title or authentication actions, and uses no config. Its parceling passes
 * straight through to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;

import org.jhfcu.MobileBanking.R;

public class NavigationMenu extends Feature {
    public static final Parcelable.Creator<NavigationMenu> CREATOR = new NavigationMenuCreator();

    public NavigationMenu() {
        this.setFeatureType(FeatureType.NavigationMenu);
    }

    /**
     * Package-private rather than protected, so only code in this package, such as the CREATOR's
     * class, can rebuild an instance from a Parcel.
     */
    NavigationMenu(Parcel in) {
        super(in);
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_NavigationMenu);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
