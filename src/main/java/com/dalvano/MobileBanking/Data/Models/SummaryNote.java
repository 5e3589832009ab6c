/*
 * Holds a title, a remark and a list of SummaryNoteItem entries, and moves them through a Parcel.
 * The Parcel constructor and writeToParcel both use the order title, remark, list.
 * getSummaryNoteTitle returns an empty string when no title is set, while the other getters return
 * their fields as stored.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SummaryNote implements Parcelable
{
    public static final Creator<SummaryNote> CREATOR = new SummaryNoteCreator();

    private ArrayList<SummaryNoteItem> summaryNoteItem;
    private String summaryNoteTitle;
    private String summaryNoteRemark;

    public SummaryNote()
    {

    }

    /**
     * Reads the title, then the remark, then the items, matching the order in writeToParcel.
     */
    public SummaryNote(Parcel in)
    {
        this.summaryNoteTitle = in.readString();
        this.summaryNoteRemark = in.readString();
        // readArrayList needs the item class loader to load SummaryNoteItem while rebuilding each
        // entry; a list written as null reads back as null.
        this.summaryNoteItem = in.readArrayList(SummaryNoteItem.class.getClassLoader());
    }

    public ArrayList<SummaryNoteItem> getSummaryNoteItem()
    {
        return this.summaryNoteItem;
    }

    public String getSummaryNoteRemark()
    {
        return this.summaryNoteRemark;
    }

    public String getSummaryNoteTitle()
    {
        // Returns "" rather than null, for example for a note built with the no-argument
        // constructor and never given a title.
        if (this.summaryNoteTitle == null)
            return "";
        else
            return this.summaryNoteTitle;
    }

    public void setSummaryNoteItem(ArrayList<SummaryNoteItem> summaryNoteItem)
    {
        this.summaryNoteItem = summaryNoteItem;
    }

    public void setSummaryNoteRemark(String summaryNoteRemark)
    {
        this.summaryNoteRemark = summaryNoteRemark;
    }

    public void setSummaryNoteTitle(String summaryNoteTitle)
    {
        this.summaryNoteTitle = summaryNoteTitle;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.summaryNoteTitle);
        dest.writeString(this.summaryNoteRemark);
        dest.writeList(this.summaryNoteItem);
    }
}
