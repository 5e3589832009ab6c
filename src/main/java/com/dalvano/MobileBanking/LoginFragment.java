/*
 * Builds and runs the login screen. bindViews finds the header, content and footer containers.
 * applyBackground fills them from the screenContent JSON with a banner, the login form, action
 * cards and a legal footer, then posts a reload runnable. The login form validates the username
 * and password, encrypts the password and passes it with authCallback to an Authenticator. When
 * the fragment is created with credentials, onActivityCreated starts that authentication at once.
 * savedUsername and usingSavedUsername link restoreSavedUsername to getEnteredUsername, so a
 * masked remembered username can still be submitted.
 */
package com.dalvano.MobileBanking;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.BannerViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.CardWithActionsViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LegalFooterViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LoginFormViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScreenSizeType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AuthUsername;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangePassword;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ForgotUsername;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.RsaEncryptor;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseMobileBankingFragment {
    /**
     * Log tag used when building the help action sheet fails.
     */
    private static final String TAG = "vc";
    private Vibrator vibrator;
    private ViewGroup headerContainer;
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;
    /**
     * Set only by setupLoginForm. attemptLogin, refreshScreen and the setup helpers all
     * dereference it, so they need applyBackground to have processed a LoginForm item first.
     */
    LoginFormViewHolder loginForm;
    private String savedUsername;
    /**
     * When true, the username field shows a masked value, and the real username comes from
     * savedUsername instead.
     */
    boolean usingSavedUsername;
    /**
     * Shared by manual login and the automatic login in onActivityCreated, so both report through
     * the same handler.
     */
    private Authenticator.Callback authCallback = new AuthenticationCallbackHandler(this);

    /**
     * Checks the username first, then the password. The first empty field gets focus and a short
     * toast, and the method returns without contacting the server.
     */
    final void attemptLogin() {
        loginForm.setPasswordHidden(true);
        if (loginForm.username.getText().length() == 0) {
            loginForm.username.requestFocus();
            Toast.makeText(context, StringResource.Form_UsernameValidationError.getResourceValue(), 0).show();
            return;
        }
        if (loginForm.password.getText().length() == 0) {
            loginForm.password.requestFocus();
            Toast.makeText(context, StringResource.Form_PasswordValidationError.getResourceValue(), 0).show();
            return;
        }
        String enteredUsername = getEnteredUsername();
        // Only the RSA-encrypted password is passed on. The remember-username choice is saved
        // before the request, whatever the login outcome.
        String encryptedPassword = RsaEncryptor.encrypt(loginForm.password.getText().toString());
        AppPreferences.setRememberUsername(context, loginForm.rememberUsernameCheckbox.isChecked());
        new Authenticator(activity, authCallback).authenticatePassword(enteredUsername, encryptedPassword);
    }

    /**
     * Builds the action sheet's JSON input as a title plus an options array, ordered Forgot
     * Username then Forgot Password. NeedHelpOptionsCallback receives the selection.
     */
    final void showNeedHelpOptions() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", StringResource.Authentication_TroubleLoggingIn.getResourceValue());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(StringResource.ForgotUsername_Title.getResourceValue());
            jsonArray.put(StringResource.ForgotPassword_Title.getResourceValue());
            jsonObject.put("options", jsonArray);
            CNDialogFragmentActionSheet.newInstance(jsonObject, new NeedHelpOptionsCallback(this))
                    .show(activity.getSupportFragmentManager(), "NeedHelpOptions");
        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    public static LoginFragment newInstance() {
        // Null credentials make onActivityCreated skip the automatic login.
        return createWithCredentials(null, null);
    }

    private String getEnteredUsername() {
        // The field may hold a masked username, so the saved value is used as long as
        // usingSavedUsername is set.
        if (usingSavedUsername) {
            return savedUsername;
        }
        return loginForm.username.getText().toString().trim();
    }

    /**
     * Sets the feature's title, invalidates the options menu so onCreateOptionsMenu runs again,
     * restores the remembered username and hides the progress indicator.
     */
    final void refreshScreen() {
        setTitle(SessionState.feature.getFeatureTitle());
        activity.invalidateOptionsMenu();
        restoreSavedUsername();
        activity.hideProgress();
    }

    /**
     * Syncs the checkbox with the stored preference. If no username is remembered, the field and
     * usingSavedUsername are left as they are, because this method only ever sets the flag to
     * true.
     */
    private void restoreSavedUsername() {
        boolean usernameRemembered = AppPreferences.isUsernameRemembered(context);
        loginForm.rememberUsernameCheckbox.setChecked(usernameRemembered);
        if (usernameRemembered) {
            this.savedUsername = AppPreferences.getUsername(context);
            String displayedUsername = this.savedUsername;
            // The stored username is shown masked, so login has to use the saved value
            if (!ChangePassword.getConfig().isUsernameRequired()) {
                displayedUsername = AppUtils.maskAccountNumber(this.savedUsername);
                usingSavedUsername = true;
            }
            loginForm.username.setText(displayedUsername);
        }
    }

    private void setupForgotLinks() {
        // When login help is disabled, the whole help option is hidden (8 is View.GONE). Otherwise
        // the link text depends on whether Forgot Username is enabled, and the same click listener
        // is used in both cases.
        if (!SessionState.loginHelpDisabled) {
            if (ForgotUsername.getConfig().isEnabled()) {
                loginForm.needHelpLink.setText(StringResource.Authentication_TroubleLoggingIn.getResourceValue());
            } else {
                loginForm.needHelpLink.setText(StringResource.ForgotPassword_Title.getResourceValue());
            }
            loginForm.needHelpLink.setOnClickListener(new ForgotUsernameClickListener(this));
        } else {
            loginForm.needHelpOption.setVisibility(8);
        }
    }

    private void setupPasswordEditor() {
        // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a Done action that
        // LoginEditorActionListener handles.
        loginForm.password.setImeOptions(6);
        loginForm.password.setOnEditorActionListener(new LoginEditorActionListener(this));
    }

    private void setupUsernameFocus() {
        loginForm.username.setOnFocusChangeListener(new FocusClearListener(this));
    }

    @Override
    public void bindViews() {
        // These three containers are the targets that applyBackground fills, so this must run
        // before it.
        headerContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Header);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Content);
        footerContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Footer);
    }

    @Override
    public void loadContent() {
        activity.hideProgress();
    }

    /**
     * Header, content and footer are each dispatched on their "type" field, and unknown types are
     * skipped. A JSONException, such as a missing "content" array, stops the rest of the build,
     * but the reload runnable is still posted.
     */
    public final void applyBackground() {
        try {
            JSONObject header = screenContent.optJSONObject("header");
            if (header != null) {
                switch (TemplateType.getEnum(header.optString("type"))) {
                    case Banner: {
                        Section section = new Section(header, null);
                        BannerViewHolder bannerViewHolder = new BannerViewHolder(context, headerContainer, true);
                        bannerViewHolder.bind(activity, section);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerViewHolder.itemView.getLayoutParams();
                        // Banner margins depend on screen size: XLarge gets 32dp above and below,
                        // any size at or past Medium in enum order gets 8dp, and any size at or
                        // past Small gets 0.
                        if (screenSizeType == ScreenSizeType.XLarge) {
                            int margin = DialogHelper.dpToPixels(context, 32);
                            layoutParams.setMargins(0, margin, 0, margin);
                            break;
                        }
                        if (screenSizeType.ordinal() >= ScreenSizeType.Medium.ordinal()) {
                            int margin = DialogHelper.dpToPixels(context, 8);
                            layoutParams.setMargins(0, margin, 0, margin);
                            break;
                        }
                        if (screenSizeType.ordinal() >= ScreenSizeType.Small.ordinal()) {
                            layoutParams.setMargins(0, 0, 0, 0);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            JSONArray content = screenContent.getJSONArray("content");
            for (int i = 0; i < content.length(); i++) {
                JSONObject item = content.optJSONObject(i);
                // Items are added to contentContainer in array order, so the JSON decides whether
                // the form or the cards appear first.
                switch (TemplateType.getEnum(item.optString("type"))) {
                    case LoginForm:
                        setupLoginForm(item);
                        break;
                    case CardWithActions:
                        // A card is built only when its showIf condition evaluates true.
                        if (ParserUtility.evaluateCondition(item.opt("showIf"))) {
                            JSONArray actions = item.optJSONArray("actions");
                            if (actions != null) {
                                for (int j = 0; j < actions.length(); j++) {
                                    JSONObject action = actions.optJSONObject(j);
                                    // Each action gets an "info" accessory. Only "joinCreditUnion"
                                    // and "needLogin" have subtext, and the accessory is attached
                                    // only when that text is non-empty.
                                    JSONObject accessory = new JSONObject();
                                    accessory.put("type", "info");
                                    String name = JsonUtility.getString(action, "name");
                                    String subtext;
                                    switch (name) {
                                        case "joinCreditUnion":
                                            subtext = StringResource.Authentication_JoinCreditUnionSubtext.getResourceValue();
                                            break;
                                        case "needLogin":
                                            subtext = StringResource.Authentication_NeedLoginSubtext.getResourceValue();
                                            break;
                                        default:
                                            subtext = null;
                                            break;
                                    }
                                    if (subtext != null && !subtext.isEmpty()) {
                                        accessory.put("text", subtext);
                                        action.put("accessory", accessory);
                                    }
                                }
                            }
                            // Moves the actions under "items", the key that Section and
                            // bindActions read them from.
                            item.put("items", actions);
                            item.remove("actions");
                            Section section = new Section(item, null);
                            CardWithActionsViewHolder cardWithActionsViewHolder = new CardWithActionsViewHolder(context, contentContainer, false);
                            cardWithActionsViewHolder.bindActions(activity, section.getTemplate(), section.getItems());
                            // Large screens get 32dp of vertical padding and smaller sizes get
                            // 16dp. Sizes past Large keep the holder's own padding, and horizontal
                            // padding is never changed.
                            if (screenSizeType == ScreenSizeType.Large) {
                                int padding = DialogHelper.dpToPixels(context, 32);
                                int paddingLeft = cardWithActionsViewHolder.container.getPaddingLeft();
                                int paddingRight = cardWithActionsViewHolder.container.getPaddingRight();
                                cardWithActionsViewHolder.container.setPadding(paddingLeft, padding, paddingRight, padding);
                            } else if (screenSizeType.ordinal() < ScreenSizeType.Large.ordinal()) {
                                int padding = DialogHelper.dpToPixels(context, 16);
                                int paddingLeft = cardWithActionsViewHolder.container.getPaddingLeft();
                                int paddingRight = cardWithActionsViewHolder.container.getPaddingRight();
                                cardWithActionsViewHolder.container.setPadding(paddingLeft, padding, paddingRight, padding);
                            }
                            contentContainer.addView(cardWithActionsViewHolder.itemView);
                        }
                        break;
                    default:
                        break;
                }
            }
            JSONObject footer = screenContent.optJSONObject("footer");
            if (footer != null) {
                // Resolves the footer style from its styleKey, with any inline "styles" object
                // passed to ThemeUtility along with it.
                JSONObject styles = ThemeUtility.getStyle(JsonUtility.getString(footer, "styleKey"), footer.optJSONObject("styles"));
                switch (TemplateType.getEnum(footer.optString("type"))) {
                    case LegalFooter:
                        new LegalFooterViewHolder(context, footerContainer, true).bind(activity, styles);
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException ex) {
            AppLogger.logError(ex.getMessage());
        }
        rootView.post(new LoginScreenReloadRunnable(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        if (Build.VERSION.SDK_INT >= 23) {
            // The vibrator is fetched only on API 23 and above, so it is null on older devices.
            vibrator = (Vibrator) context.getSystemService("vibrator");
        }
        String username = mArguments.getString("Username");
        String password = mArguments.getString("Password");
        // Logs in at once only when both credentials are non-empty. The password goes to the
        // Authenticator as given, without the RsaEncryptor step that attemptLogin applies.
        if (username != null && !username.isEmpty() && password != null && !password.isEmpty()) {
            new Authenticator(activity, authCallback).authenticatePassword(username, password);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        JSONObject navigationStyle = SessionState.themeConfig;
        // The login menu item is added only when a theme config exists, because its font comes
        // from that config.
        if (navigationStyle != null) {
            String fontFamily = navigationStyle.optString("fontFamily");
            Typeface typeface = FontResolver.getTypeface(context, fontFamily, null);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringResource.Login_Title.getResourceValue());
            // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, and the span covers the whole title.
            spannableStringBuilder.setSpan(new TypefaceSpan(typeface), 0, spannableStringBuilder.length(), 34);
            MenuItem menuItem = menu.add(spannableStringBuilder);
            // 5 combines SHOW_AS_ACTION_IF_ROOM (1) and SHOW_AS_ACTION_WITH_TEXT (4).
            menuItem.setShowAsAction(5);
            menuItem.setOnMenuItemClickListener(new LoginMenuItemClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_responsive_screen);
    }

    public static LoginFragment createWithCredentials(String username, String password) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.feature = new AuthUsername();
        Bundle arguments = new Bundle();
        // These keys must match the ones onActivityCreated reads.
        arguments.putString("Username", username);
        arguments.putString("Password", password);
        loginFragment.setArguments(arguments);
        return loginFragment;
    }

    @Override
    public final void refresh() {
        // Hands the refresh to the UI thread, so it may be called from any thread.
        activity.runOnUiThread(new PostRunnable(this));
    }

    /**
     * Binds the form and then attaches the focus, editor and help listeners to its bound views.
     * The secure keyboard is applied to both fields when enabled. The elevation call is guarded
     * because setElevation exists only from API 21.
     */
    private void setupLoginForm(JSONObject jsonObject) {
        loginForm = new LoginFormViewHolder(context, contentContainer, false);
        loginForm.bind(activity, jsonObject);
        if (Build.VERSION.SDK_INT >= 21) {
            loginForm.itemView.setElevation(DialogHelper.dpToPixels(context, 1));
        }
        setupUsernameFocus();
        setupPasswordEditor();
        setupForgotLinks();
        if (AppShieldCommander.isSecureKeyboardEnabled()) {
            AppShieldCommander.enableSecureKeyboard(loginForm.password);
            AppShieldCommander.enableSecureKeyboard(loginForm.username);
        }
        contentContainer.addView(loginForm.itemView);
    }
}
