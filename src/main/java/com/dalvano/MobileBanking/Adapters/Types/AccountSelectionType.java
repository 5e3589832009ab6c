/*
 * Enumerates the roles an account selection can fill: deposit, or transfer source, destination or
 * fee.
 */
package com.dalvano.MobileBanking.Adapters.Types;

public enum AccountSelectionType {
    CheckDepositAccount,
    TransferFromAccount,
    TransferToAccount,
    TransferFeeAccount
}
