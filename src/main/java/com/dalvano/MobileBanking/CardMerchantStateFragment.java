package com.dalvano.MobileBanking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Adapters.MerchantStatesAdapter;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlMerchantStateList;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Lets the user pick up to two merchant states for a card and submit them. Edits go to a clone, so
 * card only changes after the server accepts them.
 */
public class CardMerchantStateFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    private CardControlCard card;
    private CardControlCard editedCard;
    private MerchantStatesAdapter adapter;

    private void setupList()
    {
        // Each call re-clones card and builds a new adapter, which discards any toggles that were
        // not submitted.
        editedCard = card.clone();

        // Setup the merchant states list
        ListView listView = (ListView) rootView.findViewById(R.id.CardControl_MerchantStateList);
        adapter = new MerchantStatesAdapter(activity, editedCard);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        String instructions = StringResource.CardControl_MerchantStateList_SubTitle.getResourceValue();

        // Setup the instructions header, if available
        if (instructions != null && !instructions.isEmpty() && listView.getHeaderViewsCount() == 0)
        {
            LayoutInflater inflater = getLayoutInflater(new Bundle());
            @SuppressLint("InflateParams") View header = inflater.inflate(R.layout.fragment_cardcontrol_list_header, null);
            TextView instructionsTextView = (TextView) header.findViewById(R.id.CardControl_ListHeader_Instructions);
            instructionsTextView.setText(instructions);
            listView.addHeaderView(header);
        }
    }

    /**
     * Submit all of the card updates to the server.
     */
    private void submitCardUpdate()
    {
        // Create the post message
        String endPoint = getString(R.string.WebApi_PostCardControlUpdateCard);
        // The whole edited card is sent with the LocationsMerchantStates request type, not just
        // the state list.
        CardControlUpdateCard updateCard = new CardControlUpdateCard();
        updateCard.setRequestType(CardControlUpdateCard.RequestType.LocationsMerchantStates);
        updateCard.setCardControlCardId(editedCard.getCardControlId());
        updateCard.setCard(editedCard);

        // Send the update
        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        // The server response is handled by CardUpdateCallback.
        connector.getService().sendRequest(activity, endPoint, CardControlCard.class, updateCard, new CardUpdateCallback());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // We have an options menu
        setHasOptionsMenu(true);

        // Get the bundled card to configure
        card = arguments.getParcelable("CardToConfigure");

        // Without a card there is nothing to clone or edit, so creation fails immediately.
        if (card == null)
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");

        // Setup the merchant state list
        setupList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.inflateOptionsMenu(menu, inflater, R.menu.menu_submit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_merchantstatelist);
    }

    // Called when the merchant states list is clicked
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Toggle the state being clicked and update the list
        String state = (String) adapterView.getItemAtPosition(position);
        if (state == null)
            return;
        // The adapter is notified after the toggle so the list redraws with the new selection.
        toggleMerchantState(state);
        adapter.notifyDataSetChanged();
    }

    // Called when the menu submit button is selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.Menu_Submit:
                // Submit the card updates
                submitCardUpdate();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        // Returning true marks submit as handled. Every other item falls through to the
        // superclass.
        return true;
    }

    /**
     * This function will return a new card merchant state selection fragment.
     * @param card The card to configure.
     * @return A new CardMerchantStateFragment.
     */
    public static CardMerchantStateFragment newInstance(CardControlCard card)
    {
        CardMerchantStateFragment merchantStateFragment = new CardMerchantStateFragment();
        merchantStateFragment.feature = new CardControlMerchantStateList();

        // Save the card to configure to the bundle arguments
        Bundle arguments = new Bundle();
        // Stored under "CardToConfigure", the key that onActivityCreated reads back.
        arguments.putParcelable("CardToConfigure", card);
        merchantStateFragment.setArguments(arguments);

        return merchantStateFragment;
    }

    /**
     * This function will toggle a state "on" or "off" in the merchant states list.
     * <p />
     * NOTE: The user will not be allowed to select more than 2 states.
     * @param stateToToggle The state to toggle "on" or "off".
     */
    private void toggleMerchantState(String stateToToggle)
    {
        // Tapping a selected state always removes it. An unselected state is added only while
        // fewer than 2 are selected. For example, with TX and OK selected, tapping CA does
        // nothing, and tapping TX leaves only OK.
        if (editedCard.getMerchantStates().contains(stateToToggle))
            editedCard.removeMerchantState(stateToToggle);
        else if (editedCard.getMerchantStates().size() < 2)
            editedCard.addMerchantState(stateToToggle);
    }

    // The callback for submitting the card updates
    private class CardUpdateCallback extends ServiceCallback<CardControlCard>
    {
        @Override
        public void onFailure(String message)
        {
            // On failure the progress is dismissed and an error is shown. setupList then re-clones
            // the unchanged card, which discards the user's edits.
            dismissProgress();

            // Fall back to a generic error message
            if (message == null || message.isEmpty())
                message = StringResource.CommonError_UnknownError.getResourceValue();

            // Notify the user that an error occurred with the update
            DialogHelper.showConfirmation(activity, message);

            // Reset the list
            setupList();
        }

        @Override
        public void onSuccess(CardControlCard serviceResult)
        {
            // A null result is handled as a failure, so the user sees the generic unknown-error
            // message.
            if (serviceResult != null)
            {
                dismissProgress();

                // Update the card
                card.setCardControlCard(serviceResult);

                // Reset the list
                setupList();

                // Notify the user of the successful update
                String message = StringResource.CardControl_SuccessfullyUpdated.getResourceValue();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            else
                onFailure((String) null);
        }
    }
}
