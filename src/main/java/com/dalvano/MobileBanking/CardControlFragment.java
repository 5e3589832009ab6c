/*
 * Shows the user's card-control cards as a column of rows and offers an add button in the options
 * menu. Cards come either from the fragment arguments set by newInstance or, when those hold none,
 * from a service call described by the registeredCards screen parameter; both paths fill the
 * shared cards field. The service path parses the response into cards, then applyBackground walks
 * the screen's layoutOrder and addCardRows adds one row per card to cardContainer, so bindViews
 * must have run first. An empty response shows the card control list screen instead.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.CardControlQuadLabelSplitRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControl;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.Utilities.JsonConverter;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardControlFragment extends BaseMobileBankingFragment {

    private static final String TAG = "Ya";

    /**
     * Read by addCardRows; refresh and the load callback each replace the whole list.
     */
    ArrayList<CNCardControlCard> cards;

    private LinearLayout cardContainer;

    /**
     * Stores the cards under the "CardControlCards" key that refresh reads back; passing null
     * cards makes refresh fetch them from the service instead.
     */
    public static CardControlFragment newInstance(Context context, ArrayList<CNCardControlCard> cards) {
        CardControlFragment fragment = new CardControlFragment();
        fragment.feature = new CardControl(context);
        Bundle args = new Bundle();
        args.putParcelableArrayList("CardControlCards", cards);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void refresh() {
        cards = mArguments.getParcelableArrayList("CardControlCards");

        // With no cards in the arguments the list is fetched, but if screenParams holds no
        // registeredCards object no request is made at all.
        if (cards == null) {
            JSONObject params = screenParams.optJSONObject("registeredCards");
            if (params != null) {
                loadData(params, JSONObject.class, new CardsLoadCallback());
            }
        } else {
            // When cards were supplied, CardControlRefreshRunnable is posted to the main thread to
            // run after a 500 ms delay rather than at once.
            new Handler(Looper.getMainLooper()).postDelayed(new CardControlRefreshRunnable(this), 500);
        }
    }

    @Override
    public void bindViews() {
        cardContainer = (LinearLayout) rootView.findViewById(R.id.CardControl);
    }

    @Override
    public void loadContent() {
        // The progress shown here is hidden by applyBackground once the rows are built.
        activity.showProgress();
    }

    private class CardsLoadCallback extends ServiceCallback<JSONObject> {

        @Override
        public void onStart() {
            activity.showProgress();
        }

        @Override
        public void onSuccess(JSONObject response) {
            // A new list is started so a repeated load does not append to cards from an earlier
            // one.
            cards = new ArrayList<>();

            final JSONArray cardsArray = response.optJSONArray("cards");

            if (cardsArray != null) {
                for (int i = 0; i < cardsArray.length(); i++) {
                    // Each element is converted on its own; optJSONObject yields null for an
                    // element that is not a JSON object.
                    CNCardControlCard card = JsonConverter.fromJsonObject(cardsArray.optJSONObject(i), CNCardControlCard.class);
                    cards.add(card);
                }
            }

            // Zero cards, including a response with no "cards" array, shows the card control list
            // fragment in place of the rows.
            if (cards.size() > 0) {
                applyBackground();
            } else {
                LandingPageFragment fragment = CardControlListFragment.newInstance(context);
                showFragment(fragment, false);
            }
        }

        @Override
        public void onFailure(String message) {
            // A null failure message falls back to the generic error-loading-content string.
            if (message == null) {
                message = StringResource.CommonError_ErrorLoadingContent.getResourceValue();
            }
            showErrorMessage(null, message);
        }
    }

    public final void applyBackground() {
        // Entries are matched case-insensitively, so "Cards" and "cards" both build the rows;
        // unknown entries are skipped, and a "cards" entry listed twice adds every row twice.
        JSONArray layoutOrder = screenContent.optJSONArray("layoutOrder");
        if(layoutOrder != null) {
            for (int i = 0; i < layoutOrder.length(); i++) {
                switch (layoutOrder.optString(i).toLowerCase()) {
                    case "addcard":
                        // Adding a card is offered through the options menu
                        break;
                    case "cards":
                        addCardRows();
                        break;
                }
            }
        }
        // Runs even when layoutOrder is missing, ending the progress shown during loading.
        activity.hideProgress();
    }

    private void addCardRows() {
        for (int i = 0; i < cards.size(); i++) {

            // A JSONException is logged and only that card's row is skipped; the loop carries on
            // with the next card.
            try {
                final CNCardControlCard card = cards.get(i);
                JSONObject params = new JSONObject();

                params.put("styleKey", "splitSublabelRow");
                params.put("isCardEnabled", card.isCardEnabled());
                params.put("label", card.getCardNickname());
                params.put("tertiaryLabel", card.isDebitCard() ? "Debit" : "Credit");
                // Enabled state drives both the isCardEnabled flag and the "Card on" or "Card off"
                // text, so the two always agree.
                params.put("quaternaryLabel", card.isCardEnabled() ? "Card on" : "Card off");

                final String expDate = StringResource.CardControl_ExpirationDateLabel.getResourceValue(card.getExpirationDate());
                // The masked number and the formatted expiration label are joined with a comma and
                // space, e.g. a masked number ending 4821 gives that number, then ", " and the
                // expiration text.
                params.put("secondaryLabel", card.getMaskedCardNumber() + ", " + expDate);

                CardControlQuadLabelSplitRowViewHolder viewHolder = new CardControlQuadLabelSplitRowViewHolder(context, cardContainer, false);

                // Each row's callback receives this fragment and that row's own card, so a click
                // acts on the matching card.
                viewHolder.bind(activity, params, new CardControlCallback(this, card));

                cardContainer.addView(viewHolder.itemView);

            } catch (JSONException ex) {
                AppLogger.logErrorWithTag(TAG,ex.getMessage());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call Android never invokes onCreateOptionsMenu, and the add item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Both the title font and the icon colour come from the theme's navigationBar style.
        final JSONObject navParams = ThemeUtility.getStyle("navigationBar");
        final String fontFamily = navParams.optString("fontFamily");

        final Typeface tf = FontResolver.getTypeface(context, fontFamily, null);

        final String addCardTitle = StringResource.Misc_Add.getResourceValue();

        final SpannableStringBuilder menuTitleSpannable = new SpannableStringBuilder(addCardTitle);
        // The span runs from 0 to the title's length, so every character uses the navigation bar
        // typeface.
        menuTitleSpannable.setSpan(new TypefaceSpan(tf), 0, menuTitleSpannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        final String iconColor = JsonUtility.getString(navParams, "iconColor");
        // The plus glyph is drawn from the bundled icon font at size 32 in the theme icon colour,
        // then wrapped as a drawable for the menu item.
        Bitmap plusIcon = FontIcons.createIconBitmap(context, "plus", "fonts/fa-light-300.otf", iconColor, 32);
        BitmapDrawable plusDrawable = new BitmapDrawable(getResources(), plusIcon);

        MenuItem addCardItem = menu.add(menuTitleSpannable);
        // SHOW_AS_ACTION_ALWAYS keeps the add item in the action bar rather than the overflow
        // menu.
        addCardItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addCardItem.setIcon(plusDrawable);

        // Clicks go to AddCardMenuClickListener, which is handed this fragment.
        addCardItem.setOnMenuItemClickListener(new AddCardMenuClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_card_control);
    }
}
