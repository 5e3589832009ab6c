/*
 * Lets the user switch merchant types on or off for one card and submit the result.
 * onActivityCreated reads the card from the "CardToConfigure" argument and calls populateList.
 * populateList clones originalCard into workingCard, sorts its merchant types, gives
 * MerchantTypeAdapter the objects taken from workingCard, and wires up the submit button.
 * submitMerchantTypes posts workingCard. On success UpdateCardCallback copies the reply into
 * originalCard; in either case populateList runs again, so a failed submit drops the edits by
 * re-cloning the unchanged original.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Animators.FadeInAnimator;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Models.CardControlMerchantType;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.SwitchColorHelper;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlMerchants;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.jhfcu.MobileBanking.R;

public class CardControlMerchantTypesFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Looked up again on every populateList call.
     */
    ListView merchantTypesList;

    /**
     * Last confirmed card state. It is changed only after a successful update, and every edit
     * session starts from a copy of it.
     */
    private CardControlCard originalCard;
    /**
     * Editable copy built by populateList; the switch listeners get merchant type objects from its
     * list, and submitMerchantTypes sends it.
     */
    private CardControlCard workingCard;

    /**
     * Uses the view holder pattern, so a recycled row skips inflation and the findViewById
     * lookups.
     */
    class MerchantTypeAdapter extends ArrayAdapter<CardControlMerchantType> {

        private class MerchantTypeViewHolder {

            TextView label;

            SwitchCompat toggleSwitch;
        }

        private final Context context;

        private final LayoutInflater inflater;

        /**
         * Read once in the constructor and applied only when a row is first inflated.
         */
        private int backgroundColor;

        public MerchantTypeAdapter(Context context, ArrayList<CardControlMerchantType> objects) {
            super(context, R.layout.list_item_cardcontrol_merchanttype, objects);
            this.context = context;
            this.inflater = LayoutInflater.from(context);

            backgroundColor = BrandingColors.getThemeListColor(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CardControlMerchantType merchantType = getItem(position);
            MerchantTypeViewHolder holder;

            // Only a newly inflated row gets its background, switch colours and holder; a recycled
            // view reuses the holder stored in its tag.
            if (convertView == null) {
                holder = new MerchantTypeViewHolder();
                convertView = inflater.inflate(R.layout.list_item_cardcontrol_merchanttype,
                        parent, false);

                convertView.setBackgroundColor(backgroundColor);

                holder.label = (TextView) convertView.findViewById(R.id.CardControl_MerchantType_Label);
                holder.toggleSwitch = (SwitchCompat) convertView.findViewById(R.id.CardControl_MerchantType_ToggleSwitch);

                SwitchColorHelper.applyBrandedSwitchColors(context, holder.toggleSwitch);

                convertView.setTag(holder);
            } else {
                holder = (MerchantTypeViewHolder) convertView.getTag();
            }

            holder.label.setText(merchantType.getDisplayLabel());
            // The old listener is removed before setChecked. Otherwise a recycled view's listener,
            // still tied to the item it showed before, would fire for that item when the switch is
            // set to this item's state.
            holder.toggleSwitch.setOnCheckedChangeListener(null);
            holder.toggleSwitch.setChecked(merchantType.isEnabled());
            holder.toggleSwitch.setOnCheckedChangeListener(new MerchantTypeCheckedListener(this,
                    merchantType));

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * Starts a fresh edit session; it runs when the fragment is set up and again after every
     * submit result.
     */
    private void populateList() {

        // create a copy of the card to begin editing settings
        workingCard = originalCard.clone();

        merchantTypesList = (ListView) rootView.findViewById(R.id.CardControl_MerchantTypesConfig_MerchantTypesList);

        String instructions = StringResource.CardControl_MerchantTypes_Header.getResourceValue();

        // the header is added only once, the list is repopulated after each update
        if (instructions != null && !instructions.isEmpty()
                && merchantTypesList.getHeaderViewsCount() == 0) {
            // Builds the instructions header; the visibility check above means at most one is
            // added, however often the list is repopulated.
            LayoutInflater inflater = getLayoutInflater(new Bundle());
            View headerLayout = inflater.inflate(R.layout.fragment_cardcontrol_list_header, null);

            TextView header = (TextView) headerLayout.findViewById(R.id.CardControl_ListHeader_Instructions);
            header.setText(instructions);

            merchantTypesList.addHeaderView(headerLayout);
        }

        // sort the list for display
        Collections.sort(workingCard.getMerchantTypes(),
                CardControlMerchantType.MerchantTypeComparator);

        // create an adapter and populate list
        merchantTypesList.setAdapter(new MerchantTypeAdapter(activity, workingCard.getMerchantTypes()));

        // animate the list in if it is not visible yet
        if (merchantTypesList.getVisibility() != View.VISIBLE) {

            FadeInAnimator fadeIn = new FadeInAnimator();

            // The listener receives this fragment and runs when the fade-in ends.
            fadeIn.setEndListener(new AnimationEndVisibilityListener(this));

            // prepare the list animation
            Animation listAnimation = fadeIn.createAnimation(activity);

            merchantTypesList.startAnimation(listAnimation);
        }

        // The text and click listener are set on every call; onClick sends only this button's id
        // to submitMerchantTypes.
        Button submitButton = (Button) rootView.findViewById(R.id.CardControl_MerchantTypesConfig_Submit);
        submitButton.setText(StringResource.Misc_Submit.getResourceValue());
        submitButton.setOnClickListener(this);
    }

    /**
     * Sends a MerchantTypes update that carries workingCard's card-control id and the whole
     * working card; the reply is parsed as a CardControlCard.
     */
    private void submitMerchantTypes() {

        String endpoint = getString(R.string.WebApi_PostCardControlUpdateCard);

        CardControlUpdateCard update = new CardControlUpdateCard();

        update.setRequestType(CardControlUpdateCard.RequestType.MerchantTypes);
        update.setCardControlCardId(workingCard.getCardControlId());
        update.setCard(workingCard);

        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        connector.getService().sendRequest(activity, endpoint, CardControlCard.class, update, new UpdateCardCallback());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The card must be bundled under "CardToConfigure", as newInstance does; without it, setup
        // stops with an exception before the list is built.
        originalCard = arguments.getParcelable("CardToConfigure");

        if (originalCard == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please " +
                    "provide the card to configure.");
        }

        populateList();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.CardControl_MerchantTypesConfig_Submit) {
            submitMerchantTypes();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_merchanttypesconfig);
    }

    /**
     * Reports the submit result and rebuilds the list in every case.
     */
    private class UpdateCardCallback extends ServiceCallback<CardControlCard> {

        @Override
        public void onStart() {
            // The notice shows while the update request is under way; both outcomes call
            // dismissProgress.
            showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess(CardControlCard updatedCard) {

            if (updatedCard == null) {
                onFailure((String) null);
            } else {
                dismissProgress();

                // The server's card is copied into originalCard before populateList, so the new
                // clone shows the confirmed settings.
                originalCard.setCardControlCard(updatedCard);

                // populate list using updated card data
                populateList();

                Toast.makeText(activity,
                        StringResource.CardControl_SuccessfullyUpdated.getResourceValue(),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(String message) {
            dismissProgress();

            // A null message falls back to the generic unknown-error text.
            String error = message != null ?
                    message : StringResource.CommonError_UnknownError.getResourceValue();
            DialogHelper.showMessage(error, activity);

            // reload the list using original card data
            populateList();
        }
    }

    /**
     * Creates a new instance of CardControlMerchantTypesFragment for the specified card.
     * @return A new instance of CardControlMerchantTypesFragment
     */
    public static CardControlMerchantTypesFragment newInstance(Context context, CardControlCard card) {

        // The card is stored under "CardToConfigure", the key onActivityCreated reads, and the
        // feature is CardControlMerchants.
        CardControlMerchantTypesFragment fragment = new CardControlMerchantTypesFragment();

        fragment.feature = new CardControlMerchants(context);

        Bundle arguments = new Bundle();
        arguments.putParcelable("CardToConfigure", card);

        fragment.setArguments(arguments);

        return fragment;
    }
}
