/*
 * Row with a title, an optional subtitle and a bottom divider. bind uses the style chosen by
 * "styleKey" and "styles" only to resolve the font. It sets the title from "text", shows the
 * subtitle only when "subtext" is present, and hides the divider when the caller marks the row as
 * last.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class SplitDetailRowViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView subtitle;
    public ViewGroup container;
    private View dividerBottom;

    private Typeface typeface;

    private SplitDetailRowViewHolder (View view) {
        super(view);

        container = view.findViewById(R.id.SplitDetailRow);
        title = view.findViewById(R.id.Title);
        subtitle = view.findViewById(R.id.Subtitle);
        dividerBottom = view.findViewById(R.id.DividerBottom);
    }

    public SplitDetailRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_split_detail_row, parent, attachToRoot));
    }

    public final void bind(ActivityMobileBanking activity, JSONObject options, boolean isLastRow) {
        String styleKey = JsonUtility.getString(options, "styleKey");
        JSONObject styles = options.optJSONObject("styles");
        JSONObject style = ThemeUtility.getStyle(styleKey, styles);

        // Cached on the first bind, so a reused holder keeps that font even if a later row names a
        // different "fontFamily".
        if (typeface == null) typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);

        // optString yields an empty string when "text" is missing, so the title is blank rather
        // than null.
        title.setText(options.optString("text"));
        title.setTypeface(typeface);

        String subtitleText = JsonUtility.getString(options, "subtext");
        // Visibility is set in both branches because holders are recycled. A holder last bound
        // with a subtext would otherwise keep showing that old subtitle.
        if (subtitleText != null) {
            subtitle.setText(subtitleText);
            subtitle.setTypeface(typeface);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // Hiding the divider on the last row keeps a line from appearing under the final item.
        // Showing it again in the other branch undoes the hide on a recycled holder.
        if (isLastRow) {
            dividerBottom.setVisibility(View.GONE);
        } else {
            dividerBottom.setVisibility(View.VISIBLE);
        }
    }

}
