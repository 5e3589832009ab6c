package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Base for all account kinds. Every detail getter here returns null, false or zero, and
 * sub-classes override the ones their data supports. Only identifier and subAccountType are
 * parceled by this class, and sub-class parcel data follows them.
 */
public class Account implements Parcelable {

    private String identifier;
    private String subAccountType;

    public Account() {
        // default the sub-account type to the "unknown" value since no sub-class has explicitly identified itself as providing
        // functionality for some specific sub-account type.
        subAccountType = SubAccountType.Unknown.toString();
    }

    /**
     * Maps short sub-account codes to enum values. toString() returns the code rather than the
     * constant name, so "L" and "S" identify loans and shares.
     */
    public enum SubAccountType {

        Card("CARD"),
        Linked("LINKED"),
        Loan("L"),
        Share("S"),
        Unknown("");

        private String mSubAccountType;

        SubAccountType(String type) {
            mSubAccountType = type;
        }

        /**
         * Retrieves the enum instance representing the passed in account sub-type string.
         *
         * @param type An account sub-type.
         * @return The enum instance representing the passed in account sub-type; defaults to "Unknown" if the type is not known to enum.
         */
        public static SubAccountType getEnum(String type) {
            // Codes are compared ignoring case, so "card" and "CARD" both give Card. Constant
            // names such as "Loan" do not match because only codes are compared. A null type
            // matches nothing and falls through to Unknown.
            for (SubAccountType subAccountType : values()) {
                if (subAccountType.toString().equalsIgnoreCase(type)) {
                    return subAccountType;
                }
            }

            return Unknown;
        }

        /**
         * Retrieves the {@link String} representation of this sub-type enum instance.
         *
         * @return The {@link String} representation of this sub-type enum instance.
         */
        public String toString() {
            return mSubAccountType;
        }
    }

    /**
     * Equality ignores identifier and goes through the getters, so each sub-class decides which
     * values count. On the base class those getters return null, so two plain Accounts are equal
     * whenever their sub-account types match.
     */
    @Override
    public boolean equals(Object object) {
        boolean equality = false;

        if (this == object) {
            equality = true;
        } else if (object instanceof Account) {
            Account account = (Account)object;

            // two accounts are equal when their account number, sub-account type value, suffix, and householding identifier are the same; relies on
            // usage of the AppUtils.NullSafeEquality utility class to ensure that null references within the Account classes don't result in null
            // pointer exceptions and proper comparisons when this object's field has a null reference but the passed in object's field does not
            if (AppUtils.NullSafeEquality.equals(getAccountNumber(), account.getAccountNumber()) &&
                    AppUtils.NullSafeEquality.equals(getSubAccountType(), account.getSubAccountType()) &&
                        AppUtils.NullSafeEquality.equals(getSuffix(), account.getSuffix()) &&
                            AppUtils.NullSafeEquality.equals(getHouseholdingAccountId(), account.getHouseholdingAccountId())) {
                equality = true;
            }
        }

        return equality;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getAccountNumber(), getSubAccountType(), getSuffix(), getHouseholdingAccountId()});
    }

    /**
     * Retrieves the {@code String} identifier of the account.
     *
     * @return A {@code String} representing the identifier of the account.
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Retrieves a sub-account type value for the current account.
     *
     * @return The sub-account type value for the current account; defaults to the "unknown" value if the sub-class does not explicitly
     *     identify the sub-account type through calling setSubAccountType()
     */
    public String getSubAccountType() {
        return subAccountType;
    }

    /**
     * The checks short-circuit in order: null first, so isDigitsOnly and parsing never see null,
     * then digits-only before parsing. A value counts only if it parses above zero: "42"
     * qualifies, "000" does not. Being final, sub-classes change the result only through
     * getHouseholdingAccountId().
     */
    public final boolean isHouseholdingAccount() {
        return (getHouseholdingAccountId() != null) && (AppUtils.isDigitsOnly(getHouseholdingAccountId())) &&
                (Double.parseDouble(getHouseholdingAccountId()) > 0);
    }

    /**
     * The sub-account type is matched against the Linked code ignoring case, so "linked" also
     * qualifies.
     */
    public boolean isLinkedAccount() {
        return getSubAccountType().equalsIgnoreCase(SubAccountType.Linked.toString());
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Sets the sub-account type value for the account.
     *
     * @param subAccountType The sub-account type value to set for the Account sub-class object.
     */
    public void setSubAccountType(String subAccountType) {
        this.subAccountType = subAccountType;
    }

    /**
     * Determines if the account allows an extra payment to the loan's principal.
     *
     * @return {@code true} if the account allows an extra payment to the loan's principal; otherwise, {@code false}.
     */
    public boolean allowExtraToPrincipal() {
        return false;
    }

    /**
     * Determines if a fee may be charged on the account.
     *
     * @return {@code true} if a fee may be charged on the account; otherwise, {@code false}.
     */
    public boolean allowFeeCharge() {
        return false;
    }

    /**
     * Determines if the account allows a contribution for the previous year.
     *
     * @return {@code true} if a previous year contribution is allowed for the account; otherwise, {@code false}.
     */
    public boolean allowIRAPreviousYear() {
        return false;
    }

    /**
     * Determines if the account can be used to perform remote mobile deposits.
     *
     * @return {@code true} if the account can be used to perform mobile deposits; otherwise, {@code false}.
     */
    public boolean allowMobileDeposit() {
        return false;
    }

    /**
     * Determines if the give account can be a source of an ACH transfer.
     *
     * @return {@code true} if the account can be a source of an ACH transfer; otherwise, {@code false}.
     */
    public boolean canACHTransferFrom() {
        return false;
    }

    /**
     * Determines if the give account can be a target of an ACH transfer.
     *
     * @return {@code true} if the account can be a target of an ACH transfer; otherwise, {@code false}.
     */
    public boolean canACHTransferTo() {
        return false;
    }

    /**
     * Sub-classes that allow internal transfers override these; the base account is neither a
     * source nor a target.
     */
    public boolean canTransferTo() {
        return false;
    }

    public boolean canTransferFrom() {
        return false;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Retrieves the account number for this account.
     *
     * @return A {@link String} representation of the member's account number.
     */
    public String getAccountNumber() {
        // Sub-classes return their own number field here; equals() compares this value.
        return null;
    }

    /**
     * Retrieves a string containing the ACH identifier associated with the account.
     *
     * @return If available, the {@link String} representation of the ACH identifier associated with the account; otherwise, {@code null}
     */
    public String getAchID() {
        return null;
    }

    public String getAdvancePayRolloverUrl() {
        return null;
    }

    /**
     * Retrieves the available balance for the account.
     *
     * @return If available, the {@link String} representation of the available balance for the account; otherwise, {@code null}.
     */
    public String getAvailable() {
        return null;
    }

    /**
     * Retrieves the balance for the account.
     *
     * @return If available, the {@link String} representation of the balance for the account; otherwise, {@code null}.
     */
    public String getBalance() {
        return null;
    }

    /**
     * Retrieves the internal category name for the account.
     *
     * @return If available, the {@link String} representation of the internal category name for the account; otherwise, {@code null}.
     */
    public String getCategory() {
        return null;
    }

    /**
     * Retrieves the credit limit for a loan.
     *
     * @return If available, the {@link String} representation of the credit limit for the account; otherwise, {@code null}.
     */
    public String getCreditLimit() {
        return null;
    }

    /**
     * Retrieves the formatted composite description for the account.
     *
     * @return If available, the {@link String} representation of the composite description for the account; otherwise, {@code null}.
     */
    public String getDescription() {
        return null;
    }

    /**
     * Retrieves the composite description for the account without an account number.
     *
     * @return If available, the {@link String} representation of the composite description (without an account number) for the account; otherwise,
     * {@code null}.
     */
    public String getDescriptionNoAccount() {
        return null;
    }

    /**
     * Retrieves the first name of the account owner.
     *
     * @return If available, the {@link String} representation of the account owner's first name; otherwise, {@code null}.
     */
    public String getFirstName() {
        return null;
    }

    /**
     * Retrieves the holding account value associated with the account, if any.
     *
     * @return If available, the {@link String} representation of the account's householding account number; otherwise, {@code null}.
     */
    public String getHouseholdingAccountId() {
        // Sub-classes override this; isHouseholdingAccount() and equals() both read it.
        return null;
    }

    /**
     * Retrieve the interest rate for a loan.
     *
     * @return If available, the {@link String} representation of the interest rate for the account; otherwise, {@code null}.
     */
    public String getInterestRate() {
        return null;
    }

    /**
     * Retrieves the last name of the account owner.
     *
     * @return If available, the {@link String} representation of the account owner's last name; otherwise, {@code null}.
     */
    public String getLastName() {
        return null;
    }

    /**
     * Retrieves the masked version of the account number for this account.
     *
     * @return If available, a {@link String} representation of the member's account number with a mask applied; otherwise, {@code null}.
     */
    public String getMaskedAccount() {
        return null;
    }

    /**
     * Retrieves the MICR identifier for the account owner.
     *
     * @return If available, the {@link String} representation of the MICR identifier for the account owner; otherwise, {@code null}.
     */
    public String getMicrNumber() {
        return null;
    }

    /**
     * Retrieves the middle initial for the account owner.
     *
     * @return If available, the {@link String} representation of the middle initial for the account owner; otherwise, {@code null}.
     */
    public String getMiddleInitial() {
        return null;
    }

    /**
     * Retrieves the payment amount for the account.
     *
     * @return If available, the {@link String} representation of the payment amount for the account; otherwise, {@code null}.
     */
    public String getPaymentAmount() {
        return null;
    }

    /**
     * Retrieves the account's payment due date.
     *
     * @return If available, the {@link String} representation of the account's payment due date; otherwise, {@code null}.
     */
    public String getPaymentDueDate() {
        return null;
    }

    /**
     * Retrieves the account's payment remaining.
     *
     * @return If available, the {@link String} representation of the account's payment remaining; otherwise, {@code null}.
     */
    public String getPaymentRemaining() {
        return null;
    }

    /**
     * Retrieves the account's payoff amount.
     *
     * @return If available, the {@link String} representation of the account's payoff amount; otherwise, {@code null}.
     */
    public String getPayoffAmount() {
        return null;
    }

    /**
     * Retrieves the remaining free transfers from the account.
     *
     * @return The number of remaining free transfers from the account.
     */
    public int getRemainingFreeTransfersFrom() {
        return 0;
    }

    /**
     * Retrieves the remaining free transfers to the account.
     *
     * @return The number of remaining free transfers to the account.
     */
    public int getRemainingFreeTransfersTo() {
        return 0;
    }

    /**
     * Retrieves the suffix for the account owner.
     *
     * @return If available, the {@link String} representation of the suffix for the account owner; otherwise, {@code null}.
     */
    public String getSuffix() {
        return null;
    }

    public CreditCardThirdPartyDetails getThirdPartyDetails() {
        return null;
    }

    /**
     * Retrieves the 24 hour transfer limit from the account.
     *
     * @return If available, the {@link java.math.BigDecimal} representing the 24 hour transfer limit from the account; otherwise, {@code null}.
     */
    public BigDecimal getTransferFrom24HourLimit() {
        return null;
    }

    /**
     * Retrieves the transfer fee amount for the account.
     *
     * @return If available, the {@link java.math.BigDecimal} representing the transfer fee amount for the account; otherwise, {@code null}.
     */
    public BigDecimal getTransferFromFeeAmount() {
        return null;
    }

    /**
     * Retrieves the transfer limit amount for the account.
     *
     * @return If available, the {@link java.math.BigDecimal} representing the transfer limit amount for the account; otherwise, {@code null}.
     */
    public BigDecimal getTransferFromLimit() {
        return null;
    }

    public BigDecimal getTransferTo24HourLimit() {
        return null;
    }

    public BigDecimal getTransferToFeeAmount() {
        return null;
    }

    public BigDecimal getTransferToLimit() {
        return null;
    }

    public boolean isAdvancePayLoan() {
        return false;
    }

    public boolean isAdvancePayRolloverEligible() {
        return false;
    }

    public boolean isAdvancePayRolloverInProgress() {
        return false;
    }

    public boolean isCashAdvanceWarningEnabled() {
        return false;
    }

    /**
     * Determines if the member account is a checking account.
     *
     * @return {@code true} if the member account is a checking account; otherwise, {@code false}.
     */
    public boolean isCheckingAccount() {
        return false;
    }

    public boolean isClosed() {
        return false;
    }

    /**
     * Determines if the account is a cross account.
     *
     * @return {@code true} if the account is a cross account; otherwise, {@code false}.
     */
    public boolean isCrossAccount() {
        return false;
    }

    public boolean isPaymentPastDue() {
        return false;
    }

    /**
     * Ignored on the base class; only sub-classes that track a rollover keep the flag.
     */
    public void setAdvancePayRolloverInProgress(boolean advancePayRolloverInProgress) {
    }

    public boolean isSBALoan() {
        return false;
    }

    /**
     * Writes identifier, then sub-account type. Sub-classes call this first and append their own
     * fields, and the Parcel constructor reads back in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(identifier);
        parcel.writeString(subAccountType);
    }

    // de-serialization constructor method; used by creator to de-serialize raw byte stream to a complex Java object
    public Account(Parcel parcel) {
        // Sub-classes call this through super(source) before reading their own fields, so these
        // two reads must stay first and in this order. The no-arg constructor is not run, so the
        // sub-account type comes only from the Parcel.
        identifier = parcel.readString();
        subAccountType = parcel.readString();
    }

    public static final Parcelable.Creator<Account> CREATOR = new AccountCreator();

}
