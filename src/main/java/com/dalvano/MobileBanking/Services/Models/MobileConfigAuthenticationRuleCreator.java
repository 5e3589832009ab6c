/*
 * Rebuilds a MobileConfigAuthenticationRule from a Parcel by passing the Parcel to its
 * constructor, and allocates null-filled MobileConfigAuthenticationRule arrays of the size the
 * Parcelable framework caller requests.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigAuthenticationRuleCreator implements Parcelable.Creator<MobileConfigAuthenticationRule> {
    @Override
    public MobileConfigAuthenticationRule createFromParcel(Parcel source) {
        return new MobileConfigAuthenticationRule(source);
    }

    @Override
    public MobileConfigAuthenticationRule[] newArray(int size) {
        return new MobileConfigAuthenticationRule[size];
    }
}
