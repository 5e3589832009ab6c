/*
 * Fills a list with one row per QuickAccessUser, showing the display name as a title with the
 * display-name subtitle beneath it. Fonts come from the style's fontFamily and are resolved once
 * in the constructor. Colors come from the style's fontColor and hintColor. getView inflates and
 * styles a row only when no recycled view is given, caching its two TextViews in a holder stored
 * as the view's tag; on reuse only the text is replaced.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.QuickAccessUser;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class QuickAccessUserAdapter extends ArrayAdapter<QuickAccessUser> {

    private class QuickAccessUserViewHolder {
        TextView titleView;
        TextView subtitleView;
    }

    private Context context;
    private Typeface mediumTypeface;
    private Typeface regularTypeface;
    private JSONObject style;

    /**
     * style must be non-null, because its fontFamily is read right away.
     */
    public QuickAccessUserAdapter(Context context, JSONObject style, ArrayList<QuickAccessUser> users) {
        super(context, R.layout.cn_list_item_quick_access_user, users);
        this.context = context;
        this.style = style;

        String fontFamily = this.style.optString("fontFamily");
        mediumTypeface = FontResolver.getTypeface(this.context, fontFamily, "medium");
        regularTypeface = FontResolver.getTypeface(this.context, fontFamily, "regular");
    }

    /**
     * ArrayAdapter's getItemId returns the position, so these stable IDs follow position rather
     * than the user.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QuickAccessUser user = getItem(position);
        QuickAccessUserViewHolder viewHolder;
        View rowView;

        if (convertView == null) {

            // Create new view holder
            viewHolder = new QuickAccessUserViewHolder();

            // Inflate view
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView  = inflater.inflate(R.layout.cn_list_item_quick_access_user, parent, false);
            viewHolder.titleView = rowView.findViewById(R.id.QuickAccessUser_Title);
            viewHolder.titleView.setTypeface(mediumTypeface);
            // Colors are applied only when a row is first inflated. A missing key leaves the
            // layout's color, and Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse.
            String color = JsonUtility.getFragmentString(style, "fontColor");
            if (color != null) {
                viewHolder.titleView.setTextColor(Color.parseColor(color));
            }

            viewHolder.subtitleView = rowView.findViewById(R.id.QuickAccessUser_Subtitle);
            viewHolder.subtitleView.setTypeface(regularTypeface);
            color = JsonUtility.getFragmentString(style, "hintColor");
            if (color != null) {
                viewHolder.subtitleView.setTextColor(Color.parseColor(color));
            }
            // The tag is what lets the else branch recover the holder from a recycled view.
            rowView.setTag(viewHolder);

        } else {

            // Reuse existing view holder
            viewHolder = (QuickAccessUserViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // Set Values
        if (user != null) {
            // A null item skips this step, so a recycled row keeps the text of the user it showed
            // before.
            viewHolder.titleView.setText(user.getDisplayName());
            viewHolder.subtitleView.setText(user.getDisplayNameSubtitle());
        }

        return rowView;
    }
}
