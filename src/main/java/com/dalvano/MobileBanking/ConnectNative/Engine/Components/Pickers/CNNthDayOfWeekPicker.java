/*
 * Builds a horizontal row of four columns for choosing a recurrence such as "second Tuesday": a
 * label, a wheel of ordinals, a wheel of weekday names and a second label. The constructor creates
 * the row, adds it to the parent and queues a NthDayLayoutSizer on it. buildViews then fills the
 * columns. The sizer later reads those columns, so buildViews must be called before that queued
 * task runs. Each wheel reports through its own listener, which writes nth or dayOfWeek here and
 * passes both current values to the Callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.util.ArrayList;

public class CNNthDayOfWeekPicker
{
    public interface Callback
    {
        /**
         * Receives both current values after either wheel changes, not just the one that moved.
         */
        void onSelected(String nth, String day);
    }

    protected ActivityMobileBanking activity;
    protected Callback callback;
    /////////////////////////////////////////////////////////////////////////////////////////////////
    LinearLayout container;
    RelativeLayout nthLayout;
    TextView nthLabel;
    CNPicker nthPicker;
    RelativeLayout dayLayout;
    TextView dayLabel;
    private ViewGroup parent;
    /**
     * Current selection: set by the constructor, given the first wheel item when null as
     * buildViews runs, and overwritten by the selection listeners.
     */
    String nth, dayOfWeek;

    public CNNthDayOfWeekPicker(ActivityMobileBanking a, ViewGroup parent, String nth, String dayOfWeek, Callback callback)
    {
        this.activity = a;
        this.parent = parent;
        this.callback = callback;
        this.nth = nth;
        this.dayOfWeek = dayOfWeek;
        createContainer();
    }

    // ------------------------------------------------------------------------------

    public final String getNth()
    {
        return nth;
    }

    // ------------------------------------------------------------------------------

    public final String getDayOfWeek()
    {
        return dayOfWeek;
    }

    // ------------------------------------------------------------------------------

    public final void buildViews()
    {
        // The call order fixes the left-to-right column order. The weights 0.20, 0.30, 0.30 and
        // 0.20 add up to the weight sum of 1 set on the container, so together the columns fill
        // the row width.
        createNthLabel();
        addNthPicker();
        addDayPicker();
        createDayLabel();
    }

    // ------------------------------------------------------------------------------

    private void createContainer()
    {
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setWeightSum(1);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(llp);

        int gap = DialogHelper.dpToPixels(activity, 32);
        // The container already holds this same params object, so setting margins on it after
        // setLayoutParams still reaches the container.
        llp.setMargins(0, gap, 0, gap);

        // layout the container
        container.post(new NthDayLayoutSizer(this));
        // Android runs a task posted to a view that is not yet attached once the view is attached,
        // so the sizer runs on a later turn of the main thread and not inside this constructor. By
        // then nthPicker and both label columns must exist.
        this.parent.addView(container);
    }

    // ----------------------------------------------------------------------------------------

    private void createDayLabel()
    {
        dayLayout = new RelativeLayout(activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 0.20);
        dayLayout.setLayoutParams(llp);

        dayLabel = new TextView(activity);
        LinearLayout.LayoutParams llpLabel = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dayLabel.setLayoutParams(llpLabel);

        addLabelRow(dayLayout, dayLabel);
    }

    // ----------------------------------------------------------------------------------------

    private void addLabelRow(RelativeLayout layout, TextView label)
    {
        // Appends the column to the end of the container, then stacks divider, label and divider
        // in a vertically centred inner column. Once the sizer sets the label's height, the label
        // sits between two lines.
        container.addView(layout);
        // layout vertically centered, width match_parent, height wrap_content
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        LinearLayout innerLayout = new LinearLayout(activity);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setLayoutParams(lp);
        layout.addView(innerLayout);
        addDivider(innerLayout);
        innerLayout.addView(label);
        addDivider(innerLayout);
    }

    // ----------------------------------------------------------------------------------------

    private void addDayPicker()
    {
        FrameLayout dayFrame = new FrameLayout(activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 0.30);
        dayFrame.setLayoutParams(llp);
        container.addView(dayFrame);

        ArrayList<String> items = new ArrayList<>();
        items.add("Sunday");
        items.add("Monday");
        items.add("Tuesday");
        items.add("Wednesday");
        items.add("Thursday");
        items.add("Friday");
        items.add("Saturday");
        int pos = 0;
        // The match ignores case, so "tuesday" selects index 2. A non-null value that matches no
        // name keeps pos at 0 and leaves the field as it was. Null becomes "Sunday", so
        // getDayOfWeek has a value before any selection.
        if (dayOfWeek != null)
        {
            for (int i = 0; i < items.size(); ++i)
                if (items.get(i).equalsIgnoreCase(dayOfWeek))
                {
                    pos = i;
                    break;
                }
        }
        else
            dayOfWeek = items.get(0);
        // The picker object is not kept; only its listener updates dayOfWeek.
        CNPicker picker = new CNPicker(activity, dayFrame, new DaySelectionListener(this));
        picker.configure(items, pos, 1, false);
    }

    // ------------------------------------------------------------------------------

    private void addNthPicker()
    {
        FrameLayout nthFrame = new FrameLayout(activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 0.30);
        nthFrame.setLayoutParams(llp);
        container.addView(nthFrame);

        ArrayList<String> items = new ArrayList<>();
        items.add("first");
        items.add("second");
        items.add("third");
        items.add("fourth");
        items.add("last");
        int pos = 0;
        // Matches the same way as the day wheel: "LAST" selects index 4, and null becomes "first".
        if (nth != null)
        {
            for (int i = 0; i < items.size(); ++i)
                if (items.get(i).equalsIgnoreCase(nth))
                {
                    pos = i;
                    break;
                }
        }
        else
            nth = items.get(0);

        // Kept in a field because the sizer reads its centre text height and applies it to both
        // labels.
        nthPicker = new CNPicker(activity, nthFrame, new NthSelectionListener(this));
        nthPicker.configure(items, pos, 1, false);
    }

    // ----------------------------------------------------------------------------------------

    private void addDivider(LinearLayout ll)
    {
        View divider = new View(activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(llp);
        divider.setBackgroundColor(0xffc5c5c5);
        ll.addView(divider);
    }

    // ----------------------------------------------------------------------------------------

    private void createNthLabel()
    {
        nthLayout = new RelativeLayout(activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 0.20);
        nthLayout.setLayoutParams(llp);

        nthLabel = new TextView(activity);
        nthLabel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addLabelRow(nthLayout, nthLabel);
    }
}
