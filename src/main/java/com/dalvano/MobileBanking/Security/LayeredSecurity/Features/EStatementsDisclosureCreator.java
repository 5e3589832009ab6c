package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds EStatementsDisclosure from a parcel, reading fields in the order they were written.
 */
final class EStatementsDisclosureCreator implements Parcelable.Creator<EStatementsDisclosure> {

    @Override
    public EStatementsDisclosure createFromParcel(Parcel source) {
        return new EStatementsDisclosure(source);
    }

    @Override
    public EStatementsDisclosure[] newArray(int size) {
        return new EStatementsDisclosure[size];
    }

}
