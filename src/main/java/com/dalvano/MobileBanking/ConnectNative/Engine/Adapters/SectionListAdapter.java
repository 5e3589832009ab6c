/*
 * Renders sections in a RecyclerView and picks a view holder from each section's TemplateType,
 * whose ordinal is used as the view type. Stable ids come from section ids. Banner close buttons
 * and the Quick Access card receive listeners that remove sections from this adapter's list and
 * notify it. List cards, the default, receive a swipe listener and a one-time flag for the account
 * more-actions tutorial.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.BaseMobileBankingFragment;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ImageWithButtonCardViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ListCardViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.PromotionBannerViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ResponsiveBannerViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.StackedContainerViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

public class SectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These fields are package-visible so that QuickAccessToggleListener,
     * QuickAccessEnrollmentListener and SectionRemoveClickListener can read and change them.
     */
    ActivityMobileBanking activity;
    BaseMobileBankingFragment host;
    /**
     * The caller's list is held, not copied, so removals made by the listeners change it as well.
     */
    ArrayList<Section> sections;
    private boolean compactLayout;
    public SectionListAdapter(ActivityMobileBanking activity, BaseMobileBankingFragment host, ArrayList<Section> sections) {
        // Stable ids must be enabled before the adapter is attached to a RecyclerView, and
        // getItemId takes them from section ids, so those ids should be unique.
        setHasStableIds(true);
        this.activity = activity;
        this.host = host;
        this.sections = sections;
        compactLayout = !AppPreferences.shouldShowAccountMoreActionsTutorial( activity );
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(TemplateType.getEnum(viewType)) {
            case ResponsiveBanner:
                return new ResponsiveBannerViewHolder(activity, parent,false);

            case PromotionBanner:
                return new PromotionBannerViewHolder(activity, parent, false);

            case ImageWithButtonCard:
                return new ImageWithButtonCardViewHolder(activity, parent, false);

            case StackedContainer:
                return new StackedContainerViewHolder(activity, parent, false);

            default:
                return new ListCardViewHolder(activity, parent, false);
        }
    }

    @Override
    public long getItemId(int position) {
        return sections.get(position).getSectionId();
    }

    private SwipeRevealLayout.SwipeListener createSwipeBinder(Context context) {
        return new SwipeRevealOpenListener(this,context);
    }

    // Only the first detail-row section found while the tutorial is pending returns true.
    private boolean hasDetailRowTemplate(Section section) {
        boolean isDetailRow = false;
        // A section that doesn't match leaves compactLayout false, so later binds keep checking;
        // the order of binding, not list order, decides which section counts as the first.
        if(!compactLayout && SessionState.showAccountMoreActionsTutorial) {
            final String DETAIL_ROW = "DetailRow";
            JSONObject template = section.getTemplate();
            if(template != null) {
                JSONObject itemTemplate = template.optJSONObject("itemTemplate");
                if (itemTemplate != null) {
                    // optString returns an empty string when "type" is missing, so such sections
                    // never match.
                    isDetailRow = itemTemplate.optString("type").equalsIgnoreCase(DETAIL_ROW);
                }
            }
            compactLayout = isDetailRow;
        }

        return isDetailRow;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sections.get(position);
        switch(TemplateType.getEnum(holder.getItemViewType())) {
            case ResponsiveBanner:
                ResponsiveBannerViewHolder responsiveBannerViewHolder = (ResponsiveBannerViewHolder) holder;
                // Only templates with shouldShowCloseButton true get a remove listener; it keeps
                // the section at the index read here.
                if(section.getTemplate().optBoolean( "shouldShowCloseButton" ) ) {
                    int index = holder.getLayoutPosition();
                    responsiveBannerViewHolder.bind(activity, section.getTemplate(), new SectionRemoveClickListener(this, index));
                }
                else {
                    responsiveBannerViewHolder.bind(activity, section.getTemplate());
                }
                break;
            case PromotionBanner:
                ((PromotionBannerViewHolder) holder).bindSection(activity, section);
                break;

            case ImageWithButtonCard:
                ImageWithButtonCardViewHolder cardViewHolder = (ImageWithButtonCardViewHolder) holder;
                // A new toggle listener is created on each bind, and it keeps the holder so that
                // its position is read only when tapped.
                cardViewHolder.bindSection(activity, section, new QuickAccessToggleListener(this,cardViewHolder));
                break;

            case StackedContainer:
                ((StackedContainerViewHolder)holder).bind(activity, section.getTemplate(), section.getItems());
                break;

            default:
                ((ListCardViewHolder)holder).bind(activity, section.getTemplate(), section.getItems(), createSwipeBinder(activity), hasDetailRowTemplate(section));
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The ordinal is mapped back through TemplateType.getEnum in both onCreateViewHolder and
        // onBindViewHolder.
        return sections.get(position).getType().ordinal();
    }
}
