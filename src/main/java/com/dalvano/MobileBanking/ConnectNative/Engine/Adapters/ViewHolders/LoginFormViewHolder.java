/*
 * Login form row with username and password fields, a show/hide-password control, a
 * remember-username checkbox, a help link and an optional security-tips link. The constructor
 * looks up the views. bind themes them from the options' chosen style and from the "textFields"
 * style, and applyFieldStyles decides whether the peek control appears as text or as an eye icon.
 * togglePasswordVisibility flips the passwordShown flag and the field's masking together. It is
 * reached through the shared toggleListener or through setPasswordHidden. The text-or-icon choice
 * comes from SessionState.mobileConfig, which is read again on every toggle.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class LoginFormViewHolder extends RecyclerView.ViewHolder {

    public EditText username;

    public EditText password;
    private ImageView peekIcon;
    private TextView peekText;
    /**
     * Built by applyFieldStyles only in icon mode; togglePasswordVisibility puts them on peekIcon
     * only in that same mode.
     */
    private Bitmap eyeIcon;
    private Bitmap eyeSlashIcon;

    private TextView rememberUsernameLabel;
    public CheckBox rememberUsernameCheckbox;

    public View needHelpOption;
    public TextView needHelpLink;

    public TextView securityTipsLink;

    public ViewGroup form;

    private Typeface typeface;
    /**
     * Starts false. togglePasswordVisibility reads it to choose which way to flip and then inverts
     * it.
     */
    private boolean passwordShown;

    /**
     * A PasswordTransformationMethod masks the text and null shows it raw. The peek control is
     * switched to offer the opposite action: the Show label or eye icon while masked, the Hide
     * label or eye-slash icon while shown.
     */
    final void togglePasswordVisibility() {
        int pos1SelectionStart = password.getSelectionStart();
        int pos2SelectionEnd = password.getSelectionEnd();

        if (passwordShown) {
            passwordShown = false;

            password.setTransformationMethod(new PasswordTransformationMethod());

            if (SessionState.mobileConfig.shouldUsePlainTextForShowHidePasswordToggle()) {
                peekText.setText(StringResource.Login_PeekPassword_Show.getResourceValue());
            } else {
                peekIcon.setImageBitmap(eyeIcon);
            }
        } else {
            passwordShown = true;
            password.setTransformationMethod(null);

            if (SessionState.mobileConfig.shouldUsePlainTextForShowHidePasswordToggle()) {
                peekText.setText(StringResource.Login_PeekPassword_Hide.getResourceValue());
            } else {
                peekIcon.setImageBitmap(eyeSlashIcon);
            }
        }

        // Keep the cursor/selection where it was after swapping the transformation method
        password.setSelection(pos1SelectionStart, pos2SelectionEnd);
    }

    /**
     * The flag is set to the argument and then inverted by the toggle, so the field ends up in the
     * requested state. Example: hidden=true sets the flag to true, the toggle takes the masking
     * branch and resets the flag to false. hidden=false sets the flag to false, the toggle shows
     * the text and the flag becomes true.
     */
    public final void setPasswordHidden(boolean hidden) {
        passwordShown = hidden;
        togglePasswordVisibility();
    }

    /**
     * One listener instance, built with this holder, is attached to whichever peek control
     * applyFieldStyles enables, text or icon.
     */
    private View.OnClickListener toggleListener = new HapticClickListener(this);

    private LoginFormViewHolder(View view) {
        super(view);

        form = view.findViewById(R.id.LoginForm);
        username = view.findViewById(R.id.Username);
        password = view.findViewById(R.id.Password);
        peekIcon = view.findViewById(R.id.PeekPasswordIcon);
        peekText = view.findViewById(R.id.PeekPasswordText);

        rememberUsernameLabel = view.findViewById(R.id.RememberUsername);
        rememberUsernameCheckbox = view.findViewById(R.id.RememberUsernameCheckbox);

        needHelpOption = view.findViewById(R.id.NeedHelpOption);
        needHelpLink = view.findViewById(R.id.NeedHelp);

        securityTipsLink = view.findViewById(R.id.LoginForm_SecurityTips);
    }

    public LoginFormViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_form_login, parent, attachToRoot));
    }

    /**
     * The style is chosen by "styleKey", with the optional "styles" object passed along to
     * ThemeUtility.getStyle. Its colors drive the form background, the checkbox tint and the
     * links.
     */
    public final void bind(ActivityMobileBanking activity, JSONObject options) {
        String styleKey = JsonUtility.getString(options, "styleKey");
        JSONObject styles = options.optJSONObject("styles");
        JSONObject style = ThemeUtility.getStyle(styleKey, styles);

        // Cached on the first bind, so later binds of a reused holder keep the first resolved
        // font.
        if (typeface == null) typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);

        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
        form.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        String foregroundColor = JsonUtility.getFragmentString(style, "foregroundColor");
        int foregroundColorValue = ThemeUtility.parseColor(foregroundColor);

        String fontColor = JsonUtility.getFragmentString(style, "fontColor");
        int fontColorValue = ThemeUtility.parseColor(fontColor);

        // optBoolean returns false when "isPeekPasswordEnabled" is absent, so the peek control
        // stays hidden unless the options turn it on.
        applyFieldStyles(activity, options.optBoolean("isPeekPasswordEnabled"));

        rememberUsernameLabel.setText(StringResource.Authentication_RememberUsername.getResourceValue());
        rememberUsernameLabel.setTextColor(fontColorValue);
        rememberUsernameLabel.setTypeface(typeface);

        // setButtonTintList is only available from API 21. On older versions the checkbox keeps
        // its default colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A ColorStateList uses the first state set that matches. The negative attribute
            // matches a view that is not enabled, which gets Color.TRANSPARENT. An enabled
            // checkbox matches the second entry and gets the foreground color.
            int[][] intArray = new int[2][];
            intArray[0] = new int[]{-android.R.attr.state_enabled};
            intArray[1] = new int[]{android.R.attr.state_enabled};

            int[] intArray2 = new int[2];
            intArray2[0] = Color.TRANSPARENT;
            intArray2[1] = foregroundColorValue;

            ColorStateList colorStateList = new ColorStateList(intArray, intArray2);

            rememberUsernameCheckbox.setButtonTintList(colorStateList);
        }

        needHelpLink.setText(StringResource.Authentication_TroubleLoggingIn.getResourceValue());
        needHelpLink.setTextColor(foregroundColorValue);
        needHelpLink.setTypeface(typeface);

        // A missing "isSecurityTipsEnabled" reads as false and takes the else branch.
        if (options.optBoolean("isSecurityTipsEnabled")) {
            securityTipsLink.setVisibility(View.VISIBLE);
            securityTipsLink.setText(StringResource.Authentication_SecurityTips.getResourceValue());
            securityTipsLink.setTextColor(foregroundColorValue);
            securityTipsLink.setTypeface(typeface);
            securityTipsLink.setOnClickListener(new SecurityTipsLinkClickListener(this, options, activity));
        } else {
            // With no tips link, the help link gets new RelativeLayout params centered in the
            // parent. These replace the layout params it had before.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            needHelpLink.setLayoutParams(layoutParams);
        }
    }

    /**
     * The fields always use the "textFields" style, whatever styleKey the options name. Only the
     * peek control's layout depends on the flag and the config.
     */
    private void applyFieldStyles(Context context, boolean isShowHidePasswordEnabled) {
        JSONObject style = ThemeUtility.getStyle("textFields");

        String fontColor = JsonUtility.getFragmentString(style, "fontColor");
        int fontColorValue = ThemeUtility.parseColor(fontColor);

        String placeholderColor = JsonUtility.getFragmentString(style, "placeholderColor");
        int placeholderColorValue = ThemeUtility.parseColor(placeholderColor);

        String foregroundColor = JsonUtility.getFragmentString(style, "foregroundColor");
        int foregroundColorValue = ThemeUtility.parseColor(foregroundColor);

        username.setTextColor(fontColorValue);
        username.setHint(StringResource.Form_Username.getResourceValue());
        username.setHintTextColor(placeholderColorValue);
        username.setTypeface(typeface);

        password.setTextColor(fontColorValue);
        password.setHint(StringResource.Form_Password.getResourceValue());
        password.setHintTextColor(placeholderColorValue);
        password.setTypeface(typeface);

        if (!isShowHidePasswordEnabled) {
            peekIcon.setVisibility(View.GONE);
            peekText.setVisibility(View.GONE);
        } else {
            // Text mode: the icon is hidden and the text starts as the all-caps Show label.
            if (SessionState.mobileConfig.shouldUsePlainTextForShowHidePasswordToggle()) {
                peekIcon.setVisibility(View.GONE);
                peekText.setText(StringResource.Login_PeekPassword_Show.getResourceValue());
                peekText.setOnClickListener(toggleListener);
                peekText.setTextColor(foregroundColorValue);
                peekText.setAllCaps(true);
            } else {
                peekText.setVisibility(View.GONE);
                peekIcon.setOnClickListener(toggleListener);

                // Icon mode: both bitmaps are rebuilt on every bind with the current foreground
                // color. The control starts on the open-eye icon, matching the masked state.
                eyeSlashIcon = FontIcons.createIconBitmap(context, "eye-slash", foregroundColorValue, 24);
                eyeIcon = FontIcons.createIconBitmap(context, "eye", foregroundColorValue, 24);
                peekIcon.setImageBitmap(eyeIcon);
            }
        }
    }

}
