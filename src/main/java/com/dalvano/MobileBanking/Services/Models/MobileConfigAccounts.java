/*
 * Holds the account-screen switches: nickname editing, hiding closed accounts, credit card
 * history, balance display choices, the history search bar, quick-action text, certificate details
 * and pending payment dates, plus a nested authentication setting. Most getters return the stored
 * value as is. shouldShowAvailableBalanceAdditionalMessage also requires a non-empty info string
 * from StringResource, and getAuthentication substitutes a new default when none is set. All
 * twelve fields travel through a Parcel, booleans as ints where 0 means true, and writeToParcel
 * and the Parcel constructor must list them in the same order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public class MobileConfigAccounts implements Parcelable
{
    public static final Creator<MobileConfigAccounts> CREATOR = new MobileConfigAccountsCreator();

    private boolean canEditNicknames;
    private boolean canHideClosedAccounts;
    private boolean creditCardHistoryEnabled;
    private boolean displayBalanceAndAvailable;
    private boolean accountHistorySearchBarEnabled;
    private boolean showAvailableBalanceAdditionalMessage;
    // Kept as one raw string; nothing in this class splits or checks it, and it is null if it was
    // never set.
    private String accountHistoryQuickActions;
    // May be null; read it through getAuthentication, which never returns null.
    private MobileConfigAuthentication authentication;
    private boolean showAvailableBalanceInBoldFont;
    private boolean showPendingPaymentPostDate;
    private boolean shouldShowPreviousAvailableBalance;
    private boolean shouldShowCertificateDetails;

    public boolean canEditNicknames()
    {
        return this.canEditNicknames;
    }

    public boolean canHideClosedAccounts()
    {
        return this.canHideClosedAccounts;
    }

    public boolean displayBalanceAndAvailable()
    {
        return this.displayBalanceAndAvailable;
    }

    public String getAccountHistoryQuickActions()
    {
        return this.accountHistoryQuickActions;
    }

    public MobileConfigAuthentication getAuthentication()
    {
        // When unset, a new MobileConfigAuthentication is built on each call and not stored, so
        // changes to it are dropped unless it is passed to setAuthentication.
        return this.authentication == null ? new MobileConfigAuthentication() : this.authentication;
    }

    public boolean isAccountHistorySearchBarEnabled()
    {
        return this.accountHistorySearchBarEnabled;
    }

    public boolean isCreditCardHistoryEnabled()
    {
        return this.creditCardHistoryEnabled;
    }

    public void setAccountHistoryQuickActions(String accountHistoryQuickActions)
    {
        this.accountHistoryQuickActions = accountHistoryQuickActions;
    }

    public void setAccountHistorySearchBarEnabled(boolean accountHistorySearchBarEnabled)
    {
        this.accountHistorySearchBarEnabled = accountHistorySearchBarEnabled;
    }

    public void setAuthentication(MobileConfigAuthentication authentication)
    {
        this.authentication = authentication;
    }

    public void setCanEditNicknames(boolean canEditNicknames)
    {
        this.canEditNicknames = canEditNicknames;
    }

    public void setCanHideClosedAccounts(boolean canHideClosedAccounts)
    {
        this.canHideClosedAccounts = canHideClosedAccounts;
    }

    public void setCreditCardHistoryEnabled(boolean creditCardHistoryEnabled)
    {
        this.creditCardHistoryEnabled = creditCardHistoryEnabled;
    }

    public void setDisplayBalanceAndAvailable(boolean displayBalanceAndAvailable)
    {
        this.displayBalanceAndAvailable = displayBalanceAndAvailable;
    }

    // Stores the raw flag; the matching getter may still answer false when the info string is
    // missing.
    public void setShouldShowAvailableBalanceAdditionalMessage(
            boolean shouldShowAvailableBalanceAdditionalMessage)
    {
        this.showAvailableBalanceAdditionalMessage = shouldShowAvailableBalanceAdditionalMessage;
    }

    public void setShouldShowAvailableBalanceInBoldFont(
            boolean shouldShowAvailableBalanceInBoldFont)
    {
        this.showAvailableBalanceInBoldFont = shouldShowAvailableBalanceInBoldFont;
    }

    public void setShouldShowCertificateDetails(boolean showCertificateDetails)
    {
        this.shouldShowCertificateDetails = showCertificateDetails;
    }

    public void setShouldShowPendingPaymentPostDate(boolean shouldShowPendingPaymentPostDate)
    {
        this.showPendingPaymentPostDate = shouldShowPendingPaymentPostDate;
    }

    public void setShouldShowPreviousAvailableBalance(boolean shouldShowPreviousAvailableBalance)
    {
        this.shouldShowPreviousAvailableBalance = shouldShowPreviousAvailableBalance;
    }

    // Returns true only when the flag is set and the AccountHistory_AvailableBalanceInfo resource
    // value is neither null nor empty, so a config that turns the message on still hides it when
    // there is no text to show. Example: flag true with an empty resource gives false.
    public boolean shouldShowAvailableBalanceAdditionalMessage()
    {
        // The local holds the resource value once so the null check and the empty check test the
        // same string.
        @SuppressWarnings("UnnecessaryLocalVariable")
        final String additionalMessage = StringResource.AccountHistory_AvailableBalanceInfo
                .getResourceValue();
        return this.showAvailableBalanceAdditionalMessage &&
                additionalMessage != null && !additionalMessage.isEmpty();
    }

    public boolean shouldShowAvailableBalanceInBoldFont()
    {
        return this.showAvailableBalanceInBoldFont;
    }

    public boolean shouldShowCertificateDetails()
    {
        return this.shouldShowCertificateDetails;
    }

    public boolean shouldShowPendingPaymentPostDate()
    {
        return this.showPendingPaymentPostDate;
    }

    public boolean shouldShowPreviousAvailableBalance()
    {
        return this.shouldShowPreviousAvailableBalance;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // Each boolean is written as 0 for true and 1 for false, and each position matches a read
        // in the Parcel constructor; adding a field in one place only would shift every later
        // read.
        out.writeInt(this.canEditNicknames ? 0 : 1);
        out.writeInt(this.canHideClosedAccounts ? 0 : 1);
        out.writeInt(this.creditCardHistoryEnabled ? 0 : 1);
        out.writeInt(this.displayBalanceAndAvailable ? 0 : 1);
        out.writeInt(this.accountHistorySearchBarEnabled ? 0 : 1);
        out.writeInt(this.showAvailableBalanceAdditionalMessage ? 0 : 1);
        out.writeString(this.accountHistoryQuickActions);
        // The nested authentication sits between the string and the last four flags, so it must be
        // read back in full before those flags are read.
        out.writeParcelable(this.authentication, flags);
        out.writeInt(this.showAvailableBalanceInBoldFont ? 0 : 1);
        out.writeInt(this.showPendingPaymentPostDate ? 0 : 1);
        out.writeInt(this.shouldShowPreviousAvailableBalance ? 0 : 1);
        out.writeInt(this.shouldShowCertificateDetails ? 0 : 1);
    }

    public MobileConfigAccounts() { }

    MobileConfigAccounts(Parcel in)
    {
        // Only 0 reads as true, matching the writer's encoding.
        this.canEditNicknames = in.readInt() == 0;
        this.canHideClosedAccounts = in.readInt() == 0;
        this.creditCardHistoryEnabled = in.readInt() == 0;
        this.displayBalanceAndAvailable = in.readInt() == 0;
        this.accountHistorySearchBarEnabled = in.readInt() == 0;
        this.showAvailableBalanceAdditionalMessage = in.readInt() == 0;
        this.accountHistoryQuickActions = in.readString();
        // Uses MobileConfigAuthentication's class loader so its CREATOR can be located; a null
        // written above comes back as null.
        this.authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
        this.showAvailableBalanceInBoldFont = in.readInt() == 0;
        this.showPendingPaymentPostDate = in.readInt() == 0;
        this.shouldShowPreviousAvailableBalance = in.readInt() == 0;
        this.shouldShowCertificateDetails = in.readInt() == 0;
    }
}
