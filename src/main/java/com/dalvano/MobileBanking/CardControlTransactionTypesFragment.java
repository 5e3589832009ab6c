/*
 * Lets the user turn internet transactions on or off for one card and posts the change to the web
 * API. The card comes in through the fragment arguments and is copied into editedCard. The
 * checkbox edits only that copy until Submit sends it. UpdateCardCallback either stores the
 * server's card in cardArgument or shows an error. Both outcomes call bindView again, which clones
 * cardArgument afresh and so drops any unsent edits.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlTransactionTypes;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class CardControlTransactionTypesFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The last confirmed card. It starts as the argument and is updated in place from each
     * successful response. The checkbox never writes to it.
     */
    private CardControlCard cardArgument;

    /**
     * Working copy that InternetTxnCheckedListener writes and submitUpdate sends. Every bindView
     * replaces it with a new clone.
     */
    CardControlCard editedCard;

    /**
     * Rebuilds all screen state from cardArgument. It runs after creation, after a successful
     * update and after a failure, so it must stay safe to repeat.
     */
    private void bindView() {
        editedCard = cardArgument.clone();

        View disclaimerPSCU = rootView.findViewById(R.id.CardControl_TxnTypes_PSCU_Header);

        String disclaimerText = StringResource.CardControl_TransactionTypes_Header.getResourceValue();
        // A null or empty header string hides the whole header block instead of showing an empty
        // label.
        if (disclaimerText == null || disclaimerText.isEmpty())
            disclaimerPSCU.setVisibility(View.GONE);
        else {
            TextView disclaimerLabel = disclaimerPSCU.findViewById(R.id.CardControl_ListHeader_Instructions);
            disclaimerLabel.setText(disclaimerText);
            disclaimerPSCU.setVisibility(View.VISIBLE);
        }

        TextView allowInternetTxnLabel = rootView.findViewById(R.id.CardControl_TxnTypes_PSCU_InternetTxn_Label);
        allowInternetTxnLabel.setText(StringResource.CardControl_TransactionTypes_AllowInternetTransactions.getResourceValue());

        CheckBox internetCheckbox = rootView.findViewById(R.id.CardControl_TxnTypes_PSCU_InternetTxn_CheckBox);
        // The box is set from the clone before this bind's listener is attached.
        internetCheckbox.setChecked(editedCard.isInternetTxnAllowed());
        internetCheckbox.setOnCheckedChangeListener(new InternetTxnCheckedListener(this));

        Button submit = rootView.findViewById(R.id.CardControl_TxnTypes_PSCU_Submit);
        submit.setText(StringResource.Misc_Submit.getResourceValue());
        submit.setOnClickListener(this);
    }

    private void submitUpdate() {
        String url = getString(R.string.WebApi_PostCardControlUpdateCard);
        CardControlUpdateCard request = new CardControlUpdateCard();
        // The request is tagged as a transaction types update and carries the card's control id
        // and the whole edited card.
        request.setRequestType(CardControlUpdateCard.RequestType.TransactionTypes);
        request.setCardControlCardId(editedCard.getCardControlId());
        request.setCard(editedCard);

        MobileBankingConnector.getInstance(activity).getService()
                .sendRequest(activity, url, CardControlCard.class, request, new UpdateCardCallback());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The key must match the one written in newInstance.
        cardArgument = arguments.getParcelable("CardControlCard");

        // A missing card fails fast here, so bindView never clones null.
        if (cardArgument == null)
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");

        bindView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.CardControl_TxnTypes_PSCU_Submit) {
            submitUpdate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_txntypes_pscu);
    }

    public static CardControlTransactionTypesFragment newInstance(Context context, CardControlCard card) {
        CardControlTransactionTypesFragment fragment = new CardControlTransactionTypesFragment();
        fragment.feature = new CardControlTransactionTypes(context);

        Bundle args = new Bundle();
        args.putParcelable("CardControlCard", card);
        fragment.setArguments(args);

        return fragment;
    }

    private class UpdateCardCallback extends ServiceCallback<CardControlCard> {
        @Override
        public void onStart() {
            showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess2(CardControlCard card) {
            // A null body counts as a failure, so the user sees the generic unknown error.
            if (card != null) {
                dismissProgress();
                // The server's card becomes the new baseline before the view is rebound from it.
                cardArgument.setCardControlCard(card);
                bindView();
                Toast.makeText(activity, StringResource.CardControl_SuccessfullyUpdated.getResourceValue(), Toast.LENGTH_SHORT).show();
            }
            else
                onFailure((String) null);
        }

        @Override
        public void onFailure(String errorMessage) {
            dismissProgress();
            if (errorMessage == null)
                errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
            DialogHelper.showConfirmation(activity, errorMessage);
            // Rebinding resets the checkbox to cardArgument, which reverts the change that was not
            // saved.
            bindView();
        }
    }
}
