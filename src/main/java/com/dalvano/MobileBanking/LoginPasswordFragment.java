/*
 * Login screen where a remembered user types a password, or switches to fingerprint, PIN or
 * another saved user. refresh reads the biometric and PIN flags from the arguments and loads the
 * stored username and quick-access users, then hands the rest to DelayedRefreshRunnable on the UI
 * thread. applyBackground builds a banner header and the password form from the screen JSON, and
 * addFormContent wires the form's switch-user, done-key, fingerprint and PIN controls.
 * authenticatePassword encrypts the typed password and passes it to an Authenticator whose results
 * go to authCallback. onUserSelected resets the session and moves the active preferences to the
 * chosen user.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.BannerViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.PasswordOnlyViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.QuickAccessUser;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AuthPasswordOnly;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalance;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfo;
import com.dalvano.MobileBanking.Services.Models.QuickBalances;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.RsaEncryptor;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment for users to input an
 * existing password.
 *
 */
public class LoginPasswordFragment extends BaseMobileBankingFragment {
    /**
     * Set only in addFormContent, so the methods that use it must run after applyBackground has
     * built the form.
     */
    PasswordOnlyViewHolder vhLoginPasswordForm;

    /**
     * Username sent along with the password; it is loaded from preferences in refresh and replaced
     * when another quick-access user is picked.
     */
    private String userId;
    /**
     * Fetched only on Android M and later in onActivityCreated; while it is null,
     * shakePasswordField skips the vibration.
     */
    private Vibrator vibrator;
    /**
     * Receives the outcome of the password authentication started in authenticatePassword.
     */
    private Authenticator.Callback authCallback = new AuthenticatorCallback(this);

    /**
     * Read from the arguments in refresh; it decides whether the biometric icon shows and,
     * together with pinActive, which second factor onUserSelected starts.
     */
    boolean fingerprintActive;
    private boolean pinActive;

    /**
     * Saved users offered by the switch-user dialog; onUserSelected indexes into this same list by
     * position.
     */
    ArrayList<QuickAccessUser> quickAccessUsers;


    /* Layout elements */
    // Layout
    private ViewGroup headerContainer;
    private ViewGroup contentContainer;
    private ViewGroup footerContainer;

    /**
     * Sets up the password editor field actions
     */
    private void setupPasswordEditor() {
        // Just as an added nicety, make the password field recognize the 'Done' key
        int imeOptions = EditorInfo.IME_ACTION_DONE;

        vhLoginPasswordForm.password.setImeOptions(imeOptions);
        vhLoginPasswordForm.password.setOnEditorActionListener(new LoginPasswordDoneActionListener(this));
    }

    /**
     * Sets up the switch users button
     */
    private void setupSwitchUserButton() {
        vhLoginPasswordForm.switchUser.setOnClickListener(new NavigationClickListener(this));
    }

    /**
     * Sets up the fingerprint button and its visibility
     */
    private void setupFingerprintButton() {
        final Authenticator authenticator = new Authenticator(activity);
        // One Authenticator is created per setup and used by every tap on the biometric icon.
        vhLoginPasswordForm.biometricIcon.setOnClickListener(new AuthenticatorClickListener(this, authenticator));

        setFingerprintButtonVisible(fingerprintActive);
    }

    /**
     * Sets up the pin button and its visibility
     */
    private void setupPinButton() {
        vhLoginPasswordForm.pinIcon.setOnClickListener(new OpenPickerClickListener(LoginPasswordFragment.this));

        setPinButtonVisible(pinActive);
    }

    /**
     * Shows the user list
     */
    final void showSwitchUserDialog() {
        // The dialog gets the same list loaded in refresh, so the positions it reports match the
        // indices onUserSelected uses.
        DialogFragmentQuickAccessUsers dialogFragmentQuickAccessUsers = DialogFragmentQuickAccessUsers.create(quickAccessUsers, new QuickAccessUsersCallback(this));

        dialogFragmentQuickAccessUsers.show(activity.getSupportFragmentManager(), "SwitchUser");
    }

    /**
     * Validates user's password input, and
     * attempts to authenticate the user.
     */
    final void authenticatePassword() {
        // Masks the password again before checking it, even if the user had revealed it.
        vhLoginPasswordForm.setPasswordHidden(true);

        // An empty field never reaches the authenticator; focus goes back to the field and the
        // validation message is shown.
        if (vhLoginPasswordForm.password.getText().length() == 0) {
            vhLoginPasswordForm.password.requestFocus();
            vhLoginPasswordForm.message.setText(StringResource.Form_PasswordValidationError.getResourceValue());
            return;
        }

        // Only the RSA-encrypted password is handed on, together with the current userId.
        String encryptedPassword = RsaEncryptor.encrypt(vhLoginPasswordForm.password.getText().toString());
        new Authenticator(activity, authCallback).authenticatePassword(userId, encryptedPassword);
    }

    /**
     * Shakes the password field to indicate that the
     * authentication failed. Also vibrates the device
     * if a vibrator is available.
     */
    final void shakePasswordField() {
        // Clearing the text before the shake leaves the field empty for the next attempt.
        vhLoginPasswordForm.password.setText(null);
        vhLoginPasswordForm.password.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));

        // vibrate takes milliseconds, so this is a quarter-second pulse.
        if (vibrator != null)
            vibrator.vibrate(250);
    }

    final void refreshTitle() {
        // The title comes from the session-wide feature in SessionState, not from this fragment's
        // own feature field.
        setTitle(SessionState.feature.getFeatureTitle());
        activity.invalidateOptionsMenu();

        // Posting to the field's queue makes FocusRunnable run after the work already queued on
        // the UI thread.
        vhLoginPasswordForm.password.post(new FocusRunnable(this));
    }

    /**
     * Indicates whether the fingerprint button is visible
     * <p>
     * Use this method to show/hide the fingerprint button
     * </p>
     *
     * @param visible Whether the fingerprint button is visible
     */
    public void setFingerprintButtonVisible(boolean visible) {
        if (visible)
            vhLoginPasswordForm.biometricIcon.setVisibility(View.VISIBLE);
        else
            vhLoginPasswordForm.biometricIcon.setVisibility(View.GONE);
    }

    /**
     * Indicates whether the pin button is visible
     * <p>
     * Use this method to show/hide the PIN button
     * </p>
     *
     * @param visible Whether the pin button is visible
     */
    public void setPinButtonVisible(boolean visible) {
        if (visible)
            vhLoginPasswordForm.pinIcon.setVisibility(View.VISIBLE);
        else
            vhLoginPasswordForm.pinIcon.setVisibility(View.GONE);
    }


    /*
     * BaseMobileBankingFragment overrides
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_responsive_screen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for the options menu, which refreshTitle later invalidates.
        setHasOptionsMenu(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * Binds the views with their ids
     */
    @Override
    public void bindViews() {
        // Header, content and footer containers of the responsive layout; applyBackground fills
        // the header and the content containers.
        headerContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Header);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Content);
        footerContainer = (ViewGroup) rootView.findViewById(R.id.ResponsiveScreen_Footer);
    }

    /**
     * Builds the header and the form content from the screen content
     */
    public final void applyBackground() {
        try {
            // The header is optional; without a header object only the content array is processed.
            JSONObject screenHeader = screenContent.optJSONObject("header");

            if (screenHeader != null) {
                String type = screenHeader.optString("type");
                TemplateType templateType = TemplateType.getEnum(type);

                // Only a Banner header adds a view; any other template type adds nothing.
                switch (templateType) {
                    case Banner: {
                        Section section = new Section(screenHeader, null);
                        BannerViewHolder bannerViewHolder = new BannerViewHolder(context, headerContainer, true);
                        bannerViewHolder.bind(activity, section);

                        // Update margins
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) bannerViewHolder.itemView.getLayoutParams();
                        // 32 dp is converted to pixels for the current display and used as both
                        // the top and bottom margin of the banner.
                        int margin = DialogHelper.dpToPixels(context, 32);
                        rlp.setMargins(0, margin, 0, margin);
                    }
                }
            }

            // Unlike the header, content is required: getJSONArray throws when it is missing,
            // which jumps to the catch, skips the form and still posts PostLayoutRunnable.
            JSONArray contentArray = screenContent.getJSONArray("content");

            for (int i = 0; i < contentArray.length(); i++) {
                JSONObject object = contentArray.optJSONObject(i);
                String type = object.optString("type");
                TemplateType templateType = TemplateType.getEnum(type);

                // Only LoginPasswordOnlyForm entries build a form; each one found creates a new
                // holder and adds another view.
                switch (templateType) {
                    case LoginPasswordOnlyForm:
                        addFormContent(object);
                        break;
                }
            }
        } catch (JSONException e) {
            // JSON errors are only logged, and the method still goes on to the post below.
            AppLogger.logError(e.getMessage());
        }

        rootView.post(new PostLayoutRunnable(this));
    }

    @Override
    public void loadContent() {
        activity.showProgress();
    }

    /**
     * Refreshes the fragment
     */
    @Override
    public final void refresh() {
        // The flags are read again on every refresh with the keys newInstance writes; a missing
        // key gives false.
        fingerprintActive = mArguments.getBoolean("IsFingerprintScannerActive");
        pinActive = mArguments.getBoolean("IsPinAuthenticationActive");
        userId = AppPreferences.getUsername(context);
        quickAccessUsers = AppPreferences.getQuickAccessUsers(context);

        activity.runOnUiThread(new DelayedRefreshRunnable(this));
    }

    /**
     * Lets the quick access users callback select a user
     */
    final void selectQuickAccessUser(int position) {
        onUserSelected(position);
    }

    /**
     * Creates a new instance of the fragment
     */
    public static LoginPasswordFragment newInstance(boolean fingerprintScannerActive, boolean pinActive) {
        LoginPasswordFragment fragment = new LoginPasswordFragment();
        fragment.feature = new AuthPasswordOnly();

        Bundle arguments = new Bundle();
        arguments.putBoolean("IsFingerprintScannerActive", fingerprintScannerActive);
        arguments.putBoolean("IsPinAuthenticationActive", pinActive);
        fragment.setArguments(arguments);

        return fragment;
    }

    private void addFormContent(JSONObject formObject) {
        // Add Form content
        vhLoginPasswordForm = new PasswordOnlyViewHolder(context, contentContainer, false);
        vhLoginPasswordForm.bind(activity, formObject);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation is only set from Lollipop on, so older devices get a flat form.
            vhLoginPasswordForm.passwordForm.setElevation(DialogHelper.dpToPixels(context, 1));
        }

        setupSwitchUserButton();
        setupPasswordEditor();
        setupFingerprintButton();
        setupPinButton();

        // When the secure keyboard is enabled, the password field is switched to it before the
        // view is added to the container.
        if (AppShieldCommander.isSecureKeyboardEnabled())
            AppShieldCommander.enableSecureKeyboard(vhLoginPasswordForm.password);

        contentContainer.addView(vhLoginPasswordForm.itemView);
    }

    /**
     * Changes selected user
     *
     * @param position Position of the user
     */
    private void onUserSelected(int position) {
        // The session and quick balance are shut down before switching, so quick balance comes
        // back only if the check below passes for the new user.
        SessionState.resetSession(context, false);
        activity.disableQuickBalance();

        QuickAccessUser selectedUser = quickAccessUsers.get(position);

        // A user without an account identifier cannot be switched to here; the app returns to the
        // full login instead.
        if (selectedUser.getAccountIdentifier() != null) {
            userId = selectedUser.getUsername();

            // The active preferences move to the chosen user before quick-balance enrollment is
            // checked with the same context.
            AppPreferences.setActivePreferences(activity, selectedUser.getAccountIdentifier());

            if (QuickBalance.isEnrolled(context)) {
                activity.enableQuickBalance();

                // An enrolled user gets either the account-info or the balances panel, chosen by
                // the quick-balance config and opened with no preloaded data.
                if (QuickBalance.getConfig().isQuickAccountInfoEnabled())
                    activity.showQuickAccountInfoFragment((QuickAccountInfo) null);
                else
                    activity.showQuickBalancesFragment((QuickBalances) null);
            }

            // The greeting template is filled with the selected user's display name, and any
            // earlier validation message is cleared.
            vhLoginPasswordForm.memberName.setText(StringResource.Greetings_Title.getResourceValue(
                    new String[] { selectedUser.getDisplayName() }));
            vhLoginPasswordForm.memberSubtitle.setText(selectedUser.getDisplayNameSubtitle());
            vhLoginPasswordForm.message.setText(null);

            // Fingerprint is tried before PIN when both are active; with neither, the user stays
            // on this screen to type a password.
            if (fingerprintActive)
                new Authenticator(activity).authenticateBiometric();
            else if (pinActive)
                activity.navigateToFragment(PinFragment.newInstance(), false);
        } else {
            activity.returnToLogin();
        }
    }

}
