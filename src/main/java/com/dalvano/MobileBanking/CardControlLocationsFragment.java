/*
 * Shows the location controls of one card control card and saves its my-location switch to the
 * server. newInstance stores the card in the fragment arguments; refresh reads it back into
 * cardControlCard and posts CardControlLocationsRefreshRunnable. bindViews empties the
 * layoutContainer, which applyBackground then fills with an instruction label and, in the order
 * given by the screen's layoutOrder, rows each followed by a footer. saveCardControlUpdate posts a
 * clone of the card carrying myLocationEnabled, and UpdateCardCallback writes the returned card to
 * both cardControlCard and the arguments, so the next refresh starts from the saved state.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelSwitchRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabel;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSingleLabelRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlLocations;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the location settings of a card control card.
 */
public class CardControlLocationsFragment extends BaseMobileBankingFragment {
    private static final String LOG_TAG = "tb";

    /**
     * Switch state to be saved: saveCardControlUpdate copies it onto the cloned card, so it must
     * hold the wanted value before that call. It is package-visible and is not set anywhere within
     * this class.
     */
    boolean myLocationEnabled;
    /**
     * Null until refresh reads it from the arguments; applyBackground and the row builders
     * dereference it, so refresh must run before them. A successful save replaces it with the
     * server's card.
     */
    CNCardControlCard cardControlCard;
    /**
     * Set in bindViews, and every add method appends to it, so bindViews must run before
     * applyBackground.
     */
    private LinearLayout layoutContainer;

    /**
     * Returns the default constructed {@code CardControlLocationsFragment}.
     *
     * @param context the context used to create the feature
     * @param card    the card control card to show
     * @return an instance of this {@code CardControlLocationsFragment}
     */
    public static CardControlLocationsFragment newInstance(Context context, CNCardControlCard card) {
        CardControlLocationsFragment fragment = new CardControlLocationsFragment();

        fragment.feature = new CardControlLocations(context);

        Bundle args = new Bundle();

        // The "CardControlCard" key is shared with refresh and UpdateCardCallback; all three must
        // use the same key.
        args.putParcelable("CardControlCard", card);
        fragment.setArguments(args);

        return fragment;
    }

    // -------------------------------------------------------------------------
    // region Private functions
    // -------------------------------------------------------------------------

    private void addInstructionLabel() {
        // The JSON style is handed to CNLabel, which binds into a FrameLayout wrapper that carries
        // the margins. A JSONException is only logged, so the label is missing but applyBackground
        // still goes on to build the rows.
        try {
            JSONObject lblStyle = new JSONObject();

            lblStyle.put("type", "caption1");
            lblStyle.put("styleKey", "sectionFooter");

            lblStyle.put("text", StringResource.CardControl_Location_InstructionMessage.getResourceValue());

            ViewGroup.MarginLayoutParams fragmentLayoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            int margin = (int) this.getResources().getDimension(R.dimen.marginMedium);
            int marginLarge = (int) this.getResources().getDimension(R.dimen.marginLarge);
            // Medium margins at the sides, large ones above and below to separate the caption from
            // the first row.
            fragmentLayoutParams.setMargins(margin, marginLarge, margin, marginLarge);

            FrameLayout fragmentRootView = new FrameLayout(this.context);
            fragmentRootView.setLayoutParams(fragmentLayoutParams);

            new CNLabel(lblStyle).bind(this.activity, fragmentRootView, null);

            this.layoutContainer.addView(fragmentRootView);

        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(LOG_TAG, ex.getMessage());
        }

    }

    private void addFooterLabel(String text) {

        // Adds a caption with the given text under the row added just before; a JSONException is
        // logged and the footer is skipped.
        try {

            JSONObject lblStyle = new JSONObject();

            lblStyle.put("type", "caption1");
            lblStyle.put("styleKey", "sectionFooter");

            lblStyle.put("text", text);

            ViewGroup.MarginLayoutParams fragmentLayoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            int margin = (int) this.getResources().getDimension(R.dimen.marginMedium);
            // A zero top margin keeps the footer directly under its row; the medium bottom margin
            // spaces it from the next section.
            fragmentLayoutParams.setMargins(margin, 0, margin, margin);

            FrameLayout fragmentRootView = new FrameLayout(this.context);
            fragmentRootView.setLayoutParams(fragmentLayoutParams);

            CNLabel label = new CNLabel(lblStyle);
            label.bind(this.activity, fragmentRootView, null);
            // The label's own margins are zeroed after binding, leaving the wrapper's margins as
            // its spacing.
            label.setMargins(0, 0, 0, 0);

            this.layoutContainer.addView(fragmentRootView);

        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(LOG_TAG, ex.getMessage());
        }

    }

    private void addMyLocationRow() {
        // Builds the my-location switch row: its starting position comes from the card, and switch
        // changes go to a SwitchRowCallback holding this fragment.
        try {
            JSONObject lblStyle = new JSONObject();

            lblStyle.put("type", "body");
            lblStyle.put("styleKey", "genericText");
            lblStyle.put("text", StringResource.CardControl_Locations_MyLocation_Title.getResourceValue());

            JSONObject rowStyle = new JSONObject();
            rowStyle.put("type", "DoubleLabelSwitchRow");
            rowStyle.put("styleKey", "row");
            rowStyle.put("isActive", this.cardControlCard.isMyLocationEnabled());
            rowStyle.put("label", lblStyle);
            rowStyle.put("applyBackground", true);

            ViewGroup.MarginLayoutParams fragmentLayoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            int margin = (int) this.getResources().getDimension(R.dimen.marginMedium);
            // No vertical margins, so the row sits flush against the footer that applyBackground
            // adds right after it.
            fragmentLayoutParams.setMargins(margin, 0, margin, 0);

            FrameLayout fragmentRootView = new FrameLayout(this.context);
            fragmentRootView.setLayoutParams(fragmentLayoutParams);

            new CNDoubleLabelSwitchRow(rowStyle).bind(this.activity, fragmentRootView, new SwitchRowCallback(this));

            this.layoutContainer.addView(fragmentRootView);

        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(LOG_TAG, ex.getMessage());
        }

    }

    /**
     * Adds the regions row with a chevron. Taps are reported to CardRegionsRowComponentCallback.
     */
    private void addRegionsRow() {
        try {
            JSONObject lblStyle = new JSONObject();

            lblStyle.put("type", "body");
            lblStyle.put("styleKey", "genericText");
            lblStyle.put("text", StringResource.CardControl_Locations_Regions_Title.getResourceValue());

            JSONObject accessoryStyle = new JSONObject();
            accessoryStyle.put("icon", "chevron-right");

            JSONObject rowStyle = new JSONObject();
            rowStyle.put("type", "SingleLabelRow");
            rowStyle.put("styleKey", "row");
            rowStyle.put("label", lblStyle);
            rowStyle.put("accessory", accessoryStyle);
            rowStyle.put("applyBackground", true);

            ViewGroup.MarginLayoutParams fragmentLayoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            int margin = (int) this.getResources().getDimension(R.dimen.marginMedium);
            fragmentLayoutParams.setMargins(margin, 0, margin, 0);

            FrameLayout fragmentRootView = new FrameLayout(this.context);
            fragmentRootView.setLayoutParams(fragmentLayoutParams);

            new CNSingleLabelRow(rowStyle).bind(this.activity, fragmentRootView, new CardRegionsRowComponentCallback(this));

            this.layoutContainer.addView(fragmentRootView);

        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(LOG_TAG, ex.getMessage());
        }

    }

    // -------------------------------------------------------------------------
    // endregion Private functions
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // region Fragment overrides
    // -------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.inflateContent(inflater, container, R.layout.cn_fragment_card_control_locations);
    }

    @Override
    public void bindViews() {
        this.layoutContainer = (LinearLayout) rootView.findViewById(R.id.CardControlLocations);
        // applyBackground only appends, so the container is emptied first; otherwise any children
        // already in the inflated layout would remain above the rows.
        this.layoutContainer.removeAllViews();
    }

    @Override
    public void loadContent() {
        // The progress indicator shown here stays up until applyBackground finishes.
        this.activity.showProgress();
    }

    /**
     * Adds the instruction label first, then one section per layoutOrder entry in array order.
     * Only "myLocation" and "regions" are recognised; any other entry adds nothing. A section
     * appears only when the card enables that feature, and its row is followed by its footer. For
     * ["regions", "myLocation"] with both enabled: instruction, regions row, regions footer,
     * my-location row, my-location footer. A name listed twice is added twice; with no layoutOrder
     * only the instruction label appears.
     */
    public void applyBackground() {

        this.addInstructionLabel();

        JSONArray layoutOrder = this.screenContent.optJSONArray("layoutOrder");

        if (layoutOrder != null) {
            for (int i = 0; i < layoutOrder.length(); i++) {
                String layoutName = layoutOrder.optString(i);

                switch (layoutName) {
                    case "myLocation":
                        if (this.cardControlCard.isFeatureMyLocationEnabled()) {
                            this.addMyLocationRow();
                            this.addFooterLabel(StringResource.CardControl_MyLocation_InstructionMessage.getResourceValue());
                        }
                        break;
                    case "regions":
                        if (this.cardControlCard.isFeatureRegionsEnabled()) {
                            this.addRegionsRow();
                            this.addFooterLabel(StringResource.CardControl_Locations_Regions_InstructionMessage.getResourceValue());
                        }
                        break;
                }

            }

        }

        // Hides the progress from loadContent whether or not any rows were added.
        this.activity.hideProgress();
    }

    @Override
    public void refresh() {

        // The card is re-read from the arguments on every refresh. A save stores its returned
        // card there as well.
        this.cardControlCard = this.mArguments.getParcelable("CardControlCard");

        // A missing card fails here at once, before the delayed runnable or the row builders can
        // dereference it.
        if (this.cardControlCard == null) {
            throw new IllegalArgumentException("Missing ARG_CARD_CONTROL_CARD bundled argument. Please provide the card control card.");
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs CardControlLocationsRefreshRunnable on the main thread after 500 ms.
        handler.postDelayed(new CardControlLocationsRefreshRunnable(this), 500L);
    }

    // -------------------------------------------------------------------------
    // endregion Fragment overrides
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // region BaseMobileBankingFragment overrides
    // -------------------------------------------------------------------------

    @Override
    public void showErrorMessage(String title, String message) {
        // The title is not used; only the message is shown, with a ClickDismissListener holding
        // this fragment as the dialog's listener.
        DialogHelper.showConfirmationWithListener(
                this.context,
                message,
                (new ClickDismissListener(
                        this))
        );
    }

    // -------------------------------------------------------------------------
    // endregion BaseMobileBankingFragment overrides
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // region Update functions
    // -------------------------------------------------------------------------

    /**
     * Saves the updates that have been made to the card.
     */
    final void saveCardControlUpdate() {

        try {

            // Works on a clone so cardControlCard keeps its old values unless the server accepts
            // the change; only the my-location flag differs from the current card.
            CNCardControlCard updatedCard = this.cardControlCard.clone();
            updatedCard.setMyLocationEnabled(this.myLocationEnabled);

            String url = this.getString(R.string.WebApi_PostCardControlUpdateCard);

            JSONObject payload = new JSONObject();
            // The body carries the request type, the card id and the full updated card converted
            // to JSON.
            payload.put("requestType", CardControlUpdateCard.RequestType.LocationsCurrentLocation.toString());
            payload.put("cardControlCardId", updatedCard.getCardControlId());
            payload.put("card", JsonConverter.toJsonObject(updatedCard));

            // The reply is parsed as a CNCardControlCard and handed to UpdateCardCallback.
            this.service.sendRequest(
                    this.context,
                    url,
                    CNCardControlCard.class,
                    payload,
                    new UpdateCardCallback()
            );

        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(LOG_TAG, ex.getMessage());

            // A payload that cannot be built is logged and reported through the same error dialog
            // as a failed request, but with no message.
            this.showErrorMessage((String) null, (String) null);
        }

    }

    // -------------------------------------------------------------------------
    // endregion Update functions
    // -------------------------------------------------------------------------

    /**
     * {@link ServiceCallback} implementation that keeps the card returned when updating the card.
     */
    private class UpdateCardCallback extends ServiceCallback<CNCardControlCard> {
        /**
         * Progress shown when the request starts; onSuccess2 and onFailure each hide it.
         */
        @Override
        public void onStart() {
            CardControlLocationsFragment.this.activity.showProgress();
        }

        @Override
        public void onSuccess2(CNCardControlCard resultCard) {
            // The card returned by the server replaces the local one. It is also copied back into
            // the arguments so that refresh reads it.
            CardControlLocationsFragment.this.cardControlCard = resultCard;
            CardControlLocationsFragment.this.mArguments.putParcelable("CardControlCard", resultCard);

            CardControlLocationsFragment.this.activity.hideProgress();
        }

        @Override
        public void onFailure(String errorMessage) {

            // A null or empty server message is replaced by the generic failed-to-update text.
            if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = StringResource.CommonError_FailedToUpdate.getResourceValue();
            }

            CardControlLocationsFragment.this.showErrorMessage((String) null, errorMessage);
            CardControlLocationsFragment.this.activity.hideProgress();
        }

    }

}
