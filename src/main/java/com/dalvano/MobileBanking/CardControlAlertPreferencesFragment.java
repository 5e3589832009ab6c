/*
 * Edits and saves one area's alert preferences for a card control card. loadPreferences binds the
 * adapter to the list from a clone of the area, while originalPreferences holds the area's own
 * list. The menu's save starts saveAlertPreference at index 0; each preference is validated and
 * posted, and its callback copies the server's active flag and thresholds into the original at the
 * same index before saving the next, so requests run one at a time in list order. A validation
 * error, a failed request or a rejected update stops the chain, and earlier saves stay in place.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalvano.MobileBanking.Adapters.AlertPreferenceAdapter;
import com.dalvano.MobileBanking.Data.Models.AlertPreference;
import com.dalvano.MobileBanking.Data.Models.AlertPreferenceArea;
import com.dalvano.MobileBanking.Data.Models.AlertPreferenceThreshold;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Types.AlertPreferenceDataType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlAlertPreferences;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.UpdateAlertPreferenceRequest;
import com.dalvano.MobileBanking.Services.Models.UpdateAlertPreferenceResponse;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class CardControlAlertPreferencesFragment extends BaseFragment
{
    //##############################################################################################
    //
    // Private Classes
    //
    //##############################################################################################

    private class UpdateAlertPreferenceCallback extends ServiceCallback<UpdateAlertPreferenceResponse>
    {
        /**
         * Position of the saved preference in both editedPreferences and originalPreferences, so
         * the two lists must share order and size.
         */
        private int index;

        UpdateAlertPreferenceCallback(int index)
        {
            this.index = index;
        }

        @Override
        public void onStart()
        {
            // The updating notice is cleared by dismissProgress once the last preference is saved,
            // or on failure.
            showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess(UpdateAlertPreferenceResponse response)
        {
            if(response != null)
            {
                // When isSuccess is false, unsaved edits are discarded: the list is rebuilt from
                // originalPreferences, which already hold the server values of earlier saves.
                if(response.isSuccess())
                {
                    AlertPreference responsePreference = response.getAlertPreference();
                    // Only active and thresholds are copied from the response, so other fields of
                    // the original keep their local values.
                    AlertPreference originalPreference = originalPreferences.get(index);

                    // Overwrite the "active" and "thresholds" values so that they reflect their current server values.
                    originalPreference.setActive(responsePreference.isActive());
                    originalPreference.setThresholds(responsePreference.getThresholds());

                    // Update the next alert preference.
                    index++;

                    // Example: with three preferences, success at index 1 updates original 1 and
                    // saves index 2; success at 2 makes index 3, which ends the chain.
                    if(editedPreferences.size() > index) saveAlertPreference(index);
                    else dismissProgress();
                }
                else
                {
                    // Rebuild the list from the original alert preferences.
                    loadPreferences();
                    onFailure(null);
                }
            }
            else
            {
                // A null response is treated like a failure with no message.
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String message)
        {
            dismissProgress();

            // Null and empty messages both fall back to the unknown-error string.
            if(message == null || message.isEmpty())
            {
                message = StringResource.CommonError_UnknownError.getResourceValue();
            }

            DialogHelper.showConfirmation(activity, message);
        }
    }

    //##############################################################################################
    // End Private Classes
    //##############################################################################################

    //##############################################################################################
    //
    // Members
    //
    //##############################################################################################

    private CardControlCard cardControlCard;
    /**
     * Read from the arguments; both preference lists are taken from it.
     */
    private AlertPreferenceArea alertPreferenceArea;

    /**
     * The area's own list, updated with server values after each save and used to rebuild the
     * screen after a rejected update.
     */
    private ArrayList<AlertPreference> originalPreferences;
    /**
     * The list the adapter edits and the saves read from, taken from the cloned area.
     */
    private ArrayList<AlertPreference> editedPreferences;

    private AlertPreferenceAdapter adapter;

    //##############################################################################################
    // End Members
    //##############################################################################################

    //##############################################################################################
    //
    // Private Methods
    //
    //##############################################################################################

    private void loadPreferences()
    {
        // Rebuilds both lists and a new adapter, so any unsaved edits in the old editedPreferences
        // are dropped.
        originalPreferences = alertPreferenceArea.getAlertPreferences();

        editedPreferences = alertPreferenceArea.clone().getAlertPreferences();

        adapter = new AlertPreferenceAdapter(activity, editedPreferences);

        ListView alertsList = (ListView) rootView.findViewById(R.id.CardControl_AlertPreferences);
        alertsList.setAdapter(adapter);
    }

    /**
     * Validates the preference at index and posts it, or does nothing when index is past the end
     * of editedPreferences.
     */
    private void saveAlertPreference(final int index)
    {
        if(editedPreferences.size() > index)
        {
            AlertPreference alertPreference = editedPreferences.get(index);
            Integer value;

            // Check to see if the provided value is within the allowed thresholds per the data type.
            String errorMessage = null;

            // Only Integer-typed preferences are checked; preferences of other types are posted
            // with no validation.
            for(AlertPreferenceThreshold threshold : alertPreference.getThresholds())
            {
                if(alertPreference.getDataType() == AlertPreferenceDataType.Integer)
                {
                    // Reset for each threshold so a value parsed for an earlier threshold is not
                    // reused.
                    value = null;

                    try
                    {
                        // A value that does not parse leaves value null; the exception is only
                        // logged.
                        value = Integer.valueOf(threshold.getValue());
                    }
                    catch(Exception e)
                    {
                        AppLogger.logError(e.getMessage());
                    }

                    // Ensure that the value is valid.
                    Integer minimum = threshold.getMinimum();

                    // A missing or unparseable value fails whenever a minimum exists; example:
                    // value "5" with minimum 10 gives the MinNotMet message with 10 filled in.
                    if(minimum != null && (value == null || value < minimum))
                    {
                        errorMessage = StringResource.CardControl_AlertPreferences_ValidationError_MinNotMet.getResourceValue(new String[]{minimum.toString()});
                    }

                    Integer maximum = threshold.getMaximum();

                    // With no parsed value the maximum is not checked; example: "150" with maximum
                    // 100 gives MaxExceeded with 100.
                    if(value != null && maximum != null && value > maximum)
                    {
                        errorMessage = StringResource.CardControl_AlertPreferences_ValidationError_MaxExceeded.getResourceValue(new String[]{maximum.toString()});
                    }
                }
            }

            // errorMessage holds the last failing threshold's message, since each failure
            // overwrites the one before; an error stops the chain here, so earlier preferences
            // stay saved and later ones are not sent.
            if(errorMessage != null)
            {
                dismissProgress();
                DialogHelper.showConfirmation(context, errorMessage);
            }
            else
            {
                String resource = getString(R.string.WebApi_PostCardControlUpdatePreference);

                MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);

                UpdateAlertPreferenceRequest updateAlertPreferenceRequest = new UpdateAlertPreferenceRequest();
                // The request names the card by its control id and carries the edited preference.
                updateAlertPreferenceRequest.setCardId(cardControlCard.getCardControlId());
                updateAlertPreferenceRequest.setAlertPreference(alertPreference);

                // The callback gets this index so it can update the matching original and go on to
                // the next preference.
                connector.getService().post(activity, resource, UpdateAlertPreferenceResponse.class, updateAlertPreferenceRequest, new UpdateAlertPreferenceCallback(index));
            }
        }
    }

    //##############################################################################################
    // End Private Methods
    //##############################################################################################

    //##############################################################################################
    //
    // Public Methods
    //
    //##############################################################################################

    public static CardControlAlertPreferencesFragment newInstance(CardControlCard card, AlertPreferenceArea alertPreferenceArea)
    {
        CardControlAlertPreferencesFragment fragment = new CardControlAlertPreferencesFragment();
        fragment.feature = new CardControlAlertPreferences();
        // The area's title becomes the feature tag, and the card and the area travel in the
        // arguments under the keys onActivityCreated reads.
        fragment.feature.setFeatureTag(alertPreferenceArea.getTitle());

        Bundle arguments = new Bundle();
        arguments.putParcelable("CardToConfigure", card);
        arguments.putParcelable("AlertPreferenceAreaToConfigure", alertPreferenceArea);
        fragment.setArguments(arguments);

        return fragment;
    }

    //##############################################################################################
    // End Public Methods
    //##############################################################################################

    //##############################################################################################
    //
    // Overridden Methods
    //
    //##############################################################################################

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // setHasOptionsMenu is needed for onCreateOptionsMenu to be called and add the save item.
        setHasOptionsMenu(true);

        // Get passed arguments.
        cardControlCard = arguments.getParcelable("CardToConfigure");
        // Both arguments are required; a missing one throws IllegalArgumentException before the
        // list is bound.
        if(cardControlCard == null) throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");

        alertPreferenceArea = arguments.getParcelable("AlertPreferenceAreaToConfigure");
        if(alertPreferenceArea == null) throw new IllegalArgumentException("Missing bundled argument ARG_ALERT_PREFERENCE_AREA. Please provide the alert preference area to configure.");

        loadPreferences();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Adds the save menu, whose Menu_Save item starts the save chain.
        super.inflateOptionsMenu(menu, inflater, R.menu.menu_save);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_alertpreferences);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        if(menuItem.getItemId() == R.id.Menu_Save)
        {
            // Save the alert preferences.
            saveAlertPreference(0);
            // The click is consumed here; the saves then proceed asynchronously through the
            // callbacks.
            return true;
        }
        else return super.onOptionsItemSelected(menuItem);
    }

    //##############################################################################################
    // End Overridden Methods
    //##############################################################################################
}
