/*
 * Holds app branding: a set of color strings stored as received plus a nested font config. Each
 * color getter normalizes on read, adding a leading '#' when missing and passing null, empty or
 * '#'-containing values through unchanged. Font getters reach through fonts into its font colors,
 * which fall back to a default object when absent. All colors parcel as strings followed by the
 * font object, and the Parcel constructor reads them back in that same sequence.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBranding implements Parcelable {
	
	/**
	 * Colors are kept exactly as set; the '#' prefix is added only by the getters, so the raw
	 * values are what get parcelled.
	 */
	private String backgroundColor;
	private String infoColor;
	private String listColor;
	private String listColorDark;
	private String menuIconColor;
	private String mutedColor;
	private String navigationBarColor;
	private String navigationBarItemColor;
	private String primaryColor;
	private String primaryDarkColor;
	private String secondaryColor;
	private String selectedListColor;
	private String statusBarColor;
	private String successColor;
	private String warningColor;
	private String logoutButtonColor;


	/**
	 * Set by the no-arg constructor, so the font getters can dereference it; the Parcel
	 * constructor replaces it with whatever was written.
	 */
	private MobileConfigBrandingFont fonts;

	public MobileConfigBranding() {	this.fonts = new MobileConfigBrandingFont(); }

	/**
	 * Example: "FFFFFF" becomes "#FFFFFF", "#FFFFFF" is returned unchanged, and null or "" come
	 * back as they are. The test is contains rather than startsWith, so a '#' at any position
	 * passes the value through untouched. Every other color getter here applies the same rule.
	 */
	public String getBackgroundColor() {
		if(backgroundColor == null || backgroundColor.isEmpty())
			return backgroundColor;
		else if(backgroundColor.contains("#"))
			return backgroundColor;

		return "#" + backgroundColor;
	}

	/**
	 * Goes through getFontColors, which supplies a default colors object when none is set, so a
	 * missing colors object does not throw here; the value itself comes from
	 * MobileConfigBrandingFontColors.
	 */
	public String getFontColorHint() {
		return this.fonts.getFontColors().getHintColor();
	}

	public String getFontColorInverted() {
		return this.fonts.getFontColors().getInvertedColor();
	}

	public String getFontColorLight() {
		return this.fonts.getFontColors().getLightColor();
	}

	public String getFontColorPrimary() {
		return this.fonts.getFontColors().getPrimary();
	}

	public String getFontFamily() {
		return this.fonts.getFontFamily();
	}

	public String getInfoColor() {
		if(infoColor == null || infoColor.isEmpty()) return infoColor;
		else if (infoColor.contains("#")) return infoColor;
		else return "#" + infoColor;
	}

	public String getListColor() {
		if(listColor == null || listColor.isEmpty()) return listColor;
		else if(listColor.contains("#")) return listColor;
		else return "#" + listColor;
	}

	public String getListColorDark() {
		if(listColorDark == null || listColorDark.isEmpty()) return listColorDark;
		else if(listColorDark.contains("#")) return listColorDark;
		else return "#" + listColorDark;
	}

	public String getLogoutButtonColor() {
		if(logoutButtonColor == null || logoutButtonColor.isEmpty()) return logoutButtonColor;
		else if(logoutButtonColor.contains("#")) return logoutButtonColor;
		else return "#" + logoutButtonColor;
	}

	/**
	 * The text color comes from the font colors, while the logout button's background color is a
	 * plain field of this class.
	 */
	public String getLogoutButtonTextColor() { return this.fonts.getFontColors().getLogoutButtonTextColor(); }

	public String getMenuIconColor() {
		if(menuIconColor == null || menuIconColor.isEmpty()) return menuIconColor;
		else if(menuIconColor.contains("#")) return menuIconColor;
		else return "#" + menuIconColor;
	}

	public String getMutedColor() {
		if(mutedColor == null || mutedColor.isEmpty()) return mutedColor;
		else if(mutedColor.contains("#")) return mutedColor;
		else return "#" + mutedColor;
	}

	public String getNavigationBarColor() {
		if(navigationBarColor == null || navigationBarColor.isEmpty()) return navigationBarColor;
		else if(navigationBarColor.contains("#"))return navigationBarColor;
		else return "#" + navigationBarColor;
	}

	public String getNavigationBarItemColor() {
		if(navigationBarItemColor == null || navigationBarItemColor.isEmpty()) return navigationBarItemColor;
		else if(navigationBarItemColor.contains("#")) return navigationBarItemColor;
		else return "#" + navigationBarItemColor;
	}

	/**
	 * Like the other font-derived colors, this value gets no '#' normalization in this class.
	 */
	public String getNavigationBarTitleColor() {
		return this.fonts.getFontColors().getNavigationBarTitleColor();
	}

	public String getPrimaryColor() {
		if(primaryColor == null || primaryColor.isEmpty()) return primaryColor;
		else if(primaryColor.contains("#")) return primaryColor;
		return "#" + primaryColor;
	}

	public String getPrimaryDarkColor() {
		if(primaryDarkColor == null || primaryDarkColor.isEmpty()) return  primaryDarkColor;
		else if(primaryDarkColor.contains("#")) return primaryDarkColor;
		return "#" + primaryDarkColor;
	}

	public String getSecondaryColor() {
		if(secondaryColor == null || secondaryColor.isEmpty()) return secondaryColor;
		else if(secondaryColor.contains("#")) return secondaryColor;
		return "#" + secondaryColor;
	}

	public String getSelectedListColor() {
		if(selectedListColor == null || selectedListColor.isEmpty()) return selectedListColor;
		else if(selectedListColor.contains("#")) return selectedListColor;
		return "#" + selectedListColor;
	}

	public String getStatusBarColor() {
		if(statusBarColor == null || statusBarColor.isEmpty()) return statusBarColor;
		else if(statusBarColor.contains("#")) return statusBarColor;
		return "#" + statusBarColor;
	}

	public String getSuccessColor() {
		if(successColor == null || successColor.isEmpty()) return successColor;
		else if(successColor.contains("#")) return successColor;
		return "#" + successColor;
	}

	public String getWarningColor() {
		if(warningColor == null || warningColor.isEmpty()) return warningColor;
		else if(warningColor.contains("#")) return warningColor;
		return "#" + warningColor;
	}

	/**
	 * Setters store the raw value with no '#' added; a value set as "00FF00" is later returned by
	 * its getter as "#00FF00".
	 */
	public void setBackgroundColor(String value) {
		backgroundColor = value;
	}

	public void setInfoColor(String value) {
		infoColor = value;
	}

	public void setListColor(String value) {
		listColor = value;
	}

	public void setListColorDark(String value) {
		listColorDark = value;
	}

	public void setLogoutButtonColor(String value) {logoutButtonColor = value;}

	public void setMenuIconColor(String value) {
		menuIconColor = value;
	}

	public void setMutedColor(String value) {
		mutedColor = value;
	}

	public void setNavigationBarColor(String value) {
		navigationBarColor = value;
	}

	public void setNavigationBarItemColor(String value) { navigationBarItemColor = value; }

	public void setPrimaryColor(String value) {
		primaryColor = value;
	}

	public void setPrimaryDarkColor(String value) {
		primaryDarkColor = value;
	}

	public void setSecondaryColor(String value) {
		secondaryColor = value;
	}

	public void setSelectedListColor(String value) {
		selectedListColor = value;
	}

	public void setStatusBarColor(String value) {
		statusBarColor = value;
	}

	public void setSuccessColor(String value) {
		successColor = value;
	}

	public void setWarningColor(String value) {
		warningColor = value;
	}

	/**
	 * Reads sixteen color strings and then the font object, in the same sequence as writeToParcel;
	 * any mismatch would shift every later color into the wrong field.
	 */
	MobileConfigBranding(Parcel in) {
		this.backgroundColor     = in.readString();
		this.infoColor           = in.readString();
		this.listColor           = in.readString();
		this.listColorDark       = in.readString();
		this.menuIconColor       = in.readString();
		this.mutedColor          = in.readString();
		this.navigationBarColor  = in.readString();
		this.navigationBarItemColor  = in.readString();
		this.primaryColor        = in.readString();
		this.primaryDarkColor    = in.readString();
		this.secondaryColor      = in.readString();
		this.selectedListColor   = in.readString();
		// successColor comes before statusBarColor here and in writeToParcel, unlike the field
		// declarations; both sides must keep this order or the two colors trade places.
		this.successColor        = in.readString();
		this.statusBarColor      = in.readString();
		this.warningColor        = in.readString();
		this.logoutButtonColor   = in.readString();
		// The nested class's own class loader is passed so its Parcelable can be located and
		// rebuilt.
		this.fonts               = in.readParcelable(
				MobileConfigBrandingFont.class.getClassLoader());
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The write order here is the read order of the Parcel constructor; changing one requires
		// the same change in the other.
		dest.writeString(this.backgroundColor);
		dest.writeString(this.infoColor);
		dest.writeString(this.listColor);
		dest.writeString(this.listColorDark);
		dest.writeString(this.menuIconColor);
		dest.writeString(this.mutedColor);
		dest.writeString(this.navigationBarColor);
		dest.writeString(this.navigationBarItemColor);
		dest.writeString(this.primaryColor);
		dest.writeString(this.primaryDarkColor);
		dest.writeString(this.secondaryColor);
		dest.writeString(this.selectedListColor);
		dest.writeString(this.successColor);
		dest.writeString(this.statusBarColor);
		dest.writeString(this.warningColor);
		dest.writeString(this.logoutButtonColor);
		dest.writeParcelable(this.fonts, flags);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	/**
	 * Android requires this public static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<MobileConfigBranding> CREATOR = 
		new MobileConfigBrandingCreator();
}
