/*
 * Fetches the member's cards from the card-control service and lists them. Picking a card either
 * explains why it cannot be added or asks the member to confirm. memberCards holds the fetched
 * list for the fragment's lifetime, so when the view is rebuilt the list is shown again without a
 * new request. isRegistered, read from the arguments, only decides which configuration mode
 * openAddCardSettings passes to the device settings screen.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvano.MobileBanking.Adapters.MemberCardAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNMemberCard;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlAddCard;
import com.dalvano.MobileBanking.Services.Models.GetMemberCardsResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

import java.util.ArrayList;

/**
 * Lists the member's debit and credit cards so one can be added to card control. A card that is
 * already added or pending cannot be picked; any other card goes on to the alert device screen.
 */
public class AddCardFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    /**
     * Read again from the arguments on every onActivityCreated. It is false when the bundle is
     * missing.
     */
    private boolean isRegistered;
    /**
     * Null until the first successful response. After that it is the list shown, and
     * deleteMemberCard shrinks it.
     */
    private ArrayList<CNMemberCard> memberCards;

    /**
     * @param isRegistered Whether the member is already registered for card control; a first card
     *                     registers the member, later cards are added to the registration.
     */
    public static AddCardFragment newInstance(boolean isRegistered)
    {
        AddCardFragment fragment = new AddCardFragment();
        fragment.feature = new CardControlAddCard();

        Bundle arguments = new Bundle();
        // Read back under the same key in onActivityCreated.
        arguments.putBoolean("IsRegistered", isRegistered);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_addcard);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        isRegistered = arguments != null && arguments.getBoolean("IsRegistered");
        ((TextView) rootView.findViewById(R.id.CardControl_AddCard_Title)).setText(StringResource.CardControl_AddCard_Title.getResourceValue());

        // Cards kept from an earlier load are shown again without a request.
        if (memberCards == null)
            loadMemberCards();
        else
            showMemberCards();
    }

    private void loadMemberCards()
    {
        String url = getString(R.string.WebApi_GetCardControlMemberCards);
        // Progress, success and failure are all handled by MemberCardsCallback.
        MobileBankingConnector.getInstance(activity).getService().get(activity, url, GetMemberCardsResponse.class, new MemberCardsCallback());
    }

    private void showMemberCards()
    {
        ListView list = (ListView) rootView.findViewById(R.id.CardControl_AddCard_List);
        TextView emptyMessage = (TextView) rootView.findViewById(R.id.CardControl_AddCard_Empty);

        // With no cards, only the message is shown. No adapter or click listener is attached.
        if (memberCards.isEmpty())
        {
            emptyMessage.setText(StringResource.CardControl_AddCard_Error_NoCardsSubtitle.getResourceValue());
            emptyMessage.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            return;
        }

        emptyMessage.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, so the list always reflects the current
        // memberCards.
        list.setAdapter(new MemberCardAdapter(activity, memberCards));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        CNMemberCard card = (CNMemberCard) adapterView.getItemAtPosition(position);

        if (card == null)
            return;

        // Added is checked before pending, so a card that reports both gets the already-registered
        // alert.
        if (card.hasBeenAdded())
            DialogHelper.showAlertWithButton(activity, StringResource.CardControl_AddCard_Error_AlreadyRegisteredTitle.getResourceValue(),
                    StringResource.CardControl_AddCard_Error_AlreadyRegisteredSubtitle.getResourceValue(), StringResource.Misc_Ok.getResourceValue(), null);
        else if (card.isPending())
            DialogHelper.showAlertWithButton(activity, StringResource.CardControl_AddCard_Error_PendingTitle.getResourceValue(),
                    StringResource.CardControl_AddCard_Error_PendingSubtitle.getResourceValue(), StringResource.Misc_Ok.getResourceValue(), null);
        else
            new AlertDialog.Builder(activity)
                    .setTitle(StringResource.CardControl_AddCard_Title.getResourceValue())
                    .setMessage(card.getMaskedCardNumber())
                    .setPositiveButton(StringResource.Misc_Add.getResourceValue(), new CardRemoveClickListener(this, card))
                    .setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), null)
                    .show();
    }

    /**
     * Opens the alert device screen for the chosen card. Registering the member and adding a card
     * to an existing registration both end in the same add-card request.
     */
    final void openAddCardSettings(CNMemberCard memberCard)
    {
        CardControlCard card = new CardControlCard();
        card.setEphemeralId(memberCard.getEphemeralId());
        card.setMaskedCardNumber(memberCard.getMaskedCardNumber());
        card.setDebitCard(memberCard.isDebitCard());

        // For example, isRegistered true gives AddDebitCard and false gives RegisterUser. A credit
        // card also gets AddDebitCard, since its debit flag travels on the card instead.
        FragmentCardControlUserDeviceSettings.ConfigMode mode = isRegistered
                ? FragmentCardControlUserDeviceSettings.ConfigMode.AddDebitCard
                : FragmentCardControlUserDeviceSettings.ConfigMode.RegisterUser;
        navigateTo(FragmentCardControlUserDeviceSettings.newInstance(mode, card), true);
    }

    /**
     * Takes the card out of the list shown here.
     */
    final void deleteMemberCard(CNMemberCard card)
    {
        // ArrayList.remove matches by equals and does nothing if the card is absent. Removing the
        // last card switches the screen to the no-cards message.
        memberCards.remove(card);
        showMemberCards();
    }

    private class MemberCardsCallback extends ServiceCallback<GetMemberCardsResponse>
    {
        @Override
        public void onStart()
        {
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(GetMemberCardsResponse response)
        {
            if (response == null)
            {
                // A null response is handled like a failure with no message, so the generic
                // could-not-register text is shown.
                onFailure(null);
                return;
            }

            dismissProgress();

            // Debit cards are listed first, so the adapter's section headers come out in that order.
            memberCards = new ArrayList<>();
            if (response.getDebitCards() != null)
                memberCards.addAll(response.getDebitCards());
            if (response.getCreditCards() != null)
                memberCards.addAll(response.getCreditCards());

            showMemberCards();
        }

        @Override
        public void onFailure(String message)
        {
            dismissProgress();

            // A null or empty service message falls back to the generic could-not-register text.
            if (message == null || message.isEmpty())
                message = StringResource.CardControl_AddCard_Error_CouldNotRegister.getResourceValue();

            DialogHelper.showMessage(message, activity);
        }
    }
}
