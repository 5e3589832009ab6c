/*
 * Builds the settings screen. Each update...Section method fills or hides one block of the layout,
 * depending on feature configuration, and sends clicks on enabled rows to onClick, which picks a
 * destination fragment by view id. The closed-accounts switch is the only stateful control: its
 * value is loaded with a GET request and saved with a POST on every user toggle. Both request
 * callbacks end in setClosedAccountsToggle, which restores the switch and hides the spinner. The
 * sections must be set up before the load starts, because the callbacks use views that
 * updateAccountPreferencesSection looks up.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.SwitchColorHelper;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Accounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Alerts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangeEmail;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangePassword;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.HouseHoldingPermissions;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberAddressEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberPhoneEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalance;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalancePreferences;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Settings;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TieredAccessAdmin;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TravelNotifications;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.UserPreferenceRequest;
import com.dalvano.MobileBanking.Services.Models.UserPreferenceResponse;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Provides a user with options for changing the features of their own accounts.
 *
 */
public class SettingsFragment extends BaseFragment
    implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The spinner and the switch swap places while a preference request runs. Both are assigned in
     * updateAccountPreferencesSection.
     */
    private ProgressBar progressBar;
    private SwitchCompat closedAccountsToggle;
    /**
     * Holds the last value the server returned, and is true until the first load answers. Failed
     * requests put the switch back to this value.
     */
    private boolean showClosedAccounts = true;

    /**
     * Handles the response when saving the closed accounts preference.
     */
    private class SavePreferenceCallback extends ServiceCallback<UserPreferenceResponse> {

        /**
         * Hides the switch while the save runs, so it can't be toggled again mid-request.
         */
        @Override
        public void onStart() {
            closedAccountsToggle.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(final UserPreferenceResponse response) {
            // A null response is handled as a failure, which reverts the switch.
            if (response != null) {
                showClosedAccounts = response.showClosedAccounts();
                setClosedAccountsToggle(showClosedAccounts);
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(final String errorMessage) {
            // showClosedAccounts still holds the value from before the toggle. For example, if the
            // user switches off and the save fails, the switch returns to on.
            setClosedAccountsToggle(showClosedAccounts);

            final String error = (errorMessage != null)
                    ? errorMessage
                    : StringResource.CommonError_UnknownError.getResourceValue();
            // Save failures are shown in a dialog, while load failures are only logged.
            DialogHelper.showMessage(error, SettingsFragment.this.activity);
        }
    }

    /**
     * Handles the response when loading the account preferences.
     */
    private class LoadPreferenceCallback extends ServiceCallback<UserPreferenceResponse> {

        /**
         * Same spinner swap as the save callback, used during the initial load.
         */
        @Override
        public void onStart() {
            closedAccountsToggle.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(final UserPreferenceResponse response) {
            // On success the server's value replaces the default true, both in the field and on
            // the switch.
            if (response != null) {
                showClosedAccounts = response.showClosedAccounts();
                setClosedAccountsToggle(showClosedAccounts);
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(final String errorMessage) {
            // On a failed load the switch shows whatever showClosedAccounts already held, which is
            // true on first load.
            setClosedAccountsToggle(showClosedAccounts);

            final String error = (errorMessage != null)
                    ? errorMessage
                    : StringResource.CommonError_UnknownError.getResourceValue();
            // The error is only logged, so the user sees no message when the load fails.
            AppLogger.logError(error);
        }
    }

    /**
     * Attaches a Settings feature to the fragment. Build the fragment this way rather than with
     * the bare constructor, so feature is set.
     */
    public static SettingsFragment newInstance() {
        final SettingsFragment settings = new SettingsFragment();
        settings.feature = new Settings();
        return settings;
    }

    /**
     * GETs the account preferences endpoint. LoadPreferenceCallback then updates
     * showClosedAccounts and the switch.
     */
    private void loadAccountPreferences() {
        final String endpoint = getString(R.string.WebApi_GetAccountPreferences);
        MobileBankingConnector
                .getInstance(activity)
                .getService()
                .sendGetRequest(
                        this.activity,
                        endpoint,
                        UserPreferenceResponse.class,
                        new LoadPreferenceCallback());
    }

    /**
     * The positive button goes to DeeplinkDialogClickListener and the cancel button to
     * QuickAccessSetupCancelClickListener.
     */
    private void showQuickAccessSetupDialog() {
        final DialogInterface.OnClickListener setupQuickAccessListener = new DeeplinkDialogClickListener(this);

        // Show a dialog asking the user if they would like to setup quick access
        DialogHelper.showAlertWithTwoButtons(
            this.activity,
            null,
            StringResource.CommonError_EnableQuickAccess.getResourceValue(),
            StringResource.QuickAccess_SetupQuickAccess_Title.getResourceValue(),
            setupQuickAccessListener,
            StringResource.Misc_Cancel.getResourceValue(),
            new QuickAccessSetupCancelClickListener(
                SettingsFragment.this
            )
        );
    }

    /**
     * The header shows when either feature is on, and each row is hidden on its own. For example,
     * with LISSA off and tiered access on, the header shows, the household row is GONE and the
     * business row is clickable. Both rows reuse the LISSA_Title and LISSA_SubTitle ids of a
     * shared row layout.
     */
    private void updateAccountPermissionsSection() {
        // If either LISSA or TieredAccess are enabled, then we show the
        // "Account Permissions" section.
        boolean isLissaEnabled = HouseHoldingPermissions.getConfig().isEnabled();
        final boolean isTieredAccessEnabled = TieredAccessAdmin.IsEnabled();
        final View permissionsLayout = rootView.findViewById(R.id.Settings_AccountPermissionsLayout);

        if (isLissaEnabled || isTieredAccessEnabled) {
            // Show the header
            final TextView header = (TextView) permissionsLayout.findViewById(R.id.Settings_AccountPermissionsHeader);
            header.setText(StringResource.Settings_AccountPermissions_Title.getResourceValue());

            // Lissa
            final View housePermissions = permissionsLayout.findViewById(R.id.Settings_HouseHoldingPermissions);
            // The background is set before the flag check, so a visible row is always themed.
            housePermissions.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

            if (isLissaEnabled) {
                TextView housePermTitle = (TextView) housePermissions.findViewById(R.id.LISSA_Title);
                housePermTitle.setText(StringResource.HouseHoldingPermissions_Title.getResourceValue());
                housePermissions.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
                // Clicks reach onClick under Settings_HouseHoldingPermissions.
                housePermissions.setOnClickListener(this);
            } else {
                housePermissions.setVisibility(View.GONE);
            }

            // Tiered Access
            final View tieredAccess = permissionsLayout.findViewById(R.id.Settings_TieredAccessAdmin);
            tieredAccess.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

            if (isTieredAccessEnabled) {
                TextView businessAccess = (TextView) tieredAccess.findViewById(R.id.LISSA_Title);
                businessAccess.setText(StringResource.BusinessBanking_Title.getResourceValue());
                tieredAccess.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
                // Clicks reach onClick under Settings_TieredAccessAdmin, which opens the landing
                // page web view.
                tieredAccess.setOnClickListener(this);
            } else {
                tieredAccess.setVisibility(View.GONE);
            }
        } else {
            // Hide the entire Account Permissions section!
            permissionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * progressBar and closedAccountsToggle are assigned before the configuration check, so they
     * are non-null even when the section is hidden. loadAccountPreferences runs regardless, and
     * its callbacks and setClosedAccountsToggle would fail if these were still null.
     */
    private void updateAccountPreferencesSection() {
        // The "Show/Hide Closed Accounts" toggle is only shown when the
        // configuration allows closed accounts to be hidden.
        final boolean showClosedAccountsToggle =
            Accounts.getConfig().canHideClosedAccounts();
        final View accountPreferencesLayout = rootView.findViewById(R.id.Settings_AccountPreferencesLayout);
        final View showOrHideToggle = accountPreferencesLayout.findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts);
        showOrHideToggle.setBackgroundColor(BrandingColors.getThemeListColor(activity));
        progressBar = (ProgressBar) showOrHideToggle.findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts_Progress);
        closedAccountsToggle = (SwitchCompat) showOrHideToggle.findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts_Toggle);

        if (showClosedAccountsToggle) {
            // Show the Account Prefs header
            final TextView header = (TextView) accountPreferencesLayout.findViewById(R.id.Settings_AccountPreferencesHeader);
            header.setText(StringResource.Settings_AccountPreferences_Title.getResourceValue());

            // Show the toggle button
            TextView title = (TextView) showOrHideToggle.findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts_Title);
            title.setText(StringResource.Settings_ClosedAccounts_Title.getResourceValue());

            TextView subtitle = (TextView) showOrHideToggle.findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts_SubTitle);
            subtitle.setText(StringResource.Settings_ClosedAccounts_Subtitle.getResourceValue());
            // The subtitle text is set, but the view is hidden right after.
            subtitle.setVisibility(View.GONE);

            // Attached only when hiding closed accounts is allowed. setClosedAccountsToggle also
            // re-attaches it after each load or save.
            closedAccountsToggle.setOnCheckedChangeListener(this);

            SwitchColorHelper.applyBrandedSwitchColors(activity, closedAccountsToggle);
        } else {
            // Hide the "Account Preferences" button and its heading entirely.
            accountPreferencesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The header shows if alerts or travel notifications are enabled. The inbox and management
     * rows share the alerts flag, and the travel row has its own flag.
     */
    private void updateAlertsSection() {
        final boolean isAlertsEnabled = Alerts.getConfig().isEnabled();
        final boolean isTravelNotificationsEnabled = TravelNotifications.IsEnabled();
        final View alertsLayout = rootView.findViewById(R.id.Settings_AlertsLayout);

        if (isAlertsEnabled || isTravelNotificationsEnabled) {
            // Show the Head and set the title
            final TextView header = (TextView) alertsLayout.findViewById(R.id.Settings_AlertsHeader);
            header.setText(StringResource.Alerts_Title.getResourceValue());

            final View alertsInbox = alertsLayout.findViewById(R.id.Settings_AlertsInbox);
            alertsInbox.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));
            final View alertsManagement = alertsLayout.findViewById(R.id.Settings_AlertsManagement);
            alertsManagement.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

            if (isAlertsEnabled) {
                TextView inboxTitle = (TextView) alertsInbox.findViewById(R.id.LISSA_Title);
                inboxTitle.setText(StringResource.Alerts_AlertsInboxTitle.getResourceValue());
                alertsInbox.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
                // The inbox and management rows open web fragments with URLs read from the Alerts
                // config at click time.
                alertsInbox.setOnClickListener(this);
                // Alerts Management
                TextView managementTitle = (TextView) alertsManagement.findViewById(R.id.LISSA_Title);
                managementTitle.setText(StringResource.Alerts_AlertsManagementTitle.getResourceValue());
                alertsManagement.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
                alertsManagement.setOnClickListener(this);
            } else {
                alertsInbox.setVisibility(View.GONE);
                alertsManagement.setVisibility(View.GONE);
            }

            // Travel Notifications
            final View travelNotifications = alertsLayout.findViewById(R.id.Settings_TravelNotifications);
            travelNotifications.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

            if (isTravelNotificationsEnabled) {
                TextView travelTitle = (TextView) travelNotifications.findViewById(R.id.LISSA_Title);
                travelTitle.setText(StringResource.Notifications_Travel_Title.getResourceValue());
                travelNotifications.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
                travelNotifications.setOnClickListener(this);
            } else {
                travelNotifications.setVisibility(View.GONE);
            }
        } else {
            // With both features off, the whole block, header included, is GONE.
            alertsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike most sections, the background is set on the section container rather than on the row.
     * The subtitle shows only for a non-null, non-empty description, so an empty string hides it.
     */
    private void updateChangeAddressSection() {
        final View addressSection = rootView.findViewById(R.id.Settings_ChangeAddressLayout);
        addressSection.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

        if (MemberAddressEdit.IsEnabled()) {
            final View changeAddress = addressSection.findViewById(R.id.Settings_ChangeAddress);
            TextView changeAddressTitle = (TextView) changeAddress.findViewById(R.id.LISSA_Title);
            changeAddressTitle.setText(StringResource.ChangeAddress_Title.getResourceValue());

            TextView subtitle = (TextView) changeAddress.findViewById(R.id.LISSA_SubTitle);
            final String addressDescription = StringResource.ChangeAddress_Subtitle.getResourceValue();
            final boolean hasDescription = (addressDescription != null && !addressDescription.isEmpty());
            if (hasDescription) {
                subtitle.setText(addressDescription);
            } else {
                subtitle.setVisibility(View.GONE);
            }

            // onClick then picks one of four address screens, depending on the multiple-address
            // and CN flags.
            changeAddress.setOnClickListener(this);
        } else {
            addressSection.setVisibility(View.GONE);
        }
    }

    /**
     * Same layout as the address section: the subtitle is hidden when the description is null or
     * empty.
     */
    private void updateChangeEmailSection() {
        final View changeEmailLayout = rootView.findViewById(R.id.Settings_ChangeEmailLayout);
        changeEmailLayout.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

        if (ChangeEmail.IsEnabled()) {
            final View changeEmail = changeEmailLayout.findViewById(R.id.Settings_ChangeEmail);
            TextView changeEmailTitle = (TextView) changeEmail.findViewById(R.id.LISSA_Title);
            changeEmailTitle.setText(StringResource.ChangeEmail_Title.getResourceValue());

            TextView changeEmailSubtitle = (TextView) changeEmail.findViewById(R.id.LISSA_SubTitle);
            final String changeEmailDescription = StringResource.ChangeEmail_Subtitle.getResourceValue();
            final boolean hasDescription = (changeEmailDescription != null && !changeEmailDescription.isEmpty());

            if (hasDescription) {
                changeEmailSubtitle.setText(changeEmailDescription);
            } else {
                changeEmailSubtitle.setVisibility(View.GONE);
            }

            // onClick opens the CN email editor when any CN feature is enabled, and the older
            // email fragment otherwise.
            changeEmail.setOnClickListener(this);
        } else {
            changeEmailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The password row never shows a subtitle.
     */
    private void updateChangePasswordSection() {
        final View changePasswordLayout = rootView.findViewById(R.id.Settings_ChangePasswordLayout);
        changePasswordLayout.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

        if (ChangePassword.getConfig().isEnabled()) {
            final View changePassword = changePasswordLayout.findViewById(R.id.Settings_ChangePassword);
            final TextView changePasswordTitle = (TextView) changePassword.findViewById(R.id.LISSA_Title);
            changePasswordTitle.setText(StringResource.ChangePassword_Title.getResourceValue());
            changePassword.findViewById(R.id.LISSA_SubTitle).setVisibility(View.GONE);
            changePassword.setOnClickListener(this);
        } else {
            changePasswordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same subtitle rule as address and email: empty or null hides the subtitle line.
     */
    private void updateChangePhoneSection() {
        final View changePhoneLayout = rootView.findViewById(R.id.Settings_ChangePhoneLayout);
        changePhoneLayout.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

        if (MemberPhoneEdit.getConfig().isEnabled()) {
            final View changePhone = changePhoneLayout.findViewById(R.id.Settings_ChangePhone);

            final TextView changePhoneTitle = (TextView) changePhone.findViewById(R.id.LISSA_Title);
            changePhoneTitle.setText(StringResource.ChangePhone_Title.getResourceValue());

            final TextView changePhoneSubtitle = (TextView) changePhone.findViewById(R.id.LISSA_SubTitle);
            final String phoneDescription = StringResource.ChangePhone_Subtitle.getResourceValue();
            final boolean hasDescription = (phoneDescription != null && !phoneDescription.isEmpty());

            if (hasDescription) {
                changePhoneSubtitle.setText(phoneDescription);
            } else {
                changePhoneSubtitle.setVisibility(View.GONE);
            }

            changePhone.setOnClickListener(this);
        } else {
            changePhoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Here the background goes on the single row, not on the layout, and the layout is GONE when
     * quick balance is off.
     */
    private void updateQuickBalanceSection() {
        final View quickBalanceLayout = rootView.findViewById(R.id.Settings_QuickBalanceLayout);

        if (QuickBalance.getConfig().isEnabled()) {
            // We only show a single item for managing the quick balance feature.
            final View quickBalance = quickBalanceLayout.findViewById(R.id.Settings_QuickBalance);
            quickBalance.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));

            final TextView quickBalanceTitle = (TextView) quickBalance.findViewById(R.id.LISSA_Title);
            quickBalanceTitle.setText(StringResource.QuickBalance_Title.getResourceValue());

            final TextView quickBalanceSubtitle = (TextView) quickBalance.findViewById(R.id.LISSA_SubTitle);
            String subtitle = StringResource.QuickBalance_Preferences_ShortDescription.getResourceValue();
            final boolean hasDescription = (subtitle != null && !subtitle.isEmpty());
            if (hasDescription) {
                quickBalanceSubtitle.setText(subtitle);
            } else {
                quickBalanceSubtitle.setVisibility(View.GONE);
            }

            // The click may open a preferences screen or, when quick balance preferences are off,
            // a setup dialog.
            quickBalance.setOnClickListener(this);
        } else {
            quickBalanceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * rootView must already hold the inflated layout from onCreateView, because every section
     * looks up its views there.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Load each section's content here!
        updateChangePasswordSection();
        updateChangeAddressSection();
        updateChangeEmailSection();
        updateChangePhoneSection();
        updateQuickBalanceSection();
        updateAlertsSection();
        updateAccountPreferencesSection();
        updateAccountPermissionsSection();
        // Show the user's account preferences
        loadAccountPreferences();
    }

    /**
     * Only the closed-accounts switch is listened to. Each user toggle posts a save at once.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final int id = buttonView.getId();
        if (id == R.id.Settings_AccountPreferences_ShowClosedAccounts_Toggle) {
            // Show/hide closed accounts
            saveShowClosedAccounts(isChecked);
        }
    }

    /**
     * Maps the clicked row's id to a fragment. An id with no case leaves fragment null, and
     * nothing happens.
     */
    @Override
    public void onClick(final View view) {
        Fragment fragment = null;
        final int id = view.getId();

        switch (id) {
            case R.id.Settings_HouseHoldingPermissions:
                // "Household Permissions/Householding" section in Settings
                fragment = HouseholdPermissionsFragment.newInstance();
                break;
            case R.id.Settings_TieredAccessAdmin:
                // "Business Banking" section in Settings
                fragment = LandingPageWebViewFragment.newInstance();
                break;
            case R.id.Settings_AlertsInbox:
                // "Alerts inbox" button in Settings
                fragment = AlertsInboxFragment.newInstance(Alerts.getConfig().getAlertInboxUrl());
                break;
            case R.id.Settings_AlertsManagement:
                // "Alerts Management" button in Settings
                fragment = AlertsManagementFragment.newInstance(Alerts.getConfig().getAlertManagementUrl());
                break;
            case R.id.Settings_TravelNotifications:
                // "Travel Notifications" button in Settings
                fragment = TravelNotificationsWebFragment.create(TravelNotifications.getConfig().getUrl());
                break;
            case R.id.Settings_ChangePassword:
                // "Change Password" button in Settings
                fragment = FragmentChangePassword.createForDestination(
                        FragmentChangePassword.Destination.Settings);
                break;
            case R.id.Settings_ChangePhone:
                // "Change phone" button in Settings
                fragment = MemberPhoneEditFragment.newInstance(context);
                break;
            case R.id.Settings_ChangeEmail:
                // "Change Email" button in Settings
                if (AppConfig.isAnyCnFeatureEnabled()) {
                    fragment = CNFragmentMemberEmailEdit.newInstance(context);
                } else {
                    fragment = FragmentChangeEmail.newInstance();
                }
                break;
            case R.id.Settings_ChangeAddress:
                // "Change Address" button in Settings
                if (MemberAddressEdit.getConfig().isMultipleAddressesEnabled()) {
                    if (AppConfig.isAnyCnFeatureEnabled()) {
                        fragment = MemberAddressesFragment.newInstance(context);
                    } else {
                        fragment = ChangeAddressesFragment.newInstance(context);
                    }
                } else {
                    // We use the single-address "Change Address" if the multiple-addresses
                    // feature isn't enabled.
                    if (AppConfig.isAnyCnFeatureEnabled()) {
                        fragment = CNFragmentMemberAddressForm.createForFeature(
                                context,
                                FeatureType.MemberAddressEdit);
                    } else {
                        fragment = FragmentChangeAddress.newInstance(context);
                    }
                }
                break;
            case R.id.Settings_QuickBalance: {
                // "Quick Balance" button in Settings. If quick balance preferences are enabled, open
                // the preferences screen; otherwise offer to set up quick access.
                if (QuickBalancePreferences.isEnabled(this.activity)) {
                    // Whether quick account info is enabled picks which of the two preference
                    // screens opens.
                    if (QuickBalance.getConfig().isQuickAccountInfoEnabled()) {
                        fragment = QuickBalancePreferencesFragment.newInstance();
                    } else {
                        fragment = QuickBalancePreferencesFragment2.newInstance();
                    }
                } else {
                    // Display a prompt to the user to register for quick access
                    showQuickAccessSetupDialog();
                    // Returns early, because the dialog replaces navigation and fragment stays
                    // null.
                    return;
                }
                break;
            }
        }

        // Navigates only when a case chose a fragment.
        if (fragment != null) {
            navigateTo(fragment, true);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflates fragment_settings through the base class helper, and the update methods later
        // read their views from it.
        return super.inflateLayout(inflater, container, R.layout.fragment_settings);
    }

    /**
     * Without detaching the listener,
     * setChecked would call onCheckedChanged and post another save. A successful save would then
     * set the toggle again and repeat.
     */
    private void setClosedAccountsToggle(final boolean checked) {
        // Temporarily mask listener events so that the callback doesn't get hit!
        closedAccountsToggle.setOnCheckedChangeListener(null);
        // Apply the desired state of the toggle
        closedAccountsToggle.setChecked(checked);
        // Re-enable the listener
        closedAccountsToggle.setOnCheckedChangeListener(this);
        // Show the toggle again and hide the progress indicator.
        closedAccountsToggle.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps each view's space, so the row doesn't shift while the
        // switch and spinner swap.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * POSTs the new value. showClosedAccounts is left unchanged here and updated only on success,
     * so a failure can revert to the old value.
     */
    private void saveShowClosedAccounts(final boolean show) {
        final String endpoint = getString(R.string.WebApi_PostAccountPreferencesClosedAccounts);
        final UserPreferenceRequest request = new UserPreferenceRequest();
        request.setShowClosedAccounts(show);
        MobileBankingConnector
                .getInstance(this.activity)
                .getService()
                .sendPostRequest(
                        this.activity,
                        endpoint,
                        UserPreferenceResponse.class,
                        request,
                        new SavePreferenceCallback());
    }

}
