/*
 * Renders a password-only login row with a greeting for the remembered member, a warning message
 * line, a password field with an optional show/hide toggle, forgot-password and security-tips
 * links, and keyboard, biometric and PIN icons. The public constructor inflates the layout and the
 * private one looks up the views. bind styles them from the row JSON and the theme and hands the
 * password field to setupPasswordField. The click listeners created here are given this holder, so
 * they work on its views and its password state. togglePasswordVisibility and setPasswordHidden
 * keep the masking and the toggle's label or icon in step through passwordVisible.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.dalvano.MobileBanking.Security.BiometricAuthenticator;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class PasswordOnlyViewHolder extends RecyclerView.ViewHolder {

  /**
   * Resolved from the style's fontFamily on the first bind only and reused by every later bind of
   * this holder.
   */
  private Typeface typeface;

  // region View State
  public ViewGroup loginForm;

  public TextView memberName;
  public TextView memberSubtitle;
  public TextView switchUser;

  public TextView message;

  public ViewGroup passwordForm;
  public EditText password;
  private ImageView peekIcon;
  private TextView peekText;

  private TextView forgotPassword;
  private TextView securityTips;

  private ImageView keyboardIcon;
  public ImageView biometricIcon;
  public ImageView pinIcon;

  // endregion

  private boolean passwordVisible;
  /**
   * Both eye bitmaps are created only by setupPasswordField when peek is enabled and the icon
   * toggle is used; otherwise they stay null.
   */
  private Bitmap eyeSlashIcon;
  private Bitmap eyeIcon;

  /**
   * One listener shared by both toggle views; setupPasswordField attaches it to the text toggle or
   * the icon toggle, never both.
   */
  private View.OnClickListener peekClickListener = new PeekPasswordClickListener(this);

  // region Constructors
  public PasswordOnlyViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
    // attachToRoot goes straight to inflate; when it is true, inflate returns parent itself rather
    // than the inflated layout, and that becomes itemView.
    this(LayoutInflater.from(context).inflate(R.layout.cn_form_login_password_only, parent, attachToRoot));
  }

  private PasswordOnlyViewHolder(View itemView) {
    super(itemView);

    loginForm = itemView.findViewById(R.id.LoginPasswordOnlyForm);

    memberName = itemView.findViewById(R.id.MemberDisplayName);
    memberSubtitle = itemView.findViewById(R.id.MemberDisplayNameSubtitle);
    switchUser = itemView.findViewById(R.id.SwitchUser);

    message = itemView.findViewById(R.id.Message);

    passwordForm = itemView.findViewById(R.id.PasswordForm);

    password = itemView.findViewById(R.id.Password);

    peekIcon = itemView.findViewById(R.id.PeekPasswordIcon);
    peekText = itemView.findViewById(R.id.PeekPasswordText);

    forgotPassword = itemView.findViewById(R.id.ForgotPassword);
    securityTips = itemView.findViewById(R.id.PasswordOnlyForm_SecurityTips);

    keyboardIcon = itemView.findViewById(R.id.ShowKeyboard);
    biometricIcon = itemView.findViewById(R.id.BiometricPrompt);
    pinIcon = itemView.findViewById(R.id.PinPrompt);
  }

  /**
   * Flips passwordVisible, masks or unmasks the field, and updates whichever toggle the config
   * uses. A visible password shows the "hide" text or eye-slash icon, and a hidden one shows
   * "show" or eye. The selection is read first and restored last so the cursor or selection stays
   * put after the transformation changes.
   */
  final void togglePasswordVisibility() {
    int start = password.getSelectionStart();
    int end = password.getSelectionEnd();

    if (passwordVisible) {
      passwordVisible = false;

      // A new PasswordTransformationMethod masks the text; null in the other branch shows it
      // plain.
      password.setTransformationMethod(new PasswordTransformationMethod());

      // Must match the branch setupPasswordField took, since the eye bitmaps are only prepared
      // when this config is false.
      if (SessionState.mobileConfig.shouldUsePlainTextForShowHidePasswordToggle()) {
        peekText.setText(StringResource.Login_PeekPassword_Show.getResourceValue());
      } else {
        peekIcon.setImageBitmap(eyeIcon);
      }
    } else {
      passwordVisible = true;

      password.setTransformationMethod(null);

      if (SessionState.mobileConfig.shouldUsePlainTextForShowHidePasswordToggle()) {
        peekText.setText(StringResource.Login_PeekPassword_Hide.getResourceValue());
      } else {
        peekIcon.setImageBitmap(eyeSlashIcon);
      }
    }

    password.setSelection(start, end);
  }

  // endregion

  public final void bind(ActivityMobileBanking activity, JSONObject data) {
    JSONObject styles = ThemeUtility.getStyle(JsonUtility.getString(data, "styleKey"), data.optJSONObject("styles"));

    if (typeface == null) {
      typeface = FontResolver.getTypeface(activity, styles.optString("fontFamily"), /* style */ null);
    }

    String backgroundColor = JsonUtility.getFragmentString(styles, "backgroundColor");
    passwordForm.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

    String foregroundColor = JsonUtility.getFragmentString(styles, "foregroundColor");
    int foregroundColorInt = ThemeUtility.parseColor(foregroundColor);

    String fontColor = JsonUtility.getFragmentString(styles, "fontColor");
    int fontColorInt = ThemeUtility.parseColor(fontColor);

    // The message line uses the theme-wide warningColor rather than a color from the row styles.
    String warningColor = ThemeUtility.getThemeColor("warningColor");
    int warningColorInt = ThemeUtility.parseColor(warningColor);

    String displayName = AppPreferences.getDisplayName(activity);
    // The greeting block appears only for a non-empty stored display name; a null or empty name
    // hides the name, subtitle and switch-user views.
    if (displayName != null && !displayName.isEmpty()) {
      memberName.setText(StringResource.Greetings_Title.getResourceValue(new String[]{displayName}));
      memberName.setTextColor(fontColorInt);
      memberName.setTypeface(typeface);

      memberSubtitle.setText(AppPreferences.getDisplayNameSubtitle(activity));
      memberSubtitle.setTextColor(fontColorInt);
      memberSubtitle.setTypeface(typeface);

      // With switch-user enabled in the session the link offers to switch user; otherwise it shows
      // the "not you" title.
      if (SessionState.isSwitchUserEnabled) {
        switchUser.setText(StringResource.Misc_SwitchUser.getResourceValue());
      } else {
        switchUser.setText(StringResource.LayeredSecurity_NotYou_Title.getResourceValue());
      }
      switchUser.setTextColor(foregroundColorInt);
      switchUser.setTypeface(typeface);
    } else {
      memberName.setVisibility(View.GONE);
      memberSubtitle.setVisibility(View.GONE);
      switchUser.setVisibility(View.GONE);
    }

    message.setTextColor(warningColorInt);
    message.setTypeface(typeface);

    // An absent flag means no show/hide toggle is offered.
    boolean isPeekPasswordEnabled = data.optBoolean("isPeekPasswordEnabled", /* Defaults to */ false);
    setupPasswordField(activity, isPeekPasswordEnabled);

    forgotPassword.setText(StringResource.ForgotPassword_Title.getResourceValue());
    forgotPassword.setTextColor(foregroundColorInt);

    // A new listener is created on each bind and replaces the previous one.
    forgotPassword.setOnClickListener(new NeedHelpClickListener(this, activity));

    // An absent isSecurityTipsEnabled counts as false; only when true does the link get text,
    // styling, visibility and a listener.
    if (data.optBoolean("isSecurityTipsEnabled")) {
      securityTips.setText(StringResource.Authentication_SecurityTips.getResourceValue());

      securityTips.setTextColor(foregroundColorInt);
      securityTips.setTypeface(typeface);
      securityTips.setVisibility(View.VISIBLE);

      securityTips.setOnClickListener(new SecurityTipsClickListener(this, data, activity));
    }

    Bitmap keyboardBitmap = FontIcons.createIconBitmap(activity, "keyboard", foregroundColorInt, /* size */ 24);
    keyboardIcon.setImageBitmap(keyboardBitmap);

    keyboardIcon.setOnClickListener(new PasswordFieldFocusListener(this, activity));

    // The biometric and PIN icons get their bitmaps here but are hidden on every bind.
    Bitmap fingerprintBitmap = BiometricAuthenticator.getFingerprintIcon(activity, foregroundColorInt);
    biometricIcon.setImageBitmap(fingerprintBitmap);
    biometricIcon.setVisibility(View.GONE);

    Bitmap asteriskBitmap = FontIcons.createIconBitmap(activity, R.string.asterisk, foregroundColorInt, /* size */ 24);
    pinIcon.setImageBitmap(asteriskBitmap);
    pinIcon.setVisibility(View.GONE);
  }

  /**
   * Styles the field from the shared "textFields" theme style rather than the row's own styles. It
   * then sets up at most one peek toggle: the text toggle if the config asks for plain text,
   * otherwise the eye icon. Both are hidden when peek is disabled. It must run after bind has
   * resolved typeface, which it applies to the field.
   */
  private void setupPasswordField(Context context, boolean isPeekPasswordEnabled) {
    JSONObject textFieldStyles = ThemeUtility.getStyle("textFields");

    String fontColor = JsonUtility.getFragmentString(textFieldStyles, "fontColor");
    int fontColorInt = ThemeUtility.parseColor(fontColor);

    String placeholderColor = JsonUtility.getFragmentString(textFieldStyles, "placeholderColor");
    int placeholderColorInt = ThemeUtility.parseColor(placeholderColor);

    String foregroundColor = JsonUtility.getFragmentString(textFieldStyles, "foregroundColor");
    int foregroundColorInt = ThemeUtility.parseColor(foregroundColor);

    password.setTextColor(fontColorInt);
    password.setHint(StringResource.Form_Password.getResourceValue());
    password.setHintTextColor(placeholderColorInt);
    password.setTypeface(typeface);

    if (isPeekPasswordEnabled) {
      if (SessionState.mobileConfig.shouldUsePlainTextForShowHidePasswordToggle()) {
        peekIcon.setVisibility(View.GONE);

        // The toggle starts in its "show" state, matching the initial passwordVisible of false.
        peekText.setText(StringResource.Login_PeekPassword_Show.getResourceValue());
        peekText.setOnClickListener(peekClickListener);

        peekText.setTextColor(foregroundColorInt);
        peekText.setAllCaps(true);
      } else {
        peekText.setVisibility(View.GONE);

        peekIcon.setOnClickListener(peekClickListener);

        eyeSlashIcon = FontIcons.createIconBitmap(context, "eye-slash", foregroundColorInt, /* size */ 24);
        eyeIcon = FontIcons.createIconBitmap(context, "eye", foregroundColorInt, /* size */ 24);

        peekIcon.setImageBitmap(eyeIcon);
      }
    } else {
      peekIcon.setVisibility(View.GONE);
      peekText.setVisibility(View.GONE);
    }
  }

  /**
   * Stores isHidden in passwordVisible and then toggles, so the final state is its opposite. For
   * example, setPasswordHidden(true) sets passwordVisible to true, the toggle treats the field as
   * visible and masks it, and passwordVisible ends false with the "show" toggle.
   */
  public final void setPasswordHidden(boolean isHidden) {
    passwordVisible = isHidden;
    togglePasswordVisibility();
  }
}
