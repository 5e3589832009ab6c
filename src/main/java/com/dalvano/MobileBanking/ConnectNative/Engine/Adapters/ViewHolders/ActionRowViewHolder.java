/*
 * Binds one JSON section to a tappable action row with an optional icon, subtitle, accessory and
 * bottom divider. bind is bindWithListener with no fallback listener. Holders are recycled, so
 * bindWithListener undoes what an earlier bind may have set: it restores the padding saved by the
 * constructor, clears listeners and toggles visibility, keeping most state from one section out of
 * the next. Style values come from ThemeUtility, using the section's styleKey and inline styles.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * ViewHolder for action rows.
 * Binds JSON model dictionaries to row views and handles click actions / navigation.
 */
public class ActionRowViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup actionRow;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView accessory;
    public View divider;
    private Typeface fontTypeface;
    /**
     * Padding from the inflated layout, saved so a row with an icon gets it back after an
     * icon-less bind replaced it.
     */
    private int rowPaddingLeft, rowPaddingTop, rowPaddingRight, rowPaddingBottom;

    public ActionRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_action_row, parent, attachToRoot));
    }

    public final void bind(ActivityMobileBanking activity, JSONObject section, boolean lastRow) {
        bindWithListener(activity, section, lastRow, null);
    }

    private ActionRowViewHolder(View view) {
        super(view);

        actionRow = (ViewGroup) view.findViewById(R.id.ActionRow);
        icon = (ImageView) view.findViewById(R.id.Icon);
        title = (TextView) view.findViewById(R.id.Title);
        subtitle = (TextView) view.findViewById(R.id.Subtitle);
        accessory = (ImageView) view.findViewById(R.id.Accessory);
        divider = view.findViewById(R.id.DividerBottom);
        rowPaddingLeft = actionRow.getPaddingLeft();
        rowPaddingTop = actionRow.getPaddingTop();
        rowPaddingRight = actionRow.getPaddingRight();
        rowPaddingBottom = actionRow.getPaddingBottom();
    }

    /**
     * fallbackClickListener is used only when the section has no "action"; a section whose action
     * has an unrecognized scheme gets no listener at all.
     */
    public final void bindWithListener(ActivityMobileBanking activity, JSONObject section, boolean lastRow, View.OnClickListener fallbackClickListener) {
        String sectionStyleKey = JsonUtility.getString(section, "styleKey");
        JSONObject sectionStyles = section.optJSONObject("styles");
        JSONObject styles = ThemeUtility.getStyle(sectionStyleKey, sectionStyles);

        // Cached from the first bind, so later binds of this holder keep that typeface even when
        // their fontFamily differs.
        if (fontTypeface == null) {
            String fontFamily = styles.optString("fontFamily");
            fontTypeface = FontResolver.getTypeface(activity, fontFamily, null);
        }

        String backgroundColorString = JsonUtility.getFragmentString(styles, "backgroundColor");
        // Without a backgroundColor the item view's background is left as it was.
        if (backgroundColorString != null) {
            if (section.optBoolean("roundedCorners")) {
                Drawable d = activity.getResources().getDrawable(R.drawable.card_background);
                // mutate() gives this row its own drawable state, so tinting it does not recolor
                // other views that share the card_background drawable.
                d.mutate().setColorFilter(ThemeUtility.parseColor(backgroundColorString), PorterDuff.Mode.SRC_ATOP);
                itemView.setBackground(d);
            } else {
                itemView.setBackgroundColor(ThemeUtility.parseColor(backgroundColorString));
            }
        }

        final String actionUrl = JsonUtility.getString(section, "action");
        // Cleared first so a recycled row does not keep the previous section's click handler.
        actionRow.setOnClickListener(null);

        if (actionUrl != null) {
            if (actionUrl.startsWith("cn://") || actionUrl.startsWith("dalvano-mobile://")) {
                actionRow.setOnClickListener(new ActionNavigationClickListener(this, activity, actionUrl));
            } else if (actionUrl.startsWith("cna://")) {
                actionRow.setOnClickListener(new ExternalLinkClickListener(this, activity, actionUrl));
            }
        } else if (fallbackClickListener != null) {
            actionRow.setOnClickListener(fallbackClickListener);
        }

        int foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "fontColor"));
        int iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "iconColor"));
        String sectionIcon = JsonUtility.getString(section, "icon");

        if (sectionIcon != null) {
            // For example "credit-card" becomes the string resource name "credit_card"; the glyph
            // is drawn at size 24 in the icon color.
            sectionIcon = sectionIcon.replace("-", "_");
            icon.setVisibility(View.VISIBLE);
            actionRow.setPadding(rowPaddingLeft, rowPaddingTop, rowPaddingRight, rowPaddingBottom);
            int resId = activity.getResources().getIdentifier(sectionIcon, "string", activity.getPackageName());
            Bitmap bitmap = FontIcons.createIconBitmap(activity, resId, iconColor, 24);
            icon.setImageBitmap(bitmap);
        } else {
            icon.setVisibility(View.GONE);
            int paddingPx = DialogHelper.dpToPixels(activity, 8);
            // Icon-less rows get an 8 dp left inset and zero padding on the other sides, replacing
            // the layout padding until a later bind with an icon.
            actionRow.setPadding(paddingPx, 0, 0, 0);
        }

        // optString yields an empty string when "text" is missing, so the title is cleared rather
        // than left from the previous section.
        String sectionTitle = section.optString("text");
        title.setText(sectionTitle);
        title.setTypeface(fontTypeface);
        title.setTextColor(foregroundColor);

        String sectionSubtext = JsonUtility.getString(section, "subtext");
        if (sectionSubtext != null) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(sectionSubtext);
            subtitle.setTypeface(fontTypeface);
            subtitle.setTextColor(foregroundColor);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        if (section.optBoolean("showAccessory")) {
            accessory.setVisibility(View.VISIBLE);
            // Drawable, listener and clickable state are reset before the accessory type is
            // chosen.
            accessory.setImageDrawable(null);
            accessory.setOnClickListener(null);
            // setOnClickListener makes the view clickable; without a listener the tap goes to the row.
            accessory.setClickable(false);
            JSONObject sectionAccessory = section.optJSONObject("accessory");
            if (sectionAccessory != null) {
                String type = JsonUtility.getString(sectionAccessory, "type");
                if (type != null) {
                    // Matched case-insensitively; "info" is the only handled type, so any other
                    // type shows an empty, non-clickable accessory.
                    switch (type.toLowerCase()) {
                        case "info":
                            String text = sectionAccessory.optString("text");
                            int resId = activity.getResources().getIdentifier("info_circle", "string", activity.getPackageName());
                            Bitmap bitmap = FontIcons.createIconBitmap(activity, resId, iconColor, 16);
                            accessory.setImageBitmap(bitmap);
                            // Only this branch makes the accessory tappable; the tap opens an
                            // alert with the accessory text and does not trigger the row's action.
                            accessory.setOnClickListener(new InfoClickListener(this, activity, text));
                            break;
                    }
                }
            } else {
                // With no accessory object the row shows a chevron that leaves taps to the row.
                int resId = activity.getResources().getIdentifier("angle_right", "string", activity.getPackageName());
                Bitmap bitmap = FontIcons.createIconBitmap(activity, resId, iconColor, 16);
                accessory.setImageBitmap(bitmap);
            }
        } else {
            accessory.setVisibility(View.GONE);
        }

        // Every row but the last gets a divider; its color changes only when dividerColor is
        // given, otherwise the earlier color remains.
        if (!lastRow) {
            String dividerColorString = JsonUtility.getFragmentString(styles, "dividerColor");
            if (dividerColorString != null) {
                divider.setBackgroundColor(ThemeUtility.parseColor(dividerColorString));
            }
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }
}
