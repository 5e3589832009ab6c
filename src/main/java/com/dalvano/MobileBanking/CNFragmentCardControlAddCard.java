/*
 * Lists the member's debit and credit cards so that one can be added to card control, then posts
 * the add request once an alert device has been chosen. refresh either fetches the cards through
 * MemberCardsCallback, which fills both lists and calls applyBackground, or, when both lists
 * already exist, runs CardSectionsRunnable on the UI thread. applyBackground builds one section
 * per layoutOrder entry, then either posts the pending card or hides progress. Tapping a row fills
 * selectedCard and pendingCardControlCard and opens the alert-device screen. AddCardCallback later
 * marks the matching row in rowComponents as registered.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSingleLabelRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCreditCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNDebitCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNMemberCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlCardRegistrationStatus;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlAddCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNFragmentCardControlAddCard extends BaseMobileBankingFragment {
    private static final String TAG = CNFragmentCardControlAddCard.class.getSimpleName();

    /**
     * Both lists stay null until the member cards response is parsed. refresh uses that null check
     * to choose between fetching and rebuilding, and applyBackground assumes both lists are
     * non-null.
     */
    private ArrayList<CNDebitCard>   debitCards;
    private ArrayList<CNCreditCard>  creditCards;
    /**
     * The card the user tapped. Together with pendingCardControlCard it is non-null only between
     * onCardSelected and a successful add, which clears both.
     */
    private CNMemberCard             selectedCard;
    /**
     * Every row built by addCardRows, searched by AddCardCallback through each row's identifier,
     * which is the card's ephemeral id as a string.
     */
    private ArrayList<CNSingleLabelRow> rowComponents;
    private LinearLayout             cardsContainer;
    /**
     * Set in each callback's onStart and read by showErrorMessage to pick the dialog.
     */
    private ServiceRequestType       requestType;
    /**
     * Request body for the add call. The alert-device screen receives this same object, and
     * applyBackground posts it only once its alert device id is non-null.
     */
    private CNCardControlCard        pendingCardControlCard;

    /**
     * Identifies the service call in flight, so that a failed card fetch and a failed add are
     * reported differently.
     */
    enum ServiceRequestType {
        GetMemberCards,
        AddMemberCard,
    }

    public static CNFragmentCardControlAddCard newInstance(Context context) {
        CNFragmentCardControlAddCard fragment = new CNFragmentCardControlAddCard();
        // The feature is assigned only here, so an instance made with the bare constructor has
        // none.
        fragment.feature = new CardControlAddCard(context);
        return fragment;
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the base class, which sets the rootView that bindViews reads.
        return super.inflateContent(inflater, container, R.layout.cn_fragment_card_control_add_card);
    }

    @Override
    public void bindViews() {
        // Every card section is appended to this container.
        this.cardsContainer = this.rootView.findViewById(R.id.CardControlAddCard);
    }

    @Override
    public void loadContent() {
        // Only shows progress; the card request itself starts from refresh.
        this.activity.showProgress();
    }

    @Override
    public final void refresh() {
        // Both lists being non-null means a response was already parsed, so the UI is rebuilt from
        // memory instead of being fetched again.
        if (debitCards != null && creditCards != null) {
            this.activity.runOnUiThread(new CardSectionsRunnable(this));
        } else {
            // Cleared before a fresh fetch so that AddCardCallback cannot match rows from an
            // earlier build.
            this.rowComponents = new ArrayList<>();
            JSONObject serviceParams = this.screenParams.optJSONObject("getMemberCards");
            // Without a "getMemberCards" entry in the screen params, no request is made and no
            // card is shown.
            if (serviceParams != null) {
                this.loadData(serviceParams, JSONObject.class, new MemberCardsCallback());
            }
        }
    }

    public final void applyBackground() {
        // If either list has a card, sections are built. If both are empty, the no-cards error is
        // shown instead.
        if (this.debitCards.size() > 0 || this.creditCards.size() > 0) {
            // Sections are added in the order given by the screen content
            JSONArray layoutOrder = this.screenContent.optJSONArray("layoutOrder");
            if (layoutOrder != null) {
                for (int i = 0; i < layoutOrder.length(); i++) {
                    // Matching ignores case, so "DebitCards" and "debitcards" both pick the debit
                    // section. Unrecognised entries are skipped, and a repeated entry adds its
                    // section again.
                    String layout = layoutOrder.optString(i).toLowerCase();
                    switch (layout) {
                        case "debitcards":
                            this.addSection(this.debitCards,
                                    StringResource.CardControl_DebitCards_Title.getResourceValue());
                            break;
                        case "creditcards":
                            this.addSection(this.creditCards,
                                    StringResource.CardControl_CreditCards_Title.getResourceValue());
                            break;
                    }
                }
            }
            // The add request goes out only after a card was picked and a device id was set on the
            // shared pending object; otherwise loading ends here.
            if (this.selectedCard != null
                    && this.pendingCardControlCard != null
                    && this.pendingCardControlCard.getAlertDeviceId() != null) {
                this.postAddCard();
            } else {
                this.activity.hideProgress();
            }
        } else {
            this.showErrorMessage(
                    StringResource.CardControl_AddCard_Error_NoCardsTitle.getResourceValue(),
                    StringResource.CardControl_AddCard_Error_NoCardsSubtitle.getResourceValue());
        }
    }

    @Override
    public void showErrorMessage(String title, String message) {
        // The title is ignored for both request types; only the message reaches the dialog.
        switch (this.requestType) {
            case GetMemberCards:
                // A failed card fetch gets a dialog with CardControlCancelClickListener attached.
                // A failed add gets a plain confirmation, and the card list stays on screen.
                DialogHelper.showConfirmationWithListener(this.context, message,
                        new CardControlCancelClickListener(this));
                this.activity.hideProgress();
                break;
            case AddMemberCard:
                DialogHelper.showConfirmation(this.context, message);
                this.activity.hideProgress();
                break;
            default:
                super.showErrorMessage(title, message);
                break;
        }
    }

    private void postAddCard() {
        JSONObject serviceParams = this.baseParams.optJSONObject("addCard");
        // Reads the add endpoint from baseParams, not screenParams. When the entry is missing or
        // its method isn't POST (ignoring case), no request is sent and hideProgress is not called
        // here.
        if (serviceParams != null && serviceParams.optString("method").equalsIgnoreCase("POST")) {
            String source = serviceParams.optString("source");
            // The pending card is the body. The response is read as an Integer status code, which
            // AddCardCallback compares with 200.
            this.service.postRequest(
                    this.context, source, Integer.class, this.pendingCardControlCard,
                    new AddCardCallback());
        }
    }

    // ── Section and row builders ─────────────────────────────────────────────

    private void addSection(ArrayList<? extends CNMemberCard> cards, String header) {
        // A null or empty list adds no section, not even a header.
        if (cards != null && cards.size() > 0) {
            ViewGroup.MarginLayoutParams containerLayout =
                    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin spaces consecutive sections apart.
            containerLayout.setMargins(
                    0, (int) this.getResources().getDimension(R.dimen.marginLarge), 0, 0);

            LinearLayout sectionContainer = new LinearLayout(this.context);
            sectionContainer.setOrientation(LinearLayout.VERTICAL);
            sectionContainer.setLayoutParams(containerLayout);
            this.addSectionHeader(sectionContainer, header);
            this.addCardRows(sectionContainer, cards);
            this.cardsContainer.addView(sectionContainer);
        }
    }

    private void addSectionHeader(ViewGroup parent, String title) {
        String fontColor = JsonUtility.getFragmentString(ThemeUtility.getStyle("sectionHeader"), "fontColor");
        TextView headerView = new TextView(this.context);
        headerView.setAllCaps(true);
        headerView.setTextColor(ThemeUtility.parseColor(fontColor));
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                this.getResources().getDimension(R.dimen.fontMedium));
        headerView.setTypeface(
                ThemeUtility.getTypeface(this.context, ThemeUtility.FontWeightType.Regular));
        headerView.setText(title);
        int margin = (int) this.getResources().getDimension(R.dimen.marginMedium);
        headerView.setPadding(margin, 0, margin, 0);
        parent.addView(headerView);
    }

    private void addCardRows(ViewGroup parent, ArrayList<? extends CNMemberCard> cards) {
        // Row background comes from the "subLabelRow" style, and the check icon colour comes from
        // the theme's successColor.
        String backgroundColor = JsonUtility.getFragmentString(ThemeUtility.getStyle("subLabelRow"), "backgroundColor");
        String successColor = ThemeUtility.getThemeColor("successColor");

        ViewGroup.MarginLayoutParams containerLayout =
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginTop = (int) this.getResources().getDimension(R.dimen.marginXSmall);
        int marginBottom = (int) this.getResources().getDimension(R.dimen.marginSmall);
        containerLayout.setMargins(0, marginTop, 0, marginBottom);

        LinearLayout rowsContainer = new LinearLayout(this.context);
        rowsContainer.setOrientation(LinearLayout.VERTICAL);
        rowsContainer.setLayoutParams(containerLayout);
        rowsContainer.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        // Elevation exists only from API 21, so older devices get a flat container.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rowsContainer.setElevation(4);
        }

        // Counts cards seen so far so that the last row gets no divider.
        int count = 0;
        for (CNMemberCard card : cards) {
            count++;
            try {
                // Each row is described as JSON: a label using the "primaryRow" style whose text
                // is the masked card number.
                JSONObject labelContent = new JSONObject();
                labelContent.put("styleKey", "primaryRow");
                labelContent.put("text", card.getMaskedCardNumber());

                JSONObject rowJson = new JSONObject();
                rowJson.put("label", labelContent);

                CNSingleLabelRow row = new CNSingleLabelRow(rowJson);
                // This string key is how AddCardCallback finds the row after the add succeeds.
                row.setIdentifier(String.valueOf(card.getEphemeralId()));
                // The tap callback carries this row's card.
                row.bind(this.activity, rowsContainer, new CardRegistrationCallback(this, card));
                // Any status other than Unknown or NotAdded counts as already registered. Such a
                // row gets a check icon and no ripple or chevron.
                if (card.getStatus() != CardControlCardRegistrationStatus.Unknown
                        && card.getStatus() != CardControlCardRegistrationStatus.NotAdded) {
                    row.setIcon(this.context, "check", ThemeUtility.parseColor(successColor), 16);
                } else {
                    row.applyRipple();
                    row.setIconTinted(this.context, "chevron-right", 12);
                }

                int paddingRight = (int) this.getResources().getDimension(R.dimen.paddingMedium);
                int paddingLeft = (int) this.getResources().getDimension(R.dimen.paddingSmall);
                int paddingVertical = (int) this.getResources().getDimension(R.dimen.paddingXSmall);
                row.setContentPadding(paddingRight, paddingVertical, paddingLeft, paddingVertical);

                this.rowComponents.add(row);
                // With three cards, count runs 1, 2, 3, so dividers follow only the first two
                // rows.
                if (count < cards.size()) {
                    new ComponentDividers(this.context).addDivider(rowsContainer);
                }
            } catch (JSONException e) {
                AppLogger.logErrorWithTag(TAG, e.getMessage());
            }
        }
        parent.addView(rowsContainer);
    }

    // ── Callback interaction ─────────────────────────────────────────────────

    void onCardSelected(CNMemberCard card) {
        // Overwrites any earlier selection. The new pending object carries only the id, masked
        // number and debit flag; the alert device id is left unset here.
        this.selectedCard = card;
        this.pendingCardControlCard = new CNCardControlCard();
        this.pendingCardControlCard.setEphemeralId(card.getEphemeralId());
        this.pendingCardControlCard.setMaskedCardNumber(card.getMaskedCardNumber());
        this.pendingCardControlCard.setDebitCard(card.isDebitCard());
        this.activity.navigateToFragment(
                CardControlAlertDevicesFragment.newInstance(this.context, this.pendingCardControlCard),
                true);
    }

    // ── Inner callbacks ──────────────────────────────────────────────────────

    private class MemberCardsCallback extends ServiceCallback<JSONObject> {
        @Override
        public void onStart() {
            CNFragmentCardControlAddCard.this.activity.showProgress();
            // Recorded so that a later error is shown with the card-fetch dialog.
            CNFragmentCardControlAddCard.this.requestType = ServiceRequestType.GetMemberCards;
        }

        @Override
        public void onSuccess(JSONObject response) {
            // The lists are replaced, not appended, so a repeated response does not duplicate
            // cards. A missing array yields an empty list.
            CNFragmentCardControlAddCard.this.debitCards = new ArrayList<>();
            JSONArray debitCardsJson = response.optJSONArray("debitCards");
            for (int n = 0; debitCardsJson != null && n < debitCardsJson.length(); n++) {
                CNDebitCard card = JsonConverter.fromJsonObject(
                        debitCardsJson.optJSONObject(n), CNDebitCard.class);
                CNFragmentCardControlAddCard.this.debitCards.add(card);
            }

            CNFragmentCardControlAddCard.this.creditCards = new ArrayList<>();
            JSONArray creditCardsJson = response.optJSONArray("creditCards");
            for (int n = 0; creditCardsJson != null && n < creditCardsJson.length(); n++) {
                CNCreditCard card = JsonConverter.fromJsonObject(
                        creditCardsJson.optJSONObject(n), CNCreditCard.class);
                CNFragmentCardControlAddCard.this.creditCards.add(card);
            }

            // Called only after both lists are assigned, as its size checks need.
            CNFragmentCardControlAddCard.this.applyBackground();
        }

        @Override
        public void onFailure(String message) {
            // A null message falls back to the generic loading error.
            if (message == null) {
                message =
                        StringResource.CommonError_ErrorLoadingContent.getResourceValue();
            }
            CNFragmentCardControlAddCard.this.showErrorMessage(null, message);
        }
    }

    private class AddCardCallback extends ServiceCallback<Integer> {
        @Override
        public void onStart() {
            CNFragmentCardControlAddCard.this.activity.showProgress();
            // From here on, errors use the plain confirmation dialog.
            CNFragmentCardControlAddCard.this.requestType = ServiceRequestType.AddMemberCard;
        }

        @Override
        public void onSuccess(Integer statusCode) {
            // Only 200 counts as success. Any other code goes through onFailure with the generic
            // message.
            if (statusCode == 200) {
                // The in-memory card becomes Pending, which is neither Unknown nor NotAdded, so
                // addCardRows would give it the check icon.
                CNFragmentCardControlAddCard.this.selectedCard
                        .setStatus(CardControlCardRegistrationStatus.Pending.toString());
                String colorHex = ThemeUtility.getThemeColor("successColor");
                // Mark the row of the newly added card as registered
                for (CNSingleLabelRow row : CNFragmentCardControlAddCard.this.rowComponents) {
                    // Compared ignoring case with the identifier set in addCardRows, and every
                    // matching row is updated.
                    if (row.getIdentifier().equalsIgnoreCase(
                            CNFragmentCardControlAddCard.this.pendingCardControlCard
                                    .getEphemeralId())) {
                        row.setIcon(
                                CNFragmentCardControlAddCard.this.context,
                                "check",
                                ThemeUtility.parseColor(colorHex), 16);
                        row.removeRipple();
                        row.disableClick();
                    }
                }
                // Clearing both stops applyBackground from posting the same card again on a later
                // rebuild.
                CNFragmentCardControlAddCard.this.selectedCard = null;
                CNFragmentCardControlAddCard.this.pendingCardControlCard = null;
                CNFragmentCardControlAddCard.this.activity.hideProgress();
            } else {
                // A non-200 code has no message of its own, so the generic error is used.
                this.onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String message) {
            if (message == null) {
                message =
                        StringResource.CommonError_ErrorLoadingContent.getResourceValue();
            }
            CNFragmentCardControlAddCard.this.showErrorMessage(null, message);
        }
    }
}
