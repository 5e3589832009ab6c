/*
 * Lets the user turn individual transaction types on or off for one card-control card and submit
 * the result. newInstance bundles the card as a parcelable argument, and onActivityCreated reads
 * it back and calls setupList. setupList clones the card, sorts the clone's transaction types and
 * binds them to a list through TxnTypeAdapter, which gives each switch a CardTxnTypeToggleListener
 * for its item in the clone. The submit button sends the clone to the update-card endpoint.
 * CardUpdateCallback then copies the server's answer into the original card and rebuilds the list,
 * or shows the error and rebuilds from the original.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Animators.FadeInAnimator;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Models.CardControlTxnType;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.SwitchColorHelper;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlTransactionTypes;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.jhfcu.MobileBanking.R;

public class CardControlTxnTypesFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Card as passed in the arguments; in this class it is changed only by a successful server
     * response in CardUpdateCallback.
     */
    private CardControlCard card;
    /**
     * Working copy made fresh from card on every setupList call; its transaction types are what
     * the list shows and what submitUpdate sends.
     */
    private CardControlCard editedCard;
    ListView txnTypesList;

    public CardControlTxnTypesFragment() {}

    private void setupList() {
        // Each call starts a new copy from card, so a rebuild after a failed update is based on
        // card rather than on the edited copy.
        editedCard = card.clone();

        txnTypesList = (ListView) rootView.findViewById(R.id.CardControl_TxnTypesConfig_TxnTypesList);

        // Set header message if present
        String header = StringResource.CardControl_TransactionTypes_Header.getResourceValue();

        // The header-count check stops repeated setupList calls, such as the ones after each
        // update response, from stacking a second header onto the same list.
        if (header != null && !header.isEmpty() && txnTypesList.getHeaderViewsCount() == 0) {
            View listHeader = getLayoutInflater(new Bundle()).inflate(R.layout.fragment_cardcontrol_list_header, null);
            TextView instructions = (TextView) listHeader.findViewById(R.id.CardControl_ListHeader_Instructions);
            instructions.setText(header);

            txnTypesList.addHeaderView(listHeader);
        }

        // The sort works in place on the clone's list, which the adapter then shows, so rows
        // appear in TxnTypeComparator order.
        Collections.sort(editedCard.getTransactionTypes(), CardControlTxnType.TxnTypeComparator);
        TxnTypeAdapter adapter = new TxnTypeAdapter(activity, editedCard.getTransactionTypes());
        txnTypesList.setAdapter(adapter);

        // The fade-in runs only when the list is not already visible;
        // VisibilityOnAnimationEndListener gets this fragment for the end of the animation.
        if (txnTypesList.getVisibility() != View.VISIBLE) {
            FadeInAnimator animator = new FadeInAnimator();
            animator.setEndListener(new VisibilityOnAnimationEndListener(this));
            txnTypesList.startAnimation(animator.createAnimation(activity));
        }

        Button submitButton = (Button) rootView.findViewById(R.id.CardControl_TxnTypesConfig_Submit);
        submitButton.setText(StringResource.Misc_Submit.getResourceValue());
        // The fragment itself handles the click, and onClick reacts only to the submit button's
        // id.
        submitButton.setOnClickListener(this);
    }

    private void submitUpdate() {
        String endpoint = getString(R.string.WebApi_PostCardControlUpdateCard);
        CardControlUpdateCard request = new CardControlUpdateCard();
        // The whole edited card is sent, tagged with the TransactionTypes request type and the
        // card's control id.
        request.setRequestType(CardControlUpdateCard.RequestType.TransactionTypes);
        request.setCardControlCardId(editedCard.getCardControlId());
        request.setCard(editedCard);

        MobileBankingConnector.getInstance(activity).getService().sendRequestWithBody(activity, endpoint,
                CardControlCard.class, request, new CardUpdateCallback());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_txntypes);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The key must match the one newInstance writes; a missing card stops the fragment with an
        // exception instead of showing an empty list.
        card = arguments.getParcelable("CardToConfigure");

        if (card == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");
        }

        setupList();
    }

    public static CardControlTxnTypesFragment newInstance(Context context, CardControlCard card) {
        CardControlTxnTypesFragment instance = new CardControlTxnTypesFragment();
        instance.feature = new CardControlTransactionTypes(context);

        Bundle args = new Bundle();
        args.putParcelable("CardToConfigure", card);

        instance.setArguments(args);

        return instance;
    }

    /**
     * Binds each CardControlTxnType to a row with a label and a branded switch, reusing rows
     * through a view holder kept in the row's tag.
     */
    class TxnTypeAdapter extends ArrayAdapter<CardControlTxnType> {
        private final Context context;
        private final LayoutInflater inflater;
        private int listColor;
        public TxnTypeAdapter(Context context, ArrayList<CardControlTxnType> txnTypes) {
            super(context, R.layout.list_item_cardcontrol_txntype, txnTypes);
            this.context = context;
            this.inflater = LayoutInflater.from(context);

            // The theme list color is looked up once per adapter and used as the background of
            // each newly inflated row.
            this.listColor = BrandingColors.getThemeListColor(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CardControlTxnType item = getItem(position);

            TxnTypeViewHolder viewHolder;

            if (convertView == null) {
                viewHolder = new TxnTypeViewHolder();
                convertView = inflater.inflate(R.layout.list_item_cardcontrol_txntype, parent, false);
                convertView.setBackgroundColor(listColor);

                viewHolder.label = (TextView) convertView.findViewById(R.id.CardControl_TxnType_Label);
                viewHolder.toggle = (SwitchCompat) convertView.findViewById(R.id.CardControl_TxnType_ToggleSwitch);
                SwitchColorHelper.applyBrandedSwitchColors(context, viewHolder.toggle);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TxnTypeViewHolder) convertView.getTag();
            }

            viewHolder.label.setText(item.getDisplayLabel());

            // The old listener is detached before setChecked, because a recycled row still holds
            // the listener for its previous item, which would otherwise fire and change that item.
            viewHolder.toggle.setOnCheckedChangeListener(null);
            viewHolder.toggle.setChecked(item.isEnabled());
            viewHolder.toggle.setOnCheckedChangeListener(new CardTxnTypeToggleListener(this, item));

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        private class TxnTypeViewHolder {
            TextView label;
            SwitchCompat toggle;
        }
    }

    private class CardUpdateCallback extends ServiceCallback<CardControlCard> {

        @Override
        public void onStart() {
            // The notice shows while the update is in flight; both the success and the failure
            // path call dismissProgress.
            showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess(CardControlCard updatedCard) {
            // A null body is treated as a failure, so the user still gets a message and the list
            // is rebuilt.
            if (updatedCard != null) {
                dismissProgress();
                // The server's card is merged into the original before setupList clones it again,
                // so the rebuilt list starts from the returned data.
                card.setCardControlCard(updatedCard);
                setupList();

                Toast.makeText(activity, StringResource.CardControl_SuccessfullyUpdated.getResourceValue(), Toast.LENGTH_SHORT).show();
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            dismissProgress();
            if (errorMessage == null) {
                errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
            }

            DialogHelper.showMessage(errorMessage, activity);
            // Rebuilding from card drops the edited copy and shows the types as last stored in
            // card.
            setupList();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.CardControl_TxnTypesConfig_Submit) {
            submitUpdate();
        }
    }
}
