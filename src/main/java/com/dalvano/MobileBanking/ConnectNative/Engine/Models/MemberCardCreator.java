/*
 * Reconstructs CNMemberCard from a Parcel by calling its Parcel constructor, and allocates empty
 * CNMemberCard arrays for the requested element count.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberCardCreator implements Parcelable.Creator<CNMemberCard> {
    @Override
    public CNMemberCard createFromParcel(Parcel source) {
        return new CNMemberCard(source);
    }

    @Override
    public CNMemberCard[] newArray(int size) {
        return new CNMemberCard[size];
    }
}
