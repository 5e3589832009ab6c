/*
 * Describes one alert setting (its titles, id, on/off state, data type and list of thresholds) and
 * can be deep-copied or parcelled. clone copies the threshold list element by element, so editing
 * the copy leaves the original untouched. Parcelling writes the scalar fields and then the
 * thresholds as a typed list, and the Parcel constructor reads them back in the same order.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.AlertPreferenceDataType;

import java.util.ArrayList;

public class AlertPreference implements Parcelable, Cloneable
{
	private String title;
	private String subtitle;
	private String preferenceId;
	private boolean active;
	private String dataType;
	private ArrayList<AlertPreferenceThreshold> thresholds;
	
	public String getTitle() { return title; }
	
	public String getSubtitle() { return subtitle; }
	
	public String getPreferenceId( ) { return preferenceId; }
	
	public boolean isActive( ) { return active; }
	
	public AlertPreferenceDataType getDataType( ) { return AlertPreferenceDataType.getEnum(dataType); }
	
	public ArrayList<AlertPreferenceThreshold> getThresholds( )
	{
		// Returns a new empty list when none is set but does not store it, so items added to that
		// list are lost unless passed to setThresholds.
		return thresholds == null ? new ArrayList<AlertPreferenceThreshold>() : thresholds;
	}
	
	public void setTitle(String title) { this.title = title; }
	
	public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
	
	public void setPreferenceId(String preferenceId) { this.preferenceId = preferenceId; }
	
	public void setActive( boolean isActive ) { this.active = isActive; }
	
	public void setDataType( String dataType ) { this.dataType = dataType; }
	
	public void setThresholds( ArrayList<AlertPreferenceThreshold> alertPreferenceThresholds )
	{
		this.thresholds = alertPreferenceThresholds;
	}
	
	public AlertPreference() { }
	
	public final AlertPreference clone()
	{
		try
		{
			// The field-by-field copy still shares the original thresholds list, so it is replaced
			// below with a list of cloned thresholds. A null list stays null in the copy.
			AlertPreference clone = (AlertPreference)super.clone();
			
			if( thresholds != null )
			{
				clone.thresholds = new ArrayList<AlertPreferenceThreshold>( );
				
				for( AlertPreferenceThreshold threshold : thresholds )
					clone.thresholds.add( threshold.clone( ) );
			}
			
			return clone;
		}
		catch( CloneNotSupportedException e)
		{
			// Since this class implements Cloneable, super.clone does not throw here, and this
			// blank instance is only the fallback the checked exception requires.
			return new AlertPreference( );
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
		dest.writeString(preferenceId);
		// Active is written as 0 for true and -1 for false, and is read back as true only for 0.
		dest.writeInt( active ? 0 : -1 );
		dest.writeString(dataType);
		dest.writeTypedList(thresholds);
	}
	
	AlertPreference(Parcel src)
	{
		title = src.readString();
		subtitle = src.readString();
		preferenceId = src.readString();
		active = src.readInt() == 0;
		dataType = src.readString();
		
		thresholds = new ArrayList<AlertPreferenceThreshold>();
		src.readTypedList(thresholds, AlertPreferenceThreshold.CREATOR);
	}
	
	public static final Parcelable.Creator<AlertPreference>	CREATOR	= new AlertPreferenceCreator();
}
