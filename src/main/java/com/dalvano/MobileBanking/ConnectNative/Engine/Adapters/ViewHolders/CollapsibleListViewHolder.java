/*
 * Renders a collapsible section from a JSON layout description: bind resolves a style, then fills
 * an optional header, a RecyclerView of items driven by TemplateAdapter, and an optional footer,
 * hiding the header or footer when its metadata is absent. Whether the item list is shown comes
 * from a per-section toggle state kept in AppPreferences, keyed by the header's "text" value. The
 * holder keeps expandState, both arrow bitmaps and the typeface across binds. bindHeader sets
 * expandState and the icons, so toggleExpanded relies on bindHeader having run first.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.TemplateAdapter;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.amount.AmountLayout;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class CollapsibleListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Arrow built from the "angle_down" icon resource and shown while the list is expanded; it is
     * created once per holder, in the icon color of the first header bind.
     */
    private Bitmap collapseIcon;
    private Bitmap expandIcon;
    /**
     * Toggle state as read from AppPreferences in bindHeader and rewritten by toggleExpanded; only
     * the text "expand", ignoring case, counts as expanded in bindHeader.
     */
    private String expandState;
    /**
     * Resolved from the style's fontFamily on the first bind only and reused afterwards, also for
     * the header and footer text.
     */
    private Typeface typeface;

    public LinearLayout container;
    public LinearLayout header;
    private LinearLayout headerContent;
    private ImageView headerAccessory;
    private View headerDivider;
    public RecyclerView itemList;
    public LinearLayout footer;
    private TextView footerTitle;
    private TextView footerSubtitle;

    public CollapsibleListViewHolder(Context parent, ViewGroup container, boolean attachToRoot) {
        this(LayoutInflater.from(parent).inflate(R.layout.cn_template_collapsible_list, container, attachToRoot));
    }

    private CollapsibleListViewHolder(View itemView) {
        super(itemView);

        // Setup Bindings
        container = itemView.findViewById(R.id.CollapsibleList);
        header = itemView.findViewById(R.id.CollapsibleList_Header);
        headerContent = itemView.findViewById(R.id.CollapsibleList_HeaderContent);
        headerAccessory = itemView.findViewById(R.id.CollapsibleList_HeaderAccessory);
        headerDivider = itemView.findViewById(R.id.CollapsibleList_HeaderDivider);
        itemList = itemView.findViewById(R.id.CollapsibleList_ListOfItems);
        footer = itemView.findViewById(R.id.CollapsibleList_Footer);
        footerTitle = itemView.findViewById(R.id.CollapsibleList_FooterTitle);
        footerSubtitle = itemView.findViewById(R.id.CollapsibleList_FooterSubtitle);
    }

    /**
     * Binds the header, items and footer in that order; items is handed to the item adapter
     * unchanged. The header and footer views are set to GONE when layoutMeta lacks a "header" or
     * "footer" object.
     */
    public final void bind(final ActivityMobileBanking parent, final JSONObject layoutMeta, final JSONArray items) {

        // Resolve the Style
        JSONObject resolvedStyle = ThemeUtility.getStyle(JsonUtility.getString(layoutMeta,"styleKey"), layoutMeta.optJSONObject("styles"));

        // Update Typeface
        if (typeface == null) {
            typeface = FontResolver.getTypeface(parent, resolvedStyle.optString("fontFamily"), null);
        }

        // setElevation exists only from API 21, so older devices keep a flat container.
        if (Build.VERSION.SDK_INT >= 21)
            container.setElevation(2f);

        // Bind Header
        JSONObject header = layoutMeta.optJSONObject("header");
        if (header != null) {
            bindHeader(parent, header);
        } else {
            this.header.setVisibility(View.GONE);
        }

        // Bind Items
        bindItems(parent, items, resolvedStyle);

        // Bind Footer
        JSONObject footer = layoutMeta.optJSONObject("footer");
        if (footer != null) {
            bindFooter(footer, resolvedStyle);
        } else {
            this.footer.setVisibility(View.GONE);
        }
    }

    private void bindHeader(final ActivityMobileBanking parent, final JSONObject headerMeta) {

        // Clears views added by an earlier bind of this recycled holder, so header content does
        // not stack up.
        headerContent.removeAllViews();

        // Resolve Theme
        final JSONObject resolvedStyle = ThemeUtility.getStyle(JsonUtility.getString(headerMeta,"styleKey"), headerMeta.optJSONObject("styles"));

        // Update Colors
        String backgroundColor = JsonUtility.getFragmentString(resolvedStyle, "backgroundColor");
        container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));
        this.header.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        // Parse Theme Colors
        int iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(resolvedStyle, "foregroundColor"));
        int titleColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(resolvedStyle, "title"));
        int subtitleColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(resolvedStyle, "subtitle"));

        // Initialize Icons
        if (expandIcon == null)
            expandIcon = FontIcons.createIconBitmap(parent, parent.getResources().getIdentifier("angle_up", "string", parent.getPackageName()),iconColor, 16);

        if (collapseIcon == null)
            collapseIcon = FontIcons.createIconBitmap(parent, parent.getResources().getIdentifier("angle_down", "string", parent.getPackageName()),iconColor, 16);

        // Figure out which header layout to show
        String toggleId = null;
        if (headerMeta.has("text")) {
            // Create Header Layout
            toggleId = JsonUtility.getString(headerMeta, "text");

            TextView headerText = new TextView(parent);
            headerText.setTypeface(typeface);
            headerText.setTextColor(titleColor);
            headerText.setText(toggleId);
            headerContent.addView(headerText);

        } else if (headerMeta.has("content")) {
            final JSONObject headerContentMeta = headerMeta.optJSONObject("content");
            if (headerContentMeta != null) {

                // Determine content type
                switch (headerContentMeta.optString("type")) {
                    case "CurrencySupertext":
                        AmountLayout.populate(parent, headerContent, headerContentMeta);
                        break;
                    default:
                        TextView defaultHeaderTextView = new TextView(parent);
                        defaultHeaderTextView.setText(headerContentMeta.optString("text"));
                        defaultHeaderTextView.setTextColor(subtitleColor);
                        headerContent.addView(defaultHeaderTextView);
                        break;
                }
            }
        }

        // Get the toggle state of the section
        expandState = AppPreferences.getConnectNativeSectionToggleState(parent, toggleId, "expand");

        if (expandState.equalsIgnoreCase("expand")) {
            itemList.setVisibility(View.VISIBLE);
            headerAccessory.setImageBitmap(collapseIcon);
            headerDivider.setVisibility(View.VISIBLE);
        } else {
            itemList.setVisibility(View.GONE);
            headerAccessory.setImageBitmap(expandIcon);
            headerDivider.setVisibility(View.GONE);
        }

        // A footer inside the header metadata adds one more line to the header content, separate
        // from the section footer bound in bindFooter.
        JSONObject footer = headerMeta.optJSONObject("footer");
        if (footer != null) {
            TextView footerText = new TextView(parent);
            footerText.setTypeface(typeface);
            footerText.setText(JsonUtility.getString(footer, "text"));
            footerText.setTextColor(subtitleColor);
            headerContent.addView(footerText);
        }

        // The listener receives this holder and the same toggleId that keyed the state lookup
        // above.
        header.setOnClickListener(new BankingClickListener(this, parent, toggleId));
    }

    /**
     * A new layout manager and a new TemplateAdapter over items are installed on every bind,
     * replacing whatever the recycled holder showed before.
     */
    private void bindItems(final ActivityMobileBanking parent, final JSONArray items, final JSONObject resolvedParentStyle) {
        // Initialize List
        itemList.setLayoutManager(new LinearLayoutManager(parent));

        TemplateAdapter adapter = new TemplateAdapter(parent, items);
        itemList.setAdapter(adapter);
    }

    /**
     * optString leaves the title or subtitle empty when "text" or "subtext" is missing; both text
     * colors and the background come from the list's resolved style, not from the footer metadata.
     */
    private void bindFooter(JSONObject footerMeta, final JSONObject resolvedParentStyle) {

        // Update Text
        footerTitle.setText(footerMeta.optString("text"));
        footerTitle.setTypeface(typeface);
        footerSubtitle.setText(footerMeta.optString("subtext"));
        footerSubtitle.setTypeface(typeface);

        // Update Theme
        String fontColor = JsonUtility.getFragmentString(resolvedParentStyle,"fontColor");
        footerTitle.setTextColor(ThemeUtility.parseColor(fontColor));
        footerSubtitle.setTextColor(ThemeUtility.parseColor(fontColor));
        String backgroundColor = JsonUtility.getFragmentString(resolvedParentStyle,"backgroundColor");
        footer.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));
    }


    /**
     * Flips the section and persists the result under sectionId. Only a current state of
     * "collapse", ignoring case, expands; any other value collapses. Example: after a bind that
     * restored "expand", one call hides the list and divider, shows expandIcon and saves
     * "collapse"; a second call restores the list and saves "expand".
     */
    void toggleExpanded(Context parent, String sectionId) {
        // Keep track of whether the user is expanding or collapsing the section
        if (expandState.equalsIgnoreCase("collapse")) {

            // Update Icons
            headerAccessory.setImageBitmap(collapseIcon);
            headerDivider.setVisibility(View.VISIBLE);
            itemList.setVisibility(View.VISIBLE);

            expandState = "expand";
        } else {
            // Update Icons
            headerAccessory.setImageBitmap(expandIcon);
            headerDivider.setVisibility(View.GONE);
            itemList.setVisibility(View.GONE);

            expandState = "collapse";
        }

        // Update the section toggle state
        AppPreferences.setConnectNativeSectionToggleState(parent,sectionId, expandState);
    }
}
