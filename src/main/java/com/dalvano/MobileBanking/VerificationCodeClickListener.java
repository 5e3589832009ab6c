/*
 * The dialog, web view, expected message and owning context all come from the
 * WebDialogShowListener. A matching entry closes the dialog and calls MobileResponse in the page;
 * a wrong entry clears the field and shows a toast, leaving the dialog open.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Compares the entered verification code with the expected one and reports a match to the web page.
 */
class VerificationCodeClickListener implements View.OnClickListener {
    final WebDialogShowListener listener;

    VerificationCodeClickListener(
            WebDialogShowListener listener
    ) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView verificationCodeInputView = (TextView) listener.dialog.findViewById(R.id.EStatementsVerification_Input);

        // Case is ignored: "ab12CD" matches an expected "AB12cd".
        if (verificationCodeInputView.getText().toString().equalsIgnoreCase(listener.message)) {

            listener.dialog.dismiss();
            // Sends the expected value, not the typed one, so the page gets its original casing.
            listener.webView.loadUrl("javascript:MobileResponse('" + listener.message + "')");

        } else {
            verificationCodeInputView.setText(null);

            Toast.makeText(
                    listener.owner.context,
                    StringResource.EStatementVerification_Error_InvalidCode.getResourceValue(),
                    Toast.LENGTH_LONG)
                    .show();

        }

    }
}
