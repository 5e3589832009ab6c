/*
 * Handles the amount dialog for one upcoming scheduled transfer. It parses the entered amount and,
 * only when that differs from the original, records it on the transfer exception and saves it at
 * the list position.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Map;

class ScheduledAmountCallback implements CNDialogFragmentInput.Callback {
    final CNFragmentScheduledTransferUpcoming owner;
    final String fieldKey;
    final BigDecimal originalAmount;
    final CNScheduledTransferException transfer;
    final int position;

    ScheduledAmountCallback(CNFragmentScheduledTransferUpcoming upcoming, String fieldKey, BigDecimal decimal, CNScheduledTransferException transfer, int position) {
        owner = upcoming;
        this.fieldKey = fieldKey;
        originalAmount = decimal;
        this.transfer = transfer;
        this.position = position;
    }

    @Override
    public void onSubmit(Map<String, String> data) {
        try {
            String amountString = data.get(fieldKey);
            BigDecimal amount = AppUtils.parseDollarAmount(amountString);
            // compareTo ignores scale, so 10.0 against 10.00 counts as unchanged and nothing is
            // saved.
            if (amount.compareTo(originalAmount) == 0)
                return;
            // The raw entered text is stored, not the parsed BigDecimal.
            transfer.setModifiedAmount(amountString);
            owner.saveException(transfer, position);
        } catch (ParseException e) {
            AppLogger.logErrorWithTag(CNFragmentScheduledTransferUpcoming.TAG, e.getMessage());
        }
    }

    @Override
    public void onCancel() { }
}
