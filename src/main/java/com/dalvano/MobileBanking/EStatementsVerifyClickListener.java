package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.EditText;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;

/**
 * Verify button of the statement verification dialog: the code typed by the member must match
 * the verification text of the statement; a right code downloads it, a wrong one keeps the dialog
 * open.
 */
class EStatementsVerifyClickListener implements View.OnClickListener {
    final WebDialogShowListener listener;

    EStatementsVerifyClickListener(WebDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        EditText input = (EditText) listener.dialog.findViewById(R.id.EStatementsVerification_Input);
        String code = input == null ? "" : input.getText().toString().trim();
        if (listener.message != null && listener.message.trim().equalsIgnoreCase(code)) {
            listener.dialog.dismiss();
            listener.owner.downloadVerifiedStatement();
        } else {
            DialogHelper.showMessage(StringResource.EStatementVerification_Error_InvalidCode.getResourceValue(), listener.owner.activity);
        }
    }
}
