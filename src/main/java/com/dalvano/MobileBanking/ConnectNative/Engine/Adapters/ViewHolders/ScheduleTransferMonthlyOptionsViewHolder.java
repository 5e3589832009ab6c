/*
 * Builds the monthly recurrence options card: two split-label rows, one for a day of the month and
 * one for an nth weekday, separated by a divider. Each row ends in a checked or unchecked circle
 * icon. bindWithCallback stores the callback and then renders from the data, whose "daysOfMonth"
 * and "nthDayOfWeek" strings fill the right-hand labels and decide each row's initial icon. The
 * public setters change a row's icon or text afterwards and rely on render having created that
 * row. Both icon bitmaps are cached in fields across renders.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSplitLabelComponent;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.json.JSONException;
import org.json.JSONObject;

/*
  CONNECT NATIVE: SCHEDULE TRANSFER - MONTHLY OPTIONS VIEW HOLDER
 */
public class ScheduleTransferMonthlyOptionsViewHolder extends LinearViewHolder {

    private static final String logTag = ScheduleTransferMonthlyOptionsViewHolder.class.getSimpleName();

    /**
     * Created on the first render only, so they keep the icon color from that first theme lookup
     * even if later renders read a different one.
     */
    private Bitmap checkedIcon;
    private Bitmap uncheckedIcon;

    private CNSplitLabelComponent dayOfMonthLabel;
    private CNSplitLabelComponent nthDayLabel;

    Callback callback;

    public interface Callback {
        void onDayOfMonthSelected();
        void onNthDaySelected();
    }

    // 	LIFECYCLE
    public ScheduleTransferMonthlyOptionsViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        super(context, parent, LinearLayout.VERTICAL, attachToRoot);
    }

    public void bindWithCallback(ActivityMobileBanking activity, JSONObject data, Callback callback) {
        // Stored before rendering; the rows' callback objects receive this holder, not the
        // callback itself.
        this.callback = callback;
        render(activity, data);
    }

    public void render(ActivityMobileBanking activity, JSONObject data) {

        JSONObject style = ThemeUtility.getStyle("splitLabelRow", null);
        setBackgroundColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "backgroundColor")));

        int iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "iconColor"));

        elevate();

        int marginTop = DialogHelper.dpToPixels(activity, 36);
        int marginBottom = DialogHelper.dpToPixels(activity, 4);
        setMargins(0, marginTop, 0, marginBottom);

        // check icons
        if (checkedIcon == null) {
            // The checked icon names a solid icon font explicitly, while the unchecked one uses
            // the overload without a font path; both use size 16 and the style's iconColor.
            checkedIcon = FontIcons.createIconBitmap(activity, "check_circle", "fonts/fa-solid-900.otf", iconColor, 16);
        }
        if (uncheckedIcon == null) {
            uncheckedIcon = FontIcons.createIconBitmap(activity, "circle", iconColor, 16);
        }

        // add rows
        addDayOfMonthRow(activity, container, data.optString("daysOfMonth"));
        // The divider is added between the two row calls, so the day-of-month row always comes
        // first.
        new ComponentDividers(activity).addDivider(container);
        addNthDayRow(activity, container, data.optString("nthDayOfWeek"));
    }

    /*
      DAY OF MONTH
     */
    private void addDayOfMonthRow(ActivityMobileBanking activity, ViewGroup container, String selection) {
        try {
            JSONObject data = new JSONObject();
            data.put("styleKey", "splitLabelRow");
            data.put("leftLabel", StringResource.ScheduledTransfers_Form_Each.getResourceValue());
            data.put("rightLabel", selection);
            dayOfMonthLabel = new CNSplitLabelComponent(data);
            dayOfMonthLabel.bind(activity, container, new MonthlyOptionsUpdateCallback(this));
            // A row is checked exactly when its selection text is non-empty: "15th" checks it,
            // while "" does not. Each row is decided on its own, so both rows can start checked.
            setDayOfMonthSelected(selection != null && !selection.isEmpty());
        } catch (JSONException e) {
            Log.e(logTag, e.getMessage());
        }
    }
    /**
     * Needs dayOfMonthLabel, which exists only after render has built the row; it uses whichever
     * icons were cached.
     */
    public void setDayOfMonthSelected(boolean isSelected) {
        Bitmap bitmap = isSelected ? checkedIcon : uncheckedIcon;
        dayOfMonthLabel.setAccessoryBitmap(bitmap, CNComponentLegacy.AccessoryAlignment.Right, true);
    }
    public void setDayOfMonthText(String text) {
        // Null is shown as an empty label.
        dayOfMonthLabel.setEndLabel((text != null) ? text : "");
    }

    /*
      NTH DAY
     */
    private void addNthDayRow(ActivityMobileBanking activity, ViewGroup container, String selection) {
        try {
            JSONObject data = new JSONObject();
            data.put("styleKey", "splitLabelRow");
            data.put("leftLabel", StringResource.ScheduledTransfers_Form_OnThe.getResourceValue());
            data.put("rightLabel", selection);
            nthDayLabel = new CNSplitLabelComponent(data);
            // This row is wired to a different callback class than the day-of-month row; each one
            // is built with this holder.
            nthDayLabel.bind(activity, container, new MonthlyOptionsApplyCallback(this));
            setNthDaySelected(selection != null && !selection.isEmpty());
        } catch (JSONException e) {
            Log.e(logTag, e.getMessage());
        }
    }
    /**
     * Same rule as setDayOfMonthSelected, applied to the nth-day row.
     */
    public void setNthDaySelected(boolean isSelected) {
        Bitmap bitmap = isSelected ? checkedIcon : uncheckedIcon;
        nthDayLabel.setAccessoryBitmap(bitmap, CNComponentLegacy.AccessoryAlignment.Right, true);
    }
    public void setNthDayText(String text) {
        nthDayLabel.setEndLabel((text != null) ? text : "");
    }
    
}
