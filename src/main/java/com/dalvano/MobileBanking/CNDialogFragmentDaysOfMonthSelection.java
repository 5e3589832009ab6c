/*
 * Shows a bottom sheet with a seven-column grid for choosing days of a month, up to maxSelection
 * of them. create keeps the host activity, the limit and the callback in fields and puts the
 * 1-based preselected days into the arguments. onCreateDialog turns those days into 0-based
 * indices, reads colors from the "bottomSheet" theme style, inflates the layout, and then sets up
 * the title and the grid. The grid's adapter gets the limit, the preselected indices and a
 * DaysOfMonthSelectionCallback built with this fragment. Callback declares onDaySelected with a
 * day and its new state.
 */
package com.dalvano.MobileBanking;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.DaysOfMonthSelectorAdapter;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public class CNDialogFragmentDaysOfMonthSelection extends BottomSheetDialogFragment {

    private static final String TAG = CNDialogFragmentDaysOfMonthSelection.class.getSimpleName();

    private int maxSelection;
    private Typeface titleFont;
    private int backgroundColor;

    ActivityMobileBanking activity;
    Callback callback;
    private int foregroundColor;
    private int fontColor;
    private int iconColor;
    /**
     * Holds 0-based indices: days {1, 15} become {0, 14}. It stays null when no array was
     * supplied.
     */
    private int[] preselectedDays;

    public interface Callback {

        void onDaySelected(int day, boolean state);
    }

    public static CNDialogFragmentDaysOfMonthSelection create(
            ActivityMobileBanking activity,
            int maxSelection,
            int[] preselectedDays,
            Callback callback
    ) {
        CNDialogFragmentDaysOfMonthSelection modal = new CNDialogFragmentDaysOfMonthSelection();
        modal.activity = activity;
        modal.maxSelection = maxSelection;
        modal.callback = callback;

        Bundle args = new Bundle();
        args.putIntArray("PreselectedDays", preselectedDays);
        modal.setArguments(args);

        return modal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the activity, limit and callback, which are held only in
        // fields, across configuration changes.
        setRetainInstance(true);

        if (Build.VERSION.SDK_INT >= 21) {
            int style = android.R.style.Theme_Material_Light_Dialog;
            setStyle(DialogFragment.STYLE_NORMAL, style);
        }
    }

    private void setupTitle(View activityHost) {
        TextView title = (TextView) activityHost.findViewById(R.id.DaysOfMonthSelector_Title);
        title.setTextColor(this.fontColor);
        title.setTypeface(this.titleFont);
        // A maxSelection of 3 gives "Choose up to 3"; 1, or any lower value, gives "Choose one".
        title.setText((maxSelection > 1) ? "Choose up to " + maxSelection : "Choose one");
    }

    @Override
    public final BottomSheetDialog onCreateDialog(Bundle savedInstanceState) {
        // recover preselected
        Bundle args = this.getArguments();
        if (null != args) {
            int[] tmp = args.getIntArray("PreselectedDays");
            // A null array passed to create is stored as null, which leaves preselectedDays null.
            if (null != tmp) {
                // Convert 1-based days to 0-based indices
                this.preselectedDays = new int[tmp.length];
                for (int i = 0; i < tmp.length; i++) {
                    this.preselectedDays[i] = tmp[i] - 1;
                }
            }
        }

        LayoutInflater inflater;
        View activityHost;
        BottomSheetDialog dialog;
        JSONObject theme;

        theme = ThemeUtility.getStyle("bottomSheet");

        if (this.getActivity() instanceof ActivityMobileBanking) {
            this.activity = (ActivityMobileBanking) this.getActivity();
        }

        this.titleFont = ThemeUtility.getTypeface(this.activity, ThemeUtility.FontWeightType.SemiBold);

        String backgroundColor = JsonUtility.getFragmentString(theme, "backgroundColor");
        this.backgroundColor = ThemeUtility.parseColor(backgroundColor);

        String foregroundColor = JsonUtility.getFragmentString(theme, "foregroundColor");
        this.foregroundColor = ThemeUtility.parseColor(foregroundColor);

        String fontColor = JsonUtility.getFragmentString(theme, "fontColor");
        this.fontColor = ThemeUtility.parseColor(fontColor);

        String iconColor = JsonUtility.getFragmentString(theme, "iconColor");
        this.iconColor = ThemeUtility.parseColor(iconColor);

        // This uses the current host activity, or the activity passed to create when the host is
        // not an ActivityMobileBanking.
        inflater = this.activity.getLayoutInflater();
        activityHost = inflater.inflate(R.layout.cn_dialog_days_of_month_selector, (ViewGroup) this.getView());
        dialog = new BottomSheetDialog(activity);
        // The view's parent is the sheet's container; clearing its background below leaves only
        // the layout's own rounded or shaped background visible.
        dialog.setContentView(activityHost);
        ((View) activityHost.getParent()).setBackgroundColor(this.getResources().getColor(android.R.color.transparent));

        View selector = activityHost.findViewById(R.id.DaysOfMonthSelector);
        // The selector's own background drawable is tinted with the theme's backgroundColor.
        selector.getBackground().setColorFilter(this.backgroundColor, PorterDuff.Mode.SRC_ATOP);

        // Both setup steps read the font and color fields, so they must run after those fields are
        // assigned above.
        this.setupTitle(activityHost);
        this.setupOptions(activityHost);

        return dialog;
    }

    private void setupOptions(View activityHost) {
        try {
            // The cell colors map across from the sheet colors: a cell's background uses the
            // sheet's foregroundColor, its foreground uses iconColor, and selected text uses the
            // sheet's backgroundColor.
            JSONObject options = new JSONObject();
            options.put("backgroundColor", this.foregroundColor);
            options.put("foregroundColor", this.iconColor);
            options.put("fontColor", this.fontColor);
            options.put("fontColorSelected", this.backgroundColor);

            RecyclerView spinner = (RecyclerView) activityHost.findViewById(R.id.DaysOfMonthSelector_Options);
            spinner.addItemDecoration(new DaysOfMonthSpacingDecoration(this));
            // Seven columns give week-wide rows: day 31, at index 30, lands in row 30 / 7 = 4 (the
            // fifth row) and column 30 % 7 = 2 (the third column).
            spinner.setLayoutManager(new GridLayoutManager(this.activity, 7));
            spinner.setAdapter(new DaysOfMonthSelectorAdapter(
                    this.activity,
                    options,
                    this.preselectedDays,
                    this.maxSelection,
                    new DaysOfMonthSelectionCallback(this)
            ));
        } catch (JSONException exception) {
            // Only the puts can throw JSONException, and they run before binding, so if one
            // throws, the grid is left with no layout manager or adapter.
            AppLogger.logErrorWithTag(TAG, exception.getMessage());
        }
    }
}
