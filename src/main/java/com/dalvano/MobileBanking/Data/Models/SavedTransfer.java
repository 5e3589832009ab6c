/*
 * Carries a transfer's id, amount, description, IRA tax year and two flags, plus twelve account
 * slots: four source slots, five destination slots and three fee slots. All of it moves through a
 * Parcel. The Parcel constructor reads the fields in the exact order writeToParcel writes them.
 * getFromAccount, getToAccount and getFeeAccount each reduce their group of slots to one Account
 * by returning the first non-null slot in a fixed order.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedTransfer implements Parcelable
{

    /**
     * Android looks up this public static field by name to rebuild SavedTransfer objects, and it
     * delegates to the Parcel constructor.
     */
    public static final Creator<SavedTransfer> CREATOR = new SavedTransferCreator();

    private String savedTransferId;
    private String amount;
    private String description;

    private String iraTaxYear;
    private boolean extraToPrincipal;

    private boolean editModeEnabled;

    /**
     * If several slots in one group are set, the getter returns only the earliest one in its check
     * order and ignores the rest.
     */
    private AccountShare fromShare;
    private AccountLoan fromLoan;
    private AccountCross fromCross;
    private AccountLinked fromLinked;

    private AccountShare toShare;
    private AccountLoan toLoan;
    private AccountCreditCard toCard;
    private AccountCross toCross;
    private AccountLinked toLinked;

    private AccountShare feeShare;
    private AccountLoan feeLoan;
    private AccountCross feeCross;

    public SavedTransfer()
    {

    }

    /**
     * The reads go four strings, then two ints, then twelve parcelables, mirroring writeToParcel;
     * changing the order on one side alone would shift every later field onto the wrong value.
     */
    SavedTransfer(Parcel in)
    {
        savedTransferId = in.readString();
        amount = in.readString();
        description = in.readString();
        iraTaxYear = in.readString();
        // Decodes the writer's flag encoding, where only 0 means true: a true written as 0 reads
        // back as true, and a false written as -1 reads back as false.
        extraToPrincipal = in.readInt() == 0;
        editModeEnabled = in.readInt() == 0;
        // A slot written as null comes back as null, and the given class loader is used to load
        // the class named in the stream.
        fromShare = in.readParcelable(AccountShare.class.getClassLoader());
        fromLoan = in.readParcelable(AccountLoan.class.getClassLoader());
        fromCross = in.readParcelable(AccountCross.class.getClassLoader());
        fromLinked = in.readParcelable(AccountLinked.class.getClassLoader());
        toShare = in.readParcelable(AccountShare.class.getClassLoader());
        toLoan = in.readParcelable(AccountLoan.class.getClassLoader());
        toCard = in.readParcelable(AccountCreditCard.class.getClassLoader());
        toCross = in.readParcelable(AccountCross.class.getClassLoader());
        toLinked = in.readParcelable(AccountLinked.class.getClassLoader());
        feeShare = in.readParcelable(AccountShare.class.getClassLoader());
        feeLoan = in.readParcelable(AccountLoan.class.getClassLoader());
        feeCross = in.readParcelable(AccountCross.class.getClassLoader());
    }

    public boolean applyExtraToPrincipal()
    {
        return this.extraToPrincipal;
    }

    public String getAmount()
    {
        return this.amount;
    }

    public String getDescription()
    {
        return this.description;
    }

    /**
     * Checks feeShare, then feeLoan, then feeCross, so with both feeShare and feeLoan set,
     * feeShare is returned. With none set, each call creates a new Account, so the result is never
     * null but changes to it are not kept.
     */
    public Account getFeeAccount()
    {
        if (this.feeShare != null)
            return this.feeShare;
        if (this.feeLoan != null)
            return this.feeLoan;
        if (this.feeCross != null)
            return this.feeCross;
        return new Account();
    }

    /**
     * Uses the same first-non-null scheme over the share, loan, cross and linked source slots,
     * falling back to a new Account that is not stored.
     */
    public Account getFromAccount()
    {
        if (this.fromShare != null)
            return this.fromShare;
        if (this.fromLoan != null)
            return this.fromLoan;
        if (this.fromCross != null)
            return this.fromCross;
        if (this.fromLinked != null)
            return this.fromLinked;
        return new Account();
    }

    public String getIraTaxYear()
    {
        return this.iraTaxYear;
    }

    public String getSavedTransferId()
    {
        return this.savedTransferId;
    }

    /**
     * Checks the share, loan, card, cross and linked slots in that order; only this group has a
     * card slot.
     */
    public Account getToAccount()
    {
        if (this.toShare != null)
            return this.toShare;
        if (this.toLoan != null)
            return this.toLoan;
        if (this.toCard != null)
            return this.toCard;
        if (this.toCross != null)
            return this.toCross;
        if (this.toLinked != null)
            return this.toLinked;
        return new Account();
    }

    public boolean isEditModeEnabled()
    {
        return this.editModeEnabled;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setEditModeEnabled(boolean editModeEnabled)
    {
        this.editModeEnabled = editModeEnabled;
    }

    public void setExtraToPrinciple(boolean extraToPrincipal)
    {
        this.extraToPrincipal = extraToPrincipal;
    }

    /**
     * In each slot group only the share slot has a setter here, so the other slots are filled only
     * when unparcelling.
     */
    public void setFeeShareAccount(AccountShare feeShare)
    {
        this.feeShare = feeShare;
    }

    public void setFromShare(AccountShare fromShare)
    {
        this.fromShare = fromShare;
    }

    public void setIraTaxYear(String iraTaxYear)
    {
        this.iraTaxYear = iraTaxYear;
    }

    public void setSavedTransferId(String savedTransferId)
    {
        this.savedTransferId = savedTransferId;
    }

    public void setToShareAccount(AccountShare toShare)
    {
        this.toShare = toShare;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.savedTransferId);
        dest.writeString(this.amount);
        dest.writeString(this.description);
        dest.writeString(this.iraTaxYear);
        // booleans are stored as 0 for true and -1 for false
        dest.writeInt(this.extraToPrincipal ? 0 : -1);
        dest.writeInt(this.editModeEnabled ? 0 : -1);
        // writeParcelable also handles a null slot, so all twelve slots are written every time and
        // the reader's fixed sequence stays aligned.
        dest.writeParcelable(this.fromShare, flags);
        dest.writeParcelable(this.fromLoan, flags);
        dest.writeParcelable(this.fromCross, flags);
        dest.writeParcelable(this.fromLinked, flags);
        dest.writeParcelable(this.toShare, flags);
        dest.writeParcelable(this.toLoan, flags);
        dest.writeParcelable(this.toCard, flags);
        dest.writeParcelable(this.toCross, flags);
        dest.writeParcelable(this.toLinked, flags);
        dest.writeParcelable(this.feeShare, flags);
        dest.writeParcelable(this.feeLoan, flags);
        dest.writeParcelable(this.feeCross, flags);
    }
}
