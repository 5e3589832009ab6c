/*
 * Lists Item objects in a RecyclerView and draws every one as an action row. Each item's
 * TemplateType ordinal is reported as its view type. However, onCreateViewHolder and
 * onBindViewHolder only have default cases, so ActionRowViewHolder is the only holder ever created
 * and bound.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ActionRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Item;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import java.util.ArrayList;

/**
 * Adapter that handles populating a list of items
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region Attributes

    private ActivityMobileBanking activity;
    /**
     * Stored as given, in display order.
     */
    private ArrayList<Item> items;

    // endregion

    // region Initialization

    public ItemListAdapter(ActivityMobileBanking activity, ArrayList<Item> items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    // endregion

    // region Adapter Methods

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        // The enum ordinal becomes the view type, and getEnum maps it back in both switches below.
        return item.getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // Determine View Type
        TemplateType viewType = TemplateType.getEnum(type);

        // Create ViewHolder
        RecyclerView.ViewHolder viewHolder;
        // Only the default case exists, so every view type yields an ActionRowViewHolder. This is
        // what makes the cast in onBindViewHolder hold.
        switch (viewType) {
            default:
                viewHolder = new ActionRowViewHolder(activity, parent, false);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Get Data
        Item item = items.get(position);

        // Determine View Type
        TemplateType viewType = TemplateType.getEnum(viewHolder.getItemViewType());
        switch (viewType) {
            // The last-row flag is true only for the final row. With 3 items, only position 2
            // passes true.
            default:
                ((ActionRowViewHolder)viewHolder).bind(activity, item.getTemplate(), position == getItemCount() - 1);
                break;
        }
    }

    // endregion
}
