/*
 * Shows one scheduled transfer occurrence as a three-line row (title, subtitle, subtitle2) read
 * from JSON. Styling always comes from the shared "labelSubLabelRow" theme style, never from the
 * JSON: the subtitle is semi-bold and the other two lines are regular. The public constructor
 * inflates the row layout, and the private one looks up the views, including the container field
 * inherited from BaseViewHolder.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class ScheduledTransferOccurrenceViewHolder extends BaseViewHolder {

    private TextView title;
    private TextView subtitle;
    private TextView subtitle2;

    // Our typefaces
    private Typeface semiBoldTypeface;
    private Typeface regularTypeface;



    public ScheduledTransferOccurrenceViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_scheduled_transfer_occurrence_row, parent, attachToRoot));
    }



    /**
     * json must be non-null; a missing key shows as empty text, since optString returns "" for
     * absent values.
     */
    public void bind(ActivityMobileBanking banking, JSONObject json) {

        // Get the label/sublabel row style
        JSONObject style = ThemeUtility.getStyle("labelSubLabelRow", null);

        // Get the regular typeface
        if (regularTypeface == null) {

            // Typefaces are cached in the holder after the first bind, so later binds skip the
            // font lookup.
            regularTypeface = FontResolver.getTypeface(banking, style.optString("fontFamily"), null);
        }

        // Get the semi-bold typeface
        if (semiBoldTypeface == null) {

            semiBoldTypeface = FontResolver.getTypeface(banking, style.optString("fontFamily"), "semi-bold");
        }

        // Background color
        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");

        // container is set in the private constructor, so this relies on construction through that
        // path.
        this.container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        // Title
        this.title.setText(json.optString("title"));
        // Each line takes its color from the style key matching its own name ("title", "subtitle",
        // "subtitle2"), not from a shared font color.
        this.title.setTextColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "title")));
        this.title.setTypeface(regularTypeface);

        // Subtitle
        this.subtitle.setText(json.optString("subtitle"));
        this.subtitle.setTextColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "subtitle")));
        // Only the middle line is semi-bold, which sets it apart from the regular title and
        // subtitle2.
        this.subtitle.setTypeface(semiBoldTypeface);

        // Subtitle2
        this.subtitle2.setText(json.optString("subtitle2"));
        this.subtitle2.setTextColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "subtitle2")));
        this.subtitle2.setTypeface(regularTypeface);
    }



    private ScheduledTransferOccurrenceViewHolder(View itemView) {

        super(itemView);

        // Set inner views
        container = itemView.findViewById(R.id.ScheduledTransferOccurrence_Layout);
        title = itemView.findViewById(R.id.ScheduledTransferOccurrence_Title);
        subtitle = itemView.findViewById(R.id.ScheduledTransferOccurrence_Subtitle);
        subtitle2 = itemView.findViewById(R.id.ScheduledTransferOccurrence_Subtitle2);
    }
}
