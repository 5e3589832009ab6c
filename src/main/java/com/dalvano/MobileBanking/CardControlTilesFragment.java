/*
 * Base screen that shows a card's controls as a two-column grid of toggleable tiles and posts the
 * edited card back to the server. refresh posts loadCard to the root view; loadCard reads the card
 * from the arguments, asks the subclass for its controls, and buildContent adds the optional
 * subtitle and the tile rows before hiding the progress shown by loadContent. Subclasses supply
 * the subtitle, request type, updated card and update permission. The action-bar Update item is
 * enabled from canUpdate and its clicks go to OptionsMenuClickListener. updateCard's callback
 * copies the server's card into card and rebuilds the menu.
 */
package com.dalvano.MobileBanking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabel;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Tiles.SingleLabelCenteredTile;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlControl;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlControlType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CardControlTilesFragment extends BaseMobileBankingFragment {
    /**
     * Tag passed to AppLogger for each JSON error logged in this class.
     */
    private static final String logTag = "Ob";

    /**
     * Set from the arguments in loadCard and changed in place by CardUpdateCallback on success;
     * subclasses can read it.
     */
    protected CNCardControlCard card;
    /**
     * Filled by runInitialization; being a LinkedHashMap, it yields tiles in the order the
     * subclass inserted the controls.
     */
    LinkedHashMap<CardControlControlType, CNCardControlControl> controlsByType;   // Controls keyed by their type
    /**
     * Bound in bindViews; the subtitle label and then the tile wrapper are appended to it.
     */
    private LinearLayout tilesContainer;

    /**
     * Gets the subtitle shown above the tiles. Returning null or empty adds no subtitle.
     */
    abstract String getSubtitle();

    /**
     * Gets the request type sent with the card update.
     */
    abstract String getRequestType();

    /**
     * Builds the controls shown as tiles.
     */
    abstract LinkedHashMap<CardControlControlType, CNCardControlControl> runInitialization();

    /**
     * Gets the card sent with the update request.
     */
    abstract CNCardControlCard getUpdatedCard();

    /**
     * Property to signal if the Update button in the action bar is enabled or disabled
     *
     * @return True to enable update, false to disable it.
     */
    abstract boolean canUpdate();

    /**
     * Turns each control into a tile JSON and picks the icon name by control type. A type with no
     * case, or a control whose JSON fails to build, is skipped, so the list can be shorter than
     * controlsByType.
     */
    private ArrayList<JSONObject> buildTileJsons() {
        ArrayList<JSONObject> content = new ArrayList<>();

        for (Map.Entry<CardControlControlType, CNCardControlControl> entry : controlsByType.entrySet()) {
            CNCardControlControl controlState = entry.getValue();
            JSONObject tileJson = null;

            CardControlControlType controlType = entry.getKey();

            switch (controlType) {
                case Recurring:
                    tileJson = buildTile(controlState, "calendar-alt");
                    break;
                case Other:
                    tileJson = buildTile(controlState, "asterisk");
                    break;
                case DepartmentStore:
                    tileJson = buildTile(controlState, "bags-shopping");
                    break;
                case GasStation:
                    tileJson = buildTile(controlState, "gas-pump");
                    break;
                case AgeRestricted:
                    tileJson = buildTile(controlState, "user-lock");
                    break;
                case ECommerce:
                    tileJson = buildTile(controlState, "desktop");
                    break;
                case Travel:
                    tileJson = buildTile(controlState, "plane-departure");
                    break;
                case Entertainment:
                    tileJson = buildTile(controlState, "film");
                    break;
                case ATM:
                    tileJson = buildTile(controlState, "money-bill");
                    break;
                case InStore:
                    tileJson = buildTile(controlState, "store-alt");
                    break;
                case Restaurant:
                    tileJson = buildTile(controlState, "utensils-alt");
                    break;
                case MailPhoneOrder:
                    tileJson = buildTile(controlState, "mailbox");
                    break;
                case Household:
                    tileJson = buildTile(controlState, "house");
                    break;
                case PersonalCare:
                    tileJson = buildTile(controlState, "hands-heart");
                    break;
                case Grocery:
                    tileJson = buildTile(controlState, "shopping-cart");
                    break;
            }

            // Null here means either no case matched or buildTile caught a JSONException.
            if (tileJson != null)
                content.add(tileJson);
        }

        return content;
    }

    /**
     * Adds a caption1 label with the subtext style to tilesContainer. A JSON error is only logged,
     * and the screen then has no subtitle.
     */
    private void addSubtitle() {
        String subTitle = getSubtitle();

        if (subTitle != null && !subTitle.isEmpty()) {
            try {
                JSONObject labelEntry = new JSONObject();
                labelEntry.put("type", "caption1");
                labelEntry.put("styleKey", "subtext");
                labelEntry.put("text", subTitle);

                CNLabel label = new CNLabel(labelEntry);
                label.bind(activity, tilesContainer, null);
            } catch (JSONException e) {
                AppLogger.logErrorWithTag(logTag, e.getMessage());
            }
        }
    }

    /**
     * Lays the tiles out two per horizontal row inside one vertical wrapper, then appends the
     * wrapper to tilesContainer. Even indexes start a new row, so tiles 0 and 1 share the first
     * row, 2 and 3 the second, and so on.
     */
    private void addTileRows() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the wrapper fills the width and its height
        // fits the rows, with marginSmall above and below.
        LinearLayout.LayoutParams fullWidth = new LinearLayout.LayoutParams(-1, -2);
        int margin = (int) getResources().getDimension(R.dimen.marginSmall);
        fullWidth.setMargins(0, margin, 0, margin);

        LinearLayout wrapperContainer = new LinearLayout(context);
        wrapperContainer.setOrientation(LinearLayout.VERTICAL);
        wrapperContainer.setLayoutParams(fullWidth);

        ArrayList<JSONObject> content = buildTileJsons();
        LinearLayout rowContainer = null;
        for (int i = 0; i < content.size(); ++i) {
            // An even index is the left column. rowContainer is null only before index 0, which is
            // even, so a row always exists before addView.
            boolean isLeft = (i & 0x01) == 0;
            if (isLeft) {
                rowContainer = new LinearLayout(context);
                rowContainer.setOrientation(LinearLayout.HORIZONTAL);
                // A weight sum of 1 lets two tiles of weight 0.5 split the row evenly.
                rowContainer.setWeightSum(1.0f);

                // The row joins the wrapper as soon as it is created, and the odd-index tile that
                // follows is added to that same row.
                wrapperContainer.addView(rowContainer);
            }

            // Two columns, and the last row (if hanging-odd) will fill the width
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            // With 5 tiles, index 4 is a left tile and the last one, so it gets weight 1.0 and
            // spans the row; indexes 0 to 3 get 0.5 each.
            params.weight = (isLeft && i + 1 == content.size()) ? 1.0f : 0.5f;
            FrameLayout tileContainer = new FrameLayout(context);
            tileContainer.setLayoutParams(params);

            JSONObject tileJson = content.get(i);
            SingleLabelCenteredTile tile = new SingleLabelCenteredTile(tileJson);
            // Each tile gets its own TileToggleCallback holding its JSON, which carries the
            // controlType code and the isChecked state.
            tile.bind(activity, tileContainer, new TileToggleCallback(this, tileJson));

            int marginSmall = (int) getResources().getDimension(R.dimen.marginSmall);
            tile.setMargins(marginSmall, marginSmall, marginSmall, marginSmall);

            rowContainer.addView(tileContainer);
        }

        tilesContainer.addView(wrapperContainer);
    }

    /**
     * Posts the subclass's updated card to the card-control update API, together with the request
     * type and the card's control id. CardUpdateCallback handles the progress display and the
     * result. A JSON build error is logged, no request is sent, and an error message is shown with
     * null title and text.
     */
    final void updateCard() {
        try {
            hideKeyboard();

            // This local shadows the field: the request sends the subclass's updated card, while
            // the callback updates the field.
            CNCardControlCard card = getUpdatedCard();

            final String webApi = getString(R.string.WebApi_PostCardControlUpdateCard);

            final JSONObject postData = new JSONObject();
            postData.put("requestType", getRequestType());
            postData.put("cardControlCardId", card.getCardControlId());
            postData.put("card", JsonConverter.toJsonObject(card));

            service.post(context, webApi, CNCardControlCard.class, postData, new CardUpdateCallback());
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag, e.getMessage());

            showErrorMessage((String) null, (String) null);
        }
    }

    @Override
    public final void refresh() {
        // refresh runs on the initialize thread; the card, its controls and the views change on the main thread, where
        // the options menu reads them.
        rootView.post(this::loadCard);
    }

    /**
     * Runs on the main thread through refresh. It reads the card, replaces controlsByType with a
     * fresh runInitialization result, then builds the views.
     */
    private void loadCard() {
        // A card argument is required, and loading throws IllegalArgumentException without one.
        card = mArguments.getParcelable("CardControlCard");
        if (card == null) {
            throw new IllegalArgumentException("Missing ARG_CARD_CONTROL_CARD bundled argument. Please provide the card control card.");
        }

        // runInitialization runs after card is set, so subclasses can read card while they build
        // their controls.
        controlsByType = runInitialization();
        buildContent();
    }

    @Override
    public void bindViews() {
        tilesContainer = rootView.findViewById(R.id.CardControlTiles);
    }

    @Override
    public void loadContent() {
        // buildContent hides this progress once the tiles exist.
        activity.showProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the Update item never appears.
        setHasOptionsMenu(true);
    }

    /**
     * Adds the Update text item only when a theme config is loaded, in the regular font. When
     * canUpdate is false, the item is disabled and its text is drawn in the navigation bar's icon
     * colour, adjusted by 50. The invalidateOptionsMenu call in CardUpdateCallback reruns this
     * method, so canUpdate is checked again after each successful update.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (SessionState.themeConfig != null) {
            Typeface regularTypeface = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);

            JSONObject navigationBarStyle = ThemeUtility.getStyle("navigationBar");
            String iconColor = JsonUtility.getFragmentString(navigationBarStyle, "iconColor");
            // The disabled colour is computed up front but applied only when canUpdate is false.
            int disabledColor = ThemeUtility.parseColor(ThemeUtility.adjustColor(iconColor, 50));

            String updateText = StringResource.Misc_Update.getResourceValue();
            SpannableStringBuilder ssb = new SpannableStringBuilder(updateText);
            ssb.setSpan(new TypefaceSpan(regularTypeface), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            MenuItem item = menu.add(ssb);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            item.setOnMenuItemClickListener(new OptionsMenuClickListener(this));

            if (!canUpdate()) {
                item.setEnabled(false);
                ssb.setSpan(new ForegroundColorSpan(disabledColor), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_card_control_tiles);
    }

    /**
     * The subtitle goes first so that it sits above the rows in tilesContainer; hiding the
     * progress ends the loading that loadContent started.
     */
    public final void buildContent() {
        addSubtitle();
        addTileRows();

        activity.hideProgress();
    }

    /**
     * Builds the JSON for a SingleLabelCenteredTile: centred content, the tile style, the
     * control's code as controlType, its enabled state as isChecked, the icon name and the display
     * label as body text. Any JSONException is logged and null is returned, which buildTileJsons
     * drops.
     */
    private JSONObject buildTile(CNCardControlControl controlState, String icon) {
        JSONObject tileJson = null;

        try {
            // Build tile icon
            JSONObject iconJson = new JSONObject();
            iconJson.put("name", icon);

            // Tile text
            JSONObject labelJson = new JSONObject();
            labelJson.put("text", controlState.getDisplayLabel());
            labelJson.put("type", "body");

            // Generate tile JSON object content
            tileJson = new JSONObject();
            tileJson.put("contentLayout", "center");
            tileJson.put("styleKey", "tile");
            tileJson.put("controlType", controlState.getCode());
            tileJson.put("isChecked", controlState.isEnabled());
            tileJson.put("icon", iconJson);
            tileJson.put("label", labelJson);
            tileJson.put("isToggleable", true);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag, e.getMessage());
            tileJson = null;
        }

        return tileJson;
    }

    /**
     * On success, copies the response into the existing card object through setCardControlCard and
     * rebuilds the menu so the Update item is checked again. On failure, shows the server's
     * message with no title.
     */
    private class CardUpdateCallback extends ServiceCallback<CNCardControlCard> {
        @Override
        public void onStart() {
            activity.showProgress();
        }

        @Override
        public void onSuccess(CNCardControlCard cardResponseModel) {
            card.setCardControlCard(cardResponseModel);

            activity.invalidateOptionsMenu();
            activity.hideProgress();
        }

        @Override
        public void onFailure(String s) {
            showErrorMessage((String) null, s);
        }
    }
}
