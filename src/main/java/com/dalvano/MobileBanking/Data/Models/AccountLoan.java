/*
 * Stores a loan sub account's flags and display values, mostly as raw strings, and exposes them
 * through overrides of the Account getters plus a few loan-only accessors such as getSequence and
 * getLateCharges. Only getInterestRate transforms its data: it turns the stored apr text into a
 * formatted percentage, while setInterestRate stores the text untouched. The default constructor
 * marks the object as a Loan sub account. Parcel support writes the base class's data first and
 * then each field in a fixed order, and the Parcel constructor reads them back in the same
 * sequence.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Represents a loan account.
 *
 * @note Overrides some methods in the base class.
 */
public class AccountLoan extends Account
{
	// <editor-fold defaultstate="collapsed" desc="Private Member Variables">
	private boolean achTransferFrom;
	private boolean achTransferTo;
	private boolean allowExtraToPrincipal;
	private boolean allowFeeCharge;
	private boolean allowPrincipalOnlyPayment;
	private boolean isAdvancePayLoan;
	private boolean isAdvancePayRolloverEligible;
	private boolean isAdvancePayRolloverInProgress;
	private boolean cashAdvanceWarningEnabled;
	private boolean isClosed;
	private boolean isPastDue;
	private boolean issbaLoan;
	private boolean transferFrom;
	private boolean transferTo;
	/**
	 * Read by getAccountType and written by setAccountType. It is a separate field from the sub
	 * account type set in the constructor.
	 */
	private String accntType;
	private String advancePayRolloverUrl;
	/**
	 * Kept as raw text. getInterestRate divides it by 10000 on every call rather than caching the
	 * result.
	 */
	private String apr;
	private String available;
	private String balance;
	private String category;
	private String description;
	private String dueDate;
	private String historyUrl;
	private String historyUrlTarget;
	private String householdingAccountId;
	private String lateCharges;
	private String lnPayoff;
	private String payment;
	private String paymentRemaining;
	private String sequence;
	private String suffix;
	private String typeDescription;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Overridden Base Class Methods">
	@Override public boolean allowExtraToPrincipal() { return allowExtraToPrincipal; }
	@Override public boolean allowFeeCharge() { return allowFeeCharge; }
	public boolean allowPrincipalOnlyPayment() { return allowPrincipalOnlyPayment; }
	@Override public boolean canACHTransferFrom() { return achTransferFrom; }
	@Override public boolean canACHTransferTo() { return achTransferTo; }
	@Override public boolean canTransferFrom() { return transferFrom; }
	@Override public boolean canTransferTo() { return transferTo; }
	public String getAccountType() { return accntType; }
	@Override public String getAdvancePayRolloverUrl() { return advancePayRolloverUrl; }
	@Override public String getAvailable() { return available; }
	@Override public String getBalance() { return balance; }
	@Override public String getCategory() { return category; }
	@Override public String getDescription() { return description; }
	public String getHistoryUrl() { return historyUrl; }
	public String getHistoryUrlTarget() { return historyUrlTarget; }
	@Override public String getHouseholdingAccountId() { return householdingAccountId; }

	/**
	 * Get the apr as a percentage.
	 * @example Returns "3.26%" when apr == "32600".
	 * @return percentage string, locale en-US.
	 */
	@Override
	public String getInterestRate() {
		// A null or empty apr skips parsing and falls through to the final return null.
		if (apr != null && !apr.isEmpty()) {
			try {
				// For non-numeric text, Double.valueOf throws NumberFormatException, which the
				// empty catch swallows, leaving null. For example, "12345" becomes 1.2345 and
				// formats as "1.23%".
				Double rate = Double.valueOf(apr) / 10000;
				// A rate of zero or below returns null rather than "0.00%". Locale.US keeps the
				// decimal point as "." whatever the device locale.
				if (rate > 0)
					return String.format(Locale.US, "%.2f", rate) + "%";
			} catch (Exception ignored) {
			}
		}
		return null;
	}

	/**
	 * A loan-only getter. It returns the stored text unchanged, with no numeric parsing.
	 */
	public String getLateCharges() { return lateCharges; }
	@Override public String getPaymentAmount() { return payment; }
	@Override public String getPaymentDueDate() { return dueDate; }
	@Override public String getPaymentRemaining() { return paymentRemaining; }
	@Override public String getPayoffAmount() { return lnPayoff; }
	public String getSequence() { return sequence; }
	@Override public String getSuffix() { return suffix; }
	public String getTypeDescription() { return typeDescription; }
	@Override public boolean isAdvancePayLoan() { return isAdvancePayLoan; }
	@Override public boolean isAdvancePayRolloverEligible() { return isAdvancePayRolloverEligible; }
	@Override public boolean isAdvancePayRolloverInProgress() { return isAdvancePayRolloverInProgress; }
	@Override public boolean isCashAdvanceWarningEnabled() { return cashAdvanceWarningEnabled; }
	@Override public boolean isClosed() { return isClosed; }
	@Override public boolean isPaymentPastDue() { return isPastDue; }
	@Override public boolean isSBALoan() { return issbaLoan; }
	public void setAccountType(String accntType) { this.accntType = accntType; }
	public void setAdvancePayLoan(boolean isAdvancePayLoan) { this.isAdvancePayLoan = isAdvancePayLoan; }
	public void setAdvancePayRolloverEligible(boolean isAdvancePayRolloverEligible) { this.isAdvancePayRolloverEligible = isAdvancePayRolloverEligible; }
	/**
	 * Unlike the other setters here, this one overrides Account, so the rollover state can be
	 * changed through a base-class reference.
	 */
	@Override public void setAdvancePayRolloverInProgress(boolean isAdvancePayRolloverInProgress) { this.isAdvancePayRolloverInProgress = isAdvancePayRolloverInProgress; }
	public void setAdvancePayRolloverUrl(String advancePayRolloverUrl) { this.advancePayRolloverUrl = advancePayRolloverUrl; }
	public void setAllowExtraToPrincipal(boolean allowExtraToPrincipal) { this.allowExtraToPrincipal = allowExtraToPrincipal; }
	public void setAllowFeeCharge(boolean allowFeeCharge) { this.allowFeeCharge = allowFeeCharge; }
	public void setAllowPrincipalOnlyPayment(boolean allowPrincipalOnlyPayment) { this.allowPrincipalOnlyPayment = allowPrincipalOnlyPayment; }
	public void setAvailable(String available) { this.available = available; }
	public void setBalance(String balance) { this.balance = balance; }
	public void setCanACHTransferFrom(boolean canACHTransferFrom) { achTransferFrom = canACHTransferFrom; }
	public void setCanACHTransferTo(boolean canACHTransferTo) { achTransferTo = canACHTransferTo; }
	public void setCanTransferFrom(boolean canTransferFrom) { transferFrom = canTransferFrom; }
	public void setCanTransferTo(boolean canTransferTo) { transferTo = canTransferTo; }
	public void setCashAdvanceWarningEnabled(boolean cashAdvanceWarningEnabled) { this.cashAdvanceWarningEnabled = cashAdvanceWarningEnabled; }
	public void setCategory(String category) { this.category = category; }
	public void setClosed(boolean isClosed) { this.isClosed = isClosed; }
	public void setDescription(String description) { this.description = description; }
	public void setHistoryUrl(String historyUrl) { this.historyUrl = historyUrl; }
	public void setHistoryUrlTarget(String urlTarget) { historyUrlTarget = urlTarget; }
	public void setHouseholdingAccountId(String accountId) { householdingAccountId = accountId; }
	/**
	 * Stores the raw apr text. Reading it back through getInterestRate yields the scaled
	 * percentage string, not the text passed here.
	 */
	public void setInterestRate(String rate) { apr = rate; }
	public void setLateCharges(String lateCharges) { this.lateCharges = lateCharges; }
	public void setPaymentAmount(String payment) { this.payment = payment; }
	/**
	 * The due date is kept as given and returned as is by getPaymentDueDate; this class does no
	 * date parsing.
	 */
	public void setPaymentDueDate(String dailyDueDate) { dueDate = dailyDueDate; }
	public void setPaymentPastDue(boolean isPastDue) { this.isPastDue = isPastDue; }
	public void setPaymentRemaining(String paymentRemaining) { this.paymentRemaining = paymentRemaining; }
	/**
	 * Stored in lnPayoff and returned unchanged by getPayoffAmount.
	 */
	public void setPayoffAmount(String payoffAmount) { this.lnPayoff = payoffAmount; }
	public void setSBALoan(boolean isSbaLoan) { this.issbaLoan = isSbaLoan; }
	public void setSequence(String sequence) { this.sequence = sequence; }
	public void setSuffix(String suffix) { this.suffix = suffix; }
	public void setTypeDescription(String typeDescription) { this.typeDescription = typeDescription; }
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Public Interface Methods">
	/**
	 * Initialize the object as a loan sub account.
	 */
	public AccountLoan() {
		// Tags the instance as a Loan sub account through the base class. The Parcel constructor
		// does not make this call.
		setSubAccountType(SubAccountType.Loan.toString());
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Public Parcelable Creator">
	public static final Parcelable.Creator<AccountLoan> CREATOR = new AccountLoanCreator();
	/**
	 * Android finds the public static CREATOR field by name to rebuild AccountLoan objects from a
	 * Parcel; this class does the work behind it.
	 */
	private static class AccountLoanCreator implements Parcelable.Creator<AccountLoan>
	{
		@Override
		public AccountLoan createFromParcel(Parcel source) {
			return new AccountLoan(source);
		}

		@Override
		@SuppressWarnings({"all", "deprecation"})
		public AccountLoan[] newArray(int size) {
			// The new array holds only nulls, as the Creator contract allows.
			return new AccountLoan[size];
		}
	}

	/**
	 * Restores the fields in the order writeToParcel writes them;
	 * booleans are stored as 0 for true.
	 */
	AccountLoan(Parcel in) {
		// super(in) must come first to consume the base class data written by super.writeToParcel.
		super(in);
		// Fields are read in roughly alphabetical name order, not declaration order. A new field
		// needs the same slot in writeToParcel, or every later read shifts and gets the wrong
		// value.
		accntType = in.readString();
		// Each boolean takes one int slot. Reading 0 restores true; anything else, including the
		// -1 written for false, restores false.
		achTransferFrom = (in.readInt() == 0);
		achTransferTo = (in.readInt() == 0);
		advancePayRolloverUrl = in.readString();
		allowExtraToPrincipal = (in.readInt() == 0);
		allowFeeCharge = (in.readInt() == 0);
		allowPrincipalOnlyPayment = (in.readInt() == 0);
		apr = in.readString();
		available = in.readString();
		balance = in.readString();
		category = in.readString();
		cashAdvanceWarningEnabled = (in.readInt() == 0);
		description = in.readString();
		dueDate = in.readString();
		historyUrl = in.readString();
		historyUrlTarget = in.readString();
		householdingAccountId = in.readString();
		isAdvancePayLoan = (in.readInt() == 0);
		isAdvancePayRolloverEligible = (in.readInt() == 0);
		isAdvancePayRolloverInProgress = (in.readInt() == 0);
		isClosed = (in.readInt() == 0);
		isPastDue = (in.readInt() == 0);
		issbaLoan = (in.readInt() == 0);
		lateCharges = in.readString();
		lnPayoff = in.readString();
		payment = in.readString();
		paymentRemaining = in.readString();
		sequence = in.readString();
		suffix = in.readString();
		transferFrom = (in.readInt() == 0);
		transferTo = (in.readInt() == 0);
		typeDescription = in.readString();
	}

	/**
	 * Returns 0 because no field is a file descriptor. The method is final, so subclasses cannot
	 * change it.
	 */
	@Override
	public final int describeContents() { return 0; }

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The base class data goes first so the Parcel constructor's super(in) reads it back
		// before this class's fields.
		super.writeToParcel(out, flags);
		out.writeString(accntType);
		// False is written as -1 and true as 0; the constructor tests only for 0.
		out.writeInt(achTransferFrom ? 0 : -1);
		out.writeInt(achTransferTo ? 0 : -1);
		out.writeString(advancePayRolloverUrl);
		out.writeInt(allowExtraToPrincipal ? 0 : -1);
		out.writeInt(allowFeeCharge ? 0 : -1);
		out.writeInt(allowPrincipalOnlyPayment ? 0 : -1);
		out.writeString(apr);
		out.writeString(available);
		out.writeString(balance);
		out.writeString(category);
		out.writeInt(cashAdvanceWarningEnabled ? 0 : -1);
		out.writeString(description);
		out.writeString(dueDate);
		out.writeString(historyUrl);
		out.writeString(historyUrlTarget);
		out.writeString(householdingAccountId);
		out.writeInt(isAdvancePayLoan ? 0 : -1);
		out.writeInt(isAdvancePayRolloverEligible ? 0 : -1);
		out.writeInt(isAdvancePayRolloverInProgress ? 0 : -1);
		out.writeInt(isClosed ? 0 : -1);
		out.writeInt(isPastDue ? 0 : -1);
		out.writeInt(issbaLoan ? 0 : -1);
		out.writeString(lateCharges);
		out.writeString(lnPayoff);
		out.writeString(payment);
		out.writeString(paymentRemaining);
		out.writeString(sequence);
		out.writeString(suffix);
		out.writeInt(transferFrom ? 0 : -1);
		out.writeInt(transferTo ? 0 : -1);
		// typeDescription fills the last slot. A field appended here must also be read at the end
		// of the Parcel constructor.
		out.writeString(typeDescription);
	}
	// </editor-fold>
}
