/*
 * Holds one share account's details on top of the base Account fields and flattens them into an
 * Android Parcel so the object can be passed between components. The no-argument constructor tags
 * the instance with the Share sub-account type. The Parcel constructor and writeToParcel must
 * visit fields in exactly the same order, base class first, because a Parcel is read back by
 * position. Every boolean travels as an int, 0 for true and -1 for false, and the reader treats
 * only 0 as true. Amounts, rates and dates stay strings throughout, and nothing here parses or
 * checks them.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountShare extends Account
{
	/**
	 * Stored under a shortened name but exposed as getAccountType and setAccountType.
	 */
	private String accntType;
	private boolean achTransferFrom;
	private boolean achTransferTo;
	private boolean allowFeeCharge;
	private boolean allowIRAPreviousYear;
	private boolean allowMobileDeposit;
	private String apr;
	/**
	 * Available and balance are kept as text exactly as set, so callers that need numbers must
	 * parse them themselves.
	 */
	private String available;
	private String balance;
	private String category;
	private String description;
	private String historyUrl;
	private String householdingAccountId;
	private boolean isClosed;
	private String maturityDate;
	private String micrNumber;
	private String regDWithdrawals;
	private String sequence;
	private String suffix;
	private boolean transferFrom;
	private boolean transferTo;
	private String typeDescription;
	private boolean isCheckingAccount;
	private boolean isCrossAccount;
	
	public String getAccountType()					{ return accntType; }
	
	public boolean allowFeeCharge() 		    	{ return allowFeeCharge; }
	
	public boolean allowIRAPreviousYear() 			{ return allowIRAPreviousYear; }
	
	public boolean allowMobileDeposit() 			{ return allowMobileDeposit; }
	
	public boolean canACHTransferFrom() 			{ return achTransferFrom; }
	
	public boolean canACHTransferTo() 				{ return achTransferTo; }
	
	public boolean canTransferFrom() 				{ return transferFrom; }
	
	public boolean canTransferTo() 					{ return transferTo; }
	
	public String getApr() 							{ return apr; }
	
	public String getAvailable() 					{ return available; }
	
	public String getBalance() 						{ return balance; }
	
	public String getCategory() 					{ return category; }
	
	public String getDescription() 					{ return description; }
	
	public String getHistoryUrl() 					{ return historyUrl; }
	
	public String getHouseholdingAccountId() 		{ return householdingAccountId; }
	
	public boolean isClosed() 						{ return isClosed; }
	
	public String getMaturityDate() 				{ return maturityDate; }
	
	public String getMicrNumber() 					{ return micrNumber; }
	
	public String getRegDWithdrawals() 				{ return regDWithdrawals; }
	
	public String getSequence() 					{ return sequence; }
	
	public String getSuffix() 						{ return suffix; }
	
	public String getTypeDescription() 				{ return typeDescription; }
	
	public boolean isCheckingAccount() 				{ return isCheckingAccount; }
	
	public boolean isCrossAccount() 				{ return isCrossAccount; }
	
	public void setAccountType(String accountType) 					{ accntType = accountType; }
	
	public void setAllowFeeCharge(boolean allowFeeCharge) 			{ this.allowFeeCharge = allowFeeCharge; }
	
	public void setAllowIRAPreviousYear(boolean allowIRAPreviousYear){ this.allowIRAPreviousYear = allowIRAPreviousYear; }
	
	public void setAllowMobileDeposit(boolean allowMobileDeposit) 	{ this.allowMobileDeposit = allowMobileDeposit; }
	
	public void setApr(String apr) 									{ this.apr = apr; }
	
	public void setAvailable(String available) 						{ this.available = available; }
	
	public void setBalance(String balance) 							{ this.balance = balance; }
	
	public void setCanACHTransferFrom(boolean achTransferFrom) 		{ this.achTransferFrom = achTransferFrom; }
	
	public void setCanACHTransferTo(boolean achTransferTo) 			{ this.achTransferTo = achTransferTo; }
	
	public void setCanTransferFrom(boolean transferFrom) 			{ this.transferFrom = transferFrom; }
	
	public void setCanTransferTo(boolean transferTo) 				{ this.transferTo = transferTo; }
	
	public void setCategory(String category) 						{ this.category = category; }
	
	public void setCheckingAccount(boolean isCheckingAccount) 		{ this.isCheckingAccount = isCheckingAccount; }
	
	public void setClosed(boolean isClosed) 						{ this.isClosed = isClosed; }
	
	public void setCrossAccount(boolean isCrossAccount) 			{ this.isCrossAccount = isCrossAccount; }
	
	public void setDescription(String description) 					{ this.description = description; }
	
	public void setHistoryUrl(String historyUrl) 					{ this.historyUrl = historyUrl; }
	
	public void setHouseholdingAccountId(String householdingAccountId) {this.householdingAccountId = householdingAccountId; }
	
	public void setMaturityDate(String maturityDate) 				{ this.maturityDate = maturityDate; }
	
	public void setMicrNumber(String micrNumber) 					{ this.micrNumber = micrNumber; }
	
	public void setRegDWithdrawals(String regDWithdrawals) 			{ this.regDWithdrawals = regDWithdrawals; }
	
	public void setSequence(String sequence) 						{ this.sequence = sequence; }
	
	public void setSuffix(String suffix) 							{ this.suffix = suffix; }
	
	public void setTypeDescription(String typeDescription) 			{ this.typeDescription = typeDescription; }
	
	public AccountShare()
	{
		// Records the sub-account type through the base class so code holding a plain Account can
		// tell this is a share. The Parcel constructor does not call this constructor, so it does
		// not run this line.
		setSubAccountType(SubAccountType.Share.toString());
	}
	
	// Parcel Methods
	@Override public final int describeContents() { return 0; }
	
	@Override public final void writeToParcel(Parcel dest, int flags)
	{
		// Base class fields go first, and the Parcel constructor calls super(src) first to match.
		// Moving either call shifts every later read.
		super.writeToParcel(dest, flags);
		
		dest.writeString(accntType);
		// Booleans are written as 0 for true and -1 for false. Reordering or inserting any write
		// here needs the same change in the Parcel constructor, or every following field is read
		// from the wrong slot.
		dest.writeInt(achTransferFrom ? 0 : -1);
		dest.writeInt(achTransferTo ? 0 : -1);
		dest.writeInt(allowFeeCharge ? 0 : -1);
		dest.writeInt(allowIRAPreviousYear ? 0 : -1);
		dest.writeInt(allowMobileDeposit ? 0 : -1);
		dest.writeString(apr);
		dest.writeString(available);
		dest.writeString(balance);
		dest.writeString(category);
		dest.writeString(description);
		dest.writeString(historyUrl);
		dest.writeString(householdingAccountId);
		dest.writeInt(isClosed ? 0 : -1);
		dest.writeString(maturityDate);
		dest.writeString(micrNumber);
		dest.writeString(regDWithdrawals);
		dest.writeString(sequence);
		dest.writeString(suffix);
		dest.writeInt(transferFrom ? 0 : -1);
		dest.writeInt(transferTo ? 0 : -1);
		dest.writeString(typeDescription);
		dest.writeInt(isCheckingAccount ? 0 : -1);
		dest.writeInt(isCrossAccount ? 0 : -1);
	}
	
	/**
	 * Package-private, so only classes in this package, such as a creator, can call it. Each read
	 * must mirror writeToParcel one for one.
	 */
	AccountShare(Parcel src)
	{
		super(src);
		
		accntType = src.readString();
		// Only an exact 0 yields true, so any other int, including the -1 written for false,
		// yields false.
		achTransferFrom = src.readInt() == 0;
		achTransferTo = src.readInt() == 0;
		allowFeeCharge = src.readInt() == 0;
		allowIRAPreviousYear = src.readInt() == 0;
		allowMobileDeposit = src.readInt() == 0;
		apr = src.readString();
		available = src.readString();
		balance = src.readString();
		category = src.readString();
		description = src.readString();
		historyUrl = src.readString();
		householdingAccountId = src.readString();
		isClosed = src.readInt() == 0;
		maturityDate = src.readString();
		micrNumber = src.readString();
		regDWithdrawals = src.readString();
		sequence = src.readString();
		suffix = src.readString();
		transferFrom = src.readInt() == 0;
		transferTo = src.readInt() == 0;
		typeDescription = src.readString();
		isCheckingAccount = src.readInt() == 0;
		isCrossAccount = src.readInt() == 0;
	}
	
	/**
	 * Android looks up this static field by name when unparceling, and construction is handed to
	 * AccountShareCreator.
	 */
	public static final Parcelable.Creator<AccountShare> CREATOR = new AccountShareCreator();
}
