/*
 * Lists the alert preference areas of one card control card and opens the preferences screen for
 * the area tapped. onActivityCreated reads the card from the arguments and either rebinds areas
 * this instance already holds or requests them with a GET built from the card's control id.
 * AlertAreasLoadCallback stores the areas and binds them through AlertPreferenceAreaAdapter, with
 * this fragment as the item click listener. A null response or a failure dismisses the progress,
 * navigates back and shows the message.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalvano.MobileBanking.Adapters.AlertPreferenceAreaAdapter;
import com.dalvano.MobileBanking.Data.Models.AlertPreferenceArea;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlAlertPreferences;
import com.dalvano.MobileBanking.Services.Models.GetCardControlPreferencesResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Serves as its own list item click listener, set in showAlertPreferenceAreas.
 */
public class CardControlAlertPreferenceAreasFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    //##############################################################################################
    //
    // Private Classes
    //
    //##############################################################################################

    private class AlertAreasLoadCallback extends ServiceCallback<GetCardControlPreferencesResponse>
    {
        @Override
        public void onStart()
        {
            // The loading notice is cleared by dismissProgress in either onSuccess or onFailure.
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(GetCardControlPreferencesResponse response)
        {
            // A null response is handled as a failure with no message.
            if (response != null)
            {
                dismissProgress();
                // Kept in the field so a later onActivityCreated on this instance rebinds the
                // areas without a second request.
                alertPreferenceAreas = response.getAlertAreas();
                showAlertPreferenceAreas();
            }
            else onFailure(null);
        }

        @Override
        public void onFailure(String message)
        {
            dismissProgress();

            if (message == null) message = StringResource.CommonError_UnknownError.getResourceValue();

            // The dialog is shown on the activity because this fragment has been navigated away
            // from just before.
            navigateBack(false);
            DialogHelper.showMessage(message, activity);
        }
    }

    //##############################################################################################
    // End Private Classes
    //##############################################################################################

    private CardControlCard cardControlCard;
    /**
     * Null until a load succeeds; onActivityCreated uses that to choose between loading and
     * rebinding.
     */
    private ArrayList<AlertPreferenceArea> alertPreferenceAreas;

    //##############################################################################################
    //
    // Private Methods
    //
    //##############################################################################################

    private void loadAlertPreferenceAreas()
    {
        // The card's control id fills the format argument of the WebApi_GetCardControlPreferences
        // string.
        String resource = getString(R.string.WebApi_GetCardControlPreferences, cardControlCard.getCardControlId());
        MobileBankingConnector.getInstance(activity).getService().get(activity, resource, GetCardControlPreferencesResponse.class, new AlertAreasLoadCallback());
    }

    private void showAlertPreferenceAreas()
    {
        ListView alertsList = (ListView) rootView.findViewById(R.id.CardControl_AlertPreferenceAreas);
        // A new adapter is set on each call, replacing any list shown before.
        alertsList.setAdapter(new AlertPreferenceAreaAdapter(activity, alertPreferenceAreas));
        alertsList.setOnItemClickListener(this);
    }

    //##############################################################################################
    // End Private Methods
    //##############################################################################################

    //##############################################################################################
    //
    // Public Methods
    //
    //##############################################################################################

    public static CardControlAlertPreferenceAreasFragment newInstance(CardControlCard card)
    {
        CardControlAlertPreferenceAreasFragment fragment = new CardControlAlertPreferenceAreasFragment();
        // The card goes into the arguments under CardToConfigure, the key onActivityCreated reads;
        // feature is set on the instance only.
        fragment.feature = new CardControlAlertPreferences();

        Bundle arguments = new Bundle();
        arguments.putParcelable("CardToConfigure", card);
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

        // Get passed arguments.
        cardControlCard = arguments.getParcelable("CardToConfigure");
        // Without a card there is no id for the request, so a missing argument throws
        // IllegalArgumentException.
        if (cardControlCard == null)
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");

        if (alertPreferenceAreas != null) showAlertPreferenceAreas();
        else loadAlertPreferenceAreas();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_alertpreferenceareas);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l)
    {
        // getItemAtPosition returns the adapter's entry at that index; a null entry opens nothing.
        AlertPreferenceArea alertPreferenceArea = (AlertPreferenceArea) adapterView.getItemAtPosition(index);
        if (alertPreferenceArea != null)
        {
            // The next screen gets both the card and the chosen area, and its onActivityCreated
            // throws if either is missing.
            navigateTo(CardControlAlertPreferencesFragment.newInstance(cardControlCard, alertPreferenceArea), true);
        }
    }

    //##############################################################################################
    // End Overridden Methods
    //##############################################################################################
}
