/*
 * Describes one sub-account for the quick-info feature: identifier, suffix, description, type,
 * group, a list of display entries and an on/off flag the user can flip. Display entries are added
 * lazily, with the list created on first use. Across a Parcel the five strings travel in
 * declaration order, then the display list, then the flag as an int, and the Parcel constructor
 * reads them in that same sequence.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuickAccountInfoSubAccount implements Parcelable {
    private String identifier;
    private String suffix;
    private String description;
    private String type;
    private String group;
    private boolean isQuickInfoEnabled;
    private ArrayList<SubAccountDisplayInfo> displayInfo;

    /**
     * Creates the list on the first call, so an instance built with the no-arg constructor needs
     * no setup before entries are added.
     */
    public void addDisplayInfo(SubAccountDisplayInfo value) {
        if (displayInfo == null)
            displayInfo = new ArrayList<>();
        displayInfo.add(value);
    }

    public String getDescription() { return description; }

    /**
     * Null gives a new empty list that is not kept, so callers should add entries through
     * addDisplayInfo rather than through this result.
     */
    public ArrayList<SubAccountDisplayInfo> getDisplayInfo() { return displayInfo == null ? new ArrayList<SubAccountDisplayInfo>() : displayInfo; }

    public String getGroup() { return group; }

    public String getIdentifier() { return identifier; }

    public String getSuffix() { return suffix; }

    public String getType() { return type; }

    public boolean isQuickInfoEnabled() { return isQuickInfoEnabled; }

    public void setDescription(String description) {
        this.description  = description;
    }

    public void setGroup(String group) {
        this.group  = group;
    }

    public void setIdentifier(String identifier) {
        this.identifier  = identifier;
    }

    public void setQuickInfoEnabled(boolean isQuickInfoEnabled) {
        this.isQuickInfoEnabled = isQuickInfoEnabled;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Flips the flag in place; two calls in a row restore the original value.
     */
    public void toggleQuickInfoEnabled() {
        this.isQuickInfoEnabled = !this.isQuickInfoEnabled;
    }

    //region Parcelable
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.suffix);
        dest.writeString(this.description);
        dest.writeString(this.type);
        dest.writeString(this.group);
        dest.writeList(this.displayInfo);
        // Enabled is written as 0 and disabled as -1; the constructor treats only 0 as true, so
        // any other value reads back as disabled.
        dest.writeInt(this.isQuickInfoEnabled ? 0 : -1);
    }

    public static final Creator<QuickAccountInfoSubAccount> CREATOR = new QuickAccountInfoSubAccountCreator();

    public QuickAccountInfoSubAccount() {}

    QuickAccountInfoSubAccount(Parcel obj) {
        this.identifier = obj.readString();
        this.suffix = obj.readString();
        this.description = obj.readString();
        this.type = obj.readString();
        this.group = obj.readString();
        // The list is created before reading so that readList has a target to fill.
        this.displayInfo = new ArrayList<>();
        obj.readList(this.displayInfo, null);
        this.isQuickInfoEnabled = (obj.readInt() == 0);
    }
    //endregion
}
