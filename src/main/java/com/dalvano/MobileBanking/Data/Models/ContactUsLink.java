/*
 * Carries a contact link's label and url, which callers can only read, across a Parcel.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A labelled link of a contact group.
 */
public class ContactUsLink implements Parcelable {
    private String label;
    private String url;

    public ContactUsLink() {}

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(url);
    }

    /**
     * Reads the label and then the url, the order writeToParcel writes them; changing the order on
     * only one side would swap the two strings.
     */
    ContactUsLink(Parcel in) {
        label = in.readString();
        url = in.readString();
    }

    public static final Parcelable.Creator<ContactUsLink> CREATOR = new ContactUsLinkCreator();
}
