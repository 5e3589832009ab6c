/*
 * Shows a fixed grid of 31 day-of-month cells labelled 1 to 31. Each cell is built by
 * GridCellTextViewHolder from a small JSON object carrying its label, the theme and its selection
 * state. A cell starts out selected when its zero-based position appears in selectedDays. Each
 * bind attaches a DaysOfMonthCellCallback holding this adapter and the holder, and the owner is
 * told of choices through Callback.onDaySelected.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.GridCellTextViewHolder;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class DaysOfMonthSelectorAdapter extends RecyclerView.Adapter<GridCellTextViewHolder> {

    // region Interface

    public interface Callback {
        void onDaySelected(int day, boolean isSelected);
    }

    // endregion

    // region Constants

    private final static String TAG = SectionListAdapter.class.getSimpleName();

    // endregion

    // region Properties

    Callback callback;
    private ActivityMobileBanking activity;
    private JSONObject theme;
    /**
     * Holds zero-based cell positions, so 0 marks the cell labelled 1.
     */
    private int[] selectedDays;
    int selectedDay;
    /**
     * Set to the length of selectedDays at construction. This is the number of preselected days,
     * not the 31 cells.
     */
    int dayCount;
    /**
     * Fetched only on API level 23 (M) and above, and null on older devices.
     */
    Vibrator vibrator;

    // endregion

    // region Initialization

    public DaysOfMonthSelectorAdapter(ActivityMobileBanking activity, JSONObject theme,
                                      int[] selectedDays, int selectedDay, Callback callback) {
        this.activity = activity;
        this.theme = theme;
        this.selectedDays = selectedDays;
        this.selectedDay = selectedDay;
        this.callback = callback;
        dayCount = this.selectedDays.length;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
        }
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
            // Determine if this cell is a default selection
            boolean isSelected = false;
            // A linear scan of the array. For selectedDays {0, 14}, the cells at positions 0 and
            // 14 (labelled 1 and 15) come out selected. An empty array selects nothing.
            for (int day : selectedDays) {
                if (day == position) {
                    isSelected = true;
                    break;
                }
            }

            // Create view data
            JSONObject viewData = new JSONObject();
            // Labels are one-based, so position 30 shows 31.
            viewData.put("label", String.valueOf(position + 1));
            viewData.put("theme", theme);
            viewData.put("isSelected", isSelected);

            // Bind data to view
            viewHolder.bind(activity, viewData, new DaysOfMonthCellCallback(this, viewHolder));

        } catch (JSONException e) {
            // On a JSON failure the cell is not bound, so a recycled cell keeps whatever it last
            // showed.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Always 31 cells whatever the month, so shorter months still show days 29 to 31.
        return 31;
    }

    // endregion
}
