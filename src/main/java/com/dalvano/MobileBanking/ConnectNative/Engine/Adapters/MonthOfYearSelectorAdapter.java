/*
 * Shows a grid of twelve month cells labelled with three-letter abbreviations, with at most one
 * selected at the start. Each bind builds a JSON object of label, theme and selection flag for
 * GridCellTextViewHolder. It also attaches a MonthOfYearCellCallback holding this adapter and the
 * holder. Bound holders are kept in a list indexed by position. selectionCount starts at 1 when a
 * month is given and 0 otherwise, and the owner hears of changes through Callback.onMonthSelected.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.GridCellTextViewHolder;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthOfYearSelectorAdapter extends RecyclerView.Adapter<GridCellTextViewHolder> {

    // region Interface

    public interface Callback {
        void onMonthSelected(int month, boolean isChecked);
    }

    // endregion

    // region Constants

    private final static String TAG = SectionListAdapter.class.getSimpleName();

    // endregion

    // region Properties

    Callback callback;
    /**
     * Indexed by adapter position. Slots for positions not yet bound hold null.
     */
    ArrayList<GridCellTextViewHolder> holders;
    private ActivityMobileBanking activity;
    private JSONObject theme;
    private ArrayList<String> monthNames;
    /**
     * A zero-based month index, or null for no selection: 0 is Jan and 11 is Dec.
     */
    private Integer selectedMonth;
    int selectionCount;

    // endregion

    // region Initialization

    public MonthOfYearSelectorAdapter(ActivityMobileBanking activity, JSONObject theme, Integer selectedMonth, Callback callback) {
        this.activity = activity;
        this.theme = theme;
        this.selectedMonth = selectedMonth;
        this.selectionCount = selectedMonth != null ? 1 : 0;
        this.callback = callback;

        this.holders = new ArrayList<>();
        // The order of these names fixes which month each position shows, and their number fixes
        // the item count of 12.
        this.monthNames = new ArrayList<>();
        monthNames.add("Jan");
        monthNames.add("Feb");
        monthNames.add("Mar");
        monthNames.add("Apr");
        monthNames.add("May");
        monthNames.add("Jun");
        monthNames.add("Jul");
        monthNames.add("Aug");
        monthNames.add("Sep");
        monthNames.add("Oct");
        monthNames.add("Nov");
        monthNames.add("Dec");
    }

    // endregion

    // region RecyclerView.Adapter Methods

    @Override
    public GridCellTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridCellTextViewHolder(activity, parent, false);
    }

    @Override
    public void onBindViewHolder(GridCellTextViewHolder viewHolder, int position) {

        try {
            // Store the holder
            while (holders.size() <= position) holders.add(null);
            holders.set(position, viewHolder);

            // Create view data
            JSONObject viewData = new JSONObject();
            viewData.put("label", monthNames.get(position));
            viewData.put("theme", theme);
            // The null check guards the unboxing in the comparison. With selectedMonth 2, only the
            // Mar cell is selected.
            viewData.put("isSelected", selectedMonth != null && selectedMonth == position);

            // Bind data to view
            viewHolder.bind(activity, viewData, new MonthOfYearCellCallback(this, viewHolder));

        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Always 12, the size of monthNames.
        return monthNames.size();
    }

    // endregion
}
