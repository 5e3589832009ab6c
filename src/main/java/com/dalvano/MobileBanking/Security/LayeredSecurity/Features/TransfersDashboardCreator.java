package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TransfersDashboard from a parcel, reading fields in the order they were written.
 */
final class TransfersDashboardCreator implements Parcelable.Creator<TransfersDashboard> {

    @Override
    public TransfersDashboard createFromParcel(Parcel source) {
        return new TransfersDashboard(source);
    }

    @Override
    public TransfersDashboard[] newArray(int size) {
        return new TransfersDashboard[size];
    }

}
