package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Transfer request.
 */
public class TransferRequest implements Parcelable {
    /**
     * Amount is carried as a string, not a number.
     */
    private String amount;
    private String feeSubType;
    private String feeSuffix;
    private String fromAccount;
    private String fromDescription;
    private String fromHouseholdingAccountId;
    private String fromSubType;
    private String fromSuffix;
    private String iraTaxYear;
    private String toAccount;
    private String toDescription;
    private String toHouseholdingAccountId;
    private String toSubType;
    private String toSuffix;
    private String transferDescription;
    private boolean saveTransfer;
    private boolean extraToPrincipal;
    private String startDate;
    private String endDate;
    /**
     * Defaults to 1 in both constructors.
     */
    private int occurrenceCount;

    /**
     * Instantiates a new Transfer request.
     */
    public TransferRequest() {
        // A new request counts as a single occurrence unless set otherwise.
        occurrenceCount = 1;
    }

    /**
     * Apply extra to principal boolean.
     *
     * @return boolean boolean
     */
    public boolean applyExtraToPrincipal() {
        return extraToPrincipal;
    }

    /**
     * Gets amount.
     *
     * @return amount amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Gets end date.
     *
     * @return endDate end date
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Gets fee sub type.
     *
     * @return feeSubType fee sub type
     */
    public String getFeeSubType() {
        return feeSubType;
    }

    /**
     * Gets fee suffix.
     *
     * @return feeSuffix fee suffix
     */
    public String getFeeSuffix() {
        return feeSuffix;
    }

    /**
     * Gets from account.
     *
     * @return fromAccount from account
     */
    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * Gets from description.
     *
     * @return fromDescription from description
     */
    public String getFromDescription() {
        return fromDescription;
    }

    /**
     * Gets from householding account id.
     *
     * @return fromHouseholdingAccountId from householding account id
     */
    public String getFromHouseholdingAccountId() {
        return fromHouseholdingAccountId;
    }

    /**
     * Gets from sub type.
     *
     * @return fromSubType from sub type
     */
    public String getFromSubType() {
        return fromSubType;
    }

    /**
     * Gets from suffix.
     *
     * @return fromSuffix from suffix
     */
    public String getFromSuffix() {
        return fromSuffix;
    }

    /**
     * Gets ira tax year.
     *
     * @return iraTaxYear ira tax year
     */
    public String getIRATaxYear() {
        return iraTaxYear;
    }

    /**
     * Get occurrence count.
     *
     * @return occurrenceCount occurrence count
     */
    public int getOccurrenceCount() {
        return occurrenceCount;
    }

    /**
     * Gets start date.
     *
     * @return startDate start date
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Gets to account.
     *
     * @return toAccount to account
     */
    public String getToAccount() {
        return toAccount;
    }

    /**
     * Gets to description.
     *
     * @return toDescription to description
     */
    public String getToDescription() {
        return toDescription;
    }

    /**
     * Gets to householding account id.
     *
     * @return toHouseholdingAccountId to householding account id
     */
    public String getToHouseholdingAccountId() {
        return toHouseholdingAccountId;
    }

    /**
     * Gets to sub type.
     *
     * @return toSubType to sub type
     */
    public String getToSubType() {
        return toSubType;
    }

    /**
     * Gets to suffix.
     *
     * @return toSuffix to suffix
     */
    public String getToSuffix() {
        return toSuffix;
    }

    /**
     * Gets transfer description.
     *
     * @return transferDescription transfer description
     */
    public String getTransferDescription() {
        return transferDescription;
    }

    /**
     * Is save transfer boolean.
     *
     * @return boolean boolean
     */
    public boolean isSaveTransfer() {
        return saveTransfer;
    }

    /**
     * Sets amount.
     *
     * @param amount the amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Sets end date.
     *
     * @param endDate the end date
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Sets extra to principal.
     *
     * @param extraToPrincipal the extra to principal
     */
    public void setExtraToPrincipal(boolean extraToPrincipal) {
        this.extraToPrincipal = extraToPrincipal;
    }

    /**
     * Sets fee sub type.
     *
     * @param feeSubType the fee sub type
     */
    public void setFeeSubType(String feeSubType) {
        this.feeSubType = feeSubType;
    }

    /**
     * Sets fee suffix.
     *
     * @param feeSuffix the fee suffix
     */
    public void setFeeSuffix(String feeSuffix) {
        this.feeSuffix = feeSuffix;
    }

    /**
     * Sets from account.
     *
     * @param fromAccount the from account
     */
    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    /**
     * Sets from description.
     *
     * @param fromDescription the from description
     */
    public void setFromDescription(String fromDescription) {
        this.fromDescription = fromDescription;
    }

    /**
     * Sets from householding account id.
     *
     * @param fromHouseholdingAccountId the from householding account id
     */
    public void setFromHouseholdingAccountId(String fromHouseholdingAccountId) {
        this.fromHouseholdingAccountId = fromHouseholdingAccountId;
    }

    /**
     * Sets from sub type.
     *
     * @param fromSubType the from sub type
     */
    public void setFromSubType(String fromSubType) {
        this.fromSubType = fromSubType;
    }

    /**
     * Sets from suffix.
     *
     * @param fromSuffix the from suffix
     */
    public void setFromSuffix(String fromSuffix) {
        this.fromSuffix = fromSuffix;
    }

    /**
     * Sets ira tax year.
     *
     * @param iraTaxYear the ira tax year
     */
    public void setIRATaxYear(String iraTaxYear) {
        this.iraTaxYear = iraTaxYear;
    }

    /**
     * Set occurrence count.
     *
     * @param occurrenceCount the occurrence count
     */
    public void setOccurrenceCount(int occurrenceCount) {
        this.occurrenceCount = occurrenceCount;
    }

    /**
     * Sets save transfer.
     *
     * @param saveTransfer the save transfer
     */
    public void setSaveTransfer(boolean saveTransfer) {
        this.saveTransfer = saveTransfer;
    }

    /**
     * Sets start date.
     *
     * @param startDate the start date
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Sets to account.
     *
     * @param toAccount the to account
     */
    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    /**
     * Sets to description.
     *
     * @param toDescription the to description
     */
    public void setToDescription(String toDescription) {
        this.toDescription = toDescription;
    }

    /**
     * Sets to householding account id.
     *
     * @param toHouseholdingAccountId the to householding account id
     */
    public void setToHouseholdingAccountId(String toHouseholdingAccountId) {
        this.toHouseholdingAccountId = toHouseholdingAccountId;
    }

    /**
     * Sets to sub type.
     *
     * @param toSubType the to sub type
     */
    public void setToSubType(String toSubType) {
        this.toSubType = toSubType;
    }

    /**
     * Sets to suffix.
     *
     * @param toSuffix the to suffix
     */
    public void setToSuffix(String toSuffix) {
        this.toSuffix = toSuffix;
    }

    /**
     * Sets transfer description.
     *
     * @param transferDescription the transfer description
     */
    public void setTransferDescription(String transferDescription) {
        this.transferDescription = transferDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Twenty values in a fixed order. Any change here needs the same change in the Parcel
     * constructor, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(feeSubType);
        dest.writeString(feeSuffix);
        dest.writeString(fromAccount);
        dest.writeString(fromDescription);
        dest.writeString(fromHouseholdingAccountId);
        dest.writeString(fromSubType);
        dest.writeString(fromSuffix);
        dest.writeString(iraTaxYear);
        dest.writeString(toAccount);
        dest.writeString(toDescription);
        dest.writeString(toHouseholdingAccountId);
        dest.writeString(toSubType);
        dest.writeString(toSuffix);
        dest.writeString(transferDescription);
        // Booleans are encoded as 0 for true and -1 for false, matching the reader's "== 0" test.
        dest.writeInt(saveTransfer ? 0 : -1);
        dest.writeInt(extraToPrincipal ? 0 : -1);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeInt(occurrenceCount);
    }

    /**
     * Instantiates a new Transfer request.
     *
     * @param in The in.
     */
    public TransferRequest(Parcel in) {
        occurrenceCount = 1;

        amount = in.readString();
        feeSubType = in.readString();
        feeSuffix = in.readString();
        fromAccount = in.readString();
        fromDescription = in.readString();
        fromHouseholdingAccountId = in.readString();
        fromSubType = in.readString();
        fromSuffix = in.readString();
        iraTaxYear = in.readString();
        toAccount = in.readString();
        toDescription = in.readString();
        toHouseholdingAccountId = in.readString();
        toSubType = in.readString();
        toSuffix = in.readString();
        transferDescription = in.readString();
        // Only 0 decodes as true; any other int, including -1, decodes as false.
        saveTransfer = in.readInt() == 0;
        extraToPrincipal = in.readInt() == 0;
        startDate = in.readString();
        endDate = in.readString();
        // Read last because it is written last.
        occurrenceCount = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<TransferRequest> CREATOR = new TransferRequestCreator();
}
