/*
 * Holds an account's alias with its identifier, suffix, share/loan type and cross account number
 * as plain strings. The getters and setters access these fields directly, with no parsing or
 * checks. The class is Parcelable: the Parcel constructor reads the five strings back in exactly
 * the order writeToParcel writes them.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountNickname implements Parcelable
{
	// <editor-fold defaultstate="collapsed" desc="Private Member Variables">
	private String alias;
	private String crossAccountNumber;
	private String identifier;
	private String shareLoanType;
	private String suffix;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Public Getters/Setters">
	public String getAlias() { return alias; }
	public String getCrossAccountNumber() { return crossAccountNumber; }
	public String getIdentifier() { return identifier; }
	public String getShareLoanType() { return shareLoanType; }
	public String getSuffix() { return suffix; }

	public void setAlias(String alias) { this.alias = alias; }
	public void setCrossAccountNumber(String crossAccountNumber) { this.crossAccountNumber = crossAccountNumber; }
	public void setIdentifier(String identifier) { this.identifier = identifier; }
	public void setShareLoanType(String shareLoanType) { this.shareLoanType = shareLoanType; }
	public void setSuffix(String suffix) { this.suffix = suffix; }
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Public Interface Methods">
	/**
	 * Initialize the object with empty/default values.
	 */
	public AccountNickname() {}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Public Parcelable Creator">
	public static final Parcelable.Creator<AccountNickname> CREATOR = new AccountNicknameCreator();
	/**
	 * Android finds the public static CREATOR field by name to rebuild AccountNickname objects
	 * from a Parcel; this class does the work behind it.
	 */
	private static class AccountNicknameCreator implements Parcelable.Creator<AccountNickname>
	{
		@Override
		public AccountNickname createFromParcel(Parcel source) {
			return new AccountNickname(source);
		}

		@Override
		@SuppressWarnings({"all", "deprecation"})
		public AccountNickname[] newArray(int size) {
			// The new array holds only nulls, as the Creator contract allows.
			return new AccountNickname[size];
		}
	}

	/**
	 * Restores the fields in the order writeToParcel writes them.
	 */
	public AccountNickname(Parcel in) {
		// The read order is identifier, suffix, shareLoanType, alias, crossAccountNumber, which
		// differs from the declaration order and must match writeToParcel exactly. No base class
		// data comes before these strings.
		identifier = in.readString();
		suffix = in.readString();
		shareLoanType = in.readString();
		alias = in.readString();
		crossAccountNumber = in.readString();
	}

	/**
	 * Returns 0 because no field is a file descriptor.
	 */
	@Override
	public int describeContents() { return 0; }

	@Override public void writeToParcel(Parcel out, int flags) {
		// Null strings may be written. Parcel.readString gives them back as null, so unset fields
		// survive the round trip.
		out.writeString(identifier);
		out.writeString(suffix);
		out.writeString(shareLoanType);
		out.writeString(alias);
		out.writeString(crossAccountNumber);
	}
	// </editor-fold>
}
