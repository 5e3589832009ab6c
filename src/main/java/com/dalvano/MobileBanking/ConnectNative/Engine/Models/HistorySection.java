/*
 * Groups history items under a title and can be deep-copied or sent through a Parcel. In the
 * parcel, the item list is written and read as a typed list through HistoryItem.CREATOR.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HistorySection implements Parcelable {
    String title;
    ArrayList<HistoryItem> items;

    public ArrayList<HistoryItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(ArrayList<HistoryItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.items);
    }

    public HistorySection() {}

    /**
     * Deep copy: each item goes through HistoryItem's copy constructor, so editing the copy leaves
     * the source alone; a null items list throws NullPointerException.
     */
    public HistorySection(HistorySection in) {
        this.title = in.title;
        this.items = new ArrayList<>(in.items.size());

        for (HistoryItem item : in.items) {
            this.items.add(new HistoryItem(item));
        }
    }

    public HistorySection(Parcel in) {
        this.title = in.readString();
        // The list must exist before readTypedList fills it.
        this.items = new ArrayList<>();
        in.readTypedList(this.items, HistoryItem.CREATOR);
    }

    public static final Parcelable.Creator<HistorySection> CREATOR = new HistorySectionCreator();
}
