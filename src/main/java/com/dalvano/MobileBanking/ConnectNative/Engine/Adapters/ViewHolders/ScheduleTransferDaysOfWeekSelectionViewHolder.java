/*
 * Lists weekdays as tappable rows, each with a check accessory tied to whether that day is chosen,
 * and reports the chosen set after every tap. bind() takes the caller's day map or builds a
 * default one, then rebuilds one CNTextLabel per entry with dividers between them. A tap on a row
 * reaches toggleDay() through onDayClicked(), which flips the day's flag, toggles the check and
 * hands the whole map to the Callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNTextLabel;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class ScheduleTransferDaysOfWeekSelectionViewHolder extends RecyclerView.ViewHolder {

    private ActivityMobileBanking activity;
    private LinearLayout container;

    private Callback callback;
    /**
     * The map's insertion order sets row order; the caller's map is kept by reference, so toggles
     * write straight into it.
     */
    private LinkedHashMap<String, Boolean> days;

    private Typeface regularTypeface;
    private Typeface semiBoldTypeface;

    public ScheduleTransferDaysOfWeekSelectionViewHolder(ActivityMobileBanking activity, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(activity).inflate(
                R.layout.cn_template_schedule_transfer_days_of_week_selection, parent, attachToRoot));
        this.activity = activity;
    }

    // Called when a day row is tapped
    static void onDayClicked(ScheduleTransferDaysOfWeekSelectionViewHolder holder, CNTextLabel label, String day) {
        holder.toggleDay(label, day);
    }

    /**
     * All days start unchosen. With weekends the order is Sunday through Saturday (7 rows);
     * without, Monday through Friday (5 rows).
     */
    private LinkedHashMap<String, Boolean> defaultDays(boolean enableWeekends) {
        LinkedHashMap<String, Boolean> days = new LinkedHashMap<>();

        if (enableWeekends) {
            days.put("Sunday", false);
        }

        days.put("Monday", false);
        days.put("Tuesday", false);
        days.put("Wednesday", false);
        days.put("Thursday", false);
        days.put("Friday", false);

        if (enableWeekends) {
            days.put("Saturday", false);
        }

        return days;
    }

    public final void bind(JSONObject component, LinkedHashMap<String, Boolean> days, boolean enableWeekends, final Callback callback) {
        if(days != null) {
            this.days = days;
        } else {
            this.days = defaultDays(enableWeekends);
        }

        this.callback = callback;

        String styleKey = JsonUtility.getString(component, "styleKey");

        JSONObject styles = component.optJSONObject("styles");

        JSONObject localStyle = ThemeUtility.getStyle(styleKey, styles);

        if (regularTypeface == null) {
            String fontFamily = localStyle.optString("fontFamily");
            regularTypeface = FontResolver.getTypeface(activity, fontFamily, null);
        }
        if (semiBoldTypeface == null) {
            String fontFamily = localStyle.optString("fontFamily");
            semiBoldTypeface = FontResolver.getTypeface(activity, fontFamily, "semi-bold");
        }

        String backgroundColor = JsonUtility.getFragmentString(localStyle, "backgroundColor");

        container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        String iconColor = JsonUtility.getFragmentString(localStyle, "iconColor");

        // Cleared first so rebinding a reused holder does not stack a second set of rows.
        container.removeAllViews();

        int index = 0;

        for(Map.Entry< String, Boolean > entry : this.days.entrySet()) {

            String day = entry.getKey();
            CNTextLabel label = new CNTextLabel(component);

            label.bind(activity, container, new DaysOfWeekCallback(this, label, day));

            label.setText(day);

            boolean enabled = entry.getValue();

            // The last argument is the day's stored flag, so a day already marked true starts with
            // its check on.
            label.setAccessoryIconWithColor(
                activity,
                "check",
                ThemeUtility.parseColor(iconColor),
                CNComponentLegacy.AccessoryAlignment.Right,
                enabled
            );

            // A divider goes only between rows, so 7 days give 6 dividers and 5 days give 4.
            if(index < this.days.size() - 1) {
                new ComponentDividers(activity).addDivider(container);
            }

            index++;
        }
    }

    private ScheduleTransferDaysOfWeekSelectionViewHolder(View view) {
        super(view);

        container = (LinearLayout)view.findViewById(R.id.ScheduleTransferDaysOfWeekSelection);
    }

    /**
     * A day not in the map is ignored and no callback fires. E.g. Monday false becomes true, and
     * the whole map is reported.
     */
    void toggleDay(CNTextLabel label, String day) {
        if(days.containsKey(day)) {
            label.toggleAccessory();
            days.put(day, !days.get(day));

            if(callback != null) {
                callback.onDaysChanged(days);
            }
        }
    }

    /**
     * Params must be MarginLayoutParams for the cast to hold; elevation 4 px is set only when
     * asked and only on API 21 and up.
     */
    public final void setLayoutMargins(int left, int top, int right, int bottom, boolean elevation) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();

        params.setMargins(left, top, right, bottom);

        if(elevation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            container.setElevation(4);
        }
    }

    public interface Callback {
        /**
         * Receives the bound map itself, after the change has been applied.
         */
        void onDaysChanged(LinkedHashMap<String, Boolean> days);
    }
}
