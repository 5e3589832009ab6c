/*
 * Drives a RecyclerView from a JSONArray of row objects, each naming its template in a "type"
 * string. getItemViewType turns that string into a TemplateType ordinal, onCreateViewHolder maps
 * the ordinal back to one of five view holder classes, and onBindViewHolder casts the holder to
 * the same class and hands it the row's JSON. Every holder is told whether its row is the last
 * one. Only detail rows also get the swipe listener and a leading-margin flag, and they are
 * registered with a shared swipe helper.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.DetailRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LabelSubLabelRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SplitDetailRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SplitRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransactionRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ActivityMobileBanking banking;
    private JSONArray items;
    private SwipeRevealLayout.SwipeListener swipeListener;
    private ViewBinderHelper swipeHelper;
    /**
     * When true, only a detail row at position 0 is bound with the leading-margin flag; every
     * other position gets false.
     */
    private boolean hasLeadingMargin;

    public TemplateAdapter(ActivityMobileBanking banking, JSONArray items) {
        this(banking, items, null, false);
    }

    /**
     * swipeListener may be null, as the two-argument constructor passes it; it goes unchanged to
     * each DetailRowViewHolder.bind.
     */
    public TemplateAdapter(ActivityMobileBanking banking, JSONArray items, SwipeRevealLayout.SwipeListener swipeListener, boolean hasLeadingMargin) {
        this.banking = banking;
        this.items = items;
        this.swipeListener = swipeListener;
        this.hasLeadingMargin = hasLeadingMargin;
        this.swipeHelper = new ViewBinderHelper();
        // With open-only-one set, opening one swipe layout closes any other open one, so at most
        // one detail row shows its hidden actions at a time.
        this.swipeHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so RecyclerView never asks to bind or type a position
        // in that case.
        return items != null ? items.length() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();

        // i is the view type from getItemViewType, a TemplateType ordinal, turned back into the
        // enum; any template other than the four listed gets a LabelSubLabelRowViewHolder.
        switch (TemplateType.getEnum(i)) {
            case DetailRow:
                return new DetailRowViewHolder(context, viewGroup, false);
            case SplitDetailRow:
                return new SplitDetailRowViewHolder(context, viewGroup, false);
            case SplitRow:
                return new SplitRowViewHolder(context, viewGroup, false);
            case TransactionRow:
                return new TransactionRowViewHolder(context, viewGroup, false);
            default:
                return new LabelSubLabelRowViewHolder(context, viewGroup, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Item for this position
        JSONObject item = items.optJSONObject(i);

        // Bind appropriate view holder based on type
        switch (TemplateType.getEnum(viewHolder.getItemViewType())) {
            case DetailRow:
                DetailRowViewHolder detailHolder = (DetailRowViewHolder) viewHolder;
                // The last-row flag compares against items.length(): with 5 items, only position 4
                // gets true.
                detailHolder.bind(banking, item, swipeListener, hasLeadingMargin && i == 0, i == items.length() - 1);

                // The index is used as the swipe identifier
                swipeHelper.bind(detailHolder.swipeLayout, String.valueOf(i));
                break;
            case SplitDetailRow:
                SplitDetailRowViewHolder splitDetailHolder = (SplitDetailRowViewHolder) viewHolder;
                splitDetailHolder.bind(banking, item, i == items.length() - 1);
                break;
            case SplitRow:
                SplitRowViewHolder splitHolder = (SplitRowViewHolder) viewHolder;
                splitHolder.bind(banking, item, i == items.length() - 1);
                break;
            case TransactionRow:
                TransactionRowViewHolder transactionHolder = (TransactionRowViewHolder) viewHolder;
                transactionHolder.bind(banking, item, i == items.length() - 1);
                break;
            default:
                // The cast holds because both switches list the same cases, so a type that fell to
                // default here also fell to default in onCreateViewHolder.
                LabelSubLabelRowViewHolder labelSubLabelHolder = (LabelSubLabelRowViewHolder) viewHolder;
                labelSubLabelHolder.bind(banking, item, i == items.length() - 1);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // optJSONObject gives null for a missing or non-object element, and that null goes on to
        // JsonUtility.getString.
        JSONObject item = items.optJSONObject(position);
        String type = JsonUtility.getString(item, "type");

        // The ordinal becomes the view type, so rows of the same template share recycled holders,
        // and onCreateViewHolder must map that same number back.
        return TemplateType.getEnum(type).ordinal();
    }
}
