/*
 * Renders a menu section with an optional tappable header above a nested RecyclerView of template
 * rows. Whether the section is expanded or collapsed is remembered in app preferences under the
 * header's title. bind themes the card, bindHeader draws the title and applies the saved state,
 * and bindItems attaches a fresh TemplateAdapter over the item array. A header click goes through
 * CollapsibleHeaderClickListener into toggleExpanded, which flips toggleState, swaps the arrow and
 * divider, shows or hides the list and writes the new state back. toggleState is set by bindHeader
 * before the header's click listener is attached.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.TemplateAdapter;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class MenuCollapsibleListViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout list;
    public LinearLayout header;

    private LinearLayout headerContent;
    private ImageView headerAccessory;

    private View headerDivider;

    public RecyclerView itemsList;

    /**
     * Holds the value read from preferences or written by toggleExpanded, normally "expand" or
     * "collapse".
     */
    private String toggleState;

    /**
     * Both arrows are built once from the first header's foreground colour and reused, so a later
     * header with another colour keeps the original arrow colour.
     */
    private Bitmap angleUpBitmap;
    private Bitmap angleDownBitmap;

    private Typeface typeface;

    public MenuCollapsibleListViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_menu_collapsible_list, parent, attachToRoot));
    }

    public final void bind(@NonNull ActivityMobileBanking banking, @NonNull JSONObject data, @NonNull JSONArray items) {

        // The regular-weight theme font is fetched again on every bind, whereas the row holders
        // cache a font from style data.
        this.typeface = ThemeUtility.getTypeface(banking, ThemeUtility.FontWeightType.Regular);

        final String backgroundColor = ThemeUtility.getThemeColor("backgroundColor");
        list.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        // Elevation is only set from Lollipop on; older devices draw the list flat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            list.setElevation(2f);
        }

        // With no header object the header is hidden and no toggle state is read, so the items
        // list's visibility is left as it was.
        final JSONObject header = data.optJSONObject("header");
        if (header != null) {
            this.header.setVisibility(View.VISIBLE);
            this.bindHeader(banking, header);
        } else {
            this.header.setVisibility(View.GONE);
        }

        this.bindItems(banking, items);

    }

    private void bindHeader(@NonNull ActivityMobileBanking banking, @NonNull JSONObject data) {

        // Clears the previous title view because bind can run again on a reused holder.
        headerContent.removeAllViews();

        JSONObject styles = ThemeUtility.getStyle(
                JsonUtility.getString(data, "styleKey"),
                data.optJSONObject("styles"));

        final String backgroundColor = JsonUtility.getFragmentString(styles, "backgroundColor");
        header.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        final String foregroundColor = JsonUtility.getFragmentString(styles, "foregroundColor");
        final int color = ThemeUtility.parseColor(foregroundColor);

        if (this.angleUpBitmap == null) {
            this.angleUpBitmap = FontIcons.createIconBitmap(
                banking,
                    banking.getResources().getIdentifier("angle_up", "string", banking.getPackageName()),
                    color,
                    16);
        }

        if (this.angleDownBitmap == null) {
            this.angleDownBitmap = FontIcons.createIconBitmap(
                banking,
                    banking.getResources().getIdentifier("angle_down", "string", banking.getPackageName()),
                    color,
                    16);
        }

        final String fontColor = JsonUtility.getFragmentString(styles, "fontColor");
        final int color2 = ThemeUtility.parseColor(fontColor);

        // The title is also the preferences key and the key handed to the click listener, so two
        // sections with the same title share one saved state.
        final String title = JsonUtility.getString(data, "text");

        TextView textView = new TextView(banking);
        textView.setTypeface(this.typeface);
        textView.setTextColor(color2);
        textView.setText(title);

        headerContent.addView(textView);

        // A missing preference defaults to "expand". Any stored value other than expand, compared
        // case-insensitively, is shown collapsed.
        this.toggleState = AppPreferences.getConnectNativeSectionToggleState(banking, title, "expand");

        if (this.toggleState.equalsIgnoreCase("expand")) {
            itemsList.setVisibility(View.VISIBLE);

            // A down arrow with the divider marks the expanded state, and an up arrow without the
            // divider marks collapsed, matching toggleExpanded.
            headerAccessory.setImageBitmap(this.angleDownBitmap);
            headerDivider.setVisibility(View.VISIBLE);
        } else {
            itemsList.setVisibility(View.GONE);
            headerAccessory.setImageBitmap(this.angleUpBitmap);
            headerDivider.setVisibility(View.GONE);
        }

        header.setOnClickListener(new CollapsibleHeaderClickListener(this, banking, title));

    }

    private void bindItems(@NonNull ActivityMobileBanking banking, @NonNull JSONArray data) {

        // A new layout manager and adapter are created on every bind, so the nested list is
        // rebuilt from the given items each time.
        itemsList.setLayoutManager(new LinearLayoutManager(banking));

        TemplateAdapter adapter = new TemplateAdapter(banking, data);
        itemsList.setAdapter(adapter);

    }

    /**
     * Only "collapse" (case-insensitive) expands; any other value, including "expand", collapses.
     * For example, a state of "collapse" shows the list and stores "expand". The result is written
     * back so the section opens the same way on its next bind.
     */
    void toggleExpanded(Context context, String key) {

        if (this.toggleState.equalsIgnoreCase("collapse")) {
            headerAccessory.setImageBitmap(this.angleDownBitmap);
            headerDivider.setVisibility(View.VISIBLE);
            itemsList.setVisibility(View.VISIBLE);

            this.toggleState = "expand";
        } else {
            headerAccessory.setImageBitmap(this.angleUpBitmap);
            headerDivider.setVisibility(View.GONE);
            itemsList.setVisibility(View.GONE);

            this.toggleState = "collapse";
        }

        AppPreferences.setConnectNativeSectionToggleState(context, key, this.toggleState);

    }

    /**
     * Caches the child views once per inflation; bind only fills and styles them.
     */
    private MenuCollapsibleListViewHolder(View itemView) {
        super(itemView);

        list = itemView.findViewById(R.id.MenuCollapsibleList);

        header = itemView.findViewById(R.id.MenuCollapsibleList_Header);

        headerContent = itemView.findViewById(R.id.MenuCollapsibleList_HeaderContent);
        headerAccessory = itemView.findViewById(R.id.MenuCollapsibleList_HeaderAccessory);

        headerDivider = itemView.findViewById(R.id.MenuCollapsibleList_HeaderDivider);

        itemsList = itemView.findViewById(R.id.MenuCollapsibleList_ListOfItems);

    }

}
