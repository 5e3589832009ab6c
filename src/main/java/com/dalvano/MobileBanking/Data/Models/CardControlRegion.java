/*
 * Describes a named circular area: a numeric id, a label, a centre point given as longitude and
 * latitude, and a radius. It passes between components as a Parcelable. writeToParcel and the
 * Parcel constructor share one field order, with longitude before latitude. clone makes a field
 * copy, and a static comparator is exposed for ordering regions.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class CardControlRegion implements Parcelable, Cloneable {

    private int regionReferenceId;

    String name;

    private double longitude;

    private double latitude;

    private double radiusOfCircle;

    /**
     * The label accessors read and write the field called name. getRadius and setRadius map to
     * radiusOfCircle.
     */
    public String getLabel() { return name; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public double getRadius() { return radiusOfCircle; }

    public int getRegionId() { return regionReferenceId; }

    public void setLabel(String label) { name = label; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public void setRadius(double radius) { this.radiusOfCircle = radius; }

    public void setRegionId(int id) { this.regionReferenceId = id; }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(regionReferenceId);
        dest.writeString(name);
        // Longitude is written before latitude. The constructor reads in the same order, so
        // reordering only one side would silently swap the coordinates.
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeDouble(radiusOfCircle);
    }

    public static final Creator<CardControlRegion> CREATOR = new CardControlRegionCreator();

    /**
     * The comparator instance is shared and stateless from this class's view; callers pass it to
     * sort calls.
     */
    public static final Comparator<CardControlRegion> RegionNameComparator = new CardControlRegionComparator();

    public CardControlRegion(){}

    @Override
    public final CardControlRegion clone(){
        try
        {
            return (CardControlRegion)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            return new CardControlRegion();
        }
    }

    /**
     * Reads the five fields in exactly the order writeToParcel wrote them.
     */
    CardControlRegion(Parcel in) {
        this.regionReferenceId  = in.readInt();
        this.name               = in.readString();
        this.longitude          = in.readDouble();
        this.latitude           = in.readDouble();
        this.radiusOfCircle     = in.readDouble();
    }
}
