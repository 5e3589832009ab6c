/*
 * Binds one scheduled transfer in a list, from a layout that holds a title, subtitle, amount, a
 * chevron accessory and a divider. The private constructor looks up those views once. bind picks a
 * theme style by the transfer's "isActive" flag and then either shows all details or only the
 * title. The divider is toggled only through setDividerVisible, by the caller.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class ScheduledTransferRowViewHolder  extends BaseViewHolder {

    private TextView titleLabel;
    private TextView subtitleLabel;
    private TextView amountLabel;
    private ImageView accessoryIcon;

    private View divider;

    // 	LIFECYCLE
    public ScheduledTransferRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_scheduled_transfer_row, parent, attachToRoot));
    }

    private ScheduledTransferRowViewHolder(View tree) {
        super(tree, R.id.ScheduledTransferRow);
        titleLabel = tree.findViewById(R.id.ScheduledTransferRow_Title);
        subtitleLabel = tree.findViewById(R.id.ScheduledTransferRow_Subtitle);
        amountLabel = tree.findViewById(R.id.ScheduledTransferRow_Amount);
        accessoryIcon = tree.findViewById(R.id.ScheduledTransferRow_Accessory);
        divider = tree.findViewById(R.id.ScheduledTransferRow_Divider);
    }

    public interface Callback { void onRowClicked(); }

    // 	BIND
    public final void bind(ActivityMobileBanking activity, JSONObject viewData, Callback callback) {

        // optBoolean defaults to false, so a missing "isActive" renders the inactive layout.
        boolean isActive = viewData.optBoolean("isActive");
        // Active rows use "splitDetailRow" and inactive ones "primaryRow"; the title color key
        // also switches, "title" versus "fontColor".
        String fragmentStyle = isActive ? "splitDetailRow" : "primaryRow";

        JSONObject fragmentStyling = ThemeUtility.getStyle(fragmentStyle);
        // foregroundColor colors the subtitle text and the chevron icon of active rows.
        int color = ThemeUtility.parseColor(JsonUtility.getFragmentString(fragmentStyling, "foregroundColor"));
        String backgroundColor = JsonUtility.getFragmentString(fragmentStyling, "backgroundColor");
        String titleColor = JsonUtility.getFragmentString(fragmentStyling, isActive ? "title" : "fontColor");
        String subtitleColor = JsonUtility.getFragmentString(fragmentStyling, "subtitle");

        setBackgroundColor(ThemeUtility.parseColor(backgroundColor));
        elevate();

        // Only a non-null callback enables the container and attaches a click listener; with null,
        // the container's click state is not touched.
        if (callback != null) {
            container.setEnabled(true);
            container.setOnClickListener(new ScheduledTransferRowClickListener(this, callback));
        }

        titleLabel.setText(viewData.optString("title"));
        titleLabel.setTextColor(ThemeUtility.parseColor(titleColor));
        titleLabel.setTypeface(ThemeUtility.getTypeface(activity, ThemeUtility.FontWeightType.SemiBold));


        if (isActive) {
            subtitleLabel.setText(viewData.optString("subtitle"));
            subtitleLabel.setTextColor(color);
            subtitleLabel.setTypeface(ThemeUtility.getTypeface(activity, ThemeUtility.FontWeightType.Regular));
            subtitleLabel.setVisibility(View.VISIBLE);

            // The amount text is shown as given, in the style's "subtitle" color.
            amountLabel.setText(viewData.optString("amount"));
            amountLabel.setTextColor(ThemeUtility.parseColor(subtitleColor));
            amountLabel.setTypeface(ThemeUtility.getTypeface(activity, ThemeUtility.FontWeightType.Regular));
            amountLabel.setVisibility(View.VISIBLE);

            // A new chevron bitmap of size 12, in the foreground color, is created on every active
            // bind.
            Bitmap accessory = FontIcons.createIconBitmap(activity, "chevron-right", color, 12);
            accessoryIcon.setImageBitmap(accessory);
            accessoryIcon.setVisibility(View.VISIBLE);

        } else {
            // GONE collapses these three views and leaves only the title. For example, a transfer
            // with isActive false shows its title in the primaryRow fontColor and nothing else.
            subtitleLabel.setVisibility(View.GONE);
            amountLabel.setVisibility(View.GONE);
            accessoryIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Show/hide the divider
     */
    public final void setDividerVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden divider takes no height.
        if (isVisible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

}
