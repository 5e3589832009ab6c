/*
 * Builds the first step of scheduling a transfer. The user picks a frequency, and rows for that
 * frequency are added below it: a one-time date, days of the week, monthly options, or month of
 * year plus monthly options. Selections are held in fields such as interval, daysOfWeekMask and
 * oneTimeDate, and applyToTransfer copies them into the shared CNScheduledTransfer before
 * describing the schedule or moving on. The frequency row must exist before setFrequencyType runs,
 * because the recurring branches read occurrence labels from it. The Next item gets a click
 * listener only when isNextAllowed reports a complete selection, and snapshotTransfer records the
 * schedule so that coming back and reselecting the same frequency restores it.
 */
package com.dalvano.MobileBanking;

import android.animation.LayoutTransition;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferDateSelectionViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferDaysOfWeekSelectionViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferFrequencySelectionViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferMonthOfYearSelectionViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferMonthlyOptionsViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScheduleFrequencyType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DateFormatUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ScheduledTransferDescriberUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ScheduledTransfers;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Transfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleTransferFragment extends BaseMobileBankingFragment
{
    private static final String TAG = "Td";

    // Views.
    LinearLayout scheduleLayout;
    private FrameLayout frequencyContainer;
    private LinearLayout supplementalContainer;

    /**
     * Built by addFrequencyRow; setFrequencyType and resetSelections read from and write to
     * whichever holder was built last.
     */
    ScheduleTransferFrequencySelectionViewHolder frequencyHolder;

    /**
     * Weekday selection map; null means no weekly selection and counts as zero selected days.
     */
    LinkedHashMap<String, Boolean> daysOfWeekMask;
    /**
     * 1 => Month of Year, 2 => Monthly schedule Only
     */
    int selectionMode;
    /**
     * Zero-based position in the occurrence picker; resetSelections returns it to 0.
     */
    int occurrenceIndex;
    /**
     * Occurrence label taken from the frequency holder; null for one-time schedules and required
     * for Daily and Weekly before Next is allowed.
     */
    String interval;
    /**
     * addOneTimeDateRow displays a default date without assigning it here, so a OneTime schedule
     * cannot proceed until this is set.
     */
    Calendar oneTimeDate;

    /**
     * The transfer being built; it is created in onActivityCreated if not already set, and
     * snapshotTransfer passes it to the next screen.
     */
    CNScheduledTransfer scheduledTransfer;
    /**
     * Copy of the recurrence fields taken by snapshotTransfer; setFrequencyType uses it once to
     * restore the previous values and then sets it to null.
     */
    private CNScheduledTransfer originalTransfer;

    /**
     * Dates returned by the service, each truncated to midnight; entries that failed to parse are
     * null.
     */
    private Calendar[] validPaymentDates;

    /**
     * Starts at the enum's first constant until setFrequencyType is called.
     */
    private ScheduleFrequencyType frequencyType = ScheduleFrequencyType.values()[0];

    /**
     * Pushes the current selections into the transfer first, so the asynchronous describer works
     * from the latest state.
     */
    final void showDescription()
    {
        applyToTransfer();
        ScheduledTransferDescriberUtility.describeAsync(context, scheduledTransfer,
                new ScheduledTransferDescriberCallback(this));
    }

    /**
     * Clears both the UI fields and the matching transfer fields and moves the occurrence picker
     * back to its first entry; only setFrequencyType's default branch calls it.
     */
    private void resetSelections()
    {
        oneTimeDate = null;
        daysOfWeekMask = null;
        interval = null;
        occurrenceIndex = 0;
        scheduledTransfer.resetScheduledEventDayOfWeekMask();
        scheduledTransfer.resetScheduledEventDaysOfMonth();
        scheduledTransfer.resetScheduledEventInstance();
        frequencyHolder.setOccurrenceIndex(0);
    }

    public static ScheduleTransferFragment newInstance()
    {
        ScheduleTransferFragment fragment = new ScheduleTransferFragment();
        fragment.setTitle(StringResource.ScheduledTransfers_New_Title.getResourceValue());
        fragment.feature = new ScheduledTransfers();
        fragment.feature.setFeatureTag("ScheduleTransferTag");
        return fragment;
    }

    /**
     * Rounds the current local time up to the next half-hour boundary: 10:12 becomes 10:30, 10:45
     * becomes 11:00 and 10:00 becomes 10:30. Seconds and milliseconds are left as they are, and
     * 23:45 rolls into the next day through Calendar.add.
     */
    final Calendar defaultOneTimeDate()
    {
        Calendar now = Calendar.getInstance(Locale.getDefault());
        if (now.get(Calendar.MINUTE) < 30)
        {
            now.set(Calendar.MINUTE, 30);
        }
        else
        {
            now.add(Calendar.HOUR_OF_DAY, 1);
            now.set(Calendar.MINUTE, 0);
        }

        return now;
    }

    /**
     * Counts the true entries in the weekday map, so three ticked days out of seven gives 3; a
     * null map gives 0.
     */
    private int countSelectedDays()
    {
        int count = 0;

        if (daysOfWeekMask != null)
        {
            for (Boolean value : daysOfWeekMask.values())
            {
                if (value)
                {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * The response arrives in ValidDatesCallback, which delays handling until at least
     * minimumDelayMs after the request started.
     */
    private void loadValidPaymentDates()
    {
        String url = getString(R.string.WebApi_GetScheduleTransferValidPaymentDates);
        MobileBankingConnector.getInstance(context).getService()
                .sendRequest(context, url, JSONObject.class, new ValidDatesCallback());
    }

    private void addOneTimeDateRow()
    {
        try
        {
            // Recorded before the fallback below, so a default date can be shown without being
            // marked as the user's selection.
            boolean previouslySelected = oneTimeDate != null;
            Calendar date = oneTimeDate != null ? oneTimeDate : defaultOneTimeDate();

            JSONObject row = new JSONObject();

            row.put("styleKey", "splitLabelRow");
            row.put("title", StringResource.ScheduledTransfers_Form_OneTimeDate.getResourceValue());

            boolean timeEnabled = Transfers.getConfig().isScheduledTransferTimeSelectionEnabled();
            ScheduleTransferDateSelectionViewHolder holder =
                    new ScheduleTransferDateSelectionViewHolder(this.activity, supplementalContainer, true);
            holder.bind(row, date, timeEnabled, new ScheduleDateSelectionCallback(this, date, holder));
            // validPaymentDates is still null here if no date list has been parsed yet.
            holder.setSelectableDates(validPaymentDates);
            // The minimum is a fresh rounded-up time, for example 11:00 when called at 10:45.
            holder.setMinDate(defaultOneTimeDate());
            holder.setLayoutMargins(0, DialogHelper.dpToPixels(this.activity, 16),
                    0, DialogHelper.dpToPixels(this.activity, 16), true);

            if (previouslySelected)
            {
                holder.setSelectedDate(date);
            }
        }
        catch (JSONException ex)
        {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    private void addDaysOfWeekRow()
    {
        try
        {
            JSONObject row = new JSONObject();

            row.put("styleKey", "splitLabelRow");

            boolean weekendsEnabled = Transfers.getConfig().isWeekendsEnabled();
            ScheduleTransferDaysOfWeekSelectionViewHolder holder =
                    new ScheduleTransferDaysOfWeekSelectionViewHolder(this.activity, supplementalContainer, true);
            // Binds the current map, which may be null, together with the transfer config's flag
            // for whether weekends may be picked.
            holder.bind(row, daysOfWeekMask, weekendsEnabled, new ScheduleDaysCallback(this));
            holder.setLayoutMargins(0, DialogHelper.dpToPixels(this.activity, 36),
                    0, DialogHelper.dpToPixels(this.activity, 4), true);
            // Describes the schedule as soon as the row is added, using the interval that
            // setFrequencyType has just set.
            showDescription();
        }
        catch (JSONException ex)
        {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    private void addFrequencyRow()
    {
        try
        {
            JSONObject row = new JSONObject();

            row.put("styleKey", "splitLabelRow");
            // Passes the enum ordinal as the initial picker position; a null type falls back to
            // position 0.
            row.put("initPosition", this.frequencyType != null ? this.frequencyType.ordinal() : 0);
            row.put("occurrenceInitPosition", occurrenceIndex);

            // Recreated on every call, which replaces the holder that the other methods use.
            frequencyHolder = new ScheduleTransferFrequencySelectionViewHolder(context, frequencyContainer, true);
            frequencyHolder.bind(activity, row, new FrequencySelectionCallback(this));

            // Only the recurring branches of setFrequencyType set interval, so a non-null value
            // brings the occurrence picker back when this row is rebuilt.
            if (this.interval != null)
            {
                this.frequencyHolder.showOccurrencePicker();
            }
        }
        catch (JSONException e)
        {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void addMonthOfYearRow()
    {
        // Uses the transfer's current month as the initial selection; the listener receives later
        // changes.
        new ScheduleTransferMonthOfYearSelectionViewHolder(this.activity, supplementalContainer, true)
                .setSelection(this.activity, this.scheduledTransfer.getScheduledEventMonthOfYearInteger(),
                        new MonthOfYearSelectionListener(this));
    }

    private void addMonthlyOptionsRow()
    {
        try
        {
            JSONObject row = new JSONObject();

            // Seeds the row with the transfer's day-of-month and nth-weekday values, which
            // setFrequencyType has just restored from the snapshot or reset.
            row.put("daysOfMonth", this.scheduledTransfer.getScheduledEventDaysOfMonthString());
            row.put("nthDayOfWeek", this.scheduledTransfer.getScheduledEventNthDayOfWeekString());

            ScheduleTransferMonthlyOptionsViewHolder holder =
                    new ScheduleTransferMonthlyOptionsViewHolder(this.activity, supplementalContainer, true);
            holder.bindWithCallback(this.activity, row, new MonthlyOptionsSelectionListener(this, holder));
        }
        catch (JSONException ex)
        {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    /**
     * Decides whether the schedule is complete enough for Next. Daily needs an interval, Weekly
     * needs an interval and at least one day, and OneTime needs a picked date. Monthly needs a day
     * of month or an nth weekday, and Yearly needs a month plus one of those two. Any other type
     * yields false.
     */
    private boolean isNextAllowed()
    {
        boolean retVal = false;
        switch (frequencyType)
        {
            case Daily:
                retVal = this.interval != null;
                break;
            case Weekly:
                retVal = this.interval != null && countSelectedDays() > 0;
                break;
            case OneTime:
                retVal = oneTimeDate != null;
                break;
            case Monthly:
                retVal = scheduledTransfer.isAtLeastOneDayOfMonthSelected() || this.scheduledTransfer.isNthDayOfWeekSelected();
                break;
            case Yearly:
                retVal = this.scheduledTransfer.isMonthOfYearSelected() && (this.scheduledTransfer.isAtLeastOneDayOfMonthSelected() || this.scheduledTransfer.isNthDayOfWeekSelected());
                break;
        }
        return retVal;
    }

    /**
     * Saves the recurrence type, days of month, instance, weekday mask and interval into
     * originalTransfer before leaving, so that coming back and selecting the same frequency
     * restores them.
     */
    final void snapshotTransfer()
    {
        this.applyToTransfer();
        this.originalTransfer = new CNScheduledTransfer();
        this.originalTransfer.setScheduledEventRecurrenceType(this.scheduledTransfer.getScheduledEventRecurrenceType());
        this.originalTransfer.setScheduledEventDayOfMonth(this.scheduledTransfer.getScheduledEventDayOfMonth());
        this.originalTransfer.setScheduledEventSecondDayOfMonth(this.scheduledTransfer.getScheduledEventSecondDayOfMonth());
        this.originalTransfer.setScheduledEventInstance(this.scheduledTransfer.getScheduledEventInstance());
        this.originalTransfer.setScheduledEventDayOfWeekMask(this.scheduledTransfer.getScheduledEventDayOfWeekMask());
        this.originalTransfer.setScheduledEventInterval(this.scheduledTransfer.getScheduledEventInterval());

        // OneTime schedules skip the date step and go straight to choosing accounts, because their
        // date was already picked on this screen.
        switch (frequencyType)
        {
            case OneTime:
                showFragment(ScheduledTransferAccountSelectionFragment.newInstance(this.scheduledTransfer), true);
                break;
            case Daily:
            case Weekly:
            case Monthly:
            case Yearly:
                showFragment(ScheduleTransferDateFragment.newInstance(this.scheduledTransfer), true);
                break;
        }
    }

    /**
     * Copies the UI fields into the transfer: the type in its string form, and the interval even
     * when it is null. The weekday mask and start time are written only when set; otherwise the
     * transfer keeps its existing values.
     */
    private void applyToTransfer()
    {
        this.scheduledTransfer.setScheduledEventRecurrenceType(frequencyType.toString());
        this.scheduledTransfer.setScheduledEventInterval(this.interval);

        if (this.daysOfWeekMask != null)
        {
            this.scheduledTransfer.setScheduledEventDayOfWeekMask(daysOfWeekMask);
        }

        if (oneTimeDate != null)
        {
            this.scheduledTransfer
                    .setStartTimeUtc(DateFormatUtility.formatCalendarInZone(oneTimeDate, TimeZone.getTimeZone("UTC"),
                            "yyyy-MM-dd'T'HH:mm:ss"));
        }
    }

    @Override
    public void loadContent()
    {
        // Shows progress only; applyBackground adds the frequency row and hides this progress
        // again.
        activity.showProgress();
    }

    public final void applyBackground()
    {
        addFrequencyRow();
        activity.hideProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Keeps a transfer that was assigned before the activity was created, and creates an empty
        // one only when none exists.
        if (this.scheduledTransfer == null)
        {
            this.scheduledTransfer = new CNScheduledTransfer();
        }

        // Without this, the fragment's onCreateOptionsMenu is not called.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        // With no theme config, no Next item is added at all.
        if (SessionState.themeConfig == null)
        {
            return;
        }

        String fontFamilyName = SessionState.themeConfig.optString("fontFamily");
        Typeface typeface = FontResolver.getTypeface(this.context, fontFamilyName, null);

        // Only this branch attaches a click listener; the other item is added with a different
        // span setting and no listener set here.
        if (isNextAllowed())
        {
            String nextText = StringResource.Misc_Next.getResourceValue();
            SpannableStringBuilder next = new SpannableStringBuilder(nextText);
            next.setSpan(new TypefaceSpan(typeface), 0, next.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            MenuItem item = menu.add(next);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setOnMenuItemClickListener(new MenuRefreshListener(this));
        }
        else
        {
            String nextText = StringResource.Misc_Next.getResourceValue();
            SpannableStringBuilder next = new SpannableStringBuilder(nextText);
            next.setSpan(new TypefaceSpan(typeface, 127), 0, next.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            menu.add(next).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_schedule_transfer);
    }

    @Override
    public final void refresh()
    {
        // Refreshing reloads the valid payment dates from the service.
        loadValidPaymentDates();
    }

    @Override
    public void bindViews()
    {
        LayoutTransition lt = new LayoutTransition();
        // Only the disappearing animation is turned off, so removed rows vanish at once while
        // added rows still animate.
        lt.disableTransitionType(LayoutTransition.DISAPPEARING);
        this.scheduleLayout = (LinearLayout) rootView.findViewById(R.id.ScheduleTransfer);
        // Posting defers applying the transition to a later pass of the UI thread's message queue.
        this.scheduleLayout.post(new SetLayoutTransitionTask(this, lt));

        this.frequencyContainer = (FrameLayout) rootView.findViewById(R.id.ScheduleTransfer_FrequencySelection);
        this.supplementalContainer = (LinearLayout) rootView.findViewById(R.id.ScheduleTransfer_SupplementalSelection);
    }

    /**
     * Rebuilds the supplementary rows for the chosen frequency and resets or restores the matching
     * fields. When a snapshot with the same recurrence type exists, the recurring branches restore
     * its interval, plus its days and weekday settings for Monthly and Yearly, and then drop the
     * snapshot. Otherwise they start at the first occurrence label. frequencyHolder must already
     * exist for the recurring branches.
     */
    void setFrequencyType(ScheduleFrequencyType type)
    {
        this.frequencyType = type;

        ScheduleFrequencyType previousFrequency = null;
        if (originalTransfer != null)
        {
            previousFrequency = ScheduleFrequencyType.getEnum(originalTransfer.getScheduledEventRecurrenceType());
        }

        // Cleared first so that each branch adds its rows to an empty container.
        supplementalContainer.removeAllViews();
        switch (this.frequencyType)
        {
            case OneTime:
                // OneTime keeps no interval, weekday or monthly data, but oneTimeDate is left
                // untouched, so an earlier pick is shown again in the new date row.
                this.interval = null;
                this.daysOfWeekMask = null;
                this.scheduledTransfer.resetScheduledEventDayOfWeekMask();
                this.scheduledTransfer.resetScheduledEventDaysOfMonth();
                this.scheduledTransfer.resetScheduledEventInstance();
                this.scheduledTransfer.resetScheduledEventMonthOfYear();
                addOneTimeDateRow();
                break;
            case Daily:
            {
                if (previousFrequency != null && previousFrequency == this.frequencyType)
                {
                    // Picker indexes start at 0, so the stored interval is reduced by one; an
                    // interval of 3 selects index 2.
                    int occurrence = originalTransfer.getScheduledEventIntervalInt() - 1;
                    frequencyHolder.setOccurrenceIndexQuietly(occurrence);
                    this.interval = frequencyHolder.getOccurrenceLabel(occurrence);
                    // Cleared so that a later switch back to this frequency starts fresh.
                    originalTransfer = null;
                }
                else
                {
                    // Defaults to the first occurrence label.
                    this.interval = frequencyHolder.getOccurrenceLabel(0);
                }

                this.oneTimeDate = null;
                this.daysOfWeekMask = null;
                this.scheduledTransfer.resetScheduledEventDayOfWeekMask();
                this.scheduledTransfer.resetScheduledEventDaysOfMonth();
                this.scheduledTransfer.resetScheduledEventInstance();
                this.scheduledTransfer.resetScheduledEventMonthOfYear();
                break;
            }
            case Weekly:
            {
                if (previousFrequency != null && previousFrequency == this.frequencyType)
                {
                    int occurrence = originalTransfer.getScheduledEventIntervalInt() - 1;
                    frequencyHolder.setOccurrenceIndexQuietly(occurrence);
                    this.interval = frequencyHolder.getOccurrenceLabel(occurrence);
                    originalTransfer = null;
                }
                else
                {
                    this.interval = frequencyHolder.getOccurrenceLabel(0);
                }
                this.oneTimeDate = null;
                this.scheduledTransfer.resetScheduledEventDayOfWeekMask();
                this.scheduledTransfer.resetScheduledEventDaysOfMonth();
                this.scheduledTransfer.resetScheduledEventInstance();
                this.scheduledTransfer.resetScheduledEventMonthOfYear();
                // Unlike the other branches, Weekly keeps daysOfWeekMask, so earlier weekday picks
                // are bound again in the new row and rewritten to the transfer by applyToTransfer.
                addDaysOfWeekRow();
                break;
            }
            case Monthly:
            {
                if (previousFrequency != null && previousFrequency == this.frequencyType)
                {
                    int occurrence = originalTransfer.getScheduledEventIntervalInt() - 1;
                    frequencyHolder.setOccurrenceIndexQuietly(occurrence);
                    this.interval = frequencyHolder.getOccurrenceLabel(occurrence);
                    // Monthly and Yearly also restore the days of month, instance and weekday mask
                    // from the snapshot.
                    scheduledTransfer.setScheduledEventDaysOfMonth(originalTransfer.getScheduledEventDaysOfMonthArray());
                    scheduledTransfer.setScheduledEventInstance(originalTransfer.getScheduledEventInstance());
                    scheduledTransfer.setScheduledEventDayOfWeekMask(originalTransfer.getScheduledEventDayOfWeekMask());
                    originalTransfer = null;
                }
                else
                {
                    this.interval = frequencyHolder.getOccurrenceLabel(0);
                    scheduledTransfer.resetScheduledEventDaysOfMonth();
                    scheduledTransfer.resetScheduledEventInstance();
                    scheduledTransfer.resetScheduledEventDayOfWeekMask();
                    scheduledTransfer.resetScheduledEventMonthOfYear();
                }

                this.oneTimeDate = null;
                this.daysOfWeekMask = null;
                this.selectionMode = 2;
                addMonthlyOptionsRow();
                break;
            }
            case Yearly:
            {
                if (previousFrequency != null && previousFrequency == this.frequencyType)
                {
                    int occurrence = originalTransfer.getScheduledEventIntervalInt() - 1;

                    frequencyHolder.setOccurrenceIndexQuietly(occurrence);

                    this.interval = frequencyHolder.getOccurrenceLabel(occurrence);
                    scheduledTransfer.setScheduledEventDaysOfMonth(originalTransfer.getScheduledEventDaysOfMonthArray());
                    scheduledTransfer.setScheduledEventInstance(originalTransfer.getScheduledEventInstance());
                    scheduledTransfer.setScheduledEventDayOfWeekMask(originalTransfer.getScheduledEventDayOfWeekMask());
                    originalTransfer = null;
                }
                else
                {
                    // Unlike Monthly, this branch does not reset the month of year, so an earlier
                    // month pick survives.
                    this.interval = frequencyHolder.getOccurrenceLabel(0);
                    this.scheduledTransfer.resetScheduledEventDaysOfMonth();
                    this.scheduledTransfer.resetScheduledEventInstance();
                    this.scheduledTransfer.resetScheduledEventDayOfWeekMask();
                }

                this.oneTimeDate = null;
                this.daysOfWeekMask = null;

                this.selectionMode = 1;
                addMonthOfYearRow();
                addMonthlyOptionsRow();
                break;
            }
            default:
                // Any type without its own branch clears all selections.
                resetSelections();
                break;
        }
    }

    /**
     * Fills validPaymentDates with one Calendar per string in the array, each set to midnight of
     * its day in the default zone; a value at 14:15 becomes 00:00 of the same day. An entry that
     * throws JSONException or NullPointerException is logged and leaves a null slot, so the array
     * length always equals the input length.
     */
    void parseValidDates(JSONArray data)
    {
        this.validPaymentDates = new Calendar[data.length()];

        for (int i = 0; i < data.length(); i++)
        {
            try
            {
                Date date = DateFormatUtility.parseDate("yyyy-MM-dd'T'HH:mm:ss", data.getString(i));
                Calendar storage = Calendar.getInstance();
                storage.setTime(date);

                // Keep only the date portion.
                storage.set(Calendar.HOUR_OF_DAY, 0);
                storage.set(Calendar.MINUTE, 0);
                storage.set(Calendar.SECOND, 0);
                storage.set(Calendar.MILLISECOND, 0);
                this.validPaymentDates[i] = storage;
            }
            catch (JSONException | NullPointerException ex)
            {
                AppLogger.logErrorWithTag(TAG, ex.getMessage());
            }
        }
    }

    /**
     * Delays handling of the valid-dates response so that it is processed no sooner than
     * minimumDelayMs after the request started.
     */
    class ValidDatesCallback extends ServiceCallback<JSONObject>
    {
        final ScheduleTransferFragment owner = ScheduleTransferFragment.this;
        /**
         * The minimum delay before the result is handled, in ms.
         */
        private long minimumDelayMs = 500;
        private long startTime;

        private ValidDatesCallback()
        {
        }

        @Override
        public void onStart()
        {
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onSuccess(final JSONObject data)
        {
            long elapsedTime = System.currentTimeMillis() - startTime;
            // A reply after 200 ms waits another 300 ms, while a reply after 800 ms gives a
            // negative gap that max clamps to 0.
            final long delta = Math.max(0, minimumDelayMs - elapsedTime);
            // A Handler built without arguments uses the looper of the thread that delivers
            // onSuccess, so the runnable runs on that thread.
            final Handler handler = new Handler();
            handler.postDelayed(new PaymentDatesRunnable(this, data), delta);
        }

        @Override
        public void onFailure(String exMessage)
        {
            // Failures are reported at once, without the minimum delay.
            showErrorMessage(null, exMessage);
        }
    }
}
