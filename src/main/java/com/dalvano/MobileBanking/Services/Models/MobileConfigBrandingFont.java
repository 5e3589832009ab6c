/*
 * Holds a font family name and a nested font colors object, with the colors accessors protected so
 * that only this package and subclasses reach them. When no colors object is set, a fresh default
 * is returned. It parcels as the family string followed by the colors parcelable.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBrandingFont implements Parcelable {
	
	private String fontFamily;
	private MobileConfigBrandingFontColors fontColors;
	
	public MobileConfigBrandingFont() {}

	/**
	 * The default built here is not stored, so each call on an unset object returns a new,
	 * separate instance.
	 */
	protected MobileConfigBrandingFontColors getFontColors() {
		if(fontColors == null) return new MobileConfigBrandingFontColors();
		return fontColors;
	}

	public String getFontFamily() {
		return fontFamily;
	}

	protected void setFontColors(MobileConfigBrandingFontColors value) {
		fontColors = value;
	}

	public void setFontFamily(String value) {
		fontFamily = value;
	}

	/**
	 * Reads the family string and then the colors in the same order as writeToParcel; a colors
	 * object written as null reads back as null, and getFontColors then falls back to a default.
	 */
	MobileConfigBrandingFont(Parcel in) {
		this.fontFamily = in.readString();
		this.fontColors = in.readParcelable(MobileConfigBrandingFontColors.class.getClassLoader());
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.fontFamily);
		dest.writeParcelable(this.fontColors, flags);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<MobileConfigBrandingFont> CREATOR = 
		new MobileConfigBrandingFontCreator();
	
}
