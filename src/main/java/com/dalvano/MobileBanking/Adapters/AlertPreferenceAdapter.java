/*
 * Renders each alert preference as a list row with a header, title, optional subtitle, an on/off
 * checkbox and up to two threshold editors. The editor style (currency field, picker-backed text
 * or plain text) follows the preference's data type. getView reuses or inflates the row, hides
 * every threshold view, attaches a toggle listener and then calls bindPreference; the toggle
 * listener also calls bindPreference whenever the checkbox changes. User edits flow back into the
 * AlertPreferenceThreshold objects. Text fields do this through ThresholdTextWatcher. Date and
 * time fields use showDatePicker and showTimePicker, whose selection listeners store the formatted
 * value and refresh the field. Each row's view holder remembers its attached watchers so a
 * recycled row can detach them before rebinding.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Data.Models.AlertPreference;
import com.dalvano.MobileBanking.Data.Models.AlertPreferenceThreshold;
import com.dalvano.MobileBanking.Data.Types.AlertPreferenceDataType;
import com.dalvano.MobileBanking.Widgets.DatePickerDialogFragment;
import com.dalvano.MobileBanking.Widgets.MobileBankingEditTextCurrency;
import com.dalvano.MobileBanking.Widgets.TimePickerDialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

/**
 * Adapter over a mutable list of preferences; binding writes user input straight into the
 * preference and threshold objects held in that list.
 */
public class AlertPreferenceAdapter extends android.widget.ArrayAdapter<AlertPreference> {
    private final LayoutInflater inflater;
    /**
     * Kept so the pickers can reach the activity's fragment manager, which requires this context
     * to be an ActivityMobileBanking or the cast in the picker methods fails.
     */
    private final Context context;
    /**
     * Resolved once from the theme in the constructor and applied to each row's header only when
     * that row is first inflated.
     */
    private int backgroundColor;

    public AlertPreferenceAdapter(Context context, ArrayList<AlertPreference> preferences)
    {
        super(context, R.layout.list_item_alertpreference, preferences);

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        // Default coloring.
        this.backgroundColor = com.dalvano.MobileBanking.Graphics.BrandingColors.getThemeListColor(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AlertPreferenceViewHolder mViewHolder;
        View view;

        // The item may be null, in which case only the threshold reset below is applied to the
        // row.
        AlertPreference preference = getItem(position);

        if (convertView == null)
        {
            mViewHolder = new AlertPreferenceViewHolder();
            // Inflation and all view lookups happen once per row; later calls reuse the holder
            // stored in the tag.
            view = inflater.inflate(R.layout.list_item_alertpreference, parent, false);

            mViewHolder.header = view.findViewById(R.id.AlertPreference_Header);

            mViewHolder.title = (TextView) view.findViewById(R.id.AlertPreference_Title);
            mViewHolder.subtitle = (TextView) view.findViewById(R.id.AlertPreference_SubTitle);
            mViewHolder.toggle = (CheckBox) view.findViewById(R.id.AlertPreference_Toggle);

            mViewHolder.header.setBackgroundColor(backgroundColor);

            // Threshold controls.
            mViewHolder.thresholdsContainer = view.findViewById(R.id.AlertPreference_Thresholds);

            mViewHolder.thresholdOneContainer = view.findViewById(R.id.AlertPreference_ThresholdOne_Container);
            mViewHolder.thresholdTwoContainer = view.findViewById(R.id.AlertPreference_ThresholdTwo_Container);

            // Standard StringDataType
            mViewHolder.thresholdOne = view.findViewById(R.id.AlertPreference_ThresholdOne);
            mViewHolder.thresholdOneName = (TextView)view.findViewById(R.id.AlertPreference_ThresholdOne_Name);
            mViewHolder.thresholdOneValue = (EditText)view.findViewById(R.id.AlertPreference_ThresholdOne_Value);

            // DateTime DataType
            mViewHolder.thresholdOneDateTime = view.findViewById(R.id.AlertPreference_ThresholdOne_DateTime);
            mViewHolder.thresholdOneDateTimeName = (TextView)view.findViewById(R.id.AlertPreference_ThresholdOne_DateTime_Name);
            mViewHolder.thresholdOneDateTimeValue = (TextView)view.findViewById(R.id.AlertPreference_ThresholdOne_DateTime_Value);

            // Currency DataType
            mViewHolder.thresholdOneCurrency = view.findViewById(R.id.AlertPreference_ThresholdOne_Currency);
            mViewHolder.thresholdOneCurrencyName = (TextView)view.findViewById(R.id.AlertPreference_ThresholdOne_Currency_Name);
            mViewHolder.thresholdOneCurrencyValue = (MobileBankingEditTextCurrency)view.findViewById(R.id.AlertPreference_ThresholdOne_Currency_Value);

            // Standard StringDataType
            mViewHolder.thresholdTwo = view.findViewById(R.id.AlertPreference_ThresholdTwo);
            mViewHolder.thresholdTwoName = (TextView)view.findViewById(R.id.AlertPreference_ThresholdTwo_Name);
            mViewHolder.thresholdTwoValue = (EditText)view.findViewById(R.id.AlertPreference_ThresholdTwo_Value);

            // DateTime DataType
            mViewHolder.thresholdTwoDateTime = view.findViewById(R.id.AlertPreference_ThresholdTwo_DateTime);
            mViewHolder.thresholdTwoDateTimeName = (TextView)view.findViewById(R.id.AlertPreference_ThresholdTwo_DateTime_Name);
            mViewHolder.thresholdTwoDateTimeValue = (TextView)view.findViewById(R.id.AlertPreference_ThresholdTwo_DateTime_Value);

            // Currency DataType
            mViewHolder.thresholdTwoCurrency = view.findViewById(R.id.AlertPreference_ThresholdTwo_Currency);
            mViewHolder.thresholdTwoCurrencyName = (TextView)view.findViewById(R.id.AlertPreference_ThresholdTwo_Currency_Name);
            mViewHolder.thresholdTwoCurrencyValue = (MobileBankingEditTextCurrency)view.findViewById(R.id.AlertPreference_ThresholdTwo_Currency_Value);

            // Storing the holder in the tag lets a recycled convertView skip every findViewById,
            // so any convertView passed in must have been inflated by this adapter.
            view.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (AlertPreferenceViewHolder) convertView.getTag();
            view = convertView;
        }

        // Hide the threshold lists.
        mViewHolder.thresholdsContainer.setVisibility(View.GONE);
        // A recycled row may still show the editor of a different data type from its previous
        // item, so every threshold view is hidden first and bindPreference turns on only what the
        // current preference needs.
        mViewHolder.thresholdOneContainer.setVisibility(View.GONE);
        mViewHolder.thresholdOne.setVisibility(View.GONE);
        mViewHolder.thresholdOneDateTime.setVisibility(View.GONE);
        mViewHolder.thresholdOneCurrency.setVisibility(View.GONE);

        mViewHolder.thresholdTwoContainer.setVisibility(View.GONE);
        mViewHolder.thresholdTwo.setVisibility(View.GONE);
        mViewHolder.thresholdTwoDateTime.setVisibility(View.GONE);
        mViewHolder.thresholdTwoCurrency.setVisibility(View.GONE);

        if (preference != null)
        {
            mViewHolder.title.setText(preference.getTitle());

            String subtitle = preference.getSubtitle();
            // A null or empty subtitle collapses the subtitle view entirely rather than leaving
            // blank space.
            if (subtitle != null && !subtitle.isEmpty())
            {
                mViewHolder.subtitle.setText(subtitle);
                mViewHolder.subtitle.setVisibility(View.VISIBLE);
            }
            else
            {
                mViewHolder.subtitle.setVisibility(View.GONE);
            }

            // Toggle
            boolean isActive = preference.isActive();
            mViewHolder.toggle.setChecked(isActive);
            // A new listener replaces the one from this row's previous binding, so toggling
            // affects the preference now shown in the row.
            mViewHolder.toggle.setOnCheckedChangeListener(
                    new AlertPreferenceToggleListener(this, preference, mViewHolder));

            // Shared with the toggle listener, so the threshold area is built the same way on
            // first draw and after a toggle.
            bindPreference(mViewHolder, preference);
        }

        return view;
    }

    /**
     * Opens a time picker prefilled from the threshold's stored value and, on selection, stores
     * the new time in the same format and shows it in v; a null threshold does nothing.
     */
    final void showTimePicker(AlertPreferenceThreshold threshold, TextView v)
    {
        if (threshold != null)
        {
            // e.g. "02:38 PM"
            DateFormat df = new SimpleDateFormat("hh:mm a", Locale.getDefault());

            // Starts at the current time; if the stored value is null or does not match the
            // format, parse throws and the exception is swallowed, so the picker falls back to
            // now.
            Calendar currentTime = Calendar.getInstance();
            try
            {
                currentTime.setTime(df.parse(threshold.getValue()));
            }
            catch (Exception ignored) { }

            TimePickerDialogFragment timePickerDialog = TimePickerDialogFragment.newInstance(
                    currentTime,
                    5);
            timePickerDialog.setOnTimeSelectedListener(
                    new ThresholdTimeSelectedListener(this, threshold, df, v));

            // Needs the adapter's context to be an ActivityMobileBanking to obtain its support
            // fragment manager.
            timePickerDialog.show(((ActivityMobileBanking)context).getSupportFragmentManager(), "timePicker");
        }
    }

    /**
     * Shows the threshold area only for an active preference with at least one threshold and picks
     * one of three editor layouts per threshold from the preference's data type.
     */
    void bindPreference(AlertPreferenceViewHolder vh, AlertPreference preference)
    {
        ArrayList<AlertPreferenceThreshold> thresholds = preference.getThresholds();
        AlertPreferenceDataType dataType = preference.getDataType();

        // If the preference is active, show the thresholds.
        if (preference.isActive() && thresholds.size() > 0) {
            vh.thresholdsContainer.setVisibility(View.VISIBLE);

            // Only the first two thresholds are displayed; any further entries in the list are
            // ignored.
            AlertPreferenceThreshold threshold = thresholds.get(0);
            vh.thresholdOneContainer.setVisibility(View.VISIBLE);

            // Show the (first) threshold.
            // Determine if we're using a currency threshold field style.
            if (dataType == AlertPreferenceDataType.Currency) {
                vh.thresholdOneCurrency.setVisibility(View.VISIBLE);

                // Threshold value.
                vh.thresholdOneCurrencyName.setText(threshold.getName());
                String value = threshold.getValue();
                // A missing or empty stored value is displayed as "0" so the currency field always
                // starts with a number.
                if (value == null || value.isEmpty()) {
                    value = "0";
                }
                // The old watcher must be detached before setText, otherwise setting the text
                // would fire it and overwrite the threshold this row was bound to before.
                vh.thresholdOneCurrencyValue.removeTextChangedListener(vh.thresholdOneCurrencyWatcher);
                vh.thresholdOneCurrencyValue.setHideCents(true);
                vh.thresholdOneCurrencyValue.setText(value);
                vh.thresholdOneCurrencyValue.setHint("Enter a value");
                // The new watcher is attached only after the text is set, so filling the field
                // does not write back into the model.
                vh.thresholdOneCurrencyWatcher = new ThresholdTextWatcher(dataType, threshold);
                vh.thresholdOneCurrencyValue.addTextChangedListener(vh.thresholdOneCurrencyWatcher);
            }
            // Datetime
            else if (dataType == AlertPreferenceDataType.DateTime || dataType == AlertPreferenceDataType.Time) {
                vh.thresholdOneDateTime.setVisibility(View.VISIBLE);

                // Threshold name.
                vh.thresholdOneDateTimeName.setText(threshold.getName());

                // Threshold value.
                vh.thresholdOneDateTimeValue.setText(threshold.getValue());
                vh.thresholdOneDateTimeValue.setHint("Enter a value");

                // The click listener chooses the date picker for DateTime and the time picker for
                // Time, both writing into the first threshold's value view.
                vh.thresholdOneDateTime.setOnClickListener(new ThresholdPickerClickListener(this, dataType, threshold, vh));
            }
            // Text type field
            else {
                vh.thresholdOne.setVisibility(View.VISIBLE);
                // Threshold name.
                vh.thresholdOneName.setText(threshold.getName());

                // Threshold value.
                vh.thresholdOneValue.removeTextChangedListener(vh.thresholdOneValueWatcher);
                vh.thresholdOneValue.setText(threshold.getValue());
                vh.thresholdOneValue.setHint("Enter a value");
                vh.thresholdOneValueWatcher = new ThresholdTextWatcher(dataType, threshold);
                vh.thresholdOneValue.addTextChangedListener(vh.thresholdOneValueWatcher);
                // Integer preferences get a numeric keyboard; other types keep the input type from
                // the layout or from an earlier bind of this row.
                if (dataType == AlertPreferenceDataType.Integer)
                {
                    vh.thresholdOneValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            }

            if (thresholds.size() > 1) {
                // The same local is reused for the second threshold, which gets the same three-way
                // choice of editor.
                threshold = thresholds.get(1);
                vh.thresholdTwoContainer.setVisibility(View.VISIBLE);

                // Show the (second) threshold.
                // Determine if we're using a currency threshold field style.
                if (preference.getDataType() == AlertPreferenceDataType.Currency) {
                    vh.thresholdTwoCurrency.setVisibility(View.VISIBLE);

                    // Threshold name.
                    vh.thresholdTwoCurrencyName.setText(threshold.getName());

                    // Threshold value.
                    vh.thresholdTwoCurrencyValue.removeTextChangedListener(vh.thresholdTwoCurrencyWatcher);
                    vh.thresholdTwoCurrencyValue.setText(threshold.getValue());
                    vh.thresholdTwoCurrencyValue.setHint("Enter a value");
                    vh.thresholdTwoCurrencyWatcher = new ThresholdTextWatcher(dataType, threshold);
                    vh.thresholdTwoCurrencyValue.addTextChangedListener(vh.thresholdTwoCurrencyWatcher);
                }
                // Datetime
                else if (dataType == AlertPreferenceDataType.DateTime || dataType == AlertPreferenceDataType.Time) {
                    vh.thresholdTwoDateTime.setVisibility(View.VISIBLE);

                    // Threshold name.
                    vh.thresholdTwoDateTimeName.setText(threshold.getName());

                    // Threshold value.
                    vh.thresholdTwoDateTimeValue.setText(threshold.getValue());
                    vh.thresholdTwoDateTimeValue.setHint("Enter a value");

                    // Opens the date picker for the second threshold and writes the chosen date
                    // into the second row's value view.
                    vh.thresholdTwoDateTime.setOnClickListener(new DateThresholdClickListener(this, threshold, vh));
                }
                // Text type field
                else {
                    vh.thresholdTwo.setVisibility(View.VISIBLE);
                    // Threshold name.
                    vh.thresholdTwoName.setText(threshold.getName());

                    // Threshold value.
                    vh.thresholdTwoValue.removeTextChangedListener(vh.thresholdTwoValueWatcher);
                    vh.thresholdTwoValue.setText(threshold.getValue());
                    vh.thresholdTwoValue.setHint("Enter a value");
                    vh.thresholdTwoValueWatcher = new ThresholdTextWatcher(dataType, threshold);
                    vh.thresholdTwoValue.addTextChangedListener(vh.thresholdTwoValueWatcher);
                    if (dataType == AlertPreferenceDataType.Integer)
                    {
                        vh.thresholdTwoValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
            }
        } else {
            // Inactive preferences or those without thresholds collapse the whole threshold area.
            vh.thresholdsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a date picker with current value and listens for new value
     * @param threshold The threshold object to update
     * @param v The field to update with the new value
     */
    void showDatePicker(AlertPreferenceThreshold threshold, TextView v)
    {
        if (threshold != null)
        {
            // Date values are kept as month, day and four-digit year separated by slashes; the
            // same format object parses the old value and formats the new one.
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

            Calendar currentDate = Calendar.getInstance();
            try
            {
                // An unparseable or null stored value is ignored and the picker opens on today's
                // date.
                currentDate.setTime(df.parse(threshold.getValue()));
            }
            catch (Exception ignored) { }

            DatePickerDialogFragment datePickerDialog = DatePickerDialogFragment.newInstance(currentDate);
            datePickerDialog.setOnDateSelectedListener(
                    new ThresholdDateSelectedListener(this, threshold, df, v));

            datePickerDialog.show(((ActivityMobileBanking)context).getSupportFragmentManager(), "datePicker");
        }
    }

    /**
     * Copies every edit of a threshold field into the threshold model; only afterTextChanged does
     * work, the other two callbacks are required by the interface.
     */
    private class ThresholdTextWatcher implements TextWatcher {
        AlertPreferenceThreshold threshold;
        AlertPreferenceDataType dataType;

        ThresholdTextWatcher(AlertPreferenceDataType dataType, AlertPreferenceThreshold threshold)
        {
            this.dataType = dataType;
            this.threshold = threshold;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            String value = s.toString();

            // Currency text is reduced to bare digits before storing, e.g. "$1,250.00" is stored
            // as "125000".
            if (dataType == AlertPreferenceDataType.Currency) {
                value = stripCurrencyFormatting(value);
            }

            // For non-currency types the text is stored exactly as typed, including an empty
            // string when the field is cleared.
            threshold.setValue(value);
        }
    }

    /**
     * Returns null instead of an empty string when nothing remains, e.g. "$" or "" yields null, so
     * a cleared currency field stores null.
     */
    private String stripCurrencyFormatting(String subject)
    {
        // Removes "$", "," and "." so only the digits remain.
        String result = subject.replaceAll("[$,.]","");

        if (result.isEmpty())
        {
            result = null;
        }

        return result;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are reported as unstable, so the list does not rely on item ids to match rows across
        // data changes.
        return false;
    }

    /**
     * Caches the row's views plus the watchers attached to its editable fields; one instance lives
     * in each inflated row's tag.
     */
    class AlertPreferenceViewHolder
    {
        View header;
        TextView title;
        TextView subtitle;
        CheckBox toggle;

        View thresholdsContainer;
        View thresholdOneContainer;
        View thresholdTwoContainer;

        View thresholdOne;
        TextView thresholdOneName;
        EditText thresholdOneValue;

        View thresholdOneDateTime;
        TextView thresholdOneDateTimeName;
        TextView thresholdOneDateTimeValue;

        View thresholdOneCurrency;
        TextView thresholdOneCurrencyName;
        MobileBankingEditTextCurrency thresholdOneCurrencyValue;

        View thresholdTwo;
        TextView thresholdTwoName;
        EditText thresholdTwoValue;

        View thresholdTwoDateTime;
        TextView thresholdTwoDateTimeName;
        TextView thresholdTwoDateTimeValue;

        View thresholdTwoCurrency;
        TextView thresholdTwoCurrencyName;
        MobileBankingEditTextCurrency thresholdTwoCurrencyValue;

        // Watchers currently attached to the editable fields, replaced on each bind.
        TextWatcher thresholdOneValueWatcher;
        TextWatcher thresholdOneCurrencyWatcher;
        TextWatcher thresholdTwoValueWatcher;
        TextWatcher thresholdTwoCurrencyWatcher;

        /**
         * Private, so the holder can only be created from inside AlertPreferenceAdapter.
         */
        private AlertPreferenceViewHolder() {}
    }
}
