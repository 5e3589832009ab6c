/*
 * Holds one threshold's name, its string value and optional integer bounds, where callers can
 * change only the value. The object can be copied with clone or carried across a Parcel, and the
 * parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One editable threshold of an alert preference: a named value with optional bounds.
 */
public class AlertPreferenceThreshold implements Parcelable, Cloneable {
    private String name;
    private String value;
    private Integer minimum;
    private Integer maximum;

    public AlertPreferenceThreshold() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getMinimum() {
        return minimum;
    }

    public Integer getMaximum() {
        return maximum;
    }

    @Override
    public AlertPreferenceThreshold clone() {
        try {
            // super.clone() makes a shallow copy, but every field is an immutable String or
            // Integer, so calling setValue on the copy leaves the original unchanged.
            return (AlertPreferenceThreshold) super.clone();
        } catch (CloneNotSupportedException e) {
            return new AlertPreferenceThreshold();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        // writeValue records a null Integer as null, unlike writeInt, so a missing bound comes
        // back from readValue below as null rather than zero.
        dest.writeValue(minimum);
        dest.writeValue(maximum);
    }

    AlertPreferenceThreshold(Parcel src) {
        name = src.readString();
        value = src.readString();
        minimum = (Integer) src.readValue(Integer.class.getClassLoader());
        maximum = (Integer) src.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this creator through the static field named CREATOR when it unparcels the
     * class.
     */
    public static final Parcelable.Creator<AlertPreferenceThreshold> CREATOR = new AlertPreferenceThresholdCreator();
}
