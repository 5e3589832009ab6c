/*
 * Table indexed by the ordinal of the transfer account selection type, giving 1 for the from
 * account, 2 for the to account and 3 for the fee account; any other constant maps to 0.
 */
package com.dalvano.MobileBanking;

// Maps account selection types to switch case indices.
class TransferAccountSelectionSwitchMap {
    static final int[] accountSelectionTypeCases = new int[CNFragmentTransfers.AccountSelectionType.values().length];

    static {
        // A missing constant is caught per entry, so the remaining entries are still set.
        try {
            accountSelectionTypeCases[CNFragmentTransfers.AccountSelectionType.SelectFromAccount.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accountSelectionTypeCases[CNFragmentTransfers.AccountSelectionType.SelectToAccount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accountSelectionTypeCases[CNFragmentTransfers.AccountSelectionType.SelectFeeAccount.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
