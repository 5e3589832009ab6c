/*
 * Holds the rate-and-review settings: an enabled flag and three integer limits. It carries them
 * across Android Parcel boundaries. Values are set through the setters. writeToParcel writes them
 * in a fixed order, and the Parcel constructor reads them back in that same order, so the two
 * methods must be changed together.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigRateAndReview implements Parcelable {

	/**
	 * Defaults to false when built with the no-arg constructor, as the three ints below default to
	 * 0; no setter checks ranges, so negative limits are stored as given.
	 */
	private                   boolean                         enabled;
	private                   int                             promptsPerYear;
	private                   int                             promptsPerVersion;
	private                   int                             minimumActionCount;


	// -----------------------------------------------------------------------------------------------
	// Getters & Setters
	public       int        getMinimumActionCount()                     { return minimumActionCount; }
	public       int        getPromptsPerVersion()                      { return promptsPerVersion; }
	public       int        getPromptsPerYear()                         { return promptsPerYear; }

	public       boolean    isEnabled()                                 { return enabled; }
	public       void       setEnabled( boolean enabled )               { this.enabled = enabled; }

	public       void       setMinimumActionCount( int minimumActionCount )                  { this.minimumActionCount = minimumActionCount; }
	public       void       setPromptsPerVersion( int promptsPerVersion )                    { this.promptsPerVersion = promptsPerVersion; }
	public       void       setPromptsPerYear( int promptsPerYear )                          { this.promptsPerYear = promptsPerYear; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Mehods
	@Override
	public final int describeContents()                              { return 0; }

	@Override
	public final void writeToParcel( Parcel dst, int flags )         {
		// The flag is stored inverted: true is written as 0 and false as 1. The constructor tests
		// readInt() == 0, so true is written as 0 and read back as true.
		dst.writeInt( this.enabled ? 0 : 1 );
		dst.writeInt( this.promptsPerYear );
		dst.writeInt( this.promptsPerVersion );
		dst.writeInt( this.minimumActionCount );
	}

	public static final   Parcelable.Creator<MobileConfigRateAndReview> CREATOR = new MobileConfigRateAndReviewCreator();

	/**
	 * Package-private, so only code in this package can create an empty instance.
	 */
	MobileConfigRateAndReview() {}
	MobileConfigRateAndReview( Parcel src ) {
		// Parcels carry no field names, so reads must follow the write order exactly: enabled,
		// promptsPerYear, promptsPerVersion, minimumActionCount. Swapping two of these ints would
		// silently exchange their values.
		this.enabled                 = src.readInt() == 0;
		this.promptsPerYear          = src.readInt();
		this.promptsPerVersion       = src.readInt();
		this.minimumActionCount      = src.readInt();
	}
}
