/*
 * Stores one region's id, name, centre and radius, which only getters expose. Instances are filled
 * by unparceling or from outside the class, and clone copies them. No method checks coordinates or
 * radius.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * A named circle given by centre latitude/longitude and radius, as a card-control region of a
 * ConnectNative card. It can be cloned and parceled.
 */
public class CNCardControlRegion implements Parcelable, Cloneable {

    private int regionReferenceId;

    String name;

    private double longitude;

    private double latitude;

    private double radiusOfCircle;

    public String getName() { return name; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public double getRadius() { return radiusOfCircle; }

    public int getRegionId() { return regionReferenceId; }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order id, name, longitude, latitude, radius, with
        // longitude before latitude. The Parcel constructor reads them back in that same order, so
        // the two must always change together.
        dest.writeInt(regionReferenceId);
        dest.writeString(name);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeDouble(radiusOfCircle);
    }

    public static final Creator<CNCardControlRegion> CREATOR = new CardControlRegionCreator();

    public static final Comparator<CNCardControlRegion> RegionNameComparator = new CardControlRegionNameComparator();

    public CNCardControlRegion() {}

    @Override
    public final CNCardControlRegion clone() {
        try {
            // A shallow copy is complete, since the fields are primitives plus one immutable
            // string.
            return (CNCardControlRegion) super.clone();
        } catch (CloneNotSupportedException e) {
            return new CNCardControlRegion();
        }
    }

    CNCardControlRegion(Parcel in) {
        this.regionReferenceId = in.readInt();
        this.name = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.radiusOfCircle = in.readDouble();
    }
}
