/*
 * Shows a scheduled transfer exception when the user selects it in the history list, passing its
 * date and notes to an alert with a single OK button.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ScheduledTransferHistoryAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class ScheduledTransferExceptionListener implements ScheduledTransferHistoryAdapter.Callback {
	
	final CNFragmentScheduledTransferHistory history;

	ScheduledTransferExceptionListener(CNFragmentScheduledTransferHistory fmt) {
		this.history = fmt;
	}

	@Override
	public void onExceptionSelected(CNScheduledTransferException exception, int iIndex) {
	
		String fMessage =  exception.getTransferNotes();
		String fCheck = exception.getTransferDate();

        // Null notes become an empty string so the alert always receives a message. The date is
        // passed as is, even when it is null.
        if (fMessage == null) {
            fMessage = "";
        }

        String okText = StringResource.Misc_Ok.getResourceValue();
        DialogHelper.showAlertWithButton(history.context, fCheck, fMessage, okText, null);
    }
}
