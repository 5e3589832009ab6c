/*
 * Holds a linked sub account's transfer settings as ten raw strings and two boolean flags, and
 * exposes them through overrides of the Account getters. The setters store text exactly as given.
 * The getters parse that text on every call: missing or unreadable counts become 0, and missing or
 * unreadable amounts become null. The Parcel constructor and writeToParcel carry these twelve
 * fields after the base class's data, so both must list them in the same order.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.math.BigDecimal;

/**
 * Represents a linked account.
 *
 * @note Overrides some methods in the base class.
 */
public class AccountLinked extends Account
{
	// <editor-fold defaultstate="collapsed" desc="Private Member Variables">
	private String achID;
	private String description;
	private String feeAmountFrom;
	private String feeAmountTo;
	private String remainingFreeTransfersFrom;
	private String remainingFreeTransfersTo;
	private String limit24From;
	private String limit24To;
	private String limitFrom;
	private String limitTo;
	private boolean transferFrom;
	private boolean transferTo;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Overridden Base Class Methods">
	@Override
	public boolean canTransferFrom() { return transferFrom; }

	@Override
	public boolean canTransferTo() { return transferTo; }

	@Override
	public String getAchID() { return achID; }

	@Override
	public String getDescription() { return description; }

	@Override
	public int getRemainingFreeTransfersFrom() {
		// A null value, or one that fails AppUtils.isDigitsOnly, returns 0 before any parsing;
		// e.g. "3" gives 3 and "abc" gives 0.
		if (remainingFreeTransfersFrom == null || !AppUtils.isDigitsOnly(remainingFreeTransfersFrom))
			return 0;

		final int count = Integer.valueOf(remainingFreeTransfersFrom);
		// A count at or below zero is reported as 0, so callers only ever see a non-negative
		// number.
		return (count > 0 ? count : 0);
	}

	@Override
	public int getRemainingFreeTransfersTo() {
		// Same rule as the From side, applied to the remaining free transfers into this account.
		if (remainingFreeTransfersTo == null || !AppUtils.isDigitsOnly(remainingFreeTransfersTo))
			return 0;

		final int count = Integer.valueOf(remainingFreeTransfersTo);
		return (count > 0 ? count : 0);
	}

	@Override
	public BigDecimal getTransferFrom24HourLimit() {
		// A null field raises NullPointerException and unparsable text raises
		// NumberFormatException; both land in the catch, so null here means either "never set" or
		// "not a number". For example, "500.00" gives 500.00 with scale 2.
		try { return new BigDecimal(limit24From); }
		catch (Exception e) { return null; }
	}

	@Override
	public BigDecimal getTransferFromFeeAmount() {
		// The amount is parsed again on each call from the text stored by setTransferFromFee, so
		// callers must handle null for a missing or malformed fee.
		try { return new BigDecimal(feeAmountFrom); }
		catch (Exception e) { return null; }
	}

	@Override
	public BigDecimal getTransferFromLimit() {
		try { return new BigDecimal(limitFrom); }
		catch (Exception e) { return null; }
	}

	@Override
	public BigDecimal getTransferTo24HourLimit() {
		try { return new BigDecimal(limit24To); }
		catch (Exception e) { return null; }
	}

	@Override
	public BigDecimal getTransferToFeeAmount() {
		// Reads the text stored by setTransferToFee, with the same null-on-failure rule as the
		// other amount getters.
		try { return new BigDecimal(feeAmountTo); }
		catch (Exception e) { return null; }
	}

	@Override
	public BigDecimal getTransferToLimit() {
		try { return new BigDecimal(limitTo); }
		catch (Exception e) { return null; }
	}

	/**
	 * None of these setters validate their input. Parsing, and the fallback to 0 or null, happen
	 * only in the matching getters.
	 */
	public void setAchID(String achID) { this.achID = achID; }
	public void setCanTransferFrom(boolean flag) { transferFrom = flag; }
	public void setCanTransferTo(boolean flag) { transferTo = flag; }
	public void setDescription(String description) { this.description = description; }
	public void setRemainingFreeTransfersFrom(String count) { remainingFreeTransfersFrom = count; }
	public void setRemainingFreeTransfersTo(String count) { remainingFreeTransfersTo = count; }
	public void setTransferFrom24HourLimit(String limit) { limit24From = limit; }
	public void setTransferFromFee(String fee) { feeAmountFrom = fee; }
	public void setTransferFromLimit(String limit) { limitFrom = limit; }
	public void setTransferTo24HourLimit(String limit) { limit24To = limit; }
	public void setTransferToFee(String fee) { feeAmountTo = fee; }
	public void setTransferToLimit(String limit) { limitTo = limit; }
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Public Interface Methods">
	/**
	 * Initialize the object as a linked sub account.
	 */
	public AccountLinked() {
		// Tags the instance as a Linked sub account through the base class. The Parcel constructor
		// does not make this call.
		setSubAccountType(SubAccountType.Linked.toString());
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Public Parcelable Creator">
	public static final Parcelable.Creator<AccountLinked> CREATOR = new AccountLinkedCreator();
	/**
	 * Android finds the public static CREATOR field by name to rebuild AccountLinked objects from
	 * a Parcel; this class does the work behind it.
	 */
	private static class AccountLinkedCreator implements Parcelable.Creator<AccountLinked>
	{
		@Override
		public AccountLinked createFromParcel(Parcel source) {
			return new AccountLinked(source);
		}

		@Override
		@SuppressWarnings({"all", "deprecation"})
		public AccountLinked[] newArray(int size) {
			// The new array holds only nulls, as the Creator contract allows.
			return new AccountLinked[size];
		}
	}

	/**
	 * Restores the fields in the order writeToParcel writes them;
	 * booleans are stored as 0 for true.
	 */
	AccountLinked(Parcel in) {
		// super(in) must run first so the base class reads its own data before this class reads
		// its fields, mirroring super.writeToParcel.
		super(in);
		achID = in.readString();
		description = in.readString();
		feeAmountFrom = in.readString();
		feeAmountTo = in.readString();
		remainingFreeTransfersFrom = in.readString();
		remainingFreeTransfersTo = in.readString();
		limit24From = in.readString();
		limit24To = in.readString();
		limitFrom = in.readString();
		limitTo = in.readString();
		transferFrom = (in.readInt() == 0);
		transferTo = (in.readInt() == 0);
	}

	/**
	 * Returns 0 because no field is a file descriptor. The method is final, so subclasses cannot
	 * change it.
	 */
	@Override
	public final int describeContents() { return 0; }

	@Override public final void writeToParcel(Parcel out, int flags) {
		// The base class data is written first, and the Parcel constructor depends on that to hand
		// the same leading data to super(in).
		super.writeToParcel(out, flags);
		out.writeString(achID);
		out.writeString(description);
		out.writeString(feeAmountFrom);
		out.writeString(feeAmountTo);
		out.writeString(remainingFreeTransfersFrom);
		out.writeString(remainingFreeTransfersTo);
		out.writeString(limit24From);
		out.writeString(limit24To);
		out.writeString(limitFrom);
		out.writeString(limitTo);
		// False is written as -1. On read, any value other than 0 becomes false.
		out.writeInt(transferFrom ? 0 : -1);
		out.writeInt(transferTo ? 0 : -1);
	}
	// </editor-fold>
}
