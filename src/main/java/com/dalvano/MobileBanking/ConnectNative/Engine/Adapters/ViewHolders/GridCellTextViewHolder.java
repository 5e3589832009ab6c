/*
 * A selectable text cell built from the day-of-month cell layout. bind reads four colors from the
 * component's theme, sets the label, and applies the initial selection. setSelected and
 * setUnselected swap the background and text colors and keep the selected flag in step.
 * toggleSelection flips between those two states.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class GridCellTextViewHolder extends BaseViewHolder {
    TextView label;
    /**
     * Records which color pair is currently applied; only setSelected and setUnselected change it.
     */
    boolean selected;
    /**
     * The four colors are ARGB ints read with optInt, so a missing key gives 0, which is fully
     * transparent.
     */
    private int defaultBackground;
    private int defaultTextColor;
    private int selectedBackground;
    private int selectedTextColor;

    public GridCellTextViewHolder(final Context context,
                                  final ViewGroup parent,
                                  final boolean attachToRoot) {

        this(
                LayoutInflater.from(context).inflate(
                        R.layout.cn_template_day_of_month_cell,
                        parent,
                        attachToRoot
                )
        );
    }

    public final void setUnselected() {
        this.selected = false;
        container.setBackgroundColor(this.defaultBackground);
        label.setTextColor(this.defaultTextColor);
    }

    public final void setSelected() {
        this.selected = true;
        container.setBackgroundColor(this.selectedBackground);
        label.setTextColor(this.selectedTextColor);
    }

    /**
     * Chooses the state from the flag rather than from the current colors: an unselected cell
     * becomes selected, and a selected cell becomes unselected.
     */
    public void toggleSelection() {
        if (!this.selected) {
            setSelected();
        }
        else {
            setUnselected();
        }
    }

    private GridCellTextViewHolder(final View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.DayOfMonthCell);
        label = itemView.findViewById(R.id.DayOfMonthCell_Label);
    }

    public void bind(ActivityMobileBanking activity, JSONObject component, Callback callback) {

        // Styles
        final JSONObject theme = component.optJSONObject("theme");
        // The component must carry a theme object, because optJSONObject returns null when it is
        // absent.
        this.defaultBackground = theme.optInt("backgroundColor");
        this.selectedBackground = theme.optInt("foregroundColor");
        this.defaultTextColor = theme.optInt("fontColor");
        this.selectedTextColor = theme.optInt("fontColorSelected");

        container.setBackgroundColor(this.defaultBackground);

        // With a null callback, this bind does not attach a click listener.
        if (callback != null) {
            container.setOnClickListener(new GridCellClickListener(this, callback));
        }
        label.setText(component.optString("label"));

        // A missing isSelected reads as false, which leaves the cell unselected.
        if (component.optBoolean("isSelected")) {
            setSelected();
        }
        else {
            setUnselected();
        }
    }

    /**
     * Passed to GridCellClickListener when bind receives a callback.
     */
    public interface Callback {
        void onSelected(boolean isSelected);
    }
}
