/*
 * Converts between date strings, Date and Calendar values with SimpleDateFormat, building a new
 * formatter on every call. Parsing methods return null on failure and log the exception message,
 * so callers must check for null. The long display form used by several methods is full month
 * name, day and four-digit year in the device locale.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.annotation.SuppressLint;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtility {
    private static final String logTag = "f";

    public static String formatIsoDateLong(String dateStr) {
        return reformatDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", "MMMM d, yyyy", dateStr);
    }

    public static String reformatDate(String initialPattern, String dateStr) {
        return reformatDateWithPattern(initialPattern, "MMMM d, yyyy", dateStr);
    }

    public static Date parseDate(String initialPattern, String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(initialPattern, Locale.getDefault());
            // Parses in the device default time zone. Only ParseException is caught, so a bad
            // pattern or a null string throws to the caller.
            return inputFormat.parse(dateStr);
        } catch (ParseException e) {
            AppLogger.logErrorWithTag(DateFormatUtility.logTag, e.getMessage());
            return null;
        }
    }

    public static String formatCalendarLong(Calendar cal) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        return outputFormat.format(cal.getTime());
    }

    public static String reformatDateWithPattern(String initialPattern, String finalPattern, String dateStr) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(initialPattern, Locale.getDefault());
            // One formatter does both steps: applyPattern swaps the pattern after parsing but
            // keeps the locale and zone, so input is read and output written in the same default
            // zone.
            Date date = dateFormat.parse(dateStr);
            dateFormat.applyPattern(finalPattern);
            return dateFormat.format(date);
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        }
        return null;
    }

    public static String formatCalendarInZone(Calendar cal, TimeZone zone, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // The calendar's own zone is ignored; only its instant is taken and rendered in the given
        // zone.
        dateFormat.setTimeZone(zone);
        return dateFormat.format(cal.getTime());
    }

    @SuppressLint("SimpleDateFormat")
    public static String convertDateTimeZone(String dateStr, String inputDateFormat, String outputDateFormat) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat);
            // Input is read as UTC and output is rendered in the device zone, so the instant moves
            // by the local offset. For example, 02:00 UTC shows as the previous day where the
            // offset is minus five hours.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputFormat.parse(dateStr);

            SimpleDateFormat outputFormat = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
            outputFormat.setTimeZone(TimeZone.getDefault());
            return outputFormat.format(date);
        } catch (Exception e) {
            AppLogger.logErrorWithTag(DateFormatUtility.logTag, e.getMessage());
        }
        return null;
    }

    public static String formatCalendarShortYear(Calendar cal) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        return outputFormat.format(cal.getTime());
    }

    public static Calendar parseCalendar(String dateStr, String initialPattern) {
        // A null string returns null without logging. The resulting Calendar uses the default zone
        // and locale.
        if (dateStr != null) {
            try {
                SimpleDateFormat dateFormatter = new SimpleDateFormat(initialPattern);
                Date date = dateFormatter.parse(dateStr);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                return cal;
            } catch (ParseException e) {
                AppLogger.logErrorWithTag(DateFormatUtility.logTag, e.getMessage());
            }
        }
        return null;
    }
}
