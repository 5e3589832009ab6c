/*
 * Inflates a row layout and fills its LinearLayout with one quick-action button for each visible
 * entry in a section's "actions" JSON array. bind resolves the section's style to pick a typeface,
 * sets the row's horizontal gravity from the action count, then hands the array to
 * addActionButtons. addActionButtons clears the row and inflates a fresh button for each entry
 * whose showIf condition passes. Button colors come from the shared "quickActionButton" theme
 * style, not from the section style. RecyclerView reuses holders, so the constructor records the
 * layout's original gravity for a later bind to restore.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ViewHolder binding JSON quick-action buttons into a LinearLayout row.
 */
public class ActionButtonRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Container that addActionButtons empties and refills on each bind that has an actions array.
     */
    private LinearLayout actionButtons;
    /**
     * Resolved on the first bind only and reused afterwards, so a recycled holder keeps the first
     * section's font family.
     */
    private Typeface fontTypeface;
    /**
     * Gravity from the inflated layout, captured before any bind changes it.
     */
    private int defaultGravity;

    public ActionButtonRowViewHolder(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_action_button_row, viewGroup, attachToRoot));
    }

    private ActionButtonRowViewHolder(View view) {
        super(view);
        actionButtons = (LinearLayout) view.findViewById(R.id.ActionButtons);
        defaultGravity = ((FrameLayout.LayoutParams) actionButtons.getLayoutParams()).gravity;
    }

    /**
     * A section without an "actions" array leaves the row untouched, including any buttons from a
     * previous bind.
     */
    public final void bind(final ActivityMobileBanking activity, JSONObject section) {
        String styleKey = JsonUtility.getString(section, "styleKey");
        JSONObject sectionStyles = section.optJSONObject("styles");
        JSONObject styles = ThemeUtility.getStyle(styleKey, sectionStyles);

        if (fontTypeface == null) {
            String fontFamily = styles.optString("fontFamily");
            fontTypeface = FontResolver.getTypeface(activity, fontFamily, null);
        }

        JSONArray actions = section.optJSONArray("actions");

        if (actions != null) {
            // Three or fewer actions are centered; with four or more the original gravity is
            // restored, because an earlier bind may have centered this recycled holder.
            if (actions.length() <= 3) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) actionButtons.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                ((FrameLayout.LayoutParams) actionButtons.getLayoutParams()).gravity = defaultGravity;
            }
            addActionButtons(activity, actions);
        }
    }

    private void addActionButtons(ActivityMobileBanking activity, JSONArray actions) {
        // Removes buttons left from a previous bind of this holder.
        actionButtons.removeAllViews();

        // Parsed once per call and shared by all buttons in the row.
        JSONObject styles = ThemeUtility.getStyle("quickActionButton");
        int backgroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "backgroundColor"));
        int foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "foregroundColor"));
        int fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "fontColor"));
        int iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "iconColor"));

        for (int i = 0; i < actions.length(); i++) {
            final JSONObject action = actions.optJSONObject(i);
            Object showIf = action.opt("showIf");

            // Entries whose showIf condition fails get no button, so the row can hold fewer
            // buttons than the array has entries; gravity was chosen from the full array length.
            if (ParserUtility.evaluateCondition(showIf)) {
                LayoutInflater inflater = activity.getLayoutInflater();
                View button = inflater.inflate(R.layout.cn_template_action_button, actionButtons, false);

                View actionButtonBackground = button.findViewById(R.id.ActionButton);
                // SRC_ATOP tints the opaque pixels of the background drawable with the theme color
                // and keeps its shape.
                actionButtonBackground.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);

                if (Build.VERSION.SDK_INT >= 21) {
                    // setElevation takes pixels, so this is 4 px; the API check skips the call on
                    // platforms that have no elevation.
                    actionButtonBackground.setElevation(4);
                }

                final String actionUrl = JsonUtility.getString(action, "action");

                if (actionUrl != null && (actionUrl.startsWith("cn://") || actionUrl.startsWith("dalvano-mobile://"))) {
                    actionButtonBackground.setOnClickListener(new ActionButtonLinkClickListener(this, activity, actionUrl));
                }

                TextView actionButtonTitle = (TextView) actionButtonBackground.findViewById(R.id.ActionButtonTitle);
                actionButtonTitle.setText(JsonUtility.getString(action, "text"));
                actionButtonTitle.setTypeface(fontTypeface);
                actionButtonTitle.setTextColor(fontColor);

                String sectionIcon = JsonUtility.getString(action, "icon");

                if (sectionIcon != null) {
                    // Icon names map to string resources with underscores, e.g. "credit-card"
                    // becomes "credit_card", looked up in this app's package and drawn as a
                    // size-28 font icon in the theme's icon color.
                    sectionIcon = sectionIcon.replace("-", "_");
                    int resId = activity.getResources().getIdentifier(sectionIcon, "string", activity.getPackageName());
                    Bitmap bitmap = FontIcons.createIconBitmap(activity, resId, iconColor, 28);
                    ImageView iconImageView = (ImageView) actionButtonBackground.findViewById(R.id.ActionButtonIcon);
                    iconImageView.setImageBitmap(bitmap);
                }

                actionButtons.addView(button);
            }
        }
    }
}
