/*
 * Inflates a card container and fills it with one action row per entry of a JSON array.
 * bindActions first colors the card from its own resolved style. It then edits each action object
 * to force an accessory and rounded corners, builds an ActionRowViewHolder for it, spaces and
 * elevates that row, hides its divider and appends it to the card.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardWithActionsViewHolder extends RecyclerView.ViewHolder
{
    public ViewGroup container;

    public CardWithActionsViewHolder(Context context, ViewGroup parent, boolean attachToRoot)
    {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_card_with_actions, parent, attachToRoot));
    }
    private CardWithActionsViewHolder(View view)
    {
        super(view);

        this.container = view.findViewById(R.id.CardWithActions);
    }

    public final void bindActions(ActivityMobileBanking context, JSONObject containerData, JSONArray actions)
    {
        String containerStyleKey = JsonUtility.getString(containerData, "styleKey");
        JSONObject groupedStyles = containerData.optJSONObject("styles");
        JSONObject style = ThemeUtility.getStyle(containerStyleKey, groupedStyles);
        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
        // The card keeps its layout background when the style has no backgroundColor.
        // Color.parseColor is called directly, so a malformed value throws.
        if (backgroundColor != null)
            this.container.setBackgroundColor(Color.parseColor(backgroundColor));

        // Rows are only appended; nothing here removes views added by an earlier call.
        for (int actionIndex = 0; actionIndex < actions.length(); actionIndex++)
        {
            try
            {
                JSONObject actionData = actions.optJSONObject(actionIndex);
                // These puts change the caller's JSON objects in place. A non-object entry yields
                // null here, and the resulting NullPointerException is not a JSONException.
                actionData.put("showAccessory", true);
                actionData.put("roundedCorners", true);
                if (actionData.has("buttonStyleKey"))
                {
                    // A buttonStyleKey takes precedence over the action's own styleKey.
                    actionData.put("styleKey", actionData.optString("buttonStyleKey"));
                }

                ActionRowViewHolder holder = new ActionRowViewHolder(context, container, false);
                holder.bind(context, actionData, false);

                // Inflating with container as parent but not attached gives the row LinearLayout
                // params, which this cast relies on.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.actionRow.getLayoutParams();
                int horizontalMargin = 0;
                // Each row gets 8 dp above and below and no side margin, so neighbouring rows end
                // up 16 dp apart.
                int verticalMargin = DialogHelper.dpToPixels(context, 8);
                layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    float elevation = (float) DialogHelper.dpToPixels(context, 2);
                    holder.actionRow.setElevation(elevation);
                }
                holder.divider.setVisibility(View.GONE);

                container.addView(holder.actionRow);
            }
            catch (JSONException e)
            {
                AppLogger.logError(e.getMessage());
            }
        }
    }
}
