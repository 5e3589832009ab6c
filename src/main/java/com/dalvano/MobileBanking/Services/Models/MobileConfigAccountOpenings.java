/*
 * Groups two account-opening settings, the join-credit-union entry and the mini account-opening
 * entry, and carries them through an Android Parcel as nested Parcelables. The getters never hand
 * back null: a missing part is replaced by a freshly built default on each call, and that default
 * is not stored, so the setters are the only way to attach one. Writing and reading keep the same
 * order, join entry first and mini entry second, and a change on one side must be matched on the
 * other.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigAccountOpenings implements Parcelable
{
    public static final Creator<MobileConfigAccountOpenings> CREATOR = new MobileConfigAccountOpeningsCreator();

    private MobileConfigAccountOpeningsJoinCU joinCreditUnion;
    private MobileConfigAccountOpeningsMini miniAccountOpening;

    /**
     * When the field is unset, each call builds a new default, so edits to the returned object are
     * lost unless it is passed to the setter.
     */
    public MobileConfigAccountOpeningsMini getAccountOpeningsMiniConfig()
    {
        return this.miniAccountOpening == null
                ? new MobileConfigAccountOpeningsMini()
                : this.miniAccountOpening;
    }

    public MobileConfigAccountOpeningsJoinCU getJoinCreditUnionConfig()
    {
        return this.joinCreditUnion == null
                ? new MobileConfigAccountOpeningsJoinCU()
                : this.joinCreditUnion;
    }

    public void setAccountOpeningsMiniConfig(MobileConfigAccountOpeningsMini miniAccountOpening)
    {
        this.miniAccountOpening = miniAccountOpening;
    }

    public void setJoinCreditUnionConfig(MobileConfigAccountOpeningsJoinCU joinCreditUnion)
    {
        this.joinCreditUnion = joinCreditUnion;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // A null field is written as a null parcelable and comes back null, which the getters then
        // cover with defaults.
        out.writeParcelable(this.joinCreditUnion, flags);
        out.writeParcelable(this.miniAccountOpening, flags);
    }

    public MobileConfigAccountOpenings() { }

    MobileConfigAccountOpenings(Parcel in)
    {
        // Each nested read uses that class's own class loader so the nested CREATOR can be found.
        this.joinCreditUnion = in.readParcelable(
                MobileConfigAccountOpeningsJoinCU.class.getClassLoader());
        this.miniAccountOpening = in.readParcelable(
                MobileConfigAccountOpeningsMini.class.getClassLoader());
    }
}
