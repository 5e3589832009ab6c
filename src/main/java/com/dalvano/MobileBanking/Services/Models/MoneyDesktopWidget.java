/*
 * Carries one URL string through an Android Parcel: writeToParcel writes it, and the
 * package-private parcel constructor reads it back as the same single string.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The URL of the money desktop widget.
 */
public class MoneyDesktopWidget implements Parcelable {
    /**
     * Stays null after the no-argument constructor; only the parcel constructor assigns it here.
     */
    private String url;

    public MoneyDesktopWidget() {
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.url);
    }

    public static final Creator<MoneyDesktopWidget> CREATOR = new MoneyDesktopWidgetCreator();

    MoneyDesktopWidget(Parcel in) {
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
