/*
 * Inflates a single-button row and styles it from JSON row data. bind resolves the style named by
 * styleKey from the row's styles, applies background and text colors, font, text and click
 * listener, and keeps the resolved style in styleData. setEnabled later restyles the same button
 * from that stored style or its "disabled" sub-style, so bind must run before setEnabled or
 * styleData is null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class ButtonRowViewHolder extends RecyclerView.ViewHolder
{
    public ViewGroup rowContainer;

    private Button button;
    private JSONObject styleData;
    private Typeface typeface;

    public ButtonRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot)
    {
        // Inflates the button row template; attachToRoot is passed straight to the inflater.
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_button_row, parent, attachToRoot));
    }
    private ButtonRowViewHolder(View view)
    {
        super(view);

        this.rowContainer = view.findViewById(R.id.ButtonRow);
        this.button = view.findViewById(R.id.ButtonRow_Button);
    }

    private void applyDisabledStyle()
    {
        // The button is disabled first, then recolored from the nested disabled object instead of
        // the top-level style.
        button.setEnabled(false);
        // Falls back to an empty style when no "disabled" style is defined
        JSONObject disabledStyles = styleData.has("disabled") ? styleData.optJSONObject("disabled") : new JSONObject();
        String backgroundColor = JsonUtility.getFragmentString(disabledStyles, "backgroundColor");
        this.button.getBackground().setColorFilter(ThemeUtility.parseColor(backgroundColor), PorterDuff.Mode.SRC_ATOP);
        String fontColor = JsonUtility.getFragmentString(disabledStyles, "fontColor");
        button.setTextColor(ThemeUtility.parseColor(fontColor));
    }
    private void applyEnabledStyle()
    {
        button.setEnabled(true);
        // Reapplies the same top-level colors bind used, replacing any earlier disabled tint.
        String backgroundColor = JsonUtility.getFragmentString(styleData, "backgroundColor");
        this.button.getBackground().setColorFilter(ThemeUtility.parseColor(backgroundColor), PorterDuff.Mode.SRC_ATOP);
        String fontColor = JsonUtility.getFragmentString(styleData, "fontColor");
        button.setTextColor(ThemeUtility.parseColor(fontColor));
    }

    public final void bind(ActivityMobileBanking context, JSONObject rowData, View.OnClickListener listener)
    {
        String styleKey = JsonUtility.getString(rowData, "styleKey");
        JSONObject buttonStyles = rowData.optJSONObject("styles");
        styleData = ThemeUtility.getStyle(styleKey, buttonStyles);

        // The typeface is resolved once per holder and reused on rebinds, so a later row with a
        // different fontFamily keeps the first font.
        if (typeface == null)
            typeface = FontResolver.getTypeface(context, styleData.optString("fontFamily"), "semi-bold");
        String backgroundColor = JsonUtility.getFragmentString(styleData, "backgroundColor");
        // The background drawable is tinted with SRC_ATOP rather than replaced, so the button
        // keeps its shape while taking the style's color.
        button.getBackground().setColorFilter(ThemeUtility.parseColor(backgroundColor), PorterDuff.Mode.SRC_ATOP);
        String fontColor = JsonUtility.getFragmentString(styleData, "fontColor");
        button.setTextColor(ThemeUtility.parseColor(fontColor));

        button.setTypeface(this.typeface);

        button.setOnClickListener(listener);
        button.setText(rowData.optString("text"));
    }

        public final void setEnabled(boolean enabled)
    {
        if (enabled)
            applyEnabledStyle();
        else
            applyDisabledStyle();
    }
}
