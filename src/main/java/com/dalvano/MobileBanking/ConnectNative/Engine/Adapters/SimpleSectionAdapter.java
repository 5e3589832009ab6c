/*
 * Shows sections either as banners or as collapsible menu lists. The view type is the section's
 * TemplateType ordinal, and every type other than Banner is handled by
 * MenuCollapsibleListViewHolder.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.BannerViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.MenuCollapsibleListViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import java.util.ArrayList;

public class SimpleSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private ArrayList<Section> sections;
    private ActivityMobileBanking activity;

    public SimpleSectionAdapter(ActivityMobileBanking activity, ArrayList<Section> sections) {
        this.activity = activity;
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(TemplateType.getEnum( viewType )) {
            case Banner:
                // BannerViewHolder is built with the parent's context, while the menu holder is
                // given the activity.
                return new BannerViewHolder(parent.getContext(), parent, false);
            default:
                return new MenuCollapsibleListViewHolder( activity, parent, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sections.get(position);
        // Dispatch reads the holder's view type, which onCreateViewHolder mapped to the same
        // holder class, so each cast matches the holder created there.
        switch(TemplateType.getEnum(holder.getItemViewType())) {
            case Banner:
                ((BannerViewHolder)holder).bind( activity, section);
                break;
            default:
                ((MenuCollapsibleListViewHolder)holder).bind(activity, section.getTemplate(), section.getItems());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal round-trips through TemplateType.getEnum on both the create side and the
        // bind side.
        return sections.get(position).getType().ordinal();
    }
}
