/*
 * Lets the user pick the start, end and recurrence limit of a scheduled transfer before choosing
 * accounts. loadContent moves the transfer's start and end times, occurrence limit and never-ends
 * flag into this fragment's fields and clears them on the transfer; applyToTransfer writes them
 * back when Next submits. refresh asks the web API for valid payment dates, and
 * PaymentDatesCallback passes the response to a runnable after a minimum display time.
 * applyBackground builds the repeats, start and end rows, while applyEndOption and the row
 * builders call updateStartDatePicker and updateEndDatePicker to keep the two pickers' limits in
 * step.
 */
package com.dalvano.MobileBanking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferDateSelectionViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SubLabelRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DateFormatUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ScheduledTransferDescriberUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ScheduledTransfers;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Transfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleTransferDateFragment extends BaseMobileBankingFragment {
    private FrameLayout headerContainer;
    private FrameLayout startDateContainer;
    ScheduleTransferDateSelectionViewHolder startDateHolder;
    private FrameLayout endDateContainer;
    ScheduleTransferDateSelectionViewHolder endDateHolder;

    /**
     * Valid payment days at local midnight, set by parseValidDates; entries that failed to parse
     * stay null.
     */
    private Calendar[] validDates;

    /**
     * Package-private, visible to the callback classes that are given this fragment. endDate,
     * maxOccurrences and neverEnds are the three end choices; applyEndOption clears endDate for
     * the occurrence and never options.
     */
    Calendar startDate, endDate;
    String maxOccurrences, numberOfYears;
    boolean neverEnds;

    private CNScheduledTransfer scheduledTransfer;
    
    private static final String logTag6 = "te";

    public static ScheduleTransferDateFragment newInstance(CNScheduledTransfer scheduledTransfer) {
        ScheduleTransferDateFragment fragment = new ScheduleTransferDateFragment();

        fragment.setTitle(StringResource.ScheduledTransfers_New_Title.getResourceValue());
        fragment.feature = new ScheduledTransfers();
        fragment.feature.setFeatureTag("ScheduleTransferDateSelectionTag");

        // The same bundle is kept in mArguments, which loadContent reads instead of getArguments.
        fragment.mArguments = new Bundle();
        fragment.mArguments.putParcelable("ScheduledTransfer", scheduledTransfer);
        fragment.setArguments(fragment.mArguments);

        return fragment;
    }

    @Override
    public void bindViews() {
        headerContainer = (FrameLayout) rootView.findViewById(R.id.ScheduleTransfer_Header);
        startDateContainer = (FrameLayout) rootView.findViewById(R.id.ScheduleTransfer_StartDate);
        endDateContainer = (FrameLayout) rootView.findViewById(R.id.ScheduleTransfer_EndDate);
    }

    @Override
    public void loadContent() {
        // The progress indicator shown here is hidden at the end of applyBackground once the rows
        // exist.
        activity.showProgress();
        scheduledTransfer = mArguments.getParcelable("ScheduledTransfer");

        if (scheduledTransfer == null)
            throw new IllegalArgumentException("Missing the ARG_SCHEDULED_TRANSFER argument. Please provide a scheduled transfer object.");

        populateFromTransfer();
    }

    /**
     * Row order matters: addStartDateRow fills in a default startDate, which getMinEndDate then
     * uses when addEndDateRow sets the end picker's minimum.
     */
    public final void applyBackground() {
        addRepeatsRow();
        addStartDateRow();
        addEndDateRow();

        activity.hideProgress();
    }

    final void submitScheduledTransfer() {
        // Fields go back onto the transfer before it is passed on, since populateFromTransfer
        // cleared them there.
        applyToTransfer();

        ScheduledTransferAccountSelectionFragment scheduledTransferAccountSelectionFragment =
                ScheduledTransferAccountSelectionFragment.newInstance(scheduledTransfer);

        showFragment(scheduledTransferAccountSelectionFragment, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // With no theme config no Next item is added at all.
        JSONObject window = SessionState.themeConfig;

        if (window != null) {
            String fontFamily = window.optString("fontFamily");
            Typeface windowFont = FontResolver.getTypeface(context, fontFamily, null);

            // Only a complete schedule gets a Next item that submits; otherwise the item is shown
            // with a different span and no click listener, so tapping it does nothing.
            // addStartDateRow invalidates the menu so this check reruns.
            if (isScheduleComplete()) {
                String nextText = StringResource.Misc_Next.getResourceValue();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nextText);
                spannableStringBuilder.setSpan(new TypefaceSpan(windowFont), 0, spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                MenuItem nextItem = menu.add(spannableStringBuilder);
                nextItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                nextItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        submitScheduledTransfer();

                        return true;
                    }
                });
            }
            else {
                String nextText = StringResource.Misc_Next.getResourceValue();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nextText);
                spannableStringBuilder.setSpan(new TypefaceSpan(windowFont, 127), 0, spannableStringBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                MenuItem nextItem = menu.add(spannableStringBuilder);
                nextItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
    }

    @Override
    public final void refresh() {
        fetchValidPaymentDates();
    }

    private void fetchValidPaymentDates() {
        String url = getString(R.string.WebApi_GetScheduleTransferValidPaymentDates);
        MobileBankingConnector.getInstance(context).getClient().sendRequest(context, url, JSONObject.class, new PaymentDatesCallback());
    }

    private boolean isScheduleComplete() {
        // Complete means a start date plus any one of an end date, an occurrence limit or
        // never-ends.
        return (startDate != null && (endDate != null || maxOccurrences != null || neverEnds));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_schedule_transfer_date_selection);
    }

    class PaymentDatesCallback extends ServiceCallback<JSONObject> {
        final ScheduleTransferDateFragment owner = ScheduleTransferDateFragment.this;
        private long requestStartMillis;
        private long minDisplayMillis = 500;

        private PaymentDatesCallback() {}

        @Override
        public void onStart() {
            requestStartMillis = System.currentTimeMillis();
        }

        @Override
        public void onSuccess(JSONObject data) {
            // Keeps the loading state up for at least 500 ms: a response after 120 ms waits 380 ms
            // more, and one after 700 ms is passed on with no delay.
            final long pausePeriod = Math.max(0, minDisplayMillis - (System.currentTimeMillis() - requestStartMillis));
            new Handler().postDelayed(new ScheduleDatePaymentDatesRunnable(this, data), pausePeriod);
        }

        @Override
        public void onFailure(String errorMessage) {
            // Failure shows the error message and goes no further here.
            ScheduleTransferDateFragment.this.showMessage(errorMessage);
        }
    }

    void parseValidDates(JSONArray data) {
        // The result has one slot per JSON entry, so a value that fails to parse leaves a null at
        // that index instead of shortening the array.
        Calendar[] calendars = new Calendar[data.length()];

        for (int i = 0; i < data.length(); i++) {
            try {
                Date date = DateFormatUtility.parseDate("yyyy-MM-dd'T'HH:mm:ss", data.getString(i));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Time fields are zeroed so each valid date stands for a whole local day.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendars[i] = calendar;
            }
            catch (JSONException | NullPointerException e) {
                AppLogger.logErrorWithTag(logTag6, e.getMessage());
            }
        }

        validDates = calendars;
    }

    private void addRepeatsRow() {
        try {
            JSONObject config = new JSONObject();
            config.put("styleKey", "reversedSubLabelRow");
            config.put("title", StringResource.ScheduledTransfers_RepeatsTitle.getResourceValue());
            config.put("subtitle", "Jordan has the algorithm");
            config.put("accessory", StringResource.Misc_Edit.getResourceValue());

            SubLabelRowViewHolder viewHolder = new SubLabelRowViewHolder(context, headerContainer, true);
            viewHolder.bind(activity, config, new SubLabelCallbackAdapter(this));
            viewHolder.setMargins(0, DialogHelper.dpToPixels(context, 32), 0, DialogHelper.dpToPixels(context, 4));

            // The row stays in its loading state while describeAsync works. Its result goes to
            // ScheduledTransferDescriptionCallback along with this view holder.
            viewHolder.setSubtitle(StringResource.Misc_Loading.getResourceValue());

            ScheduledTransferDescriberUtility.describeAsync(context, scheduledTransfer, new ScheduledTransferDescriptionCallback(this, viewHolder));
        }
        catch (JSONException e) {
            AppLogger.logDebugWithTag(logTag6, e.getMessage());
        }
    }

    private void addStartDateRow() {
        try {
            // A saved start date is kept; otherwise the next half-hour slot from
            // getDefaultStartTime is used, and the field itself is updated so later steps see it.
            startDate = (startDate != null) ? startDate : getDefaultStartTime();
            // Clone for later use
            final Calendar localStart = (Calendar) startDate.clone();

            JSONObject config = new JSONObject();
            config.put("styleKey", "splitLabelRow");
            config.put("title", StringResource.ScheduledTransfers_StartDateTitle.getResourceValue());

            // The transfers config decides whether the start row also offers a time.
            boolean isTimeRequired = Transfers.getConfig().isScheduledTransferTimeSelectionEnabled();

            startDateHolder = new ScheduleTransferDateSelectionViewHolder(activity, startDateContainer, true);
            startDateHolder.bind(config, localStart, isTimeRequired, new ScheduleStartDateSelectionCallback(this));
            startDateHolder.setSelectableDates(validDates);
            // The earliest start is the next half-hour slot from now, computed afresh, not the
            // saved start date.
            startDateHolder.setMinDate(getDefaultStartTime());

            // Caps the start at the day before any end date; it must run after startDateHolder is
            // assigned, since it does nothing while the holder is null.
            updateStartDatePicker();

            startDateHolder.setLayoutMargins(0, DialogHelper.dpToPixels(context, 32), 0, 0, true);
            startDateHolder.setSelectedDate(localStart);

            activity.invalidateOptionsMenu();
        }
        catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag6, e.getMessage());
        }
    }

    private void addEndDateRow() {
        try {
            // Without a saved end date the picker is still bound to the minimum end date, but that
            // date is only selected when endDate was set.
            boolean endDateSet = (endDate != null);
            Calendar localEnd = (endDate != null) ? endDate : getMinEndDate();

            JSONObject config = new JSONObject();
            config.put("styleKey", "splitLabelRow");
            config.put("title", StringResource.ScheduledTransfers_EndTitle.getResourceValue());

            endDateHolder = new ScheduleTransferDateSelectionViewHolder(activity, endDateContainer, true);
            endDateHolder.bind(config, localEnd, false, new DateSelectionCallback(this), new OpenClickListener(this));
            endDateHolder.setSelectableDates(validDates);

            updateEndDatePicker();

            endDateHolder.setLayoutMargins(0, 0, 0, DialogHelper.dpToPixels(context, 4), true);

            // A set end date wins over an occurrence limit, which wins over never-ends; with none
            // of these the row keeps its unselected state.
            if (endDateSet)
                endDateHolder.setSelectedDate(localEnd);
            else if (maxOccurrences != null)
                applyEndOption("occurrences");
            else if (neverEnds)
                applyEndOption("never");
        }
        catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag6, e.getMessage());
        }
    }

    final void updateStartDatePicker() {
        // The start may be at most one day before the end date; with no end date the maximum is
        // removed.
        if (endDate != null && startDateHolder != null) {
            Calendar calendar = (Calendar) endDate.clone();
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            startDateHolder.setMaxDate(calendar);
        }
        else if (startDateHolder != null) {
            startDateHolder.setMaxDate(null);
        }
    }

    final void updateEndDatePicker() {
        if (endDateHolder != null) {
            // The end minimum follows startDate, so this runs after each start or end change.
            endDateHolder.setMinDate(getMinEndDate());
        }
    }

    final void applyEndOption(String key) {
        // Keys are matched in lower case and unknown keys do nothing. Only the years case sets
        // endDate; the other two clear it and put fixed text in the row.
        switch (key.toLowerCase()) {
            case "years":
                // Example with numberOfYears "2" and a start at 09:30 with no end date:
                // getMinEndDate gives the next day at 09:30, and adding two years then taking one
                // day gives the start's calendar day two years later, at 09:30. Integer.valueOf
                // throws NumberFormatException if numberOfYears is null or not a number.
                endDate = getMinEndDate();
                endDate.add(Calendar.YEAR, Integer.valueOf(numberOfYears));
                endDate.add(Calendar.DAY_OF_YEAR, -1);
                endDateHolder.setSelectedDate(endDate);
                // Both pickers are refreshed because the new end date moves the start maximum and,
                // through getMinEndDate's over-24-hours check, the end minimum.
                updateStartDatePicker();
                updateEndDatePicker();
                break;
            case "occurrences":
                endDate = null;
                // Only the row's text changes here; maxOccurrences is read as already set and is
                // not touched.
                endDateHolder.setDateText("Ends after " + maxOccurrences + " occurrences");
                endDateHolder.setTimeText(null);
                updateStartDatePicker();
                break;
            case "never":
                endDate = null;
                endDateHolder.setDateText("Never");
                endDateHolder.setTimeText(null);
                updateStartDatePicker();
                break;
        }
    }

    final void showEndDateOptions() {
        try {
            JSONObject sheet = new JSONObject();
            sheet.put("message", StringResource.ScheduledTransfers_EndSubtitle.getResourceValue());

            // The four options are in the order years, occurrences, on a date, never, and the
            // sheet's choice goes to RecurrenceOptionCallback.
            JSONArray options = new JSONArray();
            options.put(StringResource.ScheduledTransfers_End_NumberOfYearsTitle.getResourceValue());
            options.put(StringResource.ScheduledTransfers_End_NumberOfOccurrencesTitle.getResourceValue());
            options.put(StringResource.ScheduledTransfers_End_OnDateTitle.getResourceValue());
            options.put(StringResource.ScheduledTransfers_End_NeverTitle.getResourceValue());

            sheet.put("options", options);

            CNDialogFragmentActionSheet.newInstance(sheet, new RecurrenceOptionCallback(this))
                    .show(activity.getSupportFragmentManager(), "EndDateOptions");
        }
        catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag6, e.getMessage());
        }
    }

    final void promptForCount(String option) {
        try {
            String title = null;
            String placeholder = null;

            // An option other than years or occurrences leaves the title and hint null.
            if (option.equalsIgnoreCase("years")) {
                title = StringResource.ScheduledTransfers_End_NumberOfYearsTitle.getResourceValue();
                placeholder = StringResource.ScheduledTransfers_End_NumberOfYearsPlaceholder.getResourceValue();
            }
            else if (option.equalsIgnoreCase("occurrences")) {
                title = StringResource.ScheduledTransfers_End_NumberOfOccurrencesTitle.getResourceValue();
                placeholder = StringResource.ScheduledTransfers_End_NumberOfOccurrencesPlaceholder.getResourceValue();
            }

            JSONObject form = new JSONObject();
            form.put("title", title);

            JSONArray fields = new JSONArray();
            form.put("inputFields", fields);

            JSONObject field = new JSONObject();
            field.put("key", "numberOf");
            // Digits only, at most two, so the count entered can be 0 to 99; NumericRangeWatcher
            // also watches the field, and RecurrenceInputCallback gets the value under the
            // numberOf key together with the option.
            field.put("inputType", "numberPassword");
            field.put("maxLength", 2);
            field.put("hint", placeholder);

            fields.put(field);

            CNDialogFragmentInput input = CNDialogFragmentInput.newInstance(form, new RecurrenceInputCallback(this, "numberOf", option));
            input.addTextWatcher("numberOf", new NumericRangeWatcher(this));
            input.show(activity.getSupportFragmentManager(), "EndDateOptions");
        }
        catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag6, e.getMessage());
        }
    }

    final Calendar getDefaultStartTime() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        // Rounds up to the next half-hour slot, keeping seconds and milliseconds: 10:12 becomes
        // 10:30, 10:30 and 10:45 become 11:00, and 23:40 rolls over to midnight of the next day.
        if (calendar.get(Calendar.MINUTE) < 30)
            calendar.set(Calendar.MINUTE, 30);
        else {
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
        }

        return calendar;
    }

    private Calendar getMinEndDate() {
        // Starts from the next half-hour slot, replaced by startDate's instant when a start
        // exists, and then moves one day on.
        Calendar calendar = getDefaultStartTime();

        if (startDate != null) {
            calendar.setTime(startDate.getTime());

            // When the current end is more than 24 hours after the start, hours and minutes are
            // reset to 00:00 so any later day is allowed: a start at 14:30 with an end three days
            // later gives the next day at 00:00, while with no end, or one within 24 hours, it
            // gives the next day at 14:30.
            if (endDate != null && endDate.getTimeInMillis() - startDate.getTimeInMillis() > TimeUnit.HOURS.toMillis(24)) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
            }
        }

        calendar.add(Calendar.DAY_OF_YEAR, 1);

        return calendar;
    }

    final void applyToTransfer() {
        // Dates are written in UTC in the same pattern populateFromTransfer reads; a null date
        // leaves the transfer's cleared value, while the occurrence limit and never-ends flag are
        // written in every case.
        if (startDate != null)
            scheduledTransfer.setStartTimeUtc(DateFormatUtility.formatCalendarInZone(startDate, TimeZone.getTimeZone("UTC"), "yyyy-MM-dd'T'HH:mm:ss"));

        if (endDate != null)
            scheduledTransfer.setEndTimeUtc(DateFormatUtility.formatCalendarInZone(endDate, TimeZone.getTimeZone("UTC"), "yyyy-MM-dd'T'HH:mm:ss"));

        scheduledTransfer.setMaxOccurrences(maxOccurrences);
        scheduledTransfer.setNeverEnds(neverEnds);
    }

    private void populateFromTransfer() {
        String dateFormat;
        boolean isTimeRequired = Transfers.getConfig().isScheduledTransferTimeSelectionEnabled();

        // Without time selection the display pattern has no time, so the round trip below drops
        // the time of day from the parsed calendars.
        if (isTimeRequired)
            dateFormat = "MMMM d, yyyy  h:mm a";
        else
            dateFormat = "MMMM d, yyyy";

        // The UTC string is converted to a local display string and parsed back with the same
        // pattern to get a local Calendar.
        startDate = DateFormatUtility.parseCalendar(
                DateFormatUtility.convertDateTimeZone(scheduledTransfer.getStartTimeUtc(), "yyyy-MM-dd'T'HH:mm:ss", dateFormat),
                dateFormat);

        endDate = DateFormatUtility.parseCalendar(
                DateFormatUtility.convertDateTimeZone(scheduledTransfer.getEndTimeUtc(), "yyyy-MM-dd'T'HH:mm:ss", dateFormat),
                dateFormat);

        maxOccurrences = scheduledTransfer.getMaxOccurrences();
        neverEnds = scheduledTransfer.neverEnds();

        // The transfer is emptied of these values so the fragment's fields are the only copy until
        // applyToTransfer writes them back.
        scheduledTransfer.setStartTimeUtc(null);
        scheduledTransfer.setEndTimeUtc(null);
        scheduledTransfer.setMaxOccurrences(null);
        scheduledTransfer.setNeverEnds(false);
    }
}
