/*
 * Holds one name and value pair plus a boolean flag, and parcels the name, then the value, then
 * the flag encoded as an int.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryNoteItem implements Parcelable
{

    public static final Creator<SummaryNoteItem> CREATOR = new SummaryNoteItemCreator();

    private String summaryNoteName;
    private String summaryNoteValue;
    private boolean isUrl;

    public SummaryNoteItem()
    {

    }

    public SummaryNoteItem(Parcel in)
    {
        summaryNoteName = in.readString();
        summaryNoteValue = in.readString();
        // Only 0 decodes to true, so a true written as 0 returns true and a false written as -1
        // returns false. The reads must keep the order name, value, flag.
        isUrl = in.readInt() == 0;
    }

    public String getSummaryNoteName()
    {
        return this.summaryNoteName;
    }

    public String getSummaryNoteValue()
    {
        return this.summaryNoteValue;
    }

    public boolean isUrl()
    {
        return this.isUrl;
    }

    public void setSummaryNoteName(String summaryNoteName)
    {
        this.summaryNoteName = summaryNoteName;
    }

    public void setSummaryNoteValue(String summaryNoteValue)
    {
        this.summaryNoteValue = summaryNoteValue;
    }

    public void setUrl(boolean isUrl)
    {
        this.isUrl = isUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.summaryNoteName);
        dest.writeString(this.summaryNoteValue);
        // 0 for true, -1 for false
        dest.writeInt(this.isUrl ? 0 : -1);
    }
}
