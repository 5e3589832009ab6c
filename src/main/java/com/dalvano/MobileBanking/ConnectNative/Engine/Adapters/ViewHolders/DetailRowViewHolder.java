/*
 * Builds one detail row from a JSON layout description: bind fills the icon, header, content,
 * footer, accessory arrow and any additional-detail rows, hiding each view whose metadata is
 * absent. When the row has "moreActions", bindMoreActions adds styled buttons behind a
 * SwipeRevealLayout, the swipe listener is attached and a RevealRequestLayoutTask is posted;
 * otherwise dragging is locked. That task can start a two-step prompt in which scheduleSwipeStep
 * and DelayedExpandRunnable call each other to open the row and close it again. A default action
 * URI whose host maps to the transaction-history feature makes the row itself clickable.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.amount.AmountLayout;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class DetailRowViewHolder extends RecyclerView.ViewHolder {
    public SwipeRevealLayout swipeLayout;
    private LinearLayout actionsContainer;
    private LinearLayout detailRow;
    public ImageView icon;
    public TextView headerText;
    public FrameLayout contentContainer;
    public TextView footerText;
    public ImageView accessory;
    private View dividerBottom;
    private LinearLayout additionalDetails;

    public DetailRowViewHolder(Context parent, ViewGroup container, boolean attachToRoot) {
        this(LayoutInflater.from(parent).inflate(R.layout.cn_template_detail_row, container, attachToRoot));
    }

    private DetailRowViewHolder(View itemView) {
        super(itemView);

        // Setup Bindings
        swipeLayout = itemView.findViewById(R.id.SwipeRevealLayout);
        actionsContainer = itemView.findViewById(R.id.MoreActions);
        detailRow = itemView.findViewById(R.id.DetailRow);
        icon = itemView.findViewById(R.id.Icon);
        headerText = itemView.findViewById(R.id.Header);
        contentContainer = itemView.findViewById(R.id.Content);
        footerText = itemView.findViewById(R.id.Footer);
        accessory = itemView.findViewById(R.id.Accessory);
        dividerBottom = itemView.findViewById(R.id.DividerBottom);
        additionalDetails = itemView.findViewById(R.id.AdditionalDetails);
    }

    /**
     * triggerSwipePrompt takes effect only when moreActions is non-empty, and hideDivider hides
     * the bottom divider. The icon, header, content, footer and accessory are each set to GONE
     * when their metadata is missing.
     */
    public final void bind(final ActivityMobileBanking parent, final JSONObject layoutMeta, SwipeRevealLayout.SwipeListener swipeListener, boolean triggerSwipePrompt, boolean hideDivider) {

        // Setup the Default Action
        bindDefaultAction(parent, layoutMeta);

        // Resolve the Style
        JSONObject resolvedStyle = ThemeUtility.getStyle(JsonUtility.getString(layoutMeta,"styleKey"), layoutMeta.optJSONObject("styles"));

        // Load Typeface
        Typeface typeface = FontResolver.getTypeface(parent, resolvedStyle.optString("fontFamily"), null);

        // Set the Icon
        String iconColor = JsonUtility.getFragmentString(resolvedStyle, "iconColor");
        String iconString = JsonUtility.getString(layoutMeta,"icon");

        // Dashes become underscores so the icon name can match a string resource name, e.g. "a-b"
        // looks up "a_b"; getIdentifier returns 0 when no such resource exists.
        if (iconString != null) {
            iconString = iconString.replace("-","_");
            int iconCode = parent.getResources().getIdentifier(iconString, "string", parent.getPackageName());
            icon.setImageBitmap(FontIcons.createIconBitmap(parent, iconCode, iconColor, 24));
        } else {
            icon.setVisibility(View.GONE);
        }

        // Set the Header
        JSONObject headerMeta = layoutMeta.optJSONObject("header");
        if (headerMeta != null) {
            headerText.setText(JsonUtility.getString(headerMeta,"text"));
            headerText.setTypeface(typeface);
        } else {
            headerText.setVisibility(View.GONE);
        }

        // Create the Content Section
        JSONObject contentMeta = layoutMeta.optJSONObject("content");
        if (contentMeta != null) {
            // optString gives "" when "type" is absent, so anything but "CurrencySupertext"
            // becomes an unstyled TextView showing the content's "text".
            switch (contentMeta.optString("type")) {
                case "CurrencySupertext": {
                    AmountLayout.populate(parent, contentContainer, contentMeta);
                    break;
                }
                default: {
                    TextView defaultHeaderTextView = new TextView(parent);
                    defaultHeaderTextView.setText(contentMeta.optString("text"));
                    contentContainer.addView(defaultHeaderTextView);
                    break;
                }
            }
        } else {
            contentContainer.setVisibility(View.GONE);
        }

        // Build the More Actions section
        JSONArray moreActions = layoutMeta.optJSONArray("moreActions");
        // Any non-null, non-empty moreActions array enables swiping, even if every action is later
        // skipped by its showIf condition.
        if (moreActions != null && moreActions.length() > 0) {

            // Create all the more actions buttons
            bindMoreActions(parent, moreActions, resolvedStyle, typeface);

            // Since we have more actions, wire up the swipe listener
            swipeLayout.setSwipeListener(swipeListener);

            // Initiate the initial swipe
            swipeLayout.post(new RevealRequestLayoutTask(this, triggerSwipePrompt));
        } else {
            // Rows without actions cannot be dragged open, since there is nothing behind them to
            // reveal.
            swipeLayout.setLockDrag(true);
        }

        // Configure Footer
        JSONObject footerMeta = layoutMeta.optJSONObject("footer");
        if (footerMeta != null) {
            footerText.setText(JsonUtility.getString(footerMeta,"text"));
            footerText.setTypeface(typeface);
        } else {
            footerText.setVisibility(View.GONE);
        }

        // Configure Accessory
        if (layoutMeta.optBoolean("showAccessory")) {
            int nextCode = parent.getResources().getIdentifier("angle_right", "string", parent.getPackageName());
            accessory.setImageBitmap(FontIcons.createIconBitmap(parent, nextCode, iconColor, 24));
        } else {
            accessory.setVisibility(View.GONE);
        }

        // Add Additional Details
        JSONArray additionalDetails = layoutMeta.optJSONArray("additionalDetails");
        // Each entry whose showIf evaluates true gets its own AdditionalDetailViewHolder, inflated
        // with attachToRoot true straight into the additionalDetails container, and the holder
        // object is not kept. The local JSONArray shadows the container field, hence
        // this.additionalDetails.
        if (additionalDetails != null) {
            for (int i = 0; i < additionalDetails.length(); i++) {

                // Pick out the metadata
                JSONObject addDetail = additionalDetails.optJSONObject(i);

                if (!ParserUtility.evaluateCondition(addDetail.opt("showIf")))
                    continue;

                // Create a new View Holder
                new AdditionalDetailViewHolder(parent, this.additionalDetails, true).bind(parent, addDetail);
            }
        }

        if (hideDivider)
            dividerBottom.setVisibility(View.GONE);
    }

    private void bindDefaultAction(final ActivityMobileBanking parent, final JSONObject layoutMeta) {

        // Make the row clickable if it contains a default action
        final String defaultAction = JsonUtility.getString(layoutMeta,"defaultAction");

        if (defaultAction != null) {
            if (defaultAction.startsWith("cn://") || defaultAction.startsWith("dalvano-mobile://")) {
                final Uri actionUri = Uri.parse(defaultAction);
                switch (FeatureType.getFeatureType(actionUri.getHost())) {
                    case TransactionHistory: {
                        detailRow.setOnClickListener(new TransactionHistoryClickListener(this, parent, layoutMeta));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    private void bindMoreActions(final ActivityMobileBanking parent, final JSONArray moreActions, final JSONObject resolvedParentStyle, final Typeface typeface) {

        JSONArray alternateColorStyles = resolvedParentStyle.optJSONArray("moreActionColors");

        // Iterate through each action
        for (int i = 0; i < moreActions.length(); i++) {
            // Pick out the metadata
            final JSONObject action = moreActions.optJSONObject(i);

            if (!ParserUtility.evaluateCondition(action.opt("showIf")))
                continue;

            // Alternate between the first two action color styles, if provided.
            final JSONObject resolvedActionStyle;
            // Styles alternate by the raw index i, which also counts actions skipped by showIf:
            // with two or more moreActionColors, actions 0, 1 and 2 use styles 0, 1 and 0. With
            // fewer than two, an empty JSONObject is used and colors are looked up in that empty
            // style.
            if (alternateColorStyles != null && alternateColorStyles.length() >= 2) {
                resolvedActionStyle = alternateColorStyles.optJSONObject(i % 2);
            } else {
                resolvedActionStyle = new JSONObject();
            }

            // Inflate the template
            View actionLayout = parent.getLayoutInflater().inflate(R.layout.cn_template_action, this.actionsContainer, false);

            // Set per style
            String backgroundColor = JsonUtility.getFragmentString(resolvedActionStyle,"backgroundColor");
            actionLayout.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

            // Set the onclick if needed
            final String action_at_i = JsonUtility.getString(action,"action");
            if (action_at_i != null && (action_at_i.startsWith("cn://") || action_at_i.startsWith("dalvano-mobile://"))) {
                // Build a click handler
                actionLayout.setOnClickListener(new DetailRowLinkClickListener(this, parent, action_at_i));
            }

            // Set the text
            TextView actionTitle = actionLayout.findViewById(R.id.ActionTitle);
            actionTitle.setText(JsonUtility.getString(action,"text"));
            actionTitle.setTypeface(typeface);

            // Style the layout
            String fontColor = JsonUtility.getFragmentString(resolvedActionStyle,"fontColor");
            // Without a fontColor the template's text color stays; when present, it goes through
            // Color.parseColor, which throws IllegalArgumentException for strings it cannot parse.
            if (fontColor != null)
                actionTitle.setTextColor(Color.parseColor(fontColor));

            String iconString = JsonUtility.getString(action,"icon");
            if (iconString != null) {

                iconString = iconString.replace("-","_");
                int iconCode = parent.getResources().getIdentifier(iconString, "string", parent.getPackageName());
                ImageView actionImage = actionLayout.findViewById(R.id.ActionIcon);
                actionImage.setImageBitmap(FontIcons.createIconBitmap(parent, iconCode, JsonUtility.getFragmentString(resolvedActionStyle,"iconColor"), 28));
            }

            // Add this action to the row
            actionsContainer.addView(actionLayout);
        }
    }

    /**
     * Drives the swipe prompt: step 0 waits 500 ms, step 1 waits 1500 ms, and any later step stops
     * the chain. Trace from RevealRequestLayoutTask: (true, 0) opens the row 500 ms later and
     * schedules (false, 1), which closes it 1500 ms after that and schedules (true, 2), which
     * returns at once.
     */
    void scheduleSwipeStep(boolean revealing, int currentStep) {
        if (currentStep > 1) return;

        // Determine when to reveal
        int delayTime = currentStep == 0 ? 500 : 1500;

        new Handler().postDelayed(new DelayedExpandRunnable(this, revealing, currentStep), delayTime);
    }
}
