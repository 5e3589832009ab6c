/*
 * Groups alert preferences under an area title, subtitle and area type string, with the same deep
 * clone and Parcel round trip as AlertPreference. Cloning an area clones each preference, which in
 * turn clones its thresholds, so the whole tree is copied.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.AlertPreferenceAreaType;

import java.util.ArrayList;

public class AlertPreferenceArea implements Parcelable, Cloneable
{
	private String title;
	private String subtitle;
	private String areaType;
	private ArrayList<AlertPreference> alertPreferences;
	
	public String getTitle() { return title; }
	
	public String getSubtitle() { return subtitle; }
	
	public ArrayList<AlertPreference> getAlertPreferences() { return alertPreferences; }
	
	/**
	 * The area type stays a raw string and is converted through AlertPreferenceAreaType.getEnum on
	 * each call.
	 */
	public AlertPreferenceAreaType getAreaType() { return AlertPreferenceAreaType.getEnum(areaType); }
	
	public void setTitle(String title) { this.title = title; }
	
	public void setSubtitle(String title) { this.subtitle = title; }
	
	public void setAreaType(String areaType) { this.areaType = areaType; }
	
	public void setAlertPreferences( ArrayList<AlertPreference> preferences ) {
		this.alertPreferences = preferences;
	}
	
	public AlertPreferenceArea() { }
	
	public final AlertPreferenceArea clone()
	{
		try
		{
			// The shallow copy still shares the preference list, which is replaced below. A null
			// list stays null in the copy.
			AlertPreferenceArea clone = (AlertPreferenceArea)super.clone();
			
			if( alertPreferences != null )
			{
				clone.alertPreferences = new ArrayList<AlertPreference>( );
				
				for( AlertPreference alertPreference : alertPreferences )
					clone.alertPreferences.add(alertPreference.clone( ) );
			}
			
			return clone;
		}
		catch( CloneNotSupportedException e )
		{
			return new AlertPreferenceArea( );
		}
	}
	
	// Parcel methods
	@Override
	public final int describeContents() { return 0; }
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(areaType);
		dest.writeTypedList(alertPreferences);
	}
	
	AlertPreferenceArea(Parcel src)
	{
		title = src.readString();
		subtitle = src.readString();
		areaType = src.readString();
		
		// Each element is rebuilt through AlertPreference.CREATOR, which reads that preference's
		// own threshold list in turn.
		alertPreferences = new ArrayList<AlertPreference>();
		src.readTypedList(alertPreferences , AlertPreference.CREATOR);
	}
	
	public static final Parcelable.Creator<AlertPreferenceArea> CREATOR = new AlertPreferenceAreaCreator();
}
