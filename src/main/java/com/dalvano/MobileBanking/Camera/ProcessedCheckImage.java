/*
 * Carries one processed check photo: the JPEG bytes, the pixel bounds of the bitmap they were
 * compressed from, a smaller display bitmap and whether it is the front or the back. It implements
 * Parcelable so it can pass between Android components; writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR links the two.
 */
package com.dalvano.MobileBanking.Camera;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class ProcessedCheckImage implements Parcelable {

    public enum CheckImageType {

        Front,
        Back
    }

    private CheckImageType checkImageType;
    private Rect checkImageSize;
    private byte[] checkImageBytes;
    private Bitmap checkImageBitmap;

    public ProcessedCheckImage() {
    }

    public Bitmap getCheckImageBitmap() {
        return checkImageBitmap;
    }

    public byte[] getCheckImageBytes() {
        return checkImageBytes;
    }

    public Rect getCheckImageSize() {
        return checkImageSize;
    }

    public CheckImageType getCheckImageType() {
        return checkImageType;
    }

    public void setCheckImageBitmap(Bitmap bitmapImage) {
        this.checkImageBitmap = bitmapImage;
    }

    public void setCheckImageBytes(byte[] checkImageBytes) {
        this.checkImageBytes = checkImageBytes;
    }

    public void setCheckImageSize(Rect checkImageSize) {
        this.checkImageSize = checkImageSize;
    }

    public void setCheckImageType(CheckImageType checkImageType) {
        this.checkImageType = checkImageType;
    }

    // ------------------------------------------------------------------------------
    // ------------------------------- PARCELS --------------------------------------
    // ------------------------------------------------------------------------------

    public static final Creator<ProcessedCheckImage> CREATOR = new ProcessedCheckImageCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The type travels as its ordinal, so reordering or inserting enum values changes how
        // earlier parcels decode; type, size and bytes are all dereferenced here, so each must be
        // set before writing.
        dest.writeInt(checkImageType.ordinal());
        // Rect sides are written top, left, right, bottom, and the constructor reads them back in
        // that same order.
        dest.writeInt(checkImageSize.top);
        dest.writeInt(checkImageSize.left);
        dest.writeInt(checkImageSize.right);
        dest.writeInt(checkImageSize.bottom);
        // The length goes first so the constructor can allocate an array of exactly that size for
        // readByteArray.
        dest.writeInt(checkImageBytes.length);
        dest.writeByteArray(checkImageBytes);

        dest.writeParcelable(checkImageBitmap, flags);
    }

    protected ProcessedCheckImage(Parcel in) {

        checkImageType = CheckImageType.values()[in.readInt()];
        checkImageSize = new Rect();
        checkImageSize.top = in.readInt();
        checkImageSize.left = in.readInt();
        checkImageSize.right = in.readInt();
        checkImageSize.bottom = in.readInt();
        checkImageBytes = new byte[in.readInt()];
        in.readByteArray(checkImageBytes);

        checkImageBitmap = in.readParcelable(ProcessedCheckImage.class.getClassLoader());
    }
}
