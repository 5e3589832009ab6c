/*
 * Builds a row with a title column, a wheel of occurrence values and a value column whose text
 * follows the wheel. The constructor creates and attaches the row and queues an
 * OccurrenceLayoutSizer. setItems then builds the three columns, and it must be called before the
 * queued task runs, because the task reads all three. Selections come back through
 * OccurrenceSelectionForwarder into onSelected, which refreshes the value text from labels and
 * forwards the position and text to the Callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

import android.view.Gravity;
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

public class CNOccurrencePicker
{
    public interface Callback
    {
        /**
         * position is the wheel index and text is the occurrence string at that index.
         */
        void onSelected(int position, String text);
    }

    protected ActivityMobileBanking activity;
    protected Callback callback;
    /////////////////////////////////////////////////////////////////////////////////////////////////
    LinearLayout container;
    RelativeLayout titleLayout;
    TextView titleLabel;
    CNPicker occurrencePicker;
    RelativeLayout valueLayout;
    TextView valueLabel;
    private ArrayList<String> occurrences;
    /**
     * Texts shown beside the wheel. This list may differ in length from occurrences; updateLabel
     * clamps the index into it.
     */
    private ArrayList<String> labels;
    private ViewGroup parent;

    public CNOccurrencePicker(ActivityMobileBanking a, ViewGroup parent, Callback callback)
    {
        this.activity = a;
        this.parent = parent;
        this.callback = callback;
        createContainer();
    }

    // ------------------------------------------------------------------------------

    public final void setItems(ArrayList<String> occurrences, ArrayList<String> labels, int initPosition)
    {
        // Order matters here. The picker must exist before createValueSection copies its text
        // size, and labels must be stored before that section sets its first text. The weights
        // 0.30, 0.20 and 0.50 fill the weight sum of 1.
        createTitleSection();
        this.occurrences = occurrences;
        createPicker(initPosition);
        this.labels = labels;
        createValueSection(initPosition);
    }

    // ------------------------------------------------------------------------------

    private void createContainer()
    {
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(llp);
        container.setWeightSum(1);

        // layout the container
        container.post(new OccurrenceLayoutSizer(this));
        // The posted sizer runs only after the container is attached here, on a later turn of the
        // main thread. By then setItems must have created the picker and both label columns.
        this.parent.addView(container);

    }

    // ----------------------------------------------------------------------------------------

    private void createValueSection(int initPosition)
    {
        valueLayout = new RelativeLayout(activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 0.50);
        valueLayout.setLayoutParams(llp);
        container.addView(valueLayout);

        // layout vertically centered, width match_parent, height wrap_content
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        LinearLayout innerLayout = new LinearLayout(activity);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setLayoutParams(lp);
        valueLayout.addView(innerLayout);

        addDivider(innerLayout);

        LinearLayout.LayoutParams llpLabel = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Start margin keeps the value text off the wheel column beside it.
        llpLabel.setMarginStart(DialogHelper.dpToPixels(activity, 8));
        valueLabel = new TextView(activity);
        valueLabel.setGravity(Gravity.CENTER_VERTICAL);
        valueLabel.setLayoutParams(llpLabel);

        innerLayout.addView(valueLabel);
        // Copies the wheel's text size, read from its LoopView, so the value text matches the
        // wheel.
        float sz = occurrencePicker.getTextSize();
        valueLabel.setTextSize(sz);
        // Shows the label for initPosition right away, before any selection.
        updateLabel(initPosition);

        addDivider(innerLayout);
    }

    // ----------------------------------------------------------------------------------------

    private void createTitleSection()
    {
        titleLayout = new RelativeLayout(activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 0.300);
        titleLayout.setLayoutParams(llp);
        container.addView(titleLayout);

        // layout vertically centered, width match_parent, height wrap_content
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        LinearLayout innerLayout = new LinearLayout(activity);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setLayoutParams(lp);
        titleLayout.addView(innerLayout);

        addDivider(innerLayout);

        titleLabel = new TextView(activity);
        titleLabel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        innerLayout.addView(titleLabel);

        addDivider(innerLayout);
    }

    // ----------------------------------------------------------------------------------------

    private void createPicker(int initPosition)
    {
        FrameLayout pickerFrame = new FrameLayout(activity);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 0.200);
        pickerFrame.setLayoutParams(llp);
        container.addView(pickerFrame);

        occurrencePicker = new CNPicker(activity, pickerFrame, new OccurrenceSelectionForwarder(this));
        occurrencePicker.configure(occurrences, initPosition, 1, false);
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

    private void updateLabel(int position)
    {
        // Null or empty labels leave the text unchanged. Position 0, or a list of one label, shows
        // the first label. A position past the end shows the last label, so with three labels
        // position 5 shows labels[2]. Any other position shows the label at the same index.
        if (labels != null && labels.size() > 0)
            if (position == 0 || labels.size() == 1)
                valueLabel.setText(labels.get(0));
            else if (position > labels.size() - 1)
                valueLabel.setText(labels.get(labels.size() - 1));
            else
                valueLabel.setText(labels.get(position));
    }

    // ----------------------------------------------------------------------------------------

    final void onSelected(int position, String text)
    {
        // Updates the label before forwarding, and still updates it when no callback is set.
        updateLabel(position);
        if (callback != null)
            callback.onSelected(position, text);
    }
}
