/*
 * Shows an alert dialog in which the user edits an account nickname. The field is prefilled from
 * the "Nickname" argument and styled from the "formDialog" theme style, with branding colors as
 * fallbacks. create keeps the callback in a field and puts the starting nickname into the
 * arguments bundle. onCreateDialog reads that argument back and throws if it is absent. OK and
 * Cancel clicks go to package listener classes built with this fragment, and submitNickname
 * reports a non-empty entry to the callback.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNDialogFragmentChangeAccountNickname extends DialogFragment {

    private EditText input;
    private Callback callback;
    private String nickname;
    private TextView errorView;

    /**
     * Empty input shows the localized validation error and keeps the dialog open. Whitespace such
     * as "  " counts as non-empty because only isEmpty is checked. When no callback is set,
     * nothing is reported and the dialog stays open.
     */
    final void submitNickname() {
        // Overwrites the stored nickname with whatever is currently typed, before validation.
        nickname = this.input.getText().toString();
        if (!nickname.isEmpty()) {
            if (null != this.callback) {
                this.callback.onNicknameChanged(nickname);
                getDialog().dismiss();
            }
        } else {
            this.errorView.setText(StringResource.Form_NicknameValidationError.getResourceValue());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callback, which is held only in a field, across
        // configuration changes.
        setRetainInstance(true);

        if (Build.VERSION.SDK_INT >= 21) {
            int style = android.R.style.Theme_Material_Light_Dialog;
            setStyle(DialogFragment.STYLE_NORMAL, style);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity;
        AlertDialog.Builder alertDialogBuilder;
        AlertDialog alertDialog;
        View activityHost;
        JSONObject theme;
        Typeface font;
        String fontColorString;
        int fontColorValue;
        String hintColorString;
        int hintColorValue;
        String errorColorString;
        int errorColorValue;
        TextView title;
        Button okButton;
        Button cancelButton;
        String backgroundColorString;

        activity = this.getActivity();
        if (null == activity) {
            throw new IllegalStateException("The activity is missing. Unable to proceed.");
        }

        // A null arguments bundle and a missing "Nickname" key both lead to the exception below.
        // So does a null nickname passed to create.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.nickname = arguments.getString("Nickname");
        }

        if (this.nickname == null) {
            throw new IllegalStateException("Missing ARG_NICKNAME bundled argument. Please provide the account description.");
        }

        theme = ThemeUtility.getStyle("formDialog", null);

        font = FontResolver.getTypeface(activity, theme.optString("fontFamily"), null);

        // Each color starts from its branding default and is replaced only when the theme supplies
        // a string; Color.parseColor throws IllegalArgumentException for a malformed value.
        fontColorValue = BrandingColors.getFontPrimaryColor(activity);

        fontColorString = JsonUtility.getFragmentString(theme, "fontColor");

        if (fontColorString != null) {
            fontColorValue = Color.parseColor(fontColorString);
        }
        hintColorValue = BrandingColors.getFontHintColor(activity);
        hintColorString = JsonUtility.getFragmentString(theme, "hintColor");

        if (hintColorString != null) {
            hintColorValue = Color.parseColor(hintColorString);
        }
        // The warning color for the needed for the error color
        errorColorValue = BrandingColors.getThemeWarningColor(activity);
        errorColorString = JsonUtility.getFragmentString(theme, "errorColor");

        if (errorColorString != null) {
            errorColorValue = Color.parseColor(errorColorString);
        }

        activityHost = activity.getLayoutInflater().inflate(R.layout.cn_dialog_change_account_nickname, (ViewGroup) this.getView());

        title = (TextView) activityHost.findViewById(R.id.ChangeAccountNickname_Title);
        title.setText(StringResource.Accounts_Nickname_Subtitle.getResourceValue());
        title.setTypeface(font);
        title.setTextColor(fontColorValue);

        this.errorView = (TextView) activityHost.findViewById(R.id.ChangeAccountNickname_Message);
        this.errorView.setTypeface(font);
        this.errorView.setTextColor(errorColorValue);

        this.input = (EditText) activityHost.findViewById(R.id.ChangeAccountNickname_Input);
        // mutate gives the input its own copy of the background drawable, so the color filter does
        // not tint other views that share that drawable.
        this.input.getBackground()
                .mutate()
                .setColorFilter(fontColorValue, PorterDuff.Mode.SRC_ATOP);
        this.input.setHint(StringResource.Accounts_Nickname_Placeholder.getResourceValue());
        this.input.setHintTextColor(hintColorValue);
        this.input.setTypeface(font);
        this.input.setText(this.nickname);
        this.input.setTextColor(fontColorValue);
        ThemeUtility.tintEditText(this.input, fontColorValue);

        okButton = (Button) activityHost.findViewById(R.id.ChangeAccountNickname_OK);
        okButton.setTypeface(font);
        okButton.setTextColor(fontColorValue);
        okButton.setText(StringResource.Misc_Ok.getResourceValue());
        okButton.setOnClickListener(new NicknameDialogClickListener(this));

        cancelButton = (Button) activityHost.findViewById(R.id.ChangeAccountNickname_Cancel);
        cancelButton.setTypeface(font);
        cancelButton.setTextColor(fontColorValue);
        cancelButton.setText(StringResource.Misc_Cancel.getResourceValue());
        cancelButton.setOnClickListener(new NicknameCancelClickListener(this));

        alertDialogBuilder = new AlertDialog.Builder(this.getActivity());
        alertDialogBuilder.setView(activityHost);
        alertDialog = alertDialogBuilder.create();

        // The window background is replaced only for a non-empty theme string; otherwise it keeps
        // the dialog theme's default.
        backgroundColorString = JsonUtility.getFragmentString(theme, "backgroundColor");
        if (backgroundColorString != null && !backgroundColorString.isEmpty()) {
            Window window = alertDialog.getWindow();
            if (null != window) {
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(backgroundColorString));
                window.setBackgroundDrawable(colorDrawable);
            }
        }

        return alertDialog;
    }

    /**
     * The nickname goes into arguments so onCreateDialog can read it back, while the callback is
     * held only in the field.
     */
    public static CNDialogFragmentChangeAccountNickname create(
            JSONObject theme,
            String nickname,
            CNDialogFragmentChangeAccountNickname.Callback callback
    ) {
        CNDialogFragmentChangeAccountNickname dialog;
        Bundle arguments;

        dialog = new CNDialogFragmentChangeAccountNickname();
        dialog.callback = callback;

        arguments = new Bundle();
        arguments.putString("Nickname", nickname);
        dialog.setArguments(arguments);

        return dialog;
    }

    public interface Callback {
        void onNicknameChanged(String nickname);
    }
}
