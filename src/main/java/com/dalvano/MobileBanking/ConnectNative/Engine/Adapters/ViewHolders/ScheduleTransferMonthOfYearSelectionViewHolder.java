/*
 * Shows a month-of-year picker as an elevated card that holds a four-column grid. setSelection
 * stores the preselected month and a callback, then runs render. render reads theme colors from
 * the "primaryRow" style into fields, applies the background, margins and elevation, and builds
 * the grid last. addSelectorGrid reads those color fields, so it must run after render has set
 * them. Month picks reach the adapter through a callback object built with this holder.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.MonthOfYearSelectorAdapter;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleTransferMonthOfYearSelectionViewHolder extends FrameViewHolder {

    private static final String logTag = ScheduleTransferMonthOfYearSelectionViewHolder.class.getSimpleName();

    Callback callback;
    /**
     * Null means no month is preselected; otherwise it holds a 0-based position that is passed to
     * the adapter unchanged.
     */
    Integer selectedMonth;

    private int backgroundColor;
    private int fontColor;
    private int iconColor;

    public interface Callback {
        void onMonthSelected(int month, boolean isSelected);
    }

    public ScheduleTransferMonthOfYearSelectionViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        super(context, parent, attachToRoot);
    }

    public void setSelection(ActivityMobileBanking activity, Integer month, Callback callback) {
        // the month arrives 1-indexed and is kept as a 0-indexed position
        selectedMonth = (month != null) ? month - 1 : null;
        this.callback = callback;
        // Example: a month of 3 is stored as 2. render gets an empty JSON object because it takes
        // its values from the theme and these fields, not from its data argument.
        render(activity, new JSONObject());
    }

    public void render(ActivityMobileBanking activity, JSONObject data) {

        JSONObject primaryStyle = ThemeUtility.getStyle("primaryRow", null);

        backgroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(primaryStyle, "backgroundColor"));
        fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(primaryStyle, "fontColor"));
        iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(primaryStyle, "iconColor"));
        // The card itself uses the style's foregroundColor, while backgroundColor, fontColor and
        // iconColor are kept in fields for the grid cells.
        setBackgroundColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(primaryStyle, "foregroundColor")));

        int marginTop = DialogHelper.dpToPixels(activity, 36);
        int marginBottom = DialogHelper.dpToPixels(activity, 4);
        setMargins(0, marginTop, 0, marginBottom);

        elevate();

        addSelectorGrid(activity);
    }

    private void addSelectorGrid(ActivityMobileBanking activity) {
        try {
            JSONObject styles = new JSONObject();
            styles.put("backgroundColor", backgroundColor);
            styles.put("foregroundColor", iconColor);
            styles.put("fontColor", fontColor);
            // fontColorSelected reuses backgroundColor, so selected text is drawn in the same
            // color the style gives as the cell background.
            styles.put("fontColorSelected", backgroundColor);

            RecyclerView recycler = new RecyclerView(activity);
            recycler.addItemDecoration(new MonthOfYearDividerDecoration(this));
            // Four columns per row; the number of rows follows from how many items the adapter
            // supplies.
            recycler.setLayoutManager(new GridLayoutManager(activity, 4));
            recycler.setAdapter(new MonthOfYearSelectorAdapter(activity, styles, selectedMonth, new MonthOfYearSelectorCallback(this)));

            container.addView(recycler);

        } catch (JSONException error) {
            // If a put fails, the card is left without a grid and the error is only logged.
            AppLogger.logErrorWithTag(logTag, error.getMessage());
        }
    }

}
