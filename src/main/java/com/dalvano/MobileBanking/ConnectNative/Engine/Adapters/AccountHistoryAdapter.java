/*
 * Renders an account-history screen as a RecyclerView list in which each Section supplies one row,
 * and the row's template type picks its view holder. The TemplateType ordinal doubles as the view
 * type, so onCreateViewHolder and onBindViewHolder both map it back with TemplateType.getEnum and
 * switch on the same cases. Binding the filter row and the load-more footer records their adapter
 * positions. setFilterType, setSearchText and setLoadMoreEnabled store new state and then use
 * those positions to refresh only the row that reads it. User actions reach the owner through the
 * Callback, by way of listener objects that are each handed this adapter.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ActionButtonRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.CollapsibleListViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ListCardViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LoadMoreFooterViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SpinnerRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransactionFilterRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransactionStatementSelectRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TransactionFilterType;

import java.util.ArrayList;

public class AccountHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region Interface

    /**
     * Class that implements this interface is notified of user actions in the history rows
     */
    public interface Callback {
        void onLoadMoreRequested();
        void onRowSelected(int row);
        void onFilterTypeSelected(TransactionFilterType filterType);
    }

    // endregion

    // region Attributes

    Callback callback;
    /**
     * Passed into every view holder's constructor and bind call.
     */
    private ActivityMobileBanking activity;
    /**
     * Rows in display order. The owner's list is stored as given, so later changes to it show up
     * once the adapter is notified.
     */
    private ArrayList<Section> sections;
    /**
     * Captured in onBindViewHolder when the transaction-type filter row binds. It stays 0 until
     * that row has been bound, so an earlier setFilterType refreshes position 0.
     */
    private int filterRowPosition;
    /**
     * Captured when the load-more footer binds. It is 0 until then, like filterRowPosition.
     */
    private int loadMorePosition;
    private TransactionFilterType filterType;
    /**
     * Read only when the footer binds. It starts false.
     */
    private boolean loadMoreEnabled;
    /**
     * Null until setSearchText is called, and handed to the footer as it stands.
     */
    private String searchText;

    // endregion

    // region Initialization

    public AccountHistoryAdapter(ActivityMobileBanking activity, ArrayList<Section> sections, TransactionFilterType filterType, Callback callback) {
        // Item IDs come from getSectionId, so each section in the list needs a distinct ID for
        // RecyclerView to match rows across changes.
        this.setHasStableIds(true);
        this.activity = activity;
        this.sections = sections;
        this.filterType = filterType;
        this.callback = callback;
    }

    // endregion

    // region Adapter Methods

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The int is the ordinal produced by getItemViewType. Any template without its own case
        // gets a ListCardViewHolder.
        switch (TemplateType.getEnum(type)) {
            case ActionButtonRow:
                return new ActionButtonRowViewHolder(activity, parent, false);

            case CollapsibleList:
                return new CollapsibleListViewHolder(activity, parent, false);

            case LoadMoreFooter:
                return new LoadMoreFooterViewHolder(activity, parent, false);

            case SpinnerRow:
                return new SpinnerRowViewHolder(activity, parent, false);

            case TransactionStatementSelect:
                return new TransactionStatementSelectRowViewHolder(activity, parent, false);

            case TransactionTypeSelect:
                return new TransactionFilterRowViewHolder(activity, parent, false);

            default:
                return new ListCardViewHolder(activity, parent, false);
        }
    }

    @Override
    public int getItemCount() {
        // One row per section, including the filter, footer and spinner rows.
        return sections.size();
    }

    @Override
    public long getItemId(int position) {
        return sections.get(position).getSectionId();
    }

    /**
     * Stores the filter and rebinds only the filter row, which passes the new value to
     * TransactionFilterRowViewHolder.bind.
     */
    public final void setFilterType(TransactionFilterType filterType) {
        this.filterType = filterType;
        notifyItemChanged(filterRowPosition);
    }

    /**
     * The text reaches the screen only through the load-more footer, so only that row is
     * refreshed.
     */
    public final void setSearchText(String text) {
        this.searchText = text;
        notifyItemChanged(loadMorePosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        // Get Data
        Section section = sections.get(position);

        // Determine Template
        switch (TemplateType.getEnum(baseHolder.getItemViewType())) {
            case ActionButtonRow:
                ActionButtonRowViewHolder actionButtonRowViewHolder = (ActionButtonRowViewHolder)baseHolder;
                actionButtonRowViewHolder.bind(activity, section.getTemplate());
                break;

            case CollapsibleList:
                CollapsibleListViewHolder collapsibleListViewHolder = (CollapsibleListViewHolder)baseHolder;
                collapsibleListViewHolder.bind(activity, section.getTemplate(), section.getItems());
                break;

            case LoadMoreFooter:
                // The footer's position depends on the section list, so it is read from the holder
                // on each bind rather than fixed.
                loadMorePosition = baseHolder.getAdapterPosition();
                LoadMoreFooterViewHolder loadMoreViewHolder = (LoadMoreFooterViewHolder)baseHolder;
                // A new listener is made on every bind. Each listener holds this adapter, whose
                // package-private callback is reachable from classes in this package.
                loadMoreViewHolder.bind(activity, searchText, loadMoreEnabled, new AccountHistoryLoadMoreListener(this));
                break;

            case SpinnerRow:
                SpinnerRowViewHolder spinnerRowViewHolder = (SpinnerRowViewHolder)baseHolder;
                spinnerRowViewHolder.applyTheme(activity);
                break;

            case TransactionStatementSelect:
                TransactionStatementSelectRowViewHolder statementRowViewHolder = (TransactionStatementSelectRowViewHolder)baseHolder;
                statementRowViewHolder.bind(activity, section.getTemplate(), new AccountHistoryStatementListener(this));
                break;

            case TransactionTypeSelect:
                // Recorded so setFilterType can later refresh just this row.
                filterRowPosition = baseHolder.getAdapterPosition();
                TransactionFilterRowViewHolder filterRowViewHolder = (TransactionFilterRowViewHolder)baseHolder;
                filterRowViewHolder.bind(activity, filterType, new AccountHistoryFilterListener(this));
                break;

            // Any type not named above is cast to ListCardViewHolder, matching the holder
            // onCreateViewHolder builds for it. If the two switches drift apart, this cast throws
            // ClassCastException.
            default:
                ListCardViewHolder listCardViewHolder = (ListCardViewHolder)baseHolder;
                listCardViewHolder.bind(activity, section.getTemplate(), section.getItems(), null, false);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, so TemplateType.getEnum must map each ordinal back to
        // the same constant. Reordering the constants changes these numbers.
        return sections.get(position).getType().ordinal();
    }

    /**
     * Stores the flag and refreshes the footer, the only row that reads it.
     */
    public final void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        notifyItemChanged(loadMorePosition);
    }

    // endregion
}
