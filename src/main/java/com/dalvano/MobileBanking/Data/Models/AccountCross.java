/*
 * Models a cross account whose fields back Account's getter overrides: account number, balance,
 * category, owner name parts, masked number and several allow flags. It adds account-type and
 * principal-only-payment queries that exist only on this class. The no-arg constructor leaves the
 * sub-account type at Account's Unknown value (an empty string). Equality therefore rests on the
 * account number, that type, the suffix and Account's null householding id. Booleans are parcelled
 * as 0 for true and 1 for false, in an order the Parcel constructor mirrors exactly.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountCross extends Account {

    private boolean allowExtraToPrincipal;
    private boolean allowIRAPreviousYear;
    private boolean allowMobileDeposit;
    private boolean allowPrincipalOnlyPayment;
    /**
     * Backs the isSBALoan override of Account's false default.
     */
    private boolean issbaLoan;
    private boolean transferTo;

    /**
     * Returned by getAccountNumber, so it takes part in equals and hashCode together with suffix.
     */
    private String account;
    private String accntType;
    private String balance;
    private String category;
    private String description;
    private String fName;
    private String lName;
    /**
     * Also used as the prefix that getDescription builds, not only as the value getMaskedAccount
     * returns.
     */
    private String maskAccount;
    private String mInitial;
    private String suffix;

    public boolean allowExtraToPrincipal() {
        return allowExtraToPrincipal;
    }

    public boolean allowIRAPreviousYear() {
        return allowIRAPreviousYear;
    }

    public boolean allowMobileDeposit() {
        return allowMobileDeposit;
    }

    /**
     * Has no Account counterpart, so callers must hold an AccountCross reference to ask for it.
     */
    public boolean allowPrincipalOnlyPayment() {
        return allowPrincipalOnlyPayment;
    }

    public boolean canTransferTo() {
        return transferTo;
    }

    public String getAccountNumber() {
        return account;
    }

    public String getAccountType() {
        return accntType;
    }

    public String getBalance() {
        return balance;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Built on each call. With maskAccount "***12" and description "Savings" it returns "***12:
     * Savings". With a null or empty mask it returns the description alone. A null description
     * after a non-empty mask gives "***12: null" through string concatenation.
     */
    public String getDescription() {
        String descriptionWithAccount;

        // The null test must come first, because isEmpty on a null mask would throw.
        if ((maskAccount != null) && (!maskAccount.isEmpty())) {
            descriptionWithAccount = maskAccount + ": " + description;

        } else {
            descriptionWithAccount = description;
        }

        return descriptionWithAccount;
    }

    public String getFirstName() {
        return fName;
    }

    public String getLastName() {
        return lName;
    }

    public String getMaskedAccount() {
        return maskAccount;
    }

    public String getMiddleInitial() {
        return mInitial;
    }

    public String getSuffix() {
        return suffix;
    }

    public boolean isSBALoan() {
        return issbaLoan;
    }

    public void setAccountType(String acctType) {
        accntType = acctType;
    }

    public void setAllowExtraToPrincipal(boolean allowExtraToPrincipal) {
        this.allowExtraToPrincipal = allowExtraToPrincipal;
    }

    public void setAllowIRAPreviousYear(boolean allowIRAPreviousYear) {
        this.allowIRAPreviousYear = allowIRAPreviousYear;
    }

    public void setAllowMobileDeposit(boolean allowMobileDeposit) {
        this.allowMobileDeposit = allowMobileDeposit;
    }

    public void setAllowPrincipalOnlyPayment(boolean allowPrincipalOnlyPayment) {
        this.allowPrincipalOnlyPayment = allowPrincipalOnlyPayment;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCanTransferTo(boolean canTransfer) {
        transferTo = canTransfer;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFirstName(String firstName) {
        fName = firstName;
    }

    public void setLastName(String lastName) {
        lName = lastName;
    }

    public void setMaskedAccount(String maskedAccount) {
        maskAccount = maskedAccount;
    }

    public void setMiddleInitial(String middleInitial) {
        mInitial = middleInitial;
    }

    public void setSBALoan(boolean issbaLoan) {
        this.issbaLoan = issbaLoan;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Final; the super call writes Account's identifier and sub-account type ahead of this class's
     * fields, which the Parcel constructor reads back in the same order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // invoke the Account version of this method to initiate writing its data to the Parcel for later serialization
        super.writeToParcel(parcel, flags);

        // invoke specific write method to copy serialized class representation to destination Parcel object; due to field-by-field nature of the
        // application, the order that values are written out must be identical to the order read in or invalid values will result
        parcel.writeString(accntType);
        parcel.writeString(account);
        // Flags are written as 0 for true and 1 for false; the constructor decodes readInt() == 0,
        // so allowExtraToPrincipal false goes out as 1 and comes back false.
        parcel.writeInt(allowExtraToPrincipal ? 0 : 1);
        parcel.writeInt(allowIRAPreviousYear ? 0 : 1);
        parcel.writeInt(allowMobileDeposit ? 0 : 1);
        parcel.writeInt(allowPrincipalOnlyPayment ? 0 : 1);
        parcel.writeString(balance);
        parcel.writeString(category);
        parcel.writeString(description);
        parcel.writeString(fName);
        parcel.writeInt(issbaLoan ? 0 : 1);
        parcel.writeString(lName);
        parcel.writeString(maskAccount);
        parcel.writeString(mInitial);
        parcel.writeString(suffix);
        parcel.writeInt(transferTo ? 0 : 1);
    }

    // this method de-serializes the specific fields in this instance from the internal sub-class field de-serialization process
    AccountCross(Parcel source) {
        // Consumes Account's two strings before accntType, matching the order writeToParcel
        // produced.
        super(source);

        accntType = source.readString();
        account = source.readString();
        allowExtraToPrincipal = source.readInt() == 0;
        allowIRAPreviousYear = source.readInt() == 0;
        allowMobileDeposit = source.readInt() == 0;
        allowPrincipalOnlyPayment = source.readInt() == 0;
        balance = source.readString();
        category = source.readString();
        description = source.readString();
        fName = source.readString();
        issbaLoan = source.readInt() == 0;
        lName = source.readString();
        maskAccount = source.readString();
        mInitial = source.readString();
        suffix = source.readString();
        transferTo = source.readInt() == 0;
    }

    /**
     * Leaves subAccountType at Account.SubAccountType.Unknown, so isLinkedAccount returns false
     * for a new instance.
     */
    public AccountCross() {
    }

    /**
     * Writes the same field that getAccountNumber returns and equals compares.
     */
    public void setAccountNumber(String acctNumber) {
        account = acctNumber;
    }

    // final creator instance; must be public static final Java type and variable name for Java to properly discover it
    public static final Parcelable.Creator<AccountCross> CREATOR = new AccountCrossCreator();

}
