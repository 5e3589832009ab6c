/*
 * Lets the user choose one of three time-based limits for a payment card: a daily time window, a
 * start-and-end date range, or a fixed period picked from a group of toggle buttons. The card from
 * the fragment arguments is cloned into card, and all edits go to that copy. Toggles, pickers and
 * confirmation dialogs only change that copy and the views. Submit starts a chain of POST requests
 * to one service URL: first the on/off details, then a time-of-day update, then whichever of date
 * range or time period is enabled. Each step's callback starts the next step. When the chain ends,
 * the edited card is written back into the arguments of the card config fragment and a success
 * dialog is shown.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Data.Types.CardControlTimePeriod;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControl;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlCardConfig;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlTimeControls;
import com.dalvano.MobileBanking.Services.Models.CardControlUpdateCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.DatePickerDialogFragment;
import com.dalvano.MobileBanking.Widgets.TimePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

/**
 * Listens both for checks on the three enable toggles and for clicks on the picker rows and the
 * submit button, and tells them apart by view id.
 */
public class FragmentCardControlTimeControls extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
    /**
     * Working copy that every toggle, picker and request uses. It is package-private and is
     * reassigned on each bindCard call.
     */
    CardControlCard card;
    private RadioGroup timePeriodGroup;
    private TextView timeOfDayStartDigits;
    /**
     * Null until a time is chosen or read from the card, and set back to null when the time-of-day
     * control is turned off. showTimePicker handles the null case.
     */
    private Calendar timeOfDayStart;
    private TextView dateRangeStartDateText;
    private TextView dateRangeStartDigits;
    /**
     * Unlike the time-of-day calendars, the two date-range calendars are never left null.
     * bindDateRangeSection seeds them with the current time, and turning the control off resets
     * them to now.
     */
    private Calendar dateRangeStart;
    private TextView dateRangeEndDateText;
    private TextView timeOfDayEndDigits;
    private TextView timeOfDayEndMeridiem;
    private Calendar timeOfDayEnd;
    private TextView dateRangeEndDigits;
    private TextView dateRangeEndMeridiem;
    /**
     * The card exactly as it came in. Edits are not made to it, but a successful
     * TimeControlCallback copies the server's returned card into it.
     */
    private CardControlCard originalCard;
    private Calendar dateRangeEnd;
    private TextView timeOfDayStartMeridiem;
    private TextView dateRangeStartMeridiem;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The same key is used by newInstance and by finishWithSuccess, which puts the edited card
        // back under it for the previous fragment.
        originalCard = arguments.getParcelable("CardControlCard");
        if (null == originalCard)
            throw new IllegalArgumentException("Missing bundled argument ARG_CARD. Please provide the card to configure.");

        // Runs only after the arguments are read, because bindCard clones originalCard and would
        // fail on null.
        bindCard();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        final int id = buttonView.getId();

        switch (id)
        {
            case R.id.CardControl_TimeControls_TimeOfDay_Toggle:
                if (card.isCardEnabled())
                {
                    // Asks for confirmation when this toggle is checked while date range is on, or
                    // whenever time period is on, whether checking or unchecking. In every other
                    // case the state is applied directly. A disabled card undoes the user's change
                    // instead.
                    if ((isChecked && (card.isDateRangeControlEnabled())) || (card.isTimePeriodControlEnabled()))
                        confirmEnableControl(TimeControl.TimeOfDay);
                    else
                        setTimeOfDayControlState(isChecked);
                }
                else
                    buttonView.setChecked(!isChecked);  // Revert the toggle state change
                break;
            case R.id.CardControl_TimeControls_DateRange_Toggle:
                if (card.isCardEnabled())
                {
                    // Follows the same pattern as the time-of-day toggle: checking it while time
                    // of day is on, or any change while time period is on, goes through
                    // confirmEnableControl.
                    if ((isChecked && (card.isTimeOfDayControlEnabled())) || (card.isTimePeriodControlEnabled()))
                        confirmEnableControl(TimeControl.DateRange);
                    else
                        setDateRangeControlState(isChecked);
                }
                else
                    buttonView.setChecked(!isChecked);  // Revert the toggle state change
                break;
            case R.id.CardControl_TimeControls_TimePeriod_Toggle:
                if (card.isCardEnabled())
                {
                    // Checking this toggle while time of day is on, or any change while date range
                    // is on, goes through confirmEnableControl. Otherwise the period control is
                    // switched straight away.
                    if ((isChecked && (card.isTimeOfDayControlEnabled())) || (card.isDateRangeControlEnabled()))
                        confirmEnableControl(TimeControl.TimePeriod);
                    else
                        setTimePeriodControlState(isChecked);
                }
                else
                    buttonView.setChecked(!isChecked);  // Revert the toggle state change
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.CardControl_TimeControls_TimeOfDay_StartTime:
                // Pickers open only for an enabled card, so a disabled card's values cannot be
                // changed through this handler.
                if (card.isCardEnabled())
                    showTimePicker(timeOfDayStart, TimeControl.TimeOfDayStartTime);
                break;
            case R.id.CardControl_TimeControls_TimeOfDay_EndTime:
                if (card.isCardEnabled())
                    showTimePicker(timeOfDayEnd, TimeControl.TimeOfDayEndTime);
                break;
            case R.id.CardControl_TimeControls_DateRange_StartDate:
                if (card.isCardEnabled())
                    showDatePicker(dateRangeStart, TimeControl.DateRangeStartDate);
                break;
            case R.id.CardControl_TimeControls_DateRange_EndDate:
                if (card.isCardEnabled())
                    showDatePicker(dateRangeEnd, TimeControl.DateRangeEndDate);
                break;
            case R.id.CardControl_TimeControls_Submit:
                // This case has no isCardEnabled check, but bindCard attaches the submit listener
                // only when the card is enabled.
                submitCardOnOff();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_cardcontrol_timecontrols);
    }

    private void bindCard()
    {
        // Cloning first means that cancelling or leaving the screen leaves originalCard as it was.
        // Every bind method after this reads and writes the clone.
        card = originalCard.clone();

        bindTimeOfDaySection();
        bindDateRangeSection();
        bindTimePeriodSection();

        // For a disabled card the button bar is hidden and the submit button never gets this
        // fragment as its click listener.
        if (card.isCardEnabled())
        {
            rootView.findViewById(R.id.CardControl_TimeControls_ButtonBar).setVisibility(View.VISIBLE);

            final Button submit = (Button) rootView.findViewById(R.id.CardControl_TimeControls_Submit);
            submit.setText(StringResource.Misc_Submit.getResourceValue());
            submit.setOnClickListener(this);
        }
        else
            rootView.findViewById(R.id.CardControl_TimeControls_ButtonBar).setVisibility(View.GONE);
    }

    private void bindTimeOfDaySection()
    {
        final View section = rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay);
        // When the config turns this feature off, the section is hidden and its text-view fields
        // stay null. Later code null-checks them for that reason.
        if (CardControl.getCreditCardConfig().isTimeOfDayRangeControlEnabled())
        {
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_Title)).setText(StringResource.CardControl_TimeControls_TimeOfDay_Title.getResourceValue());
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_ControlSectionTitle)).setText(StringResource.CardControl_TimeControls_TimeOfDay_SectionTitle.getResourceValue());

            timeOfDayStartDigits = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_StartTimeValue_Digits);
            timeOfDayStartDigits.setHint(StringResource.Misc_Time_ZeroTime.getResourceValue());
            timeOfDayStartMeridiem = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_StartTimeValue_Meridiem);
            timeOfDayStartMeridiem.setHint(StringResource.Misc_Time_AnteMeridiem.getResourceValue());

            final Calendar cachedStartTime = card.getTimeOfDayStartTimeCalendar();
            if (null != cachedStartTime)
            {
                // Any stored start time turns the control on in the working copy, even if the
                // card's flag said off. An end time does the same below.
                card.setTimeOfDayControlEnabled(true);
                timeOfDayStart = cachedStartTime;
                showSelectedTime(cachedStartTime, TimeControl.TimeOfDayStartTime);
            }
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_StartTimeLabel)).setText(StringResource.CardControl_TimeControls_TimeOfDay_StartTime_Title.getResourceValue());
            rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_StartTime).setOnClickListener(this);

            timeOfDayEndDigits = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_EndTimeValue_Digits);
            timeOfDayEndDigits.setHint(StringResource.Misc_Time_ZeroTime.getResourceValue());
            timeOfDayEndMeridiem = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_EndTimeValue_Meridiem);
            timeOfDayEndMeridiem.setHint(StringResource.Misc_Time_AnteMeridiem.getResourceValue());

            final Calendar cachedEndTime = card.getTimeOfDayEndTimeCalendar();
            if (null != cachedEndTime)
            {
                card.setTimeOfDayControlEnabled(true);
                timeOfDayEnd = cachedEndTime;
                showSelectedTime(cachedEndTime, TimeControl.TimeOfDayEndTime);
            }
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_EndTimeLabel)).setText(StringResource.CardControl_TimeControls_TimeOfDay_EndTime_Title.getResourceValue());
            rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_EndTime).setOnClickListener(this);

            // Syncs the toggle, the On/Off label and the control's visibility with the flag just
            // worked out. If the flag is off, this also clears the two calendars and the texts set
            // above.
            setTimeOfDayControlState(card.isTimeOfDayControlEnabled());

            section.setVisibility(View.VISIBLE);
        }
        else
            section.setVisibility(View.GONE);
    }

    private void bindDateRangeSection()
    {
        // These are seeded before the config check, so showDatePicker and the hints below always
        // have a calendar even when the section is hidden.
        if (null == dateRangeStart)
            dateRangeStart = Calendar.getInstance(Locale.getDefault());
        if (null == dateRangeEnd)
            dateRangeEnd = Calendar.getInstance(Locale.getDefault());

        final View section = rootView.findViewById(R.id.CardControl_TimeControls_DateRange);
        if (CardControl.getCreditCardConfig().isCardOffUserDefinedTimeEnabled())
        {
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_Title)).setText(StringResource.CardControl_TimeControls_DateRange_Title.getResourceValue());
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_ControlSectionTitle)).setText(StringResource.CardControl_TimeControls_DateRange_SectionTitle.getResourceValue());

            dateRangeStartDateText = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_StartDateValue);
            // The hint shows today's date in the "MMM dd, yyyy" pattern. Only setText counts as a
            // chosen value, which isWithinRange checks through getText.
            dateRangeStartDateText.setHint(formatDate(dateRangeStart));
            dateRangeStartDigits = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_StartTimeValue_Digits);
            dateRangeStartDigits.setHint(StringResource.Misc_Time_ZeroTime.getResourceValue());
            dateRangeStartMeridiem = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_StartTimeValue_Meridiem);
            dateRangeStartMeridiem.setHint(StringResource.Misc_Time_AnteMeridiem.getResourceValue());

            // A stored start date is shown but does not enable the control here. Only a stored end
            // date, below, sets the date-range flag.
            final Calendar cachedStartDate = card.getDateRangeStartDateCalendar();
            if (null != cachedStartDate)
            {
                dateRangeStart = cachedStartDate;
                showSelectedTime(cachedStartDate, TimeControl.DateRangeStartDate);
            }
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_StartTimeLabel)).setText(StringResource.CardControl_TimeControls_DateRange_StartTime_Title.getResourceValue());
            rootView.findViewById(R.id.CardControl_TimeControls_DateRange_StartDate).setOnClickListener(this);

            dateRangeEndDateText = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_EndDateValue);
            dateRangeEndDateText.setHint(formatDate(dateRangeEnd));
            dateRangeEndDigits = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_EndTimeValue_Digits);
            dateRangeEndDigits.setHint(StringResource.Misc_Time_ZeroTime.getResourceValue());
            dateRangeEndMeridiem = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_EndTimeValue_Meridiem);
            dateRangeEndMeridiem.setHint(StringResource.Misc_Time_AnteMeridiem.getResourceValue());

            final Calendar cachedEndDate = card.getDateRangeEndDateCalendar();
            if (null != cachedEndDate)
            {
                card.setDateRangeControlEnabled(true);
                dateRangeEnd = cachedEndDate;
                showSelectedTime(cachedEndDate, TimeControl.DateRangeEndDate);
            }
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_EndTimeLabel)).setText(StringResource.CardControl_TimeControls_DateRange_EndTime_Title.getResourceValue());
            rootView.findViewById(R.id.CardControl_TimeControls_DateRange_EndDate).setOnClickListener(this);

            // When the flag is off, this also resets both calendars to now and blanks the texts
            // that were just filled from the card.
            setDateRangeControlState(card.isDateRangeControlEnabled());

            section.setVisibility(View.VISIBLE);
        }
        else
            section.setVisibility(View.GONE);
    }

    private void bindTimePeriodSection()
    {
        final View section = rootView.findViewById(R.id.CardControl_TimeControls_TimePeriod);
        if (CardControl.getCreditCardConfig().isCardOffFixedTimeEnabled())
        {
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimePeriod_Title)).setText(StringResource.CardControl_TimeControls_TimePeriod_Title.getResourceValue());
            ((TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimePeriod_ControlSectionTitle)).setText(StringResource.CardControl_TimeControls_TimePeriod_SectionTitle.getResourceValue());

            timePeriodGroup = (RadioGroup) rootView.findViewById(R.id.CardControl_TimeControls_TimePeriod_ControlGroup);
            timePeriodGroup.setOnCheckedChangeListener(new TimePeriodCheckListener(this));

            final CardControlTimePeriod cachedTimePeriod = card.getSelectedTimePeriod();
            // A stored period enables the control unless it is null or None.
            if ((null != cachedTimePeriod) && (cachedTimePeriod != CardControlTimePeriod.None))
                card.setTimePeriodControlEnabled(true);

            final int count = timePeriodGroup.getChildCount();
            for (int i = 0; i < count; i++)
            {
                final View group = timePeriodGroup.getChildAt(i);
                if (group instanceof ToggleButton)
                {
                    // Maps each of the four toggle buttons, by id, to the period it stands for:
                    // One to one hour, Two to four hours, Three to eight hours, Four to
                    // twenty-four hours. Children that are not ToggleButtons get no tag and no
                    // listener.
                    switch (group.getId())
                    {
                        case R.id.CardControl_TimeControls_TimePeriod_One:
                            group.setTag(CardControlTimePeriod.OneHour);
                            break;
                        case R.id.CardControl_TimeControls_TimePeriod_Two:
                            group.setTag(CardControlTimePeriod.FourHours);
                            break;
                        case R.id.CardControl_TimeControls_TimePeriod_Three:
                            group.setTag(CardControlTimePeriod.EightHours);
                            break;
                        case R.id.CardControl_TimeControls_TimePeriod_Four:
                            group.setTag(CardControlTimePeriod.TwentyFourHours);
                            break;
                    }
                    group.setOnClickListener(new CardControlTimeClickListener(this));

                    // Tags are enum constants, so identity comparison finds the stored period. The
                    // check is posted to run later because setTimePeriodControlState, called just
                    // after the loop, clears the group. A direct check would be wiped out by that
                    // clearCheck.
                    if ((null != cachedTimePeriod) && (group.getTag() == cachedTimePeriod))
                        group.post(new CheckRadioButtonRunnable(this, group));
                }
            }

            // Enabling here also clears the group, so any restored selection has to come from the
            // runnable posted above.
            setTimePeriodControlState(card.isTimePeriodControlEnabled());

            section.setVisibility(View.VISIBLE);
        }
        else
            section.setVisibility(View.GONE);
    }

    /**
     * Formats a chosen time and writes it to three places: the matching field, its text views and
     * the working card. For example, 14:05 gives digits "2:05" and, in an English locale, meridiem
     * "PM". Only the four sub-field values of TimeControl are handled. The matching section must
     * already be bound, or its text views are null.
     */
    final void showSelectedTime(Calendar time, TimeControl type)
    {
        final String meridiem = time.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault());
        final String digits = new SimpleDateFormat("h:mm", Locale.getDefault()).format(time.getTime());
        // The date-range cases also write the date text in the "MMM dd, yyyy" pattern. That
        // non-empty text is what isWithinRange treats as a chosen bound.
        switch (type)
        {
            case TimeOfDayStartTime:
                timeOfDayStart = time;
                timeOfDayStartDigits.setText(digits);
                timeOfDayStartMeridiem.setText(meridiem);
                card.setTimeOfDayStartTime(time);
                break;
            case TimeOfDayEndTime:
                timeOfDayEnd = time;
                timeOfDayEndDigits.setText(digits);
                timeOfDayEndMeridiem.setText(meridiem);
                card.setTimeOfDayEndTime(time);
                break;
            case DateRangeStartDate:
                dateRangeStart = time;
                dateRangeStartDateText.setText(formatDate(time));
                dateRangeStartDigits.setText(digits);
                dateRangeStartMeridiem.setText(meridiem);
                card.setDateRangeStartDate(time);
                break;
            case DateRangeEndDate:
                dateRangeEnd = time;
                dateRangeEndDateText.setText(formatDate(time));
                dateRangeEndDigits.setText(digits);
                dateRangeEndMeridiem.setText(meridiem);
                card.setDateRangeEndDate(time);
                break;
        }
    }

    /**
     * Non-private, so same-package classes holding this fragment can call it. The listener is
     * given the sub-field type, so the selected time can be sent to the matching case in
     * showSelectedTime.
     */
    final void showTimePicker(Calendar cal, final TimeControl sourceControl)
    {
        TimePickerDialogFragment timePicker;
        // The time-of-day calendars are null until a time is chosen, so the picker is built
        // without a starting time in that case. The argument 5 is passed in both cases.
        if (null == cal)
            timePicker = TimePickerDialogFragment.newInstance(5);
        else
            timePicker = TimePickerDialogFragment.newInstance(cal, 5);
        timePicker.setOnTimeSelectedListener(new TimeControlSelectedListener(this, sourceControl));
        // Both pickers use the same fragment tag.
        timePicker.show(activity.getSupportFragmentManager(), "datePicker");
    }

    private void showDatePicker(Calendar cal, final TimeControl sourceControl)
    {
        DatePickerDialogFragment datePicker;
        // After bindDateRangeSection this branch is not reached through onClick, because both
        // date-range calendars are kept non-null. It remains for a null caller.
        if (null == cal)
            datePicker = DatePickerDialogFragment.newInstance(Calendar.getInstance());
        else
            datePicker = DatePickerDialogFragment.newInstance(cal);
        datePicker.setOnDateSelectedListener(new TimeControlDateSelectedListener(this, sourceControl));
        datePicker.show(activity.getSupportFragmentManager(), "datePicker");
    }

    /**
     * Checks a candidate start or end against the other end of the range, comparing epoch
     * milliseconds. A start later than the end fails, and an end earlier than the start fails.
     * Equal values pass. For example, an end at 1000 ms with a start at 2000 ms returns false.
     * Other TimeControl values always pass.
     */
    final boolean isWithinRange(Calendar testDate, TimeControl sourceControl)
    {
        switch (sourceControl)
        {
            case DateRangeStartDate:
                // The other bound counts only once its date text has been set. Empty text means
                // none was chosen, so any value passes. This is why setDateRangeControlState
                // blanks the text when it resets the calendars.
                if (!dateRangeEndDateText.getText().toString().isEmpty())
                    if (testDate.getTime().getTime() > dateRangeEnd.getTime().getTime())
                        return false;
                break;
            case DateRangeEndDate:
                if (!dateRangeStartDateText.getText().toString().isEmpty())
                    if (testDate.getTime().getTime() < dateRangeStart.getTime().getTime())
                        return false;
                break;
        }
        return true;
    }

    /**
     * Returns null for a null calendar. When a TextView hint is set to null it simply shows no
     * hint.
     */
    private String formatDate(Calendar cal)
    {
        String formatted = null;
        if (null != cal)
            formatted = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(cal.getTime());
        return formatted;
    }

    /**
     * Each of the three state setters does the same steps: it writes the flag to the working card,
     * syncs the checkbox, sets the On/Off label and its colour, and shows or hides the control.
     * The description text is set again on every call.
     */
    private void setTimePeriodControlState(boolean state)
    {
        card.setTimePeriodControlEnabled(state);

        final CheckBox enableToggle = (CheckBox) rootView.findViewById(R.id.CardControl_TimeControls_TimePeriod_Toggle);
        // The listener is detached so that setChecked does not re-enter onCheckedChanged and start
        // another confirmation or state change. It is reattached straight after.
        enableToggle.setOnCheckedChangeListener(null);
        enableToggle.setChecked(state);
        enableToggle.setOnCheckedChangeListener(this);

        final View control = rootView.findViewById(R.id.CardControl_TimeControls_TimePeriod_Control);
        final TextView togglePrefix = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimePeriod_Toggle_State);

        // The selection is cleared whether the control is turned on or off, so enabling always
        // starts with no period chosen. The null check covers a hidden section, where the group
        // was never bound.
        if (null != timePeriodGroup)
            timePeriodGroup.clearCheck();

        if (card.isTimePeriodControlEnabled())
        {
            togglePrefix.setText(StringResource.Misc_On.getResourceValue());
            togglePrefix.setTextColor(BrandingColors.getEnabledTextColor(activity));
            control.setVisibility(View.VISIBLE);
        }
        else
        {
            togglePrefix.setText(StringResource.Misc_Off.getResourceValue());
            togglePrefix.setTextColor(BrandingColors.getDisabledTextColor(activity));
            control.setVisibility(View.GONE);
        }

        final TextView description = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimePeriod_Toggle_Description);
        description.setText(StringResource.CardControl_TimeControls_TimePeriod_Description.getResourceValue());
    }

    private void setDateRangeControlState(boolean state)
    {
        card.setDateRangeControlEnabled(state);

        final CheckBox enableToggle = (CheckBox) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_Toggle);
        enableToggle.setOnCheckedChangeListener(null);
        enableToggle.setChecked(state);
        enableToggle.setOnCheckedChangeListener(this);

        final View control = rootView.findViewById(R.id.CardControl_TimeControls_DateRange_Control);
        final TextView togglePrefix = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_Toggle_State);

        if (card.isDateRangeControlEnabled())
        {
            togglePrefix.setText(StringResource.Misc_On.getResourceValue());
            togglePrefix.setTextColor(BrandingColors.getEnabledTextColor(activity));
            control.setVisibility(View.VISIBLE);
        }
        else
        {
            togglePrefix.setText(StringResource.Misc_Off.getResourceValue());
            togglePrefix.setTextColor(BrandingColors.getDisabledTextColor(activity));

            // Turning the range off resets both calendars to now rather than null. Blanking the
            // date texts makes isWithinRange stop comparing against the old bounds.
            dateRangeStart = Calendar.getInstance(Locale.getDefault());
            // The text views are null when the config hid this section. The card flag and the
            // toggle are still updated above.
            if (null != dateRangeStartDateText)
            {
                dateRangeStartDateText.setText(null);
                dateRangeStartDigits.setText(null);
                dateRangeStartMeridiem.setText(null);
            }

            dateRangeEnd = Calendar.getInstance(Locale.getDefault());
            if (null != dateRangeEndDateText)
            {
                dateRangeEndDateText.setText(null);
                dateRangeEndDigits.setText(null);
                dateRangeEndMeridiem.setText(null);
            }

            control.setVisibility(View.GONE);
        }

        final TextView description = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_DateRange_Toggle_Description);
        description.setText(StringResource.CardControl_TimeControls_DateRange_Description.getResourceValue());
    }

    private void setTimeOfDayControlState(boolean state)
    {
        card.setTimeOfDayControlEnabled(state);

        final CheckBox enableToggle = (CheckBox) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_Toggle);
        enableToggle.setOnCheckedChangeListener(null);
        enableToggle.setChecked(state);
        enableToggle.setOnCheckedChangeListener(this);

        final View control = rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_Control);
        final TextView togglePrefix = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_Toggle_State);

        if (card.isTimeOfDayControlEnabled())
        {
            togglePrefix.setText(StringResource.Misc_On.getResourceValue());
            togglePrefix.setTextColor(BrandingColors.getEnabledTextColor(activity));
            control.setVisibility(View.VISIBLE);
        }
        else
        {
            togglePrefix.setText(StringResource.Misc_Off.getResourceValue());
            togglePrefix.setTextColor(BrandingColors.getDisabledTextColor(activity));

            // The four text views are bound together in bindTimeOfDaySection, so one null check
            // covers all of them.
            timeOfDayStart = null;
            timeOfDayEnd = null;
            if (null != timeOfDayStartDigits)
            {
                timeOfDayStartDigits.setText(null);
                timeOfDayStartMeridiem.setText(null);
                timeOfDayEndDigits.setText(null);
                timeOfDayEndMeridiem.setText(null);
            }

            control.setVisibility(View.GONE);
        }

        final TextView description = (TextView) rootView.findViewById(R.id.CardControl_TimeControls_TimeOfDay_Toggle_Description);
        description.setText(StringResource.CardControl_TimeControls_TimeOfDay_Description.getResourceValue());
    }

    /**
     * Shows a Yes/Cancel dialog. Each button gets its own listener object, built with this
     * fragment and the control type, and that object decides the outcome.
     */
    private void confirmEnableControl(final TimeControl type)
    {
        DialogHelper.showAlertWithTwoButtons(activity, null,
                StringResource.CardControl_TimeControls_ConfirmEnableControl.getResourceValue(),
                StringResource.Misc_Yes.getResourceValue(), new TimeControlClickListener(this, type),
                StringResource.Misc_Cancel.getResourceValue(), new TimeControlRemoveClickListener(this, type));
    }

    /**
     * Turns the chosen control on and the other two off, so at most one time control stays
     * enabled. Sub-field values such as DateRangeStartDate match no case and change nothing.
     */
    void activateControl(TimeControl type)
    {
        switch (type)
        {
            case TimeOfDay:
                setTimeOfDayControlState(true);
                setDateRangeControlState(false);
                setTimePeriodControlState(false);
                break;
            case DateRange:
                setTimeOfDayControlState(false);
                setDateRangeControlState(true);
                setTimePeriodControlState(false);
                break;
            case TimePeriod:
                setTimeOfDayControlState(false);
                setDateRangeControlState(false);
                setTimePeriodControlState(true);
                break;
        }
    }

    /**
     * Turns off only the given control and leaves the other two as they are.
     */
    void deactivateControl(TimeControl type)
    {
        switch (type)
        {
            case TimeOfDay:
                setTimeOfDayControlState(false);
                break;
            case DateRange:
                setDateRangeControlState(false);
                break;
            case TimePeriod:
                setTimePeriodControlState(false);
                break;
        }
    }

    /**
     * First link of the submit chain. The request type is UpdateCardOnOff and the flag to delete
     * the on/off details is set. CardOnOffCallback continues with submitNextChange only if the
     * service returns a card.
     */
    private void submitCardOnOff()
    {
        final String serviceUrl = getString(R.string.WebApi_PostCardControlUpdateCard);
        final CardControlUpdateCard item = new CardControlUpdateCard();
        item.setRequestType(CardControlUpdateCard.RequestType.UpdateCardOnOff);
        item.setCardControlCardId(card.getCardControlId());
        item.setCard(card);
        item.setDeleteCardOnOffDetails(true);

        // All requests in the chain go to the same service URL and expect a CardControlCard back.
        // Only the request type, the delete flag and the callback differ.
        MobileBankingConnector.getInstance(activity).getService().postRequest(activity, serviceUrl, CardControlCard.class, item, new CardOnOffCallback());
    }

    /**
     * The time-of-day request is always sent, and when it is enabled it is sent with
     * TimeControlCallback through submitControlChanges. When it is off, a TimeControlTimeOfDay
     * request is still posted with the flag off, and TimeOfDayCallback then moves on to whichever
     * other control is enabled.
     */
    private void submitNextChange()
    {
        if (card.isTimeOfDayControlEnabled())
            submitControlChanges();
        else
        {
            final String serviceUrl = getString(R.string.WebApi_PostCardControlUpdateCard);
            final CardControlUpdateCard item = new CardControlUpdateCard();
            item.setRequestType(CardControlUpdateCard.RequestType.TimeControlTimeOfDay);
            item.setCardControlCardId(card.getCardControlId());
            item.setCard(card);
            MobileBankingConnector.getInstance(activity).getService().postRequest(activity, serviceUrl, CardControlCard.class, item, new TimeOfDayCallback());
        }
    }

    /**
     * Its TimeControlCallback may go on to the date-range or time-period request before finishing.
     */
    private void submitTimeOfDayControl()
    {
        final String serviceUrl = getString(R.string.WebApi_PostCardControlUpdateCard);
        final CardControlUpdateCard item = new CardControlUpdateCard();
        item.setRequestType(CardControlUpdateCard.RequestType.TimeControlTimeOfDay);
        item.setCardControlCardId(card.getCardControlId());
        item.setCard(card);
        MobileBankingConnector.getInstance(activity).getService().postRequest(activity, serviceUrl, CardControlCard.class, item, new TimeControlCallback(TimeControl.TimeOfDay));
    }

    /**
     * Called only through submitControlChanges or TimeControlCallback, and each checks
     * isDateRangeControlEnabled first.
     */
    private void submitDateRangeControl()
    {
        final String serviceUrl = getString(R.string.WebApi_PostCardControlUpdateCard);
        final CardControlUpdateCard item = new CardControlUpdateCard();
        item.setRequestType(CardControlUpdateCard.RequestType.TimeControlDateRange);
        item.setCardControlCardId(card.getCardControlId());
        // The delete flag is the inverse of the range's enabled state in the working card.
        item.setDeleteCardOnOffDetails(!card.isDateRangeControlEnabled());
        item.setCard(card);
        MobileBankingConnector.getInstance(activity).getService().postRequest(activity, serviceUrl, CardControlCard.class, item, new TimeControlCallback(TimeControl.DateRange));
    }

    /**
     * The delete flag likewise follows the inverse of the period control's state. The callback
     * finishes the chain, because it was built with TimePeriod.
     */
    private void submitTimePeriodControl()
    {
        final String serviceUrl = getString(R.string.WebApi_PostCardControlUpdateCard);
        final CardControlUpdateCard item = new CardControlUpdateCard();
        item.setRequestType(CardControlUpdateCard.RequestType.TimeControlTimePeriod);
        item.setCardControlCardId(card.getCardControlId());
        item.setDeleteCardOnOffDetails(!card.isTimePeriodControlEnabled());
        item.setCard(card);
        MobileBankingConnector.getInstance(activity).getService().postRequest(activity, serviceUrl, CardControlCard.class, item, new TimeControlCallback(TimeControl.TimePeriod));
    }

    /**
     * Picks the first enabled control in a fixed order: time of day, then date range, then time
     * period. If none is on, the chain ends at once.
     */
    private void submitControlChanges()
    {
        if (card.isTimeOfDayControlEnabled())
            submitTimeOfDayControl();
        else if (card.isDateRangeControlEnabled())
            submitDateRangeControl();
        else if (card.isTimePeriodControlEnabled())
            submitTimePeriodControl();
        else
            finishWithSuccess();
    }

    /**
     * Ends the submit chain on success. The edited working card, not the server's reply, is what
     * goes into the previous fragment's arguments.
     */
    private void finishWithSuccess()
    {
        // Requires the card config fragment to still be in the fragment manager under its tag, or
        // getArguments is called on null.
        final Bundle previousBundle = activity.getSupportFragmentManager().findFragmentByTag(CardControlCardConfig.getFragmentTag()).getArguments();
        // Uses the same argument key this fragment reads, so the config fragment can read the new
        // state from its bundle.
        previousBundle.putParcelable("CardControlCard", card);

        // Hides the progress notice that CardOnOffCallback.onStart showed. The later callbacks do
        // not show it again.
        dismissProgress();

        // The follow-up after the user confirms is handled by the listener object, which is given
        // this fragment.
        DialogHelper.showConfirmationWithListener(activity, StringResource.CardControl_SuccessfullyUpdated.getResourceValue(), new CardControlClickListener(this));
    }

    /**
     * Static Class Factories:
     */

    public static FragmentCardControlTimeControls newInstance(CardControlCard card)
    {
        // Creates the fragment and stores the card under the key that onActivityCreated requires.
        // That method throws if the card is missing.
        final FragmentCardControlTimeControls instance = new FragmentCardControlTimeControls();
        // Sets the feature field inherited from BaseFragment.
        instance.feature = new CardControlTimeControls();

        final Bundle args = new Bundle();
        args.putParcelable("CardControlCard", card);
        instance.setArguments(args);

        return instance;
    }

    /**
     * TimeOfDay, DateRange and TimePeriod name the three whole controls, used by toggles,
     * confirmation and the request callbacks. The Start and End values name single picker fields
     * and are used by showSelectedTime and isWithinRange.
     */
    enum TimeControl
    {
        TimeOfDay,
        TimeOfDayStartTime,
        TimeOfDayEndTime,
        DateRange,
        DateRangeStartDate,
        DateRangeEndDate,
        TimePeriod
    }

    /**
     * Handles the reply to the first, on/off request in the chain.
     */
    private class CardOnOffCallback extends ServiceCallback<CardControlCard>
    {
        @Override
        public void onStart()
        {
            // Shows the updating notice once for the whole chain. The later callbacks leave it
            // showing until dismissProgress.
            showNotice(StringResource.CardControl_UpdatingCard.getResourceValue());
        }

        @Override
        public void onSuccess2(CardControlCard returned)
        {
            // A null reply counts as a failure with no reason, so the generic unknown-error text
            // is shown.
            if (null != returned)
                submitNextChange();
            else
                onFailure(null);
        }

        @Override
        public void onFailure(String reason)
        {
            // Any failure hides the progress notice and stops the chain. No later requests are
            // sent, and nothing is written back to the config fragment.
            dismissProgress();
            if ((null == reason) || (reason.isEmpty()))
                reason = StringResource.CommonError_UnknownError.getResourceValue();

            DialogHelper.showConfirmation(activity, reason);
        }
    }

    /**
     * Used only when time of day is off. After that update succeeds, submitControlChanges skips
     * time of day and sends date range, time period or finishes.
     */
    private class TimeOfDayCallback extends ServiceCallback<CardControlCard>
    {
        /**
         * onStart is overridden with an empty body so the notice from CardOnOffCallback is not
         * shown a second time.
         */
        @Override
        public void onStart()
        {
            // already shown notice...
        }

        @Override
        public void onSuccess2(CardControlCard returned)
        {
            if (null != returned)
                submitControlChanges();
            else
                onFailure(null);
        }

        @Override
        public void onFailure(String reason)
        {
            dismissProgress();
            if ((null == reason) || (reason.isEmpty()))
                reason = StringResource.CommonError_UnknownError.getResourceValue();

            DialogHelper.showConfirmation(activity, reason);
        }
    }

    /**
     * Handles the reply to the time-of-day, date-range or time-period request, depending on the
     * control it was built with.
     */
    private class TimeControlCallback extends ServiceCallback<CardControlCard>
    {
        /**
         * Records which request this callback answers, so that a successful time-of-day reply can
         * go on to the next enabled control.
         */
        private TimeControl control;

        TimeControlCallback(TimeControl updatedControl)
        {
            control = updatedControl;
        }

        @Override
        public void onSuccess2(CardControlCard returned)
        {
            if (null != returned)
            {
                // After time of day, date range is sent if enabled, otherwise time period if
                // enabled. Date range and time period replies go straight to the finish below.
                if (control == TimeControl.TimeOfDay)
                {
                    if (card.isDateRangeControlEnabled())
                    {
                        submitDateRangeControl();
                        return;
                    }
                    if (card.isTimePeriodControlEnabled())
                    {
                        submitTimePeriodControl();
                        return;
                    }
                }
                // Only here does the server's returned card replace originalCard's data. The
                // TimeOfDayCallback path that finishes with no control on skips this step.
                originalCard.setCardControlCard(returned);
                finishWithSuccess();
            }
            else
                onFailure(null);
        }

        @Override
        public void onFailure(String reason)
        {
            // Handles failures the same way as the other two callbacks: it hides the notice, uses
            // the unknown-error text for a null or empty reason, and shows the message.
            dismissProgress();
            if ((null == reason) || (reason.isEmpty()))
                reason = StringResource.CommonError_UnknownError.getResourceValue();

            DialogHelper.showConfirmation(activity, reason);
        }
    }
}
