/*
 * Row holder for a single button whose label switches between a constructive and a destructive
 * text and color. bind resolves the style, caches a semi-bold typeface on first use, paints and
 * elevates the container, and takes both colors from the style or from the branding theme. It also
 * stores both texts and attaches the caller's click listener. setDestructive then swaps the label
 * between the two stored states without rebinding.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class TogglePaperButtonRowViewHolder extends RecyclerView.ViewHolder
{
    private ViewGroup button;
    private ViewGroup container;
    private String constructiveText;
    private int constructiveColor;
    private String destructiveText;
    private int destructiveColor;
    private TextView label;
    private Typeface typeface;

    /**
     * Inflates the row layout, and the private constructor then finds the three views by id.
     */
    public TogglePaperButtonRowViewHolder(Context context, final ViewGroup parent, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_toggle_paper_button_row, parent, attachToRoot));
    }

    public final void bind(ActivityMobileBanking activity, JSONObject component, View.OnClickListener listener)
    {
        JSONObject style = ThemeUtility.getStyle(JsonUtility.getString(component, "styleKey"), component.optJSONObject("styles"));

        // The typeface is resolved once per holder and reused on later binds, even if a later
        // component names a different fontFamily.
        if (typeface == null)
            typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), "semi-bold");

        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");

        // With no backgroundColor in the style, the container keeps its current background, which
        // on a reused holder may come from an earlier bind.
        if (backgroundColor != null)
            container.setBackgroundColor(Color.parseColor(backgroundColor));

        // Elevation and the 4 dp top and bottom margins are applied only from API 21, so older
        // devices get neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            container.setElevation(4);
            // setMargins2 takes pixels, so the 4 dp are converted for the device density first.
            setMargins2(0, DialogHelper.dpToPixels(activity, 4), 0, DialogHelper.dpToPixels(activity, 4));
        }

        String destructiveFontColor = JsonUtility.getFragmentString(style, "destructiveFontColor");

        // A color in the style takes precedence over the theme warning color. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        if (destructiveFontColor != null)
            destructiveColor = Color.parseColor(destructiveFontColor);
        else
            destructiveColor = BrandingColors.getThemeWarningColor(activity);

        String constructiveFontColor = JsonUtility.getFragmentString(style, "constructiveFontColor");

        // Same precedence as above, with the theme success color as the fallback.
        if (constructiveFontColor != null)
            constructiveColor = Color.parseColor(constructiveFontColor);
        else
            constructiveColor = BrandingColors.getThemeSuccessColor(activity);

        // optString gives an empty string for a missing key, so a missing text shows an empty
        // label.
        destructiveText = component.optString("destructiveText");
        constructiveText = component.optString("constructiveText");

        label.setTypeface(typeface);

        button.setOnClickListener(listener);

        boolean isDestructive = component.optBoolean("isDestructive");

        // This must run after the colors and texts above are stored, because setDestructive only
        // reads those fields.
        setDestructive(isDestructive);
    }

    /**
     * Reads only the fields stored by the last bind. Calling it before any bind sets an empty text
     * and color 0.
     */
    public final void setDestructive(boolean destructive)
    {
        if (destructive)
        {
            label.setTextColor(destructiveColor);
            label.setText(destructiveText);
        }
        else
        {
            label.setTextColor(constructiveColor);
            label.setText(constructiveText);
        }
    }

    private TogglePaperButtonRowViewHolder(View view)
    {
        super(view);

        container = (ViewGroup)view.findViewById(R.id.TogglePaperButtonRow);
        button = (ViewGroup)view.findViewById(R.id.TogglePaperButtonRow_Button);
        label = (TextView)view.findViewById(R.id.TogglePaperButtonRow_Label);
    }

    /**
     * Assumes the container's layout params are MarginLayoutParams. The values are pixels.
     */
    public final void setMargins2(int left, int top, int right, int bottom)
    {
        ((ViewGroup.MarginLayoutParams)container.getLayoutParams()).setMargins(left, top, right, bottom);
    }
}
