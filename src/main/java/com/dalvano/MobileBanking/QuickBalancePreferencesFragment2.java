/*
 * Lets the user switch quick balance enrollment on or off and choose which accounts it covers,
 * sending each change to the server. The settings row and its checkbox lead to setEnrolled, which
 * stores the preference, redraws the on/off text and then either fetches the account list or
 * clears it and asks the server to delete all saved preferences. Loaded accounts fill a list in
 * which each tap flips one account, adjusts enabledCount and posts that account alone. Both server
 * callbacks show a notice while running and, on failure, replace this screen with an error screen.
 * While the screen is visible, onResume calls activity.disableQuickBalance, and onPause calls
 * enableQuickBalance again if the user is enrolled.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.QuickBalanceAccountAdapter;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalance;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalancePreferences;
import com.dalvano.MobileBanking.Services.Models.QuickBalanceAccount;
import com.dalvano.MobileBanking.Services.Models.QuickBalances;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class QuickBalancePreferencesFragment2 extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener
{
    /**
     * List header with the instructions and accounts label; inflated once in showAccounts and
     * reused on later loads.
     */
    private View headerView;

    /**
     * Adapter over the most recently loaded accounts; stays null until the first non-empty load.
     */
    private QuickBalanceAccountAdapter accountsAdapter;

    /**
     * Number of accounts currently enabled; recounted in showAccounts and adjusted on each tap so
     * the maximum-accounts check needs no rescan.
     */
    private int enabledCount;

    /**
     * Called from setEnrolled and onResume; the listeners are attached here as well, so they are
     * in place once the view has been refreshed.
     */
    final void updateSettingsView(final boolean enrolled)
    {
        rootView.findViewById(R.id.QuickBalancePreferences_Settings).setOnClickListener(this);
        final CheckBox enrolledCheckbox = (CheckBox) rootView.findViewById(R.id.QuickBalancePreferences_SettingsToggle);
        enrolledCheckbox.setOnCheckedChangeListener(this);
        // setChecked also fires onCheckedChanged; that handler ignores calls where the button is
        // not pressed, so this refresh does not re-enroll or open the disable prompt.
        enrolledCheckbox.setChecked(enrolled);

        final TextView settingsTitle = (TextView) rootView.findViewById(R.id.QuickBalancePreferences_SettingsTitle);
        final TextView settingsDescription = (TextView) rootView.findViewById(R.id.QuickBalancePreferences_SettingsDescription);
        String description;

        if (enrolled)
        {
            settingsTitle.setText(StringResource.Misc_On.getResourceValue());
            settingsTitle.setTextColor(BrandingColors.getThemeSuccessColor(activity));
            // The description takes the current state first and the opposite state second; when
            // enrolled this passes (On, Off), and when not enrolled it passes (Off, On).
            description = StringResource.QuickBalance_EnableDisableDescription.getResourceValue(StringResource.Misc_On.getResourceValue(), StringResource.Misc_Off
                    .getResourceValue());
        }
        else
        {
            settingsTitle.setText(StringResource.Misc_Off.getResourceValue());
            settingsTitle.setTextColor(BrandingColors.getThemeWarningColor(activity));
            description = StringResource.QuickBalance_EnableDisableDescription.getResourceValue(StringResource.Misc_Off.getResourceValue(), StringResource.Misc_On
                    .getResourceValue());
        }

        settingsDescription.setText(description);
    }

    /**
     * Asks the user for confirmation before disabling quick balance.
     */
    private void confirmDisable()
    {
        // Ask the user to confirm before disabling quick balance.
        DialogHelper.showAlertWithTwoButtons(activity, null, StringResource.QuickBalance_ConfirmDisable.getResourceValue(), StringResource.Misc_Ok.getResourceValue(),
                new DialogCancelListener(this), StringResource.Misc_Cancel.getResourceValue(), new CancelClickListener(this));
    }

    /**
     * Asks the server to delete all quick balance account preferences for the current customer.
     */
    private void deleteAllPreferences()
    {
        // The delete request is posted without a callback, so its result is not handled on this
        // screen.
        activity.disableQuickBalance();
        final String route = getString(R.string.WebApi_PostDeleteAllQuickBalancePreferences);
        MobileBankingConnector.getInstance(activity).getService().post(activity, route, Integer.class);
    }

    /**
     * Requests quick balance account preferences from the server.
     */
    private void loadAccounts()
    {
        final String route = getString(R.string.WebApi_GetQuickBalanceAccounts);
        MobileBankingConnector.getInstance(activity).getService().get(activity, route, QuickBalances.class, new LoadAccountsCallback());
    }

    /**
     * @return New fragment instance used to manage quick balance preferences.
     */
    public static QuickBalancePreferencesFragment2 newInstance()
    {
        // The feature assigned here supplies the tag used when the callbacks navigate to the error
        // screen.
        final QuickBalancePreferencesFragment2 fragment = new QuickBalancePreferencesFragment2();
        fragment.feature = new QuickBalancePreferences();
        return fragment;
    }

    /**
     * Called after quick balance enrollment is updated, saving the enrollment state.
     *
     * @param enrolled
     *            New enrollment status.
     */
    public final void setEnrolled(final boolean enrolled)
    {
        // Update the enrollment preference.
        AppPreferences.setQuickBalanceEnrolled(activity, enrolled);
        // The on/off display is refreshed before the list work, so it reflects the new state even
        // while the request is loading or if it fails.
        updateSettingsView(enrolled);

        if (!enrolled)
        {
            // Clear the list and delete the saved preferences.
            showAccounts(null);
            // Runs after the list has been cleared, so the accounts disappear at once, without
            // waiting for the server.
            deleteAllPreferences();
        }
        else
        {
            // Started enrollment. Fetch accounts.
            loadAccounts();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if (QuickBalance.isEnrolled(activity))
        {
            // An existing adapter means accounts were already loaded by this instance, so the
            // network request is skipped.
            if (accountsAdapter != null)
            {
                // Reuse the existing adapter.
                accountsAdapter.notifyDataSetChanged();
            }
            else
            {
                // Fetch from server.
                loadAccounts();
            }
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        // Only user-driven changes count; programmatic setChecked calls from updateSettingsView
        // are not pressed and are ignored here.
        if (buttonView.isPressed())
        {
            switch (buttonView.getId())
            {
                case R.id.QuickBalancePreferences_SettingsToggle:
                    // Unchecking does not disable anything directly; it only opens the
                    // confirmation prompt.
                    if (!isChecked)
                    {
                        confirmDisable();
                    }
                    else
                    {
                        setEnrolled(true);
                    }
            }
        }
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            // Tapping anywhere on the settings row acts like the toggle. It reads the stored
            // enrollment state rather than the checkbox, then enrolls or asks for confirmation.
            case R.id.QuickBalancePreferences_Settings:
                if (!QuickBalance.isEnrolled(activity))
                {
                    setEnrolled(true);
                }
                else
                {
                    confirmDisable();
                }
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_quickbalance_preferences);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // Enable or disable the account.
        final QuickBalanceAccount toggleAccount = (QuickBalanceAccount) parent.getItemAtPosition(position);

        // The maximum-accounts limit is enforced only when the configured application version
        // number is at least 2017.2; below that, taps toggle freely.
        if (SessionState.mobileConfig.getApplicationVersionNumber() >= 2017.2)
        {
            boolean isAllowed = true;

            final boolean enabling = !toggleAccount.isEnabled();

            // Check if number of enabled accounts have reach the maximum limit prior enabling an account.
            if (enabling)
            {
                // Only enabling is limited. For example, with a maximum of 3 and enabledCount at
                // 3, enabling a fourth account shows the alert and leaves both the account and the
                // count unchanged.
                if (enabledCount >= QuickBalance.getConfig().getMaxNumberOfAccounts())
                {
                    isAllowed = false;
                    DialogHelper.showAlertWithButton(
                            activity,
                            StringResource.QuickBalance_ReachedMaxAccountsTitle.getResourceValue(),
                            StringResource.QuickBalance_ReachedMaxAccountsReason.getResourceValue(),
                            null,
                            null);
                }
                else
                {
                    // Update the count immediately.
                    enabledCount += 1;
                }
            }
            else
            {
                // Disabling, no checks required.
                enabledCount -= 1;
                // Keeps the count from going negative; a count of 0 that is decremented to -1 is
                // reset to 0.
                enabledCount = (enabledCount >= 0) ? enabledCount : 0;
            }

            if (isAllowed)
            {
                // The account is flipped locally and redrawn before the save; a failed save leads
                // to the error screen through AddAccountCallback.
                toggleAccount.setEnabled(enabling);
                accountsAdapter.notifyDataSetChanged();
                addAccount(toggleAccount);
            }
        }
        else
        {
            toggleAccount.setEnabled(!toggleAccount.isEnabled());
            accountsAdapter.notifyDataSetChanged();
            addAccount(toggleAccount);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Turns quick balance back on when leaving, but only for enrolled users; onResume turned
        // it off while this screen was shown.
        if (QuickBalance.isEnrolled(activity))
        {
            // Mark enrollment active.
            activity.enableQuickBalance();
        }
    }

    @Override
    public void onResume()
    {
        // Reads the stored enrollment each time the screen returns, so the toggle matches
        // preferences changed elsewhere.
        super.onResume();

        // Update enrollment status.
        updateSettingsView(QuickBalance.isEnrolled(activity));

        // Mark enrollment inactive.
        activity.disableQuickBalance();
    }

    /**
     * Saves quick balance preferences to the server.
     *
     * @param account
     *            Account to save.
     */
    private void addAccount(final QuickBalanceAccount account)
    {
        final String route = getString(R.string.WebApi_PostAddQuickBalancePreferences);

        // Each tap saves a one-element list, so every toggle is a separate request holding just
        // that account.
        final ArrayList<QuickBalanceAccount> saveAccounts = new ArrayList<QuickBalanceAccount>();
        saveAccounts.add(account);
        MobileBankingConnector.getInstance(activity).getService().post(activity, route, Integer.class, saveAccounts, new AddAccountCallback());
    }

    /**
     * Processes quick balance accounts request results received from the server.
     *
     * @param result
     *            Results received from the server.
     */
    private void showAccounts(final QuickBalances result)
    {
        // A null result from setEnrolled(false) is replaced by a new QuickBalances, so the rest of
        // the method works from its account list.
        final QuickBalances quickBalances = (result == null) ? new QuickBalances() : result;

        // Update the accounts list.
        final ArrayList<QuickBalanceAccount> accounts = quickBalances.getAccounts();

        // Recounted from scratch on every load, so the tap-time limit check starts from the
        // server's state.
        enabledCount = 0;
        for (QuickBalanceAccount quickBalanceAccount : accounts)
        {
            if (quickBalanceAccount.isEnabled())
            {
                enabledCount++;
            }
        }

        // The header is built only once; later calls reuse the same view for adding and removing.
        if (headerView == null)
        {
            // Header message (list instructions).
            headerView = getLayoutInflater(new Bundle()).inflate(R.layout.fragment_quickbalance_preferences_list_header, null);
            ((TextView) headerView.findViewById(R.id.QuickBalancePreferences_Description)).setText(StringResource.QuickBalance_Preferences_Description.getResourceValue());
            ((TextView) headerView.findViewById(R.id.QuickBalancePreferences_AccountsLabel)).setText(StringResource.Accounts_Title.getResourceValue());
        }

        final ListView accountsList = (ListView) rootView.findViewById(R.id.QuickBalancePreferences_Accounts);

        // A non-empty list gets the header, the tap handler and a fresh adapter. The false flag
        // passed to addHeaderView makes the header itself non-selectable.
        if (accounts.size() > 0)
        {
            // Show the accounts. Tapping an account saves its new state.
            accountsList.setOnItemClickListener(this);
            accountsList.addHeaderView(headerView, null, false);
            accountsAdapter = new QuickBalanceAccountAdapter(activity, accounts);
            accountsList.setAdapter(accountsAdapter);
        }
        else
        {
            // Clear the list and remove the header.
            if (accountsAdapter != null)
            {
                // Clearing the adapter empties the visible list without replacing the adapter.
                accountsAdapter.clear();
            }
            accountsList.removeHeaderView(headerView);
        }
    }

    /**
     * Performs tasks upon completing a quick balance account request.
     */
    private class LoadAccountsCallback extends ServiceCallback<QuickBalances>
    {
        @Override
        public void onStart()
        {
            // Show a loading dialog.
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(final QuickBalances result)
        {
            // A missing result or account list is handled the same as a failure, so the user sees
            // the generic unknown-error message.
            if (result == null || result.getAccounts() == null)
            {
                // Could not process the response.
                onFailure(null);
            }
            else
            {
                // Got accounts. Show them and remove the loading dialog.
                showAccounts(result);
                // The progress notice is dismissed only after the list has been filled.
                dismissProgress();
            }
        }

        @Override
        public void onFailure(final String message)
        {
            // Remove the loading dialog.
            dismissProgress();

            // Leave this screen and show an error message.
            final String scrubbedMessage = (message == null || message.isEmpty()) ? StringResource.CommonError_UnknownError.getResourceValue() : message;
            // Navigates back first, so the error screen replaces this one rather than being
            // stacked on top of it.
            navigateBack(false);
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), scrubbedMessage), false);
        }
    }

    /**
     * Performs tasks related to saving quick balance account preferences sent to the server.
     */
    private class AddAccountCallback extends ServiceCallback<Integer>
    {
        @Override
        public void onStart()
        {
            showNotice(StringResource.Misc_Updating.getResourceValue());
        }

        @Override
        public void onSuccess(final Integer result)
        {
            // The server accepted the change; clear the cached account data.
            if (result == HttpURLConnection.HTTP_OK)
            {
                // Only a response equal to HTTP 200 counts as success; any other value falls
                // through to onFailure with no message.
                SessionState.memberAccounts = null;
                dismissProgress();
            }
            else
            {
                // Passing null makes onFailure use the generic unknown-error text.
                onFailure(null);
            }
        }

        @Override
        public void onFailure(final String message)
        {
            // Remove the loading dialog.
            dismissProgress();

            // Leave this screen and show an error message.
            final String scrubbedMessage = (message == null || message.isEmpty()) ? StringResource.CommonError_UnknownError.getResourceValue() : message;
            navigateBack(false);
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), scrubbedMessage), false);
        }
    }
}
