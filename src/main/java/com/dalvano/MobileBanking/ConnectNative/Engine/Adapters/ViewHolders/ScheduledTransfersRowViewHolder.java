/*
 * Builds a scheduled-transfers section: a subtitle button followed by a "manage" text link, both
 * wired to click listeners built with this holder and the activity. The constructor always
 * attaches to the parent and fixes the variant. render looks up the style named by "styleKey",
 * caches a typeface on the first call, and then rebuilds the content for the variant.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNButtonLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNSubtitleButton;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.json.JSONObject;

public class ScheduledTransfersRowViewHolder extends LinearViewHolder {

    /**
     * Only one variant exists, so render's switch has a single branch.
     */
    public enum Variant { Default }

    private Typeface fontTypeface;

    private Variant variant;

    // 	LIFECYCLE
    public ScheduledTransfersRowViewHolder(Context context, ViewGroup parent, Variant variant) {
        // attachToRoot is always true for this holder.
        super(context, parent, LinearLayout.VERTICAL, true);
        this.variant = variant;
    }

    // 	BIND
    public final void render(ActivityMobileBanking activity, final JSONObject viewData) {

        JSONObject fragment = ThemeUtility.getStyle(JsonUtility.getString(viewData, "styleKey"), null);

        if (this.fontTypeface == null) {
            // Resolved only once; later renders keep the first typeface.
            this.fontTypeface = FontResolver.getTypeface(activity, fragment.optString("fontFamily"), null);
        }

        switch (this.variant) {
            case Default: {
                // Clearing first means repeated renders replace the two views instead of adding
                // more.
                container.removeAllViews();
                addSubtitleButton(activity);
                addManageLink(activity);
                break;
            }
        }

    }


    // UI
    private void addSubtitleButton(ActivityMobileBanking activity) {
        new CNSubtitleButton(new ScheduledTransfersBannerListener(this, activity)).render(activity, container);
    }

    private void addManageLink(ActivityMobileBanking activity) {

        JSONObject textButtonStyle = ThemeUtility.getStyle("textButton", null);
        int color = ThemeUtility.parseColor(JsonUtility.getFragmentString(textButtonStyle, "fontColor"));

        // The title ends with a space and U+203A, the single right-pointing angle quotation mark.
        String title = StringResource.Transfer_Dashboard_UpcomingTransfers_Manage.getResourceValue() + " " + '\u203A';
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(DialogHelper.dpToPixels(activity, 16));

        // The calls that follow drop caps, background, minimum size and padding, so the button
        // shows as plain inline text in the textButton fontColor, inset 16dp from the start.
        Button link = new CNButtonLegacy(activity);
        link.setLayoutParams(layoutParams);
        link.setAllCaps(false);
        link.setTextColor(color);
        link.setText(title);
        link.setBackground(null);
        link.setMinWidth(0);
        link.setMinHeight(0);
        link.setPadding(0, 0, 0, 0);
        link.setOnClickListener(new ScheduledTransfersClickListener(this, activity));
        container.addView(link);
    }

}
