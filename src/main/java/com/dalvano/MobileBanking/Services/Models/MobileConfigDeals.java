package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Groups the three deals providers. Each getter never returns null: a missing config yields a new
 * default instance on every call, and that instance is not stored. Changes to it are kept only if
 * it is passed back through the matching setter.
 */
public class MobileConfigDeals implements Parcelable {
    //region Member Variables
    private MobileConfigDealsCardlytics cardlytics;
    private MobileConfigDealsCheckingRewards checkingRewards;
    private MobileConfigDealsRelevantSolutions relevantSolutions;
    //endregion

    //region Public Functions
    public MobileConfigDealsCardlytics getCardlyticsConfig() {
        return (cardlytics == null ? new MobileConfigDealsCardlytics() : cardlytics);
    }
    public MobileConfigDealsCheckingRewards getCheckingRewardsConfig() {
        return (checkingRewards == null ? new MobileConfigDealsCheckingRewards() : checkingRewards);
    }
    public MobileConfigDealsRelevantSolutions getRelevantSolutionsConfig() {
        return (relevantSolutions == null ? new MobileConfigDealsRelevantSolutions() : relevantSolutions);
    }
    public void setCardlyticsConfig(MobileConfigDealsCardlytics cardlytics) { this.cardlytics = cardlytics; }
    public void setCheckingRewardsConfig(MobileConfigDealsCheckingRewards rewards) { this.checkingRewards = rewards; }
    public void setRelevantSolutionsConfig(MobileConfigDealsRelevantSolutions solutions) {
        this.relevantSolutions = solutions;
    }
    //endregion

    //region Parcelable
    //Describe the kinds of special objects contained in this Parcelable's marshaled representation.
    //Typically 0 or CONTENTS_FILE_DESCRIPTOR.
    @Override
    public final int describeContents() { return 0; }

    /**
     * Flatten this object in to a Parcel.
     * @param dest - The Parcel in which the object should be written.
     * @param flags - Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Written in the order cardlytics, checkingRewards, relevantSolutions. The constructor
        // reads them in the same order, and any of them may be null.
        dest.writeParcelable(cardlytics, flags);
        dest.writeParcelable(checkingRewards, flags);
        dest.writeParcelable(relevantSolutions, flags);
    }

    public static final Parcelable.Creator<MobileConfigDeals> CREATOR = new MobileConfigDealsCreator();

    private static class MobileConfigDealsCreator implements Creator<MobileConfigDeals> {
        public MobileConfigDeals createFromParcel(Parcel source) { return new MobileConfigDeals(source); }
        public MobileConfigDeals[] newArray(int size) { return new MobileConfigDeals[size]; }
    }

    public MobileConfigDeals() { }

    MobileConfigDeals(Parcel in) {
        // Each read passes its own type's class loader so that the matching CREATOR is used.
        cardlytics = in.readParcelable(MobileConfigDealsCardlytics.class.getClassLoader());
        checkingRewards = in.readParcelable(MobileConfigDealsCheckingRewards.class.getClassLoader());
        relevantSolutions = in.readParcelable(MobileConfigDealsRelevantSolutions.class.getClassLoader());
    }
    //endregion
}
