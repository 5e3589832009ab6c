/*
 * Binds one JSON object to a row view. bind resolves a style object from the row's styleKey and
 * inline styles, then applies its colours and font to the row and both labels. The sub-label and
 * icon are shown only when getString returns their keys. The click handler is chosen from the
 * scheme of the action link. Visibility and the click listener are reset on every call, so a
 * recycled holder does not show state from its previous row.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * The default row of TemplateAdapter: an optional icon, a label with an optional sub-label under
 * it, and a bottom divider that the last row hides. An "action" link (cn://, dalvano-mobile:// or
 * cna://) makes the row tappable.
 */
public class LabelSubLabelRowViewHolder extends RecyclerView.ViewHolder {

    private ViewGroup row;
    private ImageView icon;
    private TextView label;
    private TextView subLabel;
    private View dividerBottom;

    public LabelSubLabelRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_label_sub_label_row, parent, attachToRoot));
    }

    private LabelSubLabelRowViewHolder(View itemView) {
        super(itemView);

        row = itemView.findViewById(R.id.LabelSubLabelRow);
        icon = itemView.findViewById(R.id.LabelSubLabelRow_Icon);
        label = itemView.findViewById(R.id.LabelSubLabelRow_Label);
        subLabel = itemView.findViewById(R.id.LabelSubLabelRow_SubLabel);
        dividerBottom = itemView.findViewById(R.id.DividerBottom);
    }

    public final void bind(ActivityMobileBanking activity, JSONObject data, boolean isLast) {
        JSONObject styles = ThemeUtility.getStyle(JsonUtility.getString(data, "styleKey"), data.optJSONObject("styles"));

        row.setBackgroundColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "backgroundColor")));

        // The label and the sub-label share the same fontFamily. optString returns an empty string
        // when the key is absent.
        label.setTypeface(FontResolver.getTypeface(activity, styles.optString("fontFamily"), null));
        label.setTextColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "title")));
        label.setText(data.optString("label"));

        String subText = JsonUtility.getString(data, "subLabel");
        // Only a null from getString hides the sub-label. Its text and style are still set while
        // it is hidden.
        subLabel.setVisibility(subText != null ? View.VISIBLE : View.GONE);
        subLabel.setTypeface(FontResolver.getTypeface(activity, styles.optString("fontFamily"), null));
        subLabel.setTextColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "subtitle")));
        subLabel.setText(subText);

        String iconName = JsonUtility.getString(data, "icon");
        icon.setVisibility(iconName != null ? View.VISIBLE : View.GONE);
        if (iconName != null) {
            // The icon colour is drawn into the bitmap itself, so a new bitmap is made on each
            // bind instead of tinting the view.
            int iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styles, "foregroundColor"));
            icon.setImageBitmap(FontIcons.createIconBitmap(activity, iconName, iconColor));
        }

        // The caller passes isLast for the final row so that the list ends without a trailing
        // divider.
        dividerBottom.setVisibility(isLast ? View.GONE : View.VISIBLE);

        String actionUrl = JsonUtility.getString(data, "action");
        if (actionUrl != null && actionUrl.startsWith("cna://")) {
            row.setOnClickListener(new ExternalLinkClickListener(null, activity, actionUrl));
        } else if (actionUrl != null) {
            row.setOnClickListener(new ActionNavigationClickListener(null, activity, actionUrl));
        } else {
            // A recycled holder may still carry an earlier row's listener, so it is cleared.
            // Clearing it does not reset clickability, which is why setClickable(false) follows.
            row.setOnClickListener(null);
            row.setClickable(false);
        }
    }
}
