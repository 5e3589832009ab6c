package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Adapters.QuickAccountInfoPreferencesAdapter;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalance;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalancePreferences;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfo;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoUpdatePreferencesRequest;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Quick balance settings: a toggle for enrollment and, while enrolled, a per-account list of quick
 * info switches. Turning it off clears this device's stored preferences on the server.
 */
public class QuickBalancePreferencesFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    /**
     * The list of accounts.
     */
    private ArrayList<QuickAccountInfoSubAccount> subAccounts;

    /**
     * The count of enabled accounts.
     */
    int enabledCount;

    /**
     * Adapter for the list of account preferences data.
     */
    QuickAccountInfoPreferencesAdapter accountsAdapter;

    /**
     * The header view for the list.
     */
    private View headerView;

    /**
     * Clears the previously store account info preferences for the current device.
     */
    private void clearPreferences()
    {
        // Posting an empty list for this device clears every stored account preference.
        ArrayList<QuickAccountInfoSubAccount> newAccounts =
                new ArrayList<>();

        saveAccountPreferences(newAccounts);
    }

    /**
     * Clears the accounts list and all the data.
     */
    private void resetState()
    {
        // remove the security code
        SessionState.temporarySecurityCode = null;

        // clear the preferences
        clearPreferences();
    }

    /**
     * Gets the list of enabled accounts from the list of accounts.
     */
    final ArrayList<QuickAccountInfoSubAccount> getEnabledAccounts()
    {
        // Requires bindAccounts to have run first, because subAccounts is unset before then.
        // Returns a new list on each call.
        ArrayList<QuickAccountInfoSubAccount> enabledAccounts = new ArrayList<>();

        for(QuickAccountInfoSubAccount subAccount : subAccounts)
        {
            if(subAccount.isQuickInfoEnabled())
            {
                enabledAccounts.add(subAccount);
            }
        }
        return enabledAccounts;
    }

    /**
     * Loads the member's deposit and loan accounts.
     */
    private void loadAccounts()
    {
        // get the url to fetch the accounts from
        String quickAccountInfoUrl = getString(R.string.WebApi_GetQuickAccountInfoPreferences,
                                               AppPreferences.getDeviceGuid(context));

        // fetch the accounts
        MobileBankingConnector.getInstance(activity).getService().get(activity,
                quickAccountInfoUrl,
                QuickAccountInfo.class,
                new LoadAccountsCallback());
    }

    /**
     * Creates a new instance of the QuickBalancePreferencesFragment using the
     * specified arguments for launching this fragment.
     *
     * @return A new instance of QuickBalancePreferencesFragment with the specified arguments.
     */
    public static QuickBalancePreferencesFragment newInstance()
    {
        // create the fragment
        QuickBalancePreferencesFragment fragment = new QuickBalancePreferencesFragment();

        // set the feature for the fragment
        fragment.feature = new QuickBalancePreferences();

        // return the new instance
        return fragment;
    }

    /**
     * Called immediately after {@link #onCreateView} has returned, but before
     * any saved state has been restored in to the view.
     *
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // make sure the base gets called
        super.onActivityCreated(savedInstanceState);

        // only load the accounts if qb is enabled
        if(QuickBalance.isEnrolled(activity))
        {
            // check if we already have the accounts
            if(accountsAdapter != null)
            {
                // just refresh the list
                accountsAdapter.notifyDataSetChanged();
            }
            else
            {
                // load the accounts for the first time
                loadAccounts();
            }
        }
    }

    /**
     * Only counts changes the user pressed. The setChecked in updateToggleView also fires this
     * listener, but isPressed is false then, so it does not loop back into setEnrolled or
     * confirmDisable.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // check if they pressed the toggle
        if(buttonView.isPressed())
        {
            // check which button was pressed
            switch(buttonView.getId())
            {
                case R.id.QuickAccountInfoPreferences_SettingsToggle:
                    // check if they are turning it off
                    if(!isChecked)
                    {
                        // prompt to confirm turning it off
                        confirmDisable();
                    }
                    else
                    {
                        // set enrolled to be true and reconfigure everything
                        setEnrolled(true);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Tapping the whole settings row acts on the stored enrollment, not on the checkbox state.
        if(v.getId() == R.id.QuickAccountInfoPreferences_Settings)
        {
            // check if currently enrolled
            if(!QuickBalance.isEnrolled(activity))
            {
                // not enrolled, so turn it on
                setEnrolled(true);
            }
            else
            {
                // prompt to confirm turning it off
                confirmDisable();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_quickaccountinfo_preferences);
    }

    /**
     * Called when the fragment is no longer resumed. This is generally
     * tied to {@link Activity#onPause() Activity.onPause} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onPause()
    {
        // The timeout is stopped only while enrolled.
        super.onPause();

        // stop the timeout when this screen is not active
        if(QuickBalance.isEnrolled(activity))
        {
            activity.enableQuickBalance();
        }
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume()
    {
        // The security code is reset on every resume.
        super.onResume();

        // update the view based on enrollment
        updateToggleView(QuickBalance.isEnrolled(activity));

        // make sure the code is reset
        SessionState.temporarySecurityCode = null;
    }

    /**
     * Updates the toggle view based on the specified enrollment status.
     *
     * @param enrolled Specifies if enrolled.
     */
    final void updateToggleView(boolean enrolled)
    {
        // set the layout listener and text for the toggle
        rootView.findViewById(R.id.QuickAccountInfoPreferences_Settings).setOnClickListener(this);
        // The listener is attached before setChecked, so setChecked calls onCheckedChanged. The
        // isPressed check there ignores that call.
        CheckBox toggle = (CheckBox)rootView.findViewById(R.id.QuickAccountInfoPreferences_SettingsToggle);
        toggle.setOnCheckedChangeListener(this);
        toggle.setChecked(enrolled);

        // get the title and description labels
        TextView title = (TextView)rootView.findViewById(R.id.QuickAccountInfoPreferences_SettingsTitle);
        TextView description = (TextView)rootView.findViewById(R.id.QuickAccountInfoPreferences_SettingsDescription);

        // set the title and description for the enabled status
        String text;
        if(enrolled)
        {
            // on
            title.setText(StringResource.Misc_On.getResourceValue());
            title.setTextColor(BrandingColors.getThemeSuccessColor(activity));
            // The description template takes the current state first and the other state second.
            // When enrolled that is On, then Off.
            text = StringResource.QuickBalance_EnableDisableDescription.getResourceValue(new String[]{
                    StringResource.Misc_On.getResourceValue(),
                    StringResource.Misc_Off.getResourceValue()});
        }
        else
        {
            // off
            title.setText(StringResource.Misc_Off.getResourceValue());
            title.setTextColor(BrandingColors.getThemeWarningColor(activity));
            text = StringResource.QuickBalance_EnableDisableDescription.getResourceValue(new String[]{
                    StringResource.Misc_Off.getResourceValue(),
                    StringResource.Misc_On.getResourceValue()});
        }
        description.setText(text);
    }

    /**
     * Prompts to confirm turning off quick balance.
     */
    private void confirmDisable()
    {
        // prompt to confirm deactivation
        DialogHelper.showAlertWithTwoButtons(activity,
                                             null,
                                             StringResource.QuickBalance_ConfirmDisable.getResourceValue(),
                                             StringResource.Misc_Ok.getResourceValue(),
                                             new QuickBalanceDisableConfirmListener(this),
                                             StringResource.Misc_Cancel.getResourceValue(),
                                             new QuickBalanceDisableCancelClickListener(this));
    }

    /**
     * Saves the flag first, then updates the view. Off clears the list and posts empty
     * preferences. On fetches the accounts from the server.
     */
    public final void setEnrolled(boolean enrolled)
    {
        // update the flag for enrolled
        AppPreferences.setQuickBalanceEnrolled(activity, enrolled);

        // update the view
        updateToggleView(enrolled);

        // reset accounts
        if(!enrolled)
        {
            // clear the screen
            bindAccounts((QuickAccountInfo)null);

            // clear locally stored data
            resetState();
        }
        else
        {
            // load the accounts
            loadAccounts();
        }
    }

    void saveAccountPreferences(ArrayList<QuickAccountInfoSubAccount> newAccounts)
    {
        // get the url to post the preferences to
        String postUpdateQuickAccountUrl = getString(R.string.WebApi_PostUpdateQuickAccountInfoPreferences);

        // the post object
        QuickAccountInfoUpdatePreferencesRequest requestBody =
                new QuickAccountInfoUpdatePreferencesRequest();

        // the device identifier
        requestBody.setDeviceIdentifier(AppPreferences.getDeviceGuid(context));
        // The posted list replaces this device's stored preferences. clearPreferences sends an
        // empty one.
        requestBody.setPreferences(newAccounts);

        // post the preferences
        MobileBankingConnector.getInstance(activity).getService().post(activity,
                postUpdateQuickAccountUrl,
                QuickAccountInfo.class,
                requestBody,
                new UpdatePreferencesCallback());
    }

    private void bindAccounts(QuickAccountInfo quickAccountInfo)
    {
        // Null means clear the screen. It is treated as an empty account list, so the header and
        // list get hidden.
        if(null == quickAccountInfo)
        {
            quickAccountInfo = new QuickAccountInfo();
        }

        // get the list of accounts
        subAccounts = quickAccountInfo.getAccounts();
        // getAccounts must not return null here. LoadAccountsCallback checks this before calling.
        // The count restarts at zero on every bind.
        enabledCount = 0;
        for(QuickAccountInfoSubAccount subAccount : subAccounts)
        {
            if(subAccount.isQuickInfoEnabled())
            {
                // this account is enabled.
                enabledCount++;
            }
        }

        // setup the header view if required only
        if(headerView == null)
        {
            // inflate the layout for the header of the list
            headerView = getLayoutInflater(new Bundle()).inflate(
                    R.layout.fragment_quickaccountinfo_preferences_list_header,
                    null);

            // set the text for the labels
            TextView accountsLabel = (TextView)headerView.findViewById(R.id.QuickAccountInfoPreferences_Description);
            // Labels are set only when the header is first inflated. The header is added to the
            // layout once and reused on later binds.
            accountsLabel.setText(StringResource.QuickBalance_Preferences_Description.getResourceValue());
            accountsLabel = (TextView)headerView.findViewById(R.id.QuickAccountInfoPreferences_AccountsLabel);
            accountsLabel.setText(StringResource.Accounts_Title.getResourceValue());

            // get the layout that holds the setting toggle and description
            LinearLayout headerContent = (LinearLayout)rootView.findViewById(R.id.QuickAccountInfoPreferences_Header);

            // add the header to the layout
            headerContent.addView(headerView);
        }
        else
        {
            // make sure the header shows
            headerView.setVisibility(View.VISIBLE);
        }

        // get the account list view
        final RecyclerView accountsList = (RecyclerView)rootView.findViewById(R.id.QuickAccountInfoPreferences_Accounts);
        // Made visible again on every bind because an empty result hides it below.
        accountsList.setVisibility(View.VISIBLE);
        accountsList.setLayoutManager(new LinearLayoutManager(context));

        // check if there are sub accounts
        if(subAccounts.size() > 0)
        {
            // setup the adapter
            accountsAdapter =
                    new QuickAccountInfoPreferencesAdapter(
                            activity,
                            subAccounts,
                            new QuickAccountPreferencesCallback(this));
            // A new adapter replaces the previous one on each bind. A non-null accountsAdapter is
            // what makes onActivityCreated refresh instead of reload.
            accountsList.setAdapter(accountsAdapter);
        }
        else
        {
            // there are no accounts, hide the list
            headerView.setVisibility(View.GONE);
            accountsList.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the preferences post. Success clears the temporary security code, and a null
     * response is treated as a failure.
     */
    private class UpdatePreferencesCallback extends ServiceCallback<QuickAccountInfo>
    {
        @Override
        public void onStart()
        {
            // show the updating loader
            showNotice(StringResource.Misc_Updating.getResourceValue());
        }

        @Override
        public void onSuccess2(QuickAccountInfo response)
        {
            // check the response
            if((response != null))
            {
                // clear the temp security code
                SessionState.temporarySecurityCode = null;

                // dismiss progress
                dismissProgress();
            }
            else
            {
                // report back as a failure
                onFailure(null);
            }
        }

        /**
         * Any failure pops this screen and shows the error screen tagged with this feature. A null
         * or empty message falls back to the generic error.
         */
        @Override
        public void onFailure(String errorMessage)
        {
            // dismiss the progress dialog
            dismissProgress();

            // blank or null message
            if((errorMessage == null) || errorMessage.isEmpty())
            {
                // use the default message
                errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
            }

            // pop the current fragment from backstack
            navigateBack(false);

            // show the error
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), errorMessage), false);
        }
    }

    private class LoadAccountsCallback extends ServiceCallback<QuickAccountInfo>
    {
        @Override
        public void onStart()
        {
            // show the loader
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(QuickAccountInfo response)
        {
            // check the response has accounts
            if((response != null) && (response.getAccounts() != null))
            {
                // Reached only when the response has an account list, so bindAccounts never sees
                // null accounts.
                bindAccounts(response);

                // dismiss progress
                dismissProgress();
            }
            else
            {
                // report back as a failure
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String errorMessage)
        {
            // dismiss the progress dialog
            dismissProgress();

            // blank or null message
            if((errorMessage == null) || errorMessage.isEmpty())
            {
                // use the default message
                errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
            }

            // pop the current fragment from backstack
            navigateBack(false);

            // show the error
            navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), errorMessage), false);
        }
    }
}
