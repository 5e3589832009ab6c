/*
 * Parcelable.Creator for ThemeSelector: createFromParcel hands the Parcel to the ThemeSelector
 * Parcel constructor, and newArray returns a null-filled array of that size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeSelectorCreator implements Parcelable.Creator<ThemeSelector> {

    @Override
    public ThemeSelector createFromParcel(Parcel source) {
        return new ThemeSelector(source);
    }

    @Override
    public ThemeSelector[] newArray(int size) {
        return new ThemeSelector[size];
    }

}
