/*
 * Shows a list card with an optional header, a CNListCardView of items, and an optional footer.
 * bind colors the card from the "primaryRow" style, then calls bindHeader, setItems and bindFooter
 * in that order. The typeface is loaded on the first bind and reused by both header and footer.
 * The footer's default gravity and text alignment are captured in the constructor, so each bind
 * can restore them before applying "center".
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNListCardView;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class ListCardViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout listCard;
    private TextView header;
    public CNListCardView card;
    private TextView footer;
    private Typeface typeface;
    /**
     * Read once from the inflated footer before any bind changes them. They let a reused holder go
     * back to the layout's alignment.
     */
    private final int defaultFooterGravity;
    private final int defaultFooterTextAlignment;

    public ListCardViewHolder(
            final Context context,
            final ViewGroup parent,
            final boolean attachToRoot) {

        this(
                LayoutInflater.from(context).inflate(
                        R.layout.cn_template_list_card,
                        parent,
                        attachToRoot
                )
        );
    }

    /**
     * A missing or empty text hides the header with GONE, so it takes no space; otherwise it uses
     * the sectionHeader font color and the shared typeface.
     */
    private void bindHeader(final JSONObject header) {
        final String headerText = JsonUtility.getString(header, "text");
        if (headerText == null || headerText.isEmpty()) {
            this.header.setVisibility(View.GONE);
        }
        else {
            final JSONObject style = ThemeUtility.getStyle("sectionHeader");
            final String fontColorString = JsonUtility.getFragmentString(style, "fontColor");
            this.header.setTextColor(ThemeUtility.parseColor(fontColorString));
            this.header.setText(headerText);
            this.header.setTypeface(typeface);
            this.header.setVisibility(View.VISIBLE);
        }
    }

    public final void bind(
            final ActivityMobileBanking activity,
            final JSONObject listCard,
            final JSONArray items,
            final SwipeRevealLayout.SwipeListener swipeRevealLayoutListener,
            final boolean enableSwipeToReveal) {
        final JSONObject listCardStyle = ThemeUtility.getStyle("primaryRow");

        // Typeface. Only do this once.
        if (typeface == null) {
            // Only the first bind's fontFamily is used; later binds keep this typeface even if the
            // style changes.
            typeface = FontResolver.getTypeface(activity, listCardStyle.optString("fontFamily"), null);
        }

        // Card style, which is primaryRow.
        final String backgroundColorString = JsonUtility.getFragmentString(listCardStyle, "backgroundColor");
        this.card.setBackgroundColor(ThemeUtility.parseColor(backgroundColorString));

        // Header
        final JSONObject headerComponent = listCard.optJSONObject("header");
        bindHeader(headerComponent);

        // Items
        this.card.setItems(activity, items, swipeRevealLayoutListener, enableSwipeToReveal);

        // Footer
        final JSONObject footer = listCard.optJSONObject("footer");
        bindFooter(footer);
    }

    private ListCardViewHolder(final View itemView) {
        super(itemView);
        listCard = itemView.findViewById(R.id.ListCard);
        header = itemView.findViewById(R.id.Header);
        card = itemView.findViewById(R.id.Card);
        footer = itemView.findViewById(R.id.Footer);
        // Captured here, before any bind, so these are the layout's own values.
        defaultFooterGravity = footer.getGravity();
        defaultFooterTextAlignment = footer.getTextAlignment();
    }

    private void bindFooter(JSONObject footer) {
        // Missing or empty text hides the footer with GONE; otherwise it uses the sectionFooter
        // color and the shared typeface.
        final String footerText = JsonUtility.getString(footer, "text");
        if (footerText == null || footerText.isEmpty()) {
            this.footer.setVisibility(View.GONE);
        }
        else {
            final JSONObject style = ThemeUtility.getStyle("sectionFooter");
            final String fontColorString = JsonUtility.getFragmentString(style, "fontColor");
            this.footer.setTextColor(ThemeUtility.parseColor(fontColorString));
            this.footer.setText(footer.optString("text"));
            this.footer.setTypeface(typeface);
            this.footer.setVisibility(View.VISIBLE);


            // Only "center", in any letter case, changes alignment. A missing value reads as ""
            // and, like any other value, keeps the layout's default alignment.
            this.footer.setTextAlignment(defaultFooterTextAlignment);
            // Resetting both values first matters for reused holders: a footer centered for an
            // earlier card would otherwise stay centered. For example, "Center" becomes "center"
            // and centers the footer, while "right" keeps the defaults.
            this.footer.setGravity(defaultFooterGravity);
            String alignmentString = footer.optString("alignment");
            alignmentString = alignmentString.toLowerCase();
            switch (alignmentString) {
                case "center": {
                    this.footer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    this.footer.setGravity(Gravity.CENTER_HORIZONTAL);
                    break;
                }
            }
        }
    }
}
