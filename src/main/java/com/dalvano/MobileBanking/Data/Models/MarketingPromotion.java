/*
 * Describes one marketing container: its name, maximum sizes, rotator and popout flags, an image
 * count and a list of MarketingPromotionImage entries, and serializes it through Android Parcels.
 * writeToParcel writes the scalar fields and then the image list, and the Parcel constructor reads
 * them in the same order, restoring the images with MarketingPromotionImage.CREATOR.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/***
 * Marketing Promotion definition.
 ***/
public class MarketingPromotion implements Parcelable {

    private String containerName;

    private ArrayList<MarketingPromotionImage> images;

    private boolean isRotator;

    private boolean isPopout;

    private int maxXSize;

    private int maxYSize;

    /**
     * This count is stored separately from the images list; the setters can set the two to values
     * that do not agree.
     */
    private int numberOfImages;

    public String getContainerName() {
        return containerName;
    }

    public ArrayList<MarketingPromotionImage> getImages() {
        return images;
    }

    public int getMaxXSize() {
        return maxXSize;
    }

    public int getMaxYSize() {
        return maxYSize;
    }

    public int getNumberOfImages() {
        return numberOfImages;
    }

    public boolean isPopout() {
        return isPopout;
    }

    public boolean isRotator() {
        return isRotator;
    }

    public void setContainerName(String value) {
        containerName = value;
    }

    public void setImages(ArrayList<MarketingPromotionImage> value) {
        images = value;
    }

    public void setMaxXSize(int value) {
        maxXSize = value;
    }

    public void setMaxYSize(int value) {
        maxYSize = value;
    }

    public void setNumberOfImages(int value) {
        numberOfImages = value;
    }

    public void setPopout(boolean value) {
        isPopout = value;
    }

    public void setRotator(boolean value) {
        isRotator = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(containerName);
        // True is written as 0 and false as -1. The constructor treats only 0 as true, so any
        // other value reads back as false.
        parcel.writeInt(isRotator ? 0 : -1);
        parcel.writeInt(numberOfImages);
        parcel.writeInt(maxXSize);
        parcel.writeInt(maxYSize);
        parcel.writeInt(isPopout ? 0 : -1);
        parcel.writeTypedList(images);
    }

    public static final Parcelable.Creator<MarketingPromotion> CREATOR = new MarketingPromotionCreator();

    public MarketingPromotion() {
    }

    public MarketingPromotion(Parcel parcel) {
        containerName = parcel.readString();
        isRotator = parcel.readInt() == 0;
        numberOfImages = parcel.readInt();
        maxXSize = parcel.readInt();
        maxYSize = parcel.readInt();
        isPopout = parcel.readInt() == 0;

        // The list is created before it is read, so images is never null after a restore; a list
        // that was written as null comes back empty.
        images = new ArrayList<>();
        parcel.readTypedList(images, MarketingPromotionImage.CREATOR);
    }

}
