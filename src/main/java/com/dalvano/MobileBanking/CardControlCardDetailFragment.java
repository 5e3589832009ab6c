/*
 * Shows the card-control detail screen for one card passed in as a parcelable argument. refresh
 * reads the card and, 500 ms later, applyBackground builds sections in the order given by the
 * screen content's layoutOrder: an on/off switch row with its footer, location-control tiles and
 * general-control tiles. The switch, tile and dialog listeners built here each receive this
 * fragment, and its package-visible members are what they can reach. Opening location controls
 * needs this device to be primary; that state is fetched once and cached. The service callbacks
 * share cardControlCard and cardEnabled, and every failure path resets the switch and footer to
 * the card's last stored enabled state.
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
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelSwitchRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Tiles.DoubleLabelLeftTile;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Data.Models.CardControlDevice;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlCardDetail;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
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

public class CardControlCardDetailFragment extends BaseMobileBankingFragment {
    /**
     * Tag for logging JSON build and serialization errors.
     */
    private static final String LOG_TAG = "mb";
    /**
     * Vertical container bound in bindViews; every section is appended to it in layoutOrder order.
     */
    private LinearLayout sectionContainer;
    /**
     * Stays null unless layoutOrder contains "onoff" and the row's JSON built without error.
     */
    private CNDoubleLabelSwitchRow switchRow;
    /**
     * Stays null unless layoutOrder contains "onoff", so updateFooterText must tolerate null.
     */
    private TextView footerTextView;
    /**
     * Last card state confirmed by the server; a successful update replaces it, and
     * showErrorMessage resets the UI to it.
     */
    private CNCardControlCard cardControlCard;
    /**
     * Null until the first primary-device fetch succeeds, then reused so the GET is not repeated.
     */
    private CardControlDevice primaryDevice;
    /**
     * Desired on/off state shown by the switch; it may differ from cardControlCard until the
     * server confirms, and updateCardEnabled sends this value.
     */
    boolean cardEnabled;
    /**
     * Runs the delayed layout build on the main thread; onDestroyView clears it so nothing is
     * built after the view is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Handles the PUT that marks this device as primary; it relies on primaryDevice already being
     * non-null from the earlier fetch.
     */
    private class SetPrimaryDeviceCallback extends ServiceCallback<Integer> {
        @Override
        public void onStart() {
            activity.showProgress();
        }

        @Override
        public void onSuccess2(Integer statusCode) {
            // Only status 200 counts as success; the cached flag is flipped locally instead of
            // refetching, then applyPrimaryDeviceState navigates to locations.
            if (statusCode.intValue() == 200) {
                primaryDevice.setIsPrimary(true);
                applyPrimaryDeviceState();
            } else {
                // A null message makes showErrorMessage substitute the generic unknown-error text.
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String errorResult) {
            showErrorMessage(null, errorResult);
            activity.hideProgress();
        }
    }

    /**
     * Handles the on/off update POST; the returned card becomes the new baseline that later
     * failures revert to.
     */
    private class UpdateCardCallback extends ServiceCallback<CNCardControlCard> {
        @Override
        public void onStart() {
            activity.showProgress();
        }

        @Override
        public void onSuccess2(CNCardControlCard result) {
            cardControlCard = result;
            activity.hideProgress();
        }

        @Override
        public void onFailure(String errorResult) {
            showErrorMessage(null, errorResult);
            activity.hideProgress();
        }
    }

    /**
     * Handles the primary-device GET started by checkPrimaryDevice and fills the cache on success.
     */
    private class FetchPrimaryDeviceCallback extends ServiceCallback<CardControlDevice> {
        @Override
        public void onStart() {
            activity.showProgress();
        }

        @Override
        public void onSuccess2(CardControlDevice result) {
            // A null body is treated as a failure so the progress indicator is hidden and an error
            // dialog is shown.
            if (result != null) {
                primaryDevice = result;
                applyPrimaryDeviceState();
            } else {
                onFailure(StringResource.CommonError_UnknownError.getResourceValue());
            }
        }

        @Override
        public void onFailure(String errorResult) {
            showErrorMessage(null, errorResult);
            activity.hideProgress();
        }
    }

    /**
     * The card is stored under the "CardControlCard" key, which refresh reads back.
     */
    public static CardControlCardDetailFragment newInstance(Context context, CNCardControlCard cardControlCard) {
        CardControlCardDetailFragment fragment = new CardControlCardDetailFragment();
        fragment.feature = new CardControlCardDetail(context);

        Bundle args = new Bundle();
        args.putParcelable("CardControlCard", cardControlCard);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_card_control_card_detail);
    }

    @Override
    public void bindViews() {
        this.sectionContainer = (LinearLayout) this.rootView.findViewById(R.id.CardControlCardDetail);
    }

    @Override
    public final void refresh() {
        // The card is reread from the arguments on every refresh, so any state applied by an
        // earlier update callback is replaced by the original argument.
        cardControlCard = (CNCardControlCard) this.mArguments.getParcelable("CardControlCard");
        // A missing argument is a programming error, so it fails fast instead of building an empty
        // screen.
        if (cardControlCard == null) throw new IllegalArgumentException("Missing ARG_CARD_CONTROL_CARD bundled argument. Please provide the card control card.");
        cardEnabled = cardControlCard.isCardEnabled();

        // The layout build runs 500 ms later; onDestroyView cancels it if the view goes away
        // first.
        handler.postDelayed(this::applyBackground, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void loadContent() {
        // Progress stays visible until applyBackground finishes building the sections.
        this.activity.showProgress();
    }

    /**
     * Builds sections in layoutOrder order, matching entries case-insensitively; for
     * ["OnOff","generalControls"] it adds the switch row, the footer and then the general tiles.
     * Unknown entries are skipped, and a repeated entry adds its section again.
     */
    public final void applyBackground() {
        JSONArray layoutOrder = this.screenContent.optJSONArray("layoutOrder");
        if (layoutOrder != null) {
            for (int i = 0; i < layoutOrder.length(); i++) {
                String layoutItem = layoutOrder.optString(i).toLowerCase();
                switch (layoutItem) {
                    case "onoff":
                        this.addSwitchRow();
                        this.addFooterText();
                        break;
                    case "locationcontrols":
                        this.addLocationControls();
                        break;
                    case "generalcontrols":
                        this.addGeneralControls();
                        break;
                }
            }
        }

        // Reached even when layoutOrder is absent, so the progress indicator never stays up from
        // loadContent.
        this.activity.hideProgress();
    }

    /**
     * Builds the JSON spec that CNDoubleLabelSwitchRow renders: nickname on the first line, masked
     * number and expiration label on the second, and checked state taken from cardEnabled.
     */
    private void addSwitchRow() {
        try {
            JSONObject label = new JSONObject();
            label.put("labelFontType", "body");
            label.put("styleKey", "genericText");
            label.put("text", this.cardControlCard.getCardNickname());

            JSONObject secondaryLabel = new JSONObject();
            secondaryLabel.put("labelFontType", "caption1");
            secondaryLabel.put("styleKey", "subtext");
            final String expirationDate = StringResource.CardControl_ExpirationDateLabel.getResourceValue(new String[]{this.cardControlCard.getExpirationDate()});
            secondaryLabel.put("text", this.cardControlCard.getMaskedCardNumber() + ", " + expirationDate);

            JSONObject rowTileJson = new JSONObject();
            rowTileJson.put("type", "DoubleLabelSwitchRow");
            rowTileJson.put("styleKey", "row");
            rowTileJson.put("isActive", this.cardEnabled);
            rowTileJson.put("label", label);
            rowTileJson.put("secondaryLabel", secondaryLabel);
            rowTileJson.put("applyBackground", true);

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            final ViewGroup.MarginLayoutParams componentParams = new ViewGroup.MarginLayoutParams(-1, -2);
            final int marginHorizontal = (int)this.getResources().getDimension(R.dimen.marginMedium);
            componentParams.setMargins(marginHorizontal, 0, marginHorizontal, 0);

            final FrameLayout rowTileContainer = new FrameLayout(this.context);
            rowTileContainer.setLayoutParams(componentParams);

            this.switchRow = new CNDoubleLabelSwitchRow(rowTileJson);
            this.switchRow.bind(this.activity, rowTileContainer, new ToggleSwitchCallback(this));
            this.sectionContainer.addView(rowTileContainer);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
        }

    }

    private void addFooterText() {
        this.footerTextView = new TextView(this.context);
        // The 24 dp side margin is converted to pixels for the current screen density.
        int paddingPixels = DialogHelper.dpToPixels(this.context, 24);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(paddingPixels, 0, paddingPixels, 0);
        this.footerTextView.setLayoutParams(layoutParams);

        float textSizeSmall = this.context.getResources().getDimension(R.dimen.fontSmall);
        // getDimension already returns pixels, so the size is applied in px units to avoid scaling
        // it twice.
        this.footerTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSizeSmall);

        JSONObject themeConfig = ThemeUtility.getStyle("sectionFooter");
        String colorHex = JsonUtility.getFragmentString(themeConfig, "fontColor");
        int textColor = ThemeUtility.parseColor(colorHex);
        this.footerTextView.setTextColor(textColor);

        // The footer's initial text follows the same state the switch row was built with.
        updateFooterText(this.cardEnabled);

        this.sectionContainer.addView(this.footerTextView);
    }

    /**
     * Does nothing when the footer was never added, so callers need not check layoutOrder.
     */
    void updateFooterText(boolean isActive) {
        if (this.footerTextView != null) {
            if (isActive) {
                this.footerTextView.setText(StringResource.CardControl_Active_Description.getResourceValue());
            } else {
                this.footerTextView.setText(StringResource.CardControl_Inactive_Description.getResourceValue());
            }
        }
    }

    @Override
    public void showErrorMessage(String title, String errorResult) {
        // Reverts the pending toggle to the card's stored state, so a failed update visibly snaps
        // the switch and footer back.
        this.cardEnabled = this.cardControlCard.isCardEnabled();
        this.updateFooterText(this.cardEnabled);
        // The switch row only exists when the layout order includes it
        if (this.switchRow != null) {
            this.switchRow.setChecked(this.cardEnabled);
        }

        if (errorResult == null) {
            errorResult = StringResource.CommonError_UnknownError.getResourceValue();
        }

        DialogHelper.showConfirmation(this.context, errorResult);
    }

    /**
     * Adds up to three tiles in a fixed order, each only when the card enables that feature; tiles
     * whose JSON fails to build are dropped. With no tiles, an empty container is still added.
     */
    private void addGeneralControls() {
        final ArrayList<JSONObject> generalControlTileJsons = new ArrayList<>();

        if (this.cardControlCard.isFeatureTransactionTypesEnabled()) {
            final JSONObject transactionTypesJson = this.buildTileJson("transactionTypes",
                "cash-register",
                StringResource.CardControl_TransactionTypes_Title.getResourceValue(),
                StringResource.CardControl_CardDetails_TransactionTypesSubtext.getResourceValue());
            if (transactionTypesJson != null) {
                generalControlTileJsons.add(transactionTypesJson);
            }
        }

        if (this.cardControlCard.isFeatureMerchantTypesEnabled()) {
            final JSONObject merchantTypesJson = this.buildTileJson(
                    "merchantTypes",
                    "building",
                    StringResource.CardControl_MerchantTypes_Title.getResourceValue(),
                    StringResource.CardControl_CardDetails_MerchantTypesSubtext.getResourceValue());
            if (merchantTypesJson != null) {
                generalControlTileJsons.add(merchantTypesJson);
            }
        }

        if (this.cardControlCard.isFeatureSpendingLimitsEnabled()) {
            final JSONObject spendingLimitsTileJson = this.buildTileJson(
                    "spendingLimits",
                    "dollar-sign",
                    StringResource.CardControl_SpendingLimits_Title.getResourceValue(),
                    StringResource.CardControl_CardDetails_SpendingLimitsSubtext.getResourceValue());
            if (spendingLimitsTileJson != null) {
                generalControlTileJsons.add(spendingLimitsTileJson);
            }
        }

        this.addTileRows(generalControlTileJsons);
    }

    /**
     * Adds at most one tile, so addTileRows always gives it the full width.
     */
    private void addLocationControls() {
        final ArrayList<JSONObject> locationControlTileJsons = new ArrayList<>();

        if (this.cardControlCard.isFeatureLocationControlsEnabled()) {
            final JSONObject locationControlsTileJson = this.buildTileJson(
                    "locations",
                    "map-marker-alt",
                    StringResource.CardControl_LocationControls_Title.getResourceValue(),
                    StringResource.CardControl_CardDetails_LocationControlsSubtext.getResourceValue());
            if (locationControlsTileJson != null) {
                locationControlTileJsons.add(locationControlsTileJson);
            }
        }

        this.addTileRows(locationControlTileJsons);
    }

    // Lays tiles out two per row; a lone last tile takes the full width
    private void addTileRows(ArrayList<JSONObject> tileJsons) {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        final int marginHorizontal = (int)this.getResources().getDimension(R.dimen.marginSmall);
        layoutParams.setMargins(marginHorizontal, marginHorizontal, marginHorizontal, marginHorizontal);

        final LinearLayout rowTileContainer = new LinearLayout(this.context);
        rowTileContainer.setOrientation(LinearLayout.VERTICAL);
        rowTileContainer.setLayoutParams(layoutParams);

        LinearLayout columnTileContainer = null;
        for (int i = 0; i < tileJsons.size(); i++) {
            // Even indices open a new horizontal row; index 0 is even, so columnTileContainer is
            // set before its first use.
            final boolean newColumn = (i % 2) == 0;
            if (newColumn) {
                columnTileContainer = new LinearLayout(this.context);
                columnTileContainer.setOrientation(LinearLayout.HORIZONTAL);
                columnTileContainer.setWeightSum(1.0f);
                rowTileContainer.addView(columnTileContainer);
            }

            // Three tiles give weights 0.5 and 0.5 in the first row, then i=2 opens a row and is
            // last, so it gets 1.0 against the row's weight sum of 1.0.
            final float weightByIndex = (newColumn && (i+1) == tileJsons.size())
                    ? 1.0f
                    : .5f;

            final LinearLayout.LayoutParams colParams = new LinearLayout.LayoutParams(-1, -2);
            colParams.weight = weightByIndex;

            final FrameLayout columnTileContainerFrame = new FrameLayout(this.context);
            columnTileContainerFrame.setLayoutParams(colParams);

            final JSONObject tileJson = tileJsons.get(i);
            final DoubleLabelLeftTile tile = new DoubleLabelLeftTile(tileJson);
            // The tile's own JSON is passed to its callback so a tap can be mapped by its "type"
            // value in openDetailScreen.
            tile.bind(this.activity, columnTileContainerFrame, new TileComponentCallback(this, tileJson));

            final int padding = (int)this.getResources().getDimension(R.dimen.marginSmall);
            tile.setMargins(padding, padding, padding, padding);

            columnTileContainer.addView(columnTileContainerFrame);
        }

        this.sectionContainer.addView(rowTileContainer);
    }

    /**
     * The "type" value is the key openDetailScreen switches on. Returns null on a JSON error, and
     * callers skip a null tile.
     */
    private JSONObject buildTileJson(String widgetType, String iconName, String labelText, String secondaryLabelText) {
        try {
            final JSONObject iconJson = new JSONObject();
            iconJson.put("name", iconName);

            final JSONObject labelJson = new JSONObject();
            labelJson.put("text", labelText);
            labelJson.put("labelFontType", "body");

            final JSONObject secondaryLabelJson = new JSONObject();
            secondaryLabelJson.put("text", secondaryLabelText);
            secondaryLabelJson.put("labelFontType", "xxsmall");

            final JSONObject tileJson = new JSONObject();
            tileJson.put("contentLayout", "left");
            tileJson.put("styleKey", "tile");
            tileJson.put("type", widgetType);
            tileJson.put("icon", iconJson);
            tileJson.put("label", labelJson);
            tileJson.put("secondaryLabel", secondaryLabelJson);

            return tileJson;
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
        }

        return null;
    }

    /**
     * Maps the tile type to a screen; an unknown type maps to -1 and does nothing. Locations does
     * not navigate directly but goes through the primary-device check.
     */
    void openDetailScreen(JSONObject tileJson) {
        final String type = tileJson.optString("type");

        int itemIndex;
        switch (type) {
            case "spendingLimits":
                itemIndex = 2;
                break;
            case "locations":
                itemIndex = 3;
                break;
            case "transactionTypes":
                itemIndex = 0;
                break;
            case "merchantTypes":
                itemIndex = 1;
                break;
            default:
                itemIndex = -1;
                break;
        }

        switch (itemIndex) {
            case 0:
                this.activity.navigateToFragment(CardTransactionTypesFragment.newInstance(this.context, this.cardControlCard), true);
                break;
            case 1:
                this.activity.navigateToFragment(CardControlMerchantsFragment.newInstance(this.context, this.cardControlCard), true);
                break;
            case 2:
                this.activity.navigateToFragment(CardControlSpendingLimitsFragment.newInstance(this.context, this.cardControlCard), true);
                break;
            case 3:
                this.checkPrimaryDevice();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the cached device when present; otherwise fetches it, and FetchPrimaryDeviceCallback
     * continues with applyPrimaryDeviceState.
     */
    private void checkPrimaryDevice() {
        if (this.primaryDevice != null) {
            this.applyPrimaryDeviceState();
        } else {
            final String endpoint = this.getString(R.string.WebApi_GetCardControlIsPrimaryDevice);
            service.get(this.context, endpoint, CardControlDevice.class, new FetchPrimaryDeviceCallback());
        }
    }

    /**
     * Needs primaryDevice to be non-null. Only a primary device may open location controls; any
     * other device hides progress and is offered the option to become primary.
     */
    private void applyPrimaryDeviceState() {
        if (primaryDevice.isPrimaryDevice()) {
            this.activity.navigateToFragment(CardControlLocationsFragment.newInstance(this.context, this.cardControlCard), true);
        } else {
            this.activity.hideProgress();
            this.showPrimaryDeviceDialog();
        }
    }

    private void showPrimaryDeviceDialog() {
        String dialogTitle = StringResource.CCCardDetail_PrimaryDeviceTitle.getResourceValue();
        String dialogMessage = StringResource.CCCardDetail_PrimaryDeviceSubtitle.getResourceValue();
        String positiveButtonText = StringResource.CardControl_CardDetails_SetPrimary.getResourceValue();
        String negativeButtonText = StringResource.Misc_Cancel.getResourceValue();
        // The positive button gets DialogClickListener and the negative button gets
        // PrimaryDeviceCancelDialogListener, both bound to this fragment.
        DialogHelper.showAlertWithTwoButtons(
            this.context,
            dialogTitle,
            dialogMessage,
            positiveButtonText,
            new DialogClickListener(this),
            negativeButtonText,
            new PrimaryDeviceCancelDialogListener(this)
        );
    }

    final void updateCardEnabled() {
        try {
            // Works on a clone so cardControlCard stays the last confirmed state until the server
            // replies, letting showErrorMessage revert to it.
            final CNCardControlCard updatedCard = this.cardControlCard.clone();
            updatedCard.setCardEnabled(this.cardEnabled);

            final String endpoint = this.getString(R.string.WebApi_PostCardControlUpdateCard);

            final JSONObject requestJson = new JSONObject();
            // The body carries the request type, the card id and the whole updated card serialized
            // as JSON.
            requestJson.put("requestType", CardControlUpdateCard.RequestType.UpdateCardOnOff.toString());
            requestJson.put("cardControlCardId", updatedCard.getCardControlId());
            requestJson.put("card", JsonConverter.toJsonObject(updatedCard));
            service.post(this.context, endpoint, CNCardControlCard.class, requestJson,
                new UpdateCardCallback());
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
            // A serialization failure is reported like a service failure, which also reverts the
            // switch and footer.
            showErrorMessage((String)null, (String)null);
        }
    }

    final void putPrimaryDevice() {
        // The endpoint template is filled with the card's debit flag as the string "true" or
        // "false".
        final String endpoint = this.getString(R.string.WebApi_PutCardControlIsPrimaryDevice, String.valueOf(cardControlCard.isDebitCard()));
        service.put(this.context, endpoint, Integer.class, new SetPrimaryDeviceCallback());
    }
}
