/*
 * Lets the user pick how often a scheduled transfer repeats and, for repeating choices, every how
 * many units, with a footer sentence describing the result. bind() must run first: it sets the
 * activity and styles, fills a CNPicker with every ScheduleFrequencyType in declaration order and
 * applies the initial choice through setFrequency(). Picking a frequency goes through
 * onFrequencySelected() to setFrequency(), which updates the labels and shows or hides the
 * occurrence row. Opening that row builds a CNOccurrencePicker whose choice flows into
 * setOccurrenceIndex(). The two pickers expand one at a time, and the Callback hears frequency,
 * occurrence and expansion changes.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers.CNOccurrencePicker;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers.CNPicker;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScheduleFrequencyType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class ScheduleTransferFrequencySelectionViewHolder extends RecyclerView.ViewHolder {

    private ActivityMobileBanking activity;
    private LinearLayout container;

    private LinearLayout frequencyPickerSection;
    private RelativeLayout frequencyPickerRow;
    private TextView frequencyPickerTitle;
    private TextView frequencyPickerLabel;
    private View frequencyPickerDivider;
    private FrameLayout frequencyPickerContainer;
    private LinearLayout occurrencePickerSection;
    private RelativeLayout occurrencePickerRow;
    private TextView occurrencePickerTitle;
    private TextView occurrencePickerLabel;
    private View occurrencePickerDivider;
    private FrameLayout occurrencePickerContainer;
    private TextView footerText;

    private Callback callback;

    private Typeface regularTypeface;
    private Typeface semiBoldTypeface;

    /**
     * Interval choices "1" up to the maximum for the frequency, made by buildOccurrencePicker();
     * null until the first build, when labels fall back to "1". The last built list stays until
     * the picker is opened again.
     */
    private ArrayList<String> occurrenceOptions;

    private ScheduleFrequencyType frequency;
    /**
     * Index into occurrenceOptions, so index 0 means every 1 unit and index 2 means every 3.
     */
    private int occurrenceIndex;

    /**
     * activity is not set here; it arrives in bind(), and buildOccurrencePicker() needs it before
     * the occurrence picker can open.
     */
    public ScheduleTransferFrequencySelectionViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(
                R.layout.cn_template_schedule_transfer_frequency_selection, parent, attachToRoot));
    }

    private void hideFrequencyPicker() {
        frequencyPickerDivider.setVisibility(View.GONE);
        frequencyPickerContainer.setVisibility(View.GONE);
    }

    /**
     * The container is emptied rather than hidden, so toggleOccurrencePicker() reads its child
     * count as the expanded state.
     */
    private void hideOccurrencePicker() {
        occurrencePickerContainer.removeAllViews();
        occurrencePickerDivider.setVisibility(View.GONE);
    }

    /**
     * For a repeating choice the occurrence label goes back to the one-unit form, such as "Week",
     * and the footer ends with the frequency's text in lower case; updateOccurrenceLabel()
     * replaces both when it runs.
     */
    private void updateFrequencyLabels() {
        if(frequency != null) {
            String freq = frequency.toString();

            switch(frequency) {
                case OneTime:
                    frequencyPickerLabel.setText(freq);
                    setFooterText("The transfer will occur once");
                    break;
                default:
                    frequencyPickerLabel.setText(freq);
                    occurrencePickerLabel.setText(formatOccurrenceLabel("1"));
                    setFooterText("The transfer will occur " + freq.toLowerCase());
                    break;
            }
        }
    }

    /**
     * Uses the stored index when options exist, else "1". E.g. Monthly with index 2 shows "3
     * months" and "The transfer will occur every 3 months".
     */
    private void updateOccurrenceLabel() {
        String occurrence = "1";

        if(occurrenceOptions != null) {
            occurrence = occurrenceOptions.get(occurrenceIndex);
        }

        occurrencePickerLabel.setText(formatOccurrenceLabel(occurrence));
        setFooterText(formatOccurrenceText(occurrence));
    }

    public final void setFooterText(String footerString) {
        footerText.setText(footerString);
    }

    /**
     * Uses the fixed sectionFooter style rather than the component's own styles, and uses
     * regularTypeface, so it has to run after bind() resolves the typefaces.
     */
    private void applyFooterStyle() {
        String styleKey = "sectionFooter";

        JSONObject localStyle = ThemeUtility.getStyle(styleKey);

        String footerColor = JsonUtility.getFragmentString(localStyle, "fontColor");
        int footerTextColor = ThemeUtility.parseColor(footerColor);

        footerText.setTypeface(regularTypeface);
        footerText.setTextColor(footerTextColor);
    }

    /**
     * "1" or null gives the capitalized one-unit word; anything else gives the number plus the
     * plural, e.g. "4 weeks". OneTime and any other value return null.
     */
    private String formatOccurrenceLabel(String occurrence) {
        String occurrenceLabel = null;

        switch(frequency) {
            case Daily:
                if(occurrence != null && !occurrence.equals("1")) {
                    occurrenceLabel = occurrence + " days";
                } else {
                    occurrenceLabel = "Day";
                }
                break;
            case Weekly:
                if(occurrence != null && !occurrence.equals("1")) {
                    occurrenceLabel = occurrence + " weeks";
                } else {
                    occurrenceLabel = "Week";
                }
                break;
            case Monthly:
                if(occurrence != null && !occurrence.equals("1")) {
                    occurrenceLabel = occurrence + " months";
                } else {
                    occurrenceLabel = "Month";
                }
                break;
            case Yearly:
                if(occurrence != null && !occurrence.equals("1")) {
                    occurrenceLabel = occurrence + " years";
                } else {
                    occurrenceLabel = "Year";
                }
                break;
            default:
                break;
        }

        return occurrenceLabel;
    }

    /**
     * Examples: Weekly "1" gives "The transfer will occur every week", Daily "3" gives "The
     * transfer will occur every 3 days", OneTime gives "The transfer will occur on". An unmatched
     * value returns null without the prefix.
     */
    private String formatOccurrenceText(String occurrence) {
        String occurrenceText = null;

        switch(frequency) {
            case Daily:
                occurrenceText = occurrence.equals("1") ? "everyday" : "every " + occurrence + " days";
                break;
            case Weekly:
                occurrenceText = occurrence.equals("1") ? "every week" : "every " + occurrence + " weeks";
                break;
            case Monthly:
                occurrenceText = occurrence.equals("1") ? "every month" : "every " + occurrence + " months";
                break;
            case Yearly:
                occurrenceText = occurrence.equals("1") ? "every year" : "every " + occurrence + " years";
                break;
            case OneTime:
                occurrenceText = "on";
                break;
            default:
                return null;
        }

        return "The transfer will occur " + occurrenceText;
    }

    private void buildOccurrencePicker() {

        // Rebuilt from scratch on every opening, so any earlier picker view is dropped first.
        occurrencePickerContainer.removeAllViews();

        if(frequency == null) {
            return;
        }

        // Interval limits per frequency: up to 7 days, 5 weeks, 12 months or 5 years; any other
        // frequency hides the row and builds nothing.
        Integer maxOccurrences = null;

        switch(frequency) {
            case Daily:
                maxOccurrences = 7;
                break;
            case Weekly:
                maxOccurrences = 5;
                break;
            case Monthly:
                maxOccurrences = 12;
                break;
            case Yearly:
                maxOccurrences = 5;
                break;
            default:
                occurrencePickerSection.setVisibility(View.GONE);
                break;
        }

        if(maxOccurrences != null) {

            occurrencePickerSection.setVisibility(View.VISIBLE);

            // Singular and plural unit words handed to CNOccurrencePicker along with the numbers.
            ArrayList<String> pickerSpecialItems = new ArrayList<>();

            switch(frequency) {
                case Daily:
                    pickerSpecialItems.add("day");
                    pickerSpecialItems.add("days");
                    break;
                case Weekly:
                    pickerSpecialItems.add("week");
                    pickerSpecialItems.add("weeks");
                    break;
                case Monthly:
                    pickerSpecialItems.add("month");
                    pickerSpecialItems.add("months");
                    break;
                case Yearly:
                    pickerSpecialItems.add("year");
                    pickerSpecialItems.add("years");
                    break;
                default:
                    break;
            }

            occurrenceOptions = new ArrayList<String>();

            for(int j = 1; j <= maxOccurrences; j++) {
                occurrenceOptions.add(String.valueOf(j));
            }

            CNOccurrencePicker picker = new CNOccurrencePicker(
                activity,
                occurrencePickerContainer,
                new OccurrencePickerCallback(this)
            );

            // The stored index must be below maxOccurrences, for example 0 to 4 for Weekly, for
            // the lookup in setOccurrenceIndex() to succeed.
            picker.setItems(occurrenceOptions, pickerSpecialItems, occurrenceIndex);

            // Refreshes the label and footer from the new list and reports the current occurrence
            // to the Callback.
            setOccurrenceIndex(occurrenceIndex);
        }
    }

    /**
     * Opening this picker collapses the occurrence picker, so only one is expanded at a time.
     */
    private void showFrequencyPicker() {
        frequencyPickerDivider.setVisibility(View.VISIBLE);
        frequencyPickerContainer.setVisibility(View.VISIBLE);

        hideOccurrencePicker();
    }

    /**
     * The frequency container's visibility is the expanded state; only this toggle reports it
     * through onExpandedChanged.
     */
    final void toggleFrequencyPicker() {

        boolean visible = false;

        if(frequencyPickerContainer.getVisibility() == View.VISIBLE) {
            hideFrequencyPicker();
        } else {
            visible = true;
            showFrequencyPicker();
        }

        if(callback != null) {
            callback.onExpandedChanged(visible);
        }
    }

    /**
     * Unlike the frequency toggle, this does not call onExpandedChanged.
     */
    final void toggleOccurrencePicker() {

        if(occurrencePickerContainer.getChildCount() > 0) {
            hideOccurrencePicker();
        } else {
            showOccurrencePicker();
        }
    }

    /**
     * Also collapses the frequency picker. The divider is shown before the build, which hides the
     * whole section when the frequency does not repeat.
     */
    public final void showOccurrencePicker() {
        occurrencePickerDivider.setVisibility(View.VISIBLE);
        buildOccurrencePicker();

        hideFrequencyPicker();
    }

    /**
     * Returns "1" before any build; once options exist, the index must lie within the list.
     */
    public final String getOccurrenceLabel(int occurrenceIndex) {
        return occurrenceOptions != null ? occurrenceOptions.get(occurrenceIndex) : "1";
    }

    /**
     * Updates the label and footer first, then notifies only once options exist.
     */
    public final void setOccurrenceIndex(int occurrenceIndex) {
        this.occurrenceIndex = occurrenceIndex;

        updateOccurrenceLabel();

        if(callback != null && occurrenceOptions != null) {
            String occurrence = occurrenceOptions.get(occurrenceIndex);
            callback.onOccurrenceChanged(occurrenceIndex, occurrence);
        }
    }

    /**
     * Stores the index with no label update and no callback; it shows up at the next build of the
     * occurrence picker.
     */
    public final void setOccurrenceIndexQuietly(int occurrenceIndex) {
        this.occurrenceIndex = occurrenceIndex;
    }

    private ScheduleTransferFrequencySelectionViewHolder(View view) {
        super(view);

        container = (LinearLayout)view.findViewById(R.id.ScheduleTransferFrequencySelection_Sections);
        frequencyPickerSection = (LinearLayout)view.findViewById(R.id.ScheduleTransferFrequencySelection_FrequencyPickerSection);
        frequencyPickerRow = (RelativeLayout)view.findViewById(R.id.ScheduleTransferFrequencySelection_FrequencyPickerRow);
        frequencyPickerTitle = (TextView)view.findViewById(R.id.ScheduleTransferFrequencySelection_FrequencyPickerTitle);
        frequencyPickerLabel = (TextView)view.findViewById(R.id.ScheduleTransferFrequencySelection_FrequencyPickerLabel);
        frequencyPickerDivider = view.findViewById(R.id.ScheduleTransferFrequencySelection_FrequencyPickerDivider);
        frequencyPickerContainer = (FrameLayout)view.findViewById(R.id.ScheduleTransferFrequencySelection_FrequencyPickerContainer);
        occurrencePickerSection = (LinearLayout)view.findViewById(R.id.ScheduleTransferFrequencySelection_OccurrencePickerSection);
        occurrencePickerRow = (RelativeLayout)view.findViewById(R.id.ScheduleTransferFrequencySelection_OccurrencePickerRow);
        occurrencePickerTitle = (TextView)view.findViewById(R.id.ScheduleTransferFrequencySelection_OccurrencePickerTitle);
        occurrencePickerLabel = (TextView)view.findViewById(R.id.ScheduleTransferFrequencySelection_OccurrencePickerLabel);
        occurrencePickerDivider = view.findViewById(R.id.ScheduleTransferFrequencySelection_OccurrencePickerDivider);
        occurrencePickerContainer = (FrameLayout)view.findViewById(R.id.ScheduleTransferFrequencySelection_OccurrencePickerContainer);
        footerText = (TextView)view.findViewById(R.id.ScheduleTransferFrequencySelection_Footer);
    }

    // Called when a frequency is chosen in the frequency picker
    static void onFrequencySelected(ScheduleTransferFrequencySelectionViewHolder holder, ScheduleFrequencyType frequency, int occurrenceIndex) {
        holder.setFrequency(frequency, occurrenceIndex);
    }

    public final void bind(ActivityMobileBanking activity,
                           JSONObject component,
                           final Callback callback)
    {
        this.activity = activity;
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

        // Elevation is applied on every bind on API 21 and up, with no flag to turn it off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            container.setElevation(4);
        }

        int titleTextColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(localStyle, "title"));
        int subtitleTextColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(localStyle, "subtitle"));

        ArrayList<String> frequencyOptions = new ArrayList<>();

        ScheduleFrequencyType[] frequencies = ScheduleFrequencyType.values();

        for(ScheduleFrequencyType frequency : frequencies) {
            frequencyOptions.add(frequency.toString());
        }

        frequencyPickerRow.setOnClickListener(new FrequencyClickListener(this));
        frequencyPickerTitle.setText("Repeat");
        frequencyPickerTitle.setTypeface(semiBoldTypeface);
        frequencyPickerTitle.setTextColor(titleTextColor);
        frequencyPickerLabel.setTypeface(regularTypeface);
        frequencyPickerLabel.setTextColor(subtitleTextColor);

        // optInt yields 0 when a key is missing, so the first enum value and the first interval
        // are the defaults. initPosition must be a valid index into values(), since it also
        // selects frequencies[initPosition] below.
        int initPosition = component.optInt("initPosition");
        int occurrenceInitPosition = component.optInt("occurrenceInitPosition");

        CNPicker picker = new CNPicker(this.activity, frequencyPickerContainer, new FrequencyPickerCallback(this));

        picker.setItems(frequencyOptions, initPosition);

        // Hidden until setFrequency() below decides.
        occurrencePickerSection.setVisibility(View.GONE);

        occurrencePickerRow.setOnClickListener(new FrequencyRowClickListener(this));

        occurrencePickerTitle.setText("Every");
        occurrencePickerTitle.setTypeface(semiBoldTypeface);
        occurrencePickerTitle.setTextColor(titleTextColor);
        occurrencePickerLabel.setTypeface(regularTypeface);
        occurrencePickerLabel.setTextColor(subtitleTextColor);

        applyFooterStyle();

        // Runs last so labels, footer style and listeners are ready; it also fires
        // onFrequencyChanged during bind.
        setFrequency(frequencies[initPosition], occurrenceInitPosition);
    }

    /**
     * For Daily, Weekly, Monthly and Yearly it stores occurrenceIndex and shows the occurrence
     * row; for any other value the row is hidden and the stored index is left as it was. The
     * occurrence picker is not rebuilt here, so occurrenceOptions keeps the previous list until
     * the row is opened.
     */
    void setFrequency(ScheduleFrequencyType frequency, int occurrenceIndex) {
        this.frequency = frequency;

        updateFrequencyLabels();

        switch(this.frequency) {
            case Daily:
            case Weekly:
            case Monthly:
            case Yearly:
                this.occurrenceIndex = occurrenceIndex;
                occurrencePickerSection.setVisibility(View.VISIBLE);
                break;
            default:
                occurrencePickerSection.setVisibility(View.GONE);
                break;
        }

        if(callback != null && this.frequency != null) {
            callback.onFrequencyChanged(this.frequency);
        }
    }

    /**
     * onExpandedChanged fires only from toggleFrequencyPicker(); onOccurrenceChanged passes both
     * the index and its text, e.g. 2 and "3".
     */
    public interface Callback {
        void onOccurrenceChanged(int index, String occurrence);
        void onFrequencyChanged(ScheduleFrequencyType frequency);
        void onExpandedChanged(boolean expanded);
    }
}
