/*
 * Dialog fragment that asks for an account nickname and passes it to a listener supplied by the
 * caller. create puts the account into the arguments, onCreateDialog reads it back and builds the
 * view with the field prefilled, and saveNickname checks the typed text before reporting it. The
 * instance is retained across configuration changes, so the listener and the last typed nickname
 * survive a rotation.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class DialogFragmentAccountNickname extends DialogFragment {

    public interface IDialogListener {
        void onNicknameEntered(String nickname);
    }

    private Account account;
    private EditText input;
    private TextView hintView;
    private IDialogListener listener;
    /**
     * Null until saveNickname first runs; after that it replaces the account description as the
     * prefill when the dialog is rebuilt.
     */
    private String nickname;

    public static DialogFragmentAccountNickname create(Account account, IDialogListener listener) {
        DialogFragmentAccountNickname fragment = new DialogFragmentAccountNickname();
        // The listener is kept only in a field, not in the arguments, so it lasts only as long as
        // this instance.
        fragment.listener = listener;
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateDialog.
        args.putParcelable("Account", account);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); // Maintains the dialog across rotation.

        // Set the new material dialog style for Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null)
            account = (Account)arguments.getParcelable("Account");
        if (account == null)
            throw new IllegalStateException("Missing ARG_ACCOUNT bundled argument. Please provide the account.");

        // Setup the design for the custom dialog by inflating the layout.
        Activity activity = getActivity();

        final View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_account_nickname, (ViewGroup)getView());

        TextView nameLabel = (TextView)dialog.findViewById(R.id.AccountNickname_Label);
        nameLabel.setText(StringResource.Accounts_Nickname_Subtitle.getResourceValue());

        hintView = (TextView)dialog.findViewById(R.id.AccountNickname_Hint);
        hintView.setTextColor(BrandingColors.getAccentColor(getContext()));

        // Example: on first show, an account described as Checking prefills Checking. After a
        // rejected empty save, a rebuilt dialog prefills the empty string instead.
        String nicknameText = nickname == null ? account.getDescription() : nickname;

        input = (EditText)dialog.findViewById(R.id.AccountNickname_Input);
        input.setHint(StringResource.Accounts_Nickname_Placeholder.getResourceValue());
        input.setText(nicknameText);

        // Attach the events for the OK button and Cancel button.
        Button b = (Button)dialog.findViewById(R.id.AccountNickname_OK);
        b.setText(StringResource.Misc_Ok.getResourceValue());
        b.setOnClickListener(new AccountNicknameClickListener(this));

        b = (Button)dialog.findViewById(R.id.AccountNickname_Cancel);
        b.setText(StringResource.Misc_Cancel.getResourceValue());
        b.setOnClickListener(new DismissDialogClickListener(this));

        // Assemble the dialog window with a builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialog);

        return builder.create();
    }

    /**
     * Only empty text is rejected, so a single space passes. Empty text shows the validation
     * message in the hint view and leaves the dialog open. With no listener, the text is stored
     * but the dialog stays open.
     */
    final void saveNickname() {
        nickname = input.getText().toString();

        if (!nickname.isEmpty()) {
            if (listener != null) {
                listener.onNicknameEntered(nickname);
                // The dialog is dismissed after the callback, so the listener runs while the
                // dialog is still showing.
                getDialog().dismiss();
            }
        } else {
            // Show an error.
            hintView.setText(StringResource.Form_NicknameValidationError.getResourceValue());
        }
    }
}
