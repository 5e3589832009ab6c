/*
 * Shows and edits a card's location controls. onActivityCreated reads the user and card from the
 * arguments, fills the rows, hides them from the card's location config and sets the two switches
 * from the card. A row tap either flips its switch or opens the regions or merchant state screen.
 * A switch change posts an update built on a copy of the card. On success the reply callback
 * copies the server's card back, updates the stored set of location subscribers and resets the
 * switches from the card.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Models.CardControlUser;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlLocations;
import com.dalvano.MobileBanking.Services.CardControlMyLocationService;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCardControlCardLocations;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Location controls of a card: my location and US only are switched here, regions and merchant
 * states open their own screens. Only the controls the card's config enables are shown.
 */
public class CardControlLocationControlsFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * Its subscriber reference id is what updateLocationSubscription adds to or removes from the
     * stored set.
     */
    private CardControlUser user;
    /**
     * Holds the server's last answer; edits go out on a clone and only CardUpdateCallback's
     * onSuccess changes it.
     */
    private CardControlCard card;
    private SwitchCompat myLocationToggle;
    private SwitchCompat usOnlyToggle;

    /**
     * The user and card travel as parcelables in the arguments and are read back in
     * onActivityCreated under the same two keys.
     */
    public static CardControlLocationControlsFragment newInstance(Context context, CardControlUser user, CardControlCard card)
    {
        CardControlLocationControlsFragment fragment = new CardControlLocationControlsFragment();
        fragment.feature = new CardControlLocations(context);

        Bundle arguments = new Bundle();
        arguments.putParcelable("CardControlUser", user);
        arguments.putParcelable("CardToConfigure", card);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_locationcontrols);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        user = arguments.getParcelable("CardControlUser");
        // Both arguments are required; a missing one throws before any view is set up.
        if (user == null) throw new IllegalArgumentException("Missing bundled argument ARG_USER. Please provide the user.");
        card = arguments.getParcelable("CardToConfigure");
        if (card == null) throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");

        MobileConfigCardControlCardLocations config = card.getConfig().getLocations();

        ((TextView) rootView.findViewById(R.id.CardControl_LocationControls_Header)).setText(StringResource.CardControl_LocationControls_Header.getResourceValue());
        ((TextView) rootView.findViewById(R.id.CardControl_LocationControls_Footer)).setText(StringResource.CardControl_LocationControls_Footer.getResourceValue());

        // Each row is hidden with GONE when the card's config turns it off; the two switch rows
        // also hand back their toggle.
        myLocationToggle = bindSwitchRow(R.id.CardControl_LocationControls_MyLocation, config.isCurrentLocationEnabled(),
                StringResource.CardControl_LocationControls_MyLocation, StringResource.CardControl_LocationControls_MyLocationSubtext);
        usOnlyToggle = bindSwitchRow(R.id.CardControl_LocationControls_USOnly, config.isUsOnlyEnabled(),
                StringResource.CardControl_LocationControls_USOnly, StringResource.CardControl_LocationControls_USOnlySubtext);
        bindRow(R.id.CardControl_LocationControls_Regions, config.isRegionsEnabled(),
                StringResource.CardControl_LocationControls_CustomRegion, StringResource.CardControl_LocationControls_CustomRegionSubtext);
        bindRow(R.id.CardControl_LocationControls_MerchantStates, config.isMerchantStateListControlEnabled(),
                StringResource.CardControl_MerchantStateList_Title, StringResource.CardControl_MerchantStateList_SubTitle);

        // Runs last because it needs both toggles bound above.
        showToggleStates();
    }

    private View bindRow(int rowId, boolean enabled, StringResource title, StringResource subtitle)
    {
        View row = rootView.findViewById(rowId);
        row.setVisibility(enabled ? View.VISIBLE : View.GONE);
        ((TextView) row.findViewById(R.id.CardControl_LocationControls_Row_Title)).setText(title.getResourceValue());
        ((TextView) row.findViewById(R.id.CardControl_LocationControls_Row_Subtitle)).setText(subtitle.getResourceValue());
        // Every row, switch rows included, gets this fragment as click listener, so onClick tells
        // rows apart by id.
        row.setOnClickListener(this);
        return row;
    }

    private SwitchCompat bindSwitchRow(int rowId, boolean enabled, StringResource title, StringResource subtitle)
    {
        // The toggle is looked up inside its own row, so both switch rows can share the one toggle
        // id.
        return (SwitchCompat) bindRow(rowId, enabled, title, subtitle).findViewById(R.id.CardControl_LocationControls_Row_Toggle);
    }

    /**
     * The listeners are detached while the switches follow the card, so no update is sent.
     */
    private void showToggleStates()
    {
        myLocationToggle.setOnCheckedChangeListener(null);
        usOnlyToggle.setOnCheckedChangeListener(null);
        myLocationToggle.setChecked(card.isMyLocationEnabled());
        usOnlyToggle.setChecked(card.isUsOnlyEnabled());
        myLocationToggle.setOnCheckedChangeListener(this);
        usOnlyToggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Tapping a switch row flips its toggle, which calls onCheckedChanged and sends the update
        // just as touching the switch does; rows hidden with GONE can't be tapped.
        switch (view.getId())
        {
            case R.id.CardControl_LocationControls_MyLocation:
                myLocationToggle.toggle();
                break;
            case R.id.CardControl_LocationControls_USOnly:
                usOnlyToggle.toggle();
                break;
            case R.id.CardControl_LocationControls_Regions:
                navigateTo(CardControlRegionsFragment.newInstance(context, card), true);
                break;
            case R.id.CardControl_LocationControls_MerchantStates:
                navigateTo(CardMerchantStateFragment.newInstance(card), true);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The change is made on a clone so the card keeps its old value until the server answers.
        // For example, switching US only on sends a clone with US only on; if the post fails,
        // showToggleStates turns the switch back off from the unchanged card.
        CardControlCard editedCard = card.clone();
        CardControlUpdateCard.RequestType requestType;

        // Any other button is the US only switch, since only these two switches ever get this
        // listener.
        if (buttonView == myLocationToggle)
        {
            editedCard.setMyLocationEnabled(isChecked);
            requestType = CardControlUpdateCard.RequestType.LocationsCurrentLocation;
        }
        else
        {
            editedCard.setUsOnlyEnabled(isChecked);
            requestType = CardControlUpdateCard.RequestType.LocationsUSOnly;
        }

        CardControlUpdateCard updateCard = new CardControlUpdateCard();
        updateCard.setRequestType(requestType);
        updateCard.setCardControlCardId(editedCard.getCardControlId());
        updateCard.setCard(editedCard);

        String endPoint = getString(R.string.WebApi_PostCardControlUpdateCard);
        MobileBankingConnector.getInstance(activity).getService().post(activity, endPoint, CardControlCard.class, updateCard, new CardUpdateCallback());
    }

    /**
     * The background location service reports the device position for every subscriber that has
     * my location on; it runs while that set is not empty.
     */
    private void updateLocationSubscription()
    {
        Set<String> stored = AppPreferences.getQuickAccessAccounts(activity, "CardControlSubscribers");
        // The stored set is copied before it is changed, so the set returned by AppPreferences is
        // not edited in place.
        Set<String> subscribers = stored == null ? new HashSet<String>() : new HashSet<>(stored);

        // The card is read after onSuccess copied the server's result into it, so the set follows
        // what the server saved.
        if (card.isMyLocationEnabled())
            subscribers.add(user.getSubscriberReferenceId());
        else
            subscribers.remove(user.getSubscriberReferenceId());

        AppPreferences.setQuickAccessAccounts(activity, "CardControlSubscribers", subscribers);

        // An empty set starts nothing here, and this method does not stop the service.
        if (!subscribers.isEmpty())
            activity.startService(new Intent(activity, CardControlMyLocationService.class));
    }

    /**
     * Inner class, so its steps can use the fragment's card, toggles and progress methods.
     */
    private class CardUpdateCallback extends ServiceCallback<CardControlCard>
    {
        @Override
        public void onStart()
        {
            showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess(CardControlCard serviceResult)
        {
            if (serviceResult == null)
            {
                // A null result counts as a failure with no message, which then shows the
                // unknown-error text.
                onFailure(null);
                return;
            }

            dismissProgress();
            // The order matters: the card must hold the server's values before the subscription
            // update and the switches read it.
            card.setCardControlCard(serviceResult);
            updateLocationSubscription();
            showToggleStates();
            Toast.makeText(activity, StringResource.CardControl_SuccessfullyUpdated.getResourceValue(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(String message)
        {
            dismissProgress();

            // Null and empty messages both fall back to the generic unknown error text.
            if (message == null || message.isEmpty())
                message = StringResource.CommonError_UnknownError.getResourceValue();

            DialogHelper.showConfirmation(activity, message);

            // The switches go back to what the card still says.
            showToggleStates();
        }
    }
}
