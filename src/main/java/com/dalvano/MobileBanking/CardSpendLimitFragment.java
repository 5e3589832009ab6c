/*
 * Lets the user set a card's maximum per-transaction spending limit. onActivityCreated reads the
 * card from the arguments that newInstance stores. populateForm then fills the form from a clone
 * of that card and chooses create or update. Tapping Submit reads the amount, switches to delete
 * if the field is empty, and posts the edited card to the web API. UpdateCardCallback shows
 * progress. On success it copies the server's card into card, and after either outcome it calls
 * populateForm, so the form is rebuilt from the last confirmed card.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Types.CardControlCRUDAction;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlSpendingLimits;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.MobileBankingEditTextCurrency;

import java.text.NumberFormat;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

public class CardSpendLimitFragment extends BaseFragment implements View.OnClickListener {
    /**
     * CRUD action sent with the update. populateForm sets it to UPDATE or CREATE, and
     * saveSpendingLimit overrides it with DELETE when the field is cleared.
     */
    private String crudAction;
    /**
     * Last confirmed card state; it changes only when a successful response is merged into it.
     */
    private CardControlCard card;
    /**
     * Working copy that the form edits, so card keeps its values until the server confirms the
     * change.
     */
    private CardControlCard editedCard;

    /**
     * Rebuilds the whole form from card. Any value typed but not saved is replaced, and crudAction
     * is recomputed.
     */
    private void populateForm() {
        // Recloning here discards earlier edits, which is why both callback outcomes call this
        // method to reset the form.
        editedCard = card.clone();
        String resourceValue = StringResource.CardControl_SpendingLimits_Header.getResourceValue();
        if (resourceValue != null && !resourceValue.isEmpty()) {
            ((TextView) rootView.findViewById(R.id.CardControl_SpendLimitConfig_Instructions)).setText(resourceValue);
            // 0 is View.VISIBLE: the header is shown only when the header text exists and is not
            // empty.
            rootView.findViewById(R.id.CardControl_SpendLimitConfig_Header).setVisibility(0);
        } else {
            // 8 is View.GONE, so the empty header takes no space.
            rootView.findViewById(R.id.CardControl_SpendLimitConfig_Header).setVisibility(8);
        }
        ((TextView) rootView.findViewById(R.id.CardControl_SpendLimitConfig_MaxTxnLimit_Title))
                .setText(StringResource.CardControl_SpendingLimits_MaxTransaction.getResourceValue());
        MobileBankingEditTextCurrency mobileBankingEditTextCurrency = (MobileBankingEditTextCurrency) rootView.findViewById(R.id.CardControl_SpendLimitConfig_MaxTxnLimit_Value);
        mobileBankingEditTextCurrency.setHint(StringResource.CardControl_SpendingLimits_NoLimit.getResourceValue());
        mobileBankingEditTextCurrency.setHideCents(true);
        // An existing limit decides the action: with a stored amount the submit is an UPDATE,
        // without one it is a CREATE.
        String maxTxnAmount = editedCard.getMaxTxnAmount();
        if (maxTxnAmount != null && !maxTxnAmount.isEmpty()) {
            // Formats with US currency and no fraction digits, so a stored "1500" is shown as
            // "$1,500", matching the field's hidden cents.
            NumberFormat instance = NumberFormat.getCurrencyInstance(Locale.US);
            instance.setMaximumFractionDigits(0);
            mobileBankingEditTextCurrency.setText(instance.format(Double.parseDouble(maxTxnAmount)));
            crudAction = CardControlCRUDAction.UPDATE.toString();
        } else {
            crudAction = CardControlCRUDAction.CREATE.toString();
        }
        Button button = (Button) rootView.findViewById(R.id.CardControl_SpendLimitConfig_Submit);
        button.setText(StringResource.Misc_Submit.getResourceValue());
        button.setOnClickListener(this);
    }

    /**
     * Reads the field, stores the stripped amount on editedCard or clears it, and then submits.
     */
    private void saveSpendingLimit() {
        String string = ((EditText) rootView.findViewById(R.id.CardControl_SpendLimitConfig_MaxTxnLimit_Value)).getText()
                .toString();
        if (!string.isEmpty()) {
            editedCard.setMaxTxnAmount(stripCurrencyFormat(string));
        } else {
            editedCard.setMaxTxnAmount(null);
            crudAction = CardControlCRUDAction.DELETE.toString();
        }
        submitCardUpdate();
    }

    /**
     * Builds a SpendingLimitControl request that sends the same crudAction for both the preference
     * and the threshold action. The request posts to the URL from the
     * WebApi_PostCardControlUpdateCard string, and the reply is handled by UpdateCardCallback.
     */
    private void submitCardUpdate() {
        String string = getString(R.string.WebApi_PostCardControlUpdateCard);
        CardControlUpdateCard updateCard = new CardControlUpdateCard();
        updateCard.setRequestType(CardControlUpdateCard.RequestType.SpendingLimitControl);
        updateCard.setPreferenceAction(crudAction);
        updateCard.setThresholdAction(crudAction);
        updateCard.setCardControlCardId(editedCard.getCardControlId());
        updateCard.setCard(editedCard);
        MobileBankingConnector.getInstance(context).getService()
                .post(context, string, CardControlCard.class, updateCard, new UpdateCardCallback());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Reads the card from the "CardToConfigure" key that newInstance writes; without it the
        // screen cannot be built, so it throws.
        card = (CardControlCard) arguments.getParcelable("CardToConfigure");
        if (card == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");
        }
        populateForm();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.CardControl_SpendLimitConfig_Submit) {
            saveSpendingLimit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.inflateLayout(layoutInflater, viewGroup, R.layout.fragment_cardcontrol_spendlimitconfig);
    }

    /**
     * The only shown way to supply the card. It also attaches the spending-limits feature the base
     * fragment uses.
     */
    public static CardSpendLimitFragment newInstance(Context context, CardControlCard cardControlCard) {
        CardSpendLimitFragment cardSpendLimitFragment = new CardSpendLimitFragment();
        cardSpendLimitFragment.feature = new CardControlSpendingLimits(context);
        Bundle arguments = new Bundle();
        arguments.putParcelable("CardToConfigure", cardControlCard);
        cardSpendLimitFragment.setArguments(arguments);
        return cardSpendLimitFragment;
    }

    /**
     * Removes every "$", "," and "." from the displayed text, so "$1,500" becomes "1500". If
     * nothing is left, it returns null instead of an empty string.
     */
    private String stripCurrencyFormat(String s) {
        String replaceAll = s.replaceAll("[$,.]", "");
        return replaceAll.isEmpty() ? null : replaceAll;
    }

    private class UpdateCardCallback extends ServiceCallback<CardControlCard> {
        @Override
        public void onStart() {
            CardSpendLimitFragment.this.showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess2(CardControlCard cardControlCard) {
            // A null body is treated as a failure, so the user sees the unknown-error message.
            if (cardControlCard != null) {
                CardSpendLimitFragment.this.dismissProgress();
                // The server's card is merged into card before repopulating, so the next clone
                // reflects the saved limit.
                CardSpendLimitFragment.this.card.setCardControlCard(cardControlCard);
                CardSpendLimitFragment.this.populateForm();
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(CardSpendLimitFragment.this.context, StringResource.CardControl_SuccessfullyUpdated.getResourceValue(), 0).show();
            } else {
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String message) {
            CardSpendLimitFragment.this.dismissProgress();
            // Falls back to the generic unknown-error text when no message is given, as in the
            // null-body case above.
            String errorMessage = message == null ? StringResource.CommonError_UnknownError.getResourceValue() : message;
            DialogHelper.showConfirmation(CardSpendLimitFragment.this.context, errorMessage);
            // Repopulates from the unchanged card, which reverts the form to the last confirmed
            // limit after a failed save.
            CardSpendLimitFragment.this.populateForm();
        }
    }
}
