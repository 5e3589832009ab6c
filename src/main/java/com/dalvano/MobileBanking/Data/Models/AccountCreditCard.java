/*
 * Holds a credit card account's display text, balances, links and transfer flags as plain fields,
 * and surfaces them through Account's overridden getters, so code that works against Account sees
 * card data: getBalance returns cardBal, getPaymentAmount returns minimumDue, getCreditLimit
 * returns creditLine. The no-arg constructor tags the sub-account type as "CARD". That tag,
 * cardNumber, householdingAccountId and the inherited null suffix are what Account.equals and
 * hashCode compare. writeToParcel and the Parcel constructor must stay in lockstep: first
 * Account's two strings, then the card fields in identical order, with the third-party details
 * last.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class represents a credit card account.
 */
public class AccountCreditCard extends Account {

    private String available;
    private String cardBal;
    private String cardDisplay;
    private String cardDisplayNoAccount;
    private String cardHistoryUrl;
    private String cardHistoryUrlTarget;
    private String cardNumber;
    private String cardPaymentUrl;
    private String cardPaymentUrlTarget;
    private String cardSsoUrl;
    private String cardSsoUrlTarget;
    private String creditLine;
    private String dueDate;
    /**
     * Returned by getHouseholdingAccountId, so it takes part in equals and hashCode and is the
     * value Account.isHouseholdingAccount tests.
     */
    private String householdingAccountId;

    private boolean isCrossAccount;

    /**
     * Exposed as getPaymentAmount, so a caller asking any Account for its payment amount gets the
     * card's minimum due.
     */
    private String minimumDue;
    /**
     * scheduleTransferTo and transferOnly are queried only through card-specific methods, while
     * transferFrom and transferTo back the canTransferFrom and canTransferTo overrides of
     * Account's false defaults.
     */
    private boolean scheduleTransferTo;
    private boolean transferFrom;
    private boolean transferOnly;
    private boolean transferTo;

    /**
     * Parcelled last with writeParcelable and restored with readParcelable, so it must stay the
     * final value in both methods.
     */
    private CreditCardThirdPartyDetails thirdPartyCardDetails;

    public boolean canScheduleTransferTo() {
        return scheduleTransferTo;
    }

    public boolean canTransferFrom() {
        return transferFrom;
    }

    public boolean canTransferTo() {
        return transferTo;
    }

    /**
     * This is the account number that equals() compares; it is set through
     * setAccountNumber(String).
     */
    public String getAccountNumber() {
        return cardNumber;
    }

    public String getAvailable() {
        return available;
    }

    public String getBalance() {
        return cardBal;
    }

    public String getCardHistoryUrl() {
        return cardHistoryUrl;
    }

    public String getCardHistoryUrlTarget() {
        return cardHistoryUrlTarget;
    }

    public String getCreditLimit() {
        return creditLine;
    }

    /**
     * Returns cardDisplay as stored, with no masked account prefix added the way
     * AccountCross.getDescription does.
     */
    public String getDescription() {
        return cardDisplay;
    }

    public String getDescriptionNoAccount() {
        return cardDisplayNoAccount;
    }

    public String getHouseholdingAccountId() {
        return householdingAccountId;
    }

    public String getPaymentAmount() {
        return minimumDue;
    }

    public String getPaymentDueDate() {
        return dueDate;
    }

    /**
     * The payment and SSO links each come as a URL plus a separate target string, set and read
     * independently in pairs.
     */
    public String getPaymentUrl() {
        return cardPaymentUrl;
    }

    public String getSsoUrl() {
        return cardSsoUrl;
    }

    public String getTargetPaymentUrl() {
        return cardPaymentUrlTarget;
    }

    public String getTargetSsoUrl() {
        return cardSsoUrlTarget;
    }

    public CreditCardThirdPartyDetails getThirdPartyDetails() {
        return thirdPartyCardDetails;
    }

    public boolean isCrossAccount() {
        return isCrossAccount;
    }

    public boolean isForTransferOnly() {
        return transferOnly;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBalance(String balance) {
        cardBal = balance;
    }

    public void setCanTransferFrom(boolean canTransfer) {
        transferFrom = canTransfer;
    }

    public void setCanTransferTo(boolean canTransfer) {
        transferTo = canTransfer;
    }

    public void setCardHistoryUrl(String url) {
        cardHistoryUrl = url;
    }

    public void setCardHistoryUrlTarget(String urlTarget) {
        cardHistoryUrlTarget = urlTarget;
    }

    /**
     * Setter names follow the Account getters rather than the field names; for example,
     * setCreditLimit writes creditLine, which getCreditLimit then returns.
     */
    public void setCreditLimit(String creditLimit) {
        creditLine = creditLimit;
    }

    public void setCrossAccount(boolean isCrossAccount) {
        this.isCrossAccount = isCrossAccount;
    }

    public void setDescription(String description) {
        cardDisplay = description;
    }

    public void setDescriptionNoAccount(String description) {
        cardDisplayNoAccount = description;
    }

    public void setForTransferOnly(boolean transferOnly) {
        this.transferOnly = transferOnly;
    }

    public void setHouseholdingAccountId(String householdingAccountId) {
        this.householdingAccountId = householdingAccountId;
    }

    public void setPaymentAmount(String paymentAmount) {
        minimumDue = paymentAmount;
    }

    public void setPaymentDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setPaymentUrl(String url) {
        cardPaymentUrl = url;
    }

    public void setScheduleTransferTo(boolean canScheduleTransfer) {
        scheduleTransferTo = canScheduleTransfer;
    }

    public void setSsoUrl(String url) {
        cardSsoUrl = url;
    }

    public void setTargetPaymentUrl(String targetPaymentUrl) {
        cardPaymentUrlTarget = targetPaymentUrl;
    }

    public void setTargetSsoUrl(String targetSsoUrl) {
        cardSsoUrlTarget = targetSsoUrl;
    }

    public void setThirdPartyCardDetails(CreditCardThirdPartyDetails details) {
        thirdPartyCardDetails = details;
    }

    /**
     * Returns 0 to declare that the parcelled contents carry no special objects such as file
     * descriptors; final so subclasses cannot change it.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Final; calls super first so the identifier and sub-account type lead the parcel, matching
     * the super(source) call that opens the Parcel constructor.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // invoke the Account version of this method to initiate writing its data to the Parcel for later serialization
        super.writeToParcel(parcel, flags);

        // invoke specific write method to copy serialized class representation to destination Parcel object; due to field-by-field nature of the
        // application, the order that values are written out must be identical to the order read in or invalid values will result
        parcel.writeString(available);
        parcel.writeString(cardBal);
        parcel.writeString(cardDisplay);
        parcel.writeString(cardDisplayNoAccount);
        parcel.writeString(cardHistoryUrl);
        parcel.writeString(cardHistoryUrlTarget);
        parcel.writeString(cardNumber);
        parcel.writeString(cardPaymentUrl);
        parcel.writeString(cardPaymentUrlTarget);
        parcel.writeString(cardSsoUrl);
        parcel.writeString(cardSsoUrlTarget);
        parcel.writeString(creditLine);
        parcel.writeString(dueDate);
        parcel.writeString(householdingAccountId);
        // Booleans are encoded as 0 for true and -1 for false, and the constructor decodes
        // readInt() == 0. For example, scheduleTransferTo false is written as -1 and read back as
        // false.
        parcel.writeInt(isCrossAccount ? 0 : -1);
        parcel.writeString(minimumDue);
        parcel.writeInt(scheduleTransferTo ? 0 : -1);
        parcel.writeInt(transferFrom ? 0 : -1);
        parcel.writeInt(transferOnly ? 0 : -1);
        parcel.writeInt(transferTo ? 0 : -1);
        parcel.writeParcelable(thirdPartyCardDetails, flags);
    }

    // this method de-serializes the specific fields in this instance from the internal sub-class field de-serialization process
    AccountCreditCard(Parcel source) {
        // Must run before any card field is read, because Account's two strings sit at the front
        // of the parcel.
        super(source);

        available = source.readString();
        cardBal = source.readString();
        cardDisplay = source.readString();
        cardDisplayNoAccount = source.readString();
        cardHistoryUrl = source.readString();
        cardHistoryUrlTarget = source.readString();
        cardNumber = source.readString();
        cardPaymentUrl = source.readString();
        cardPaymentUrlTarget = source.readString();
        cardSsoUrl = source.readString();
        cardSsoUrlTarget = source.readString();
        creditLine = source.readString();
        dueDate = source.readString();
        householdingAccountId = source.readString();
        // Any value other than 0 decodes as false, so only the 0 written for true restores a true
        // flag.
        isCrossAccount = source.readInt() == 0;
        minimumDue = source.readString();
        scheduleTransferTo = source.readInt() == 0;
        transferFrom = source.readInt() == 0;
        transferOnly = source.readInt() == 0;
        transferTo = source.readInt() == 0;
        // The CreditCardThirdPartyDetails class loader lets the parcel resolve the class that
        // writeParcelable recorded.
        thirdPartyCardDetails = source.readParcelable(CreditCardThirdPartyDetails.class.getClassLoader());
    }

    public AccountCreditCard() {
        // Marks every card as the "CARD" sub-account type, so isLinkedAccount returns false and
        // equals separates cards from other sub-types that share a number.
        setSubAccountType(Account.SubAccountType.Card.toString());
    }

    public void setAccountNumber(String accountNumber) {
        // Fills cardNumber, the value getAccountNumber returns and equals compares.
        cardNumber = accountNumber;
    }

    // final creator instance; must be public static final Java type and variable name for Java to properly discover it
    public static final Parcelable.Creator<AccountCreditCard> CREATOR = new AccountCreditCardCreator();

}
