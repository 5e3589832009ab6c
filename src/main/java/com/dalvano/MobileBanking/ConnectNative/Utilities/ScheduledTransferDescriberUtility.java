/*
 * Turns a scheduled transfer's schedule into readable text. buildRecurrence encodes the schedule
 * as a flat JSONArray of numbers: each per-frequency builder writes a frequency index, then
 * zero-based values taken from the transfer. buildOccurrenceText walks a JSON occurrence template,
 * uses each number in such an array as an index, and consumes the array as it goes. describeAsync
 * hands the transfer and a Callback to a task on a new thread. describeEndDate supplies the
 * end-of-schedule wording separately.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.content.Context;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.DayOfWeek;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScheduleFrequencyType;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduledTransferDescriberUtility {
    static final String logTag = "ScheduledTransferDescriberUtility";
    static JSONObject occurrenceCache;

    /**
     * Passed along to the task started by describeAsync.
     */
    public interface Callback {
        void onComplete();
        void onError(String message);
    }

    static JSONArray buildRecurrence(CNScheduledTransfer scheduledTransfer) {
        // An unrecognised recurrence type, or any frequency outside these four cases, gives null
        // instead of an array.
        ScheduleFrequencyType recurrenceType = ScheduleFrequencyType.getEnum(scheduledTransfer.getScheduledEventRecurrenceType());
        if (recurrenceType != null) {
            switch (recurrenceType) {
                case Daily:
                    return buildDailyRecurrence(scheduledTransfer);
                case Weekly:
                    return buildWeeklyRecurrence(scheduledTransfer);
                case Monthly:
                    return buildMonthlyRecurrence(scheduledTransfer);
                case Yearly:
                    return buildYearlyRecurrence(scheduledTransfer);
            }
        }
        return null;
    }

    private static JSONArray buildDailyRecurrence(CNScheduledTransfer scheduledTransfer) {
        JSONArray recurrence = new JSONArray();
        // Frequency index 0. A numeric interval adds interval minus one, so every day ("1") gives
        // [0, 0]; a non-numeric interval leaves just [0].
        recurrence.put(0);
        String interval = scheduledTransfer.getScheduledEventInterval();
        if (AppUtils.isDigitsOnly(interval)) {
            recurrence.put(Integer.parseInt(interval) - 1);
        }
        return recurrence;
    }

    private static JSONArray buildMonthlyRecurrence(CNScheduledTransfer scheduledTransfer) {
        JSONArray recurrence = new JSONArray();
        // Frequency index 2, then interval minus one. The day details below are added only when
        // the interval is numeric.
        recurrence.put(2);
        String interval = scheduledTransfer.getScheduledEventInterval();
        if (AppUtils.isDigitsOnly(interval)) {
            recurrence.put(Integer.parseInt(interval) - 1);

            String eventDay = scheduledTransfer.getScheduledEventDayOfMonth();
            String eventDay2 = scheduledTransfer.getScheduledEventSecondDayOfMonth();
            ArrayList<String> weekMasks = scheduledTransfer.getScheduledEventDayOfWeekMask();
            // A blank day of month selects the week-day form: flag 1, the instance number minus
            // one, then the ordinal of only the first week-day mask. The instance value is parsed
            // without a digit check, so non-numeric text throws NumberFormatException.
            if (eventDay == null || eventDay.isEmpty()) {
                if (weekMasks != null && weekMasks.size() > 0) {
                    recurrence.put(1); // DOW-based recurrence
                    recurrence.put(Integer.parseInt(scheduledTransfer.getScheduledEventInstanceAsNumeral()) - 1);
                    DayOfWeek dayOfWeek = DayOfWeek.getEnum(weekMasks.get(0));
                    if (dayOfWeek != null) {
                        recurrence.put(dayOfWeek.ordinal());
                    }
                }
            } else if (AppUtils.isDigitsOnly(eventDay)) {
                // Day-of-month form: flag 0, the day minus one, and an optional second day. For
                // example, monthly on the 15th and 30th gives [2, 0, 0, 14, 29]. A non-numeric day
                // adds nothing beyond the interval.
                recurrence.put(0); // DOM-based recurrence
                recurrence.put(Integer.parseInt(eventDay) - 1);
                // This check is false for null, so a missing second day is simply left out.
                if (DisplayFormatUtility.isDigitsOnly(eventDay2)) {
                    recurrence.put(Integer.parseInt(eventDay2) - 1);
                }
            }
        }
        return recurrence;
    }

    private static JSONArray buildWeeklyRecurrence(CNScheduledTransfer scheduledTransfer) {
        JSONArray recurrence = new JSONArray();
        recurrence.put(1);
        String interval = scheduledTransfer.getScheduledEventInterval();
        if (AppUtils.isDigitsOnly(interval)) {
            recurrence.put(Integer.parseInt(interval) - 1);

            ArrayList<String> weekMasks = scheduledTransfer.getScheduledEventDayOfWeekMask();
            if (weekMasks != null && weekMasks.size() > 0) {
                // Flag 0 comes before one entry per recognised mask, each written as the enum
                // ordinal. Unknown mask strings are skipped.
                recurrence.put(0); // Fixed DOW mask
                // Consolidate mon-fri into weekday
                if (weekMasks.contains(DayOfWeek.Monday.toString())
                        && weekMasks.contains(DayOfWeek.Tuesday.toString())
                        && weekMasks.contains(DayOfWeek.Wednesday.toString())
                        && weekMasks.contains(DayOfWeek.Thursday.toString())
                        && weekMasks.contains(DayOfWeek.Friday.toString())) {
                    // When all five weekdays are present, they are replaced by one Weekday entry
                    // added after the remaining masks. For example, Monday to Friday plus Saturday
                    // emits Saturday, then Weekday. Each remove deletes only the first matching
                    // entry.
                    weekMasks.remove(DayOfWeek.Monday.toString());
                    weekMasks.remove(DayOfWeek.Tuesday.toString());
                    weekMasks.remove(DayOfWeek.Wednesday.toString());
                    weekMasks.remove(DayOfWeek.Thursday.toString());
                    weekMasks.remove(DayOfWeek.Friday.toString());
                    weekMasks.add(DayOfWeek.Weekday.toString());
                }
                // Add DOW option to recurrence descriptor for each mask
                for (String mask : weekMasks) {
                    DayOfWeek dayOfWeek = DayOfWeek.getEnum(mask);
                    if (dayOfWeek != null) {
                        recurrence.put(dayOfWeek.ordinal());
                    }
                }
            }
        }
        return recurrence;
    }

    private static JSONArray buildYearlyRecurrence(CNScheduledTransfer scheduledTransfer) {
        JSONArray recurrence = new JSONArray();
        // Frequency index 3, interval minus one, then month minus one. Without a month, the array
        // stops after the interval.
        recurrence.put(3);
        String interval = scheduledTransfer.getScheduledEventInterval();
        if (AppUtils.isDigitsOnly(interval)) {
            recurrence.put(Integer.parseInt(interval) - 1);

            Integer month = scheduledTransfer.getScheduledEventMonthOfYearInteger();
            if (month != null) {
                recurrence.put(month - 1);

                String eventDay = scheduledTransfer.getScheduledEventDayOfMonth();
                ArrayList<String> weekMasks = scheduledTransfer.getScheduledEventDayOfWeekMask();
                if (eventDay == null || eventDay.isEmpty()) {
                    if (weekMasks != null && weekMasks.size() > 0) {
                        // The week-day form mirrors the monthly case: flag 1, instance minus one,
                        // then the first mask's ordinal.
                        recurrence.put(1); // DOW-based recurrence
                        recurrence.put(Integer.parseInt(scheduledTransfer.getScheduledEventInstanceAsNumeral()) - 1);
                        DayOfWeek dayOfWeek = DayOfWeek.getEnum(weekMasks.get(0));
                        if (dayOfWeek != null) {
                            recurrence.put(dayOfWeek.ordinal());
                        }
                    }
                } else if (AppUtils.isDigitsOnly(eventDay)) {
                    // The day-of-month form writes flag 0, an extra 0, then the day minus one. For
                    // example, yearly in month 3 on day 5 gives [3, 0, 2, 0, 0, 4].
                    recurrence.put(0); // DOM-based recurrence
                    recurrence.put(0);
                    recurrence.put(Integer.parseInt(eventDay) - 1);
                }
            }
        }
        return recurrence;
    }

    public static void describeAsync(final Context context, final CNScheduledTransfer scheduledTransfer, final Callback callback) {
        // Returns at once; each call starts a new thread for the task.
        new Thread(new ScheduledTransferDescribeTask(context, scheduledTransfer, callback)).start();
    }

    static String buildOccurrenceText(JSONObject occurrence, JSONArray recurrence, String occText) {
        JSONArray levelOccurrenceArray = occurrence.optJSONArray("OccurrenceElementArray");

        // The first descriptor entry picks this level's element and is removed at once. The array
        // therefore shrinks as text is built, and the caller's array is shorter or empty
        // afterwards.
        JSONObject levelOccurrence = levelOccurrenceArray.optJSONObject(recurrence.optInt(0));
        recurrence.remove(0);

        // Pieces are appended in the order prefix, label, values, nested levels, suffix, joined by
        // single spaces. Blank pieces are skipped, and occText stays null if nothing is added.
        String prefix = JsonUtility.getString(levelOccurrence, "prefix");
        if (prefix != null && !prefix.isEmpty()) {
            occText = (occText == null) ? (prefix) : (occText + " " + prefix);
        }

        String label = JsonUtility.getString(levelOccurrence, "label");
        if (label != null && !label.isEmpty()) {
            occText = (occText == null) ? (label) : (occText + " " + label);
        }

        JSONArray valueArray = levelOccurrence.optJSONArray("values");
        if (valueArray != null && valueArray.length() > 0) {
            // When this level has values, every remaining entry is used as an index into them,
            // with valueSeparator between consecutive values. For example, entries [0, 2] over
            // values A, B, C with separator "and" give "A and C".
            while (recurrence.length() > 0) {
                // optString returns an empty string for an index outside the array, and the empty
                // string is skipped.
                String value = valueArray.optString(recurrence.optInt(0));
                if (value != null && !value.isEmpty()) {
                    occText = (occText == null) ? (value) : (occText + " " + value);
                }
                recurrence.remove(0);
                if (recurrence.length() > 0) {
                    String valueSeparator = JsonUtility.getString(levelOccurrence, "valueSeparator");
                    if (valueSeparator != null && !valueSeparator.isEmpty()) {
                        occText = (occText == null) ? (valueSeparator) : (occText + " " + valueSeparator);
                    }
                }
            }
        }

        JSONObject nextLevel = levelOccurrence.optJSONObject("nextLevel");
        if (nextLevel != null) {
            JSONArray nextLevelOccurrenceArray = nextLevel.optJSONArray("LevelOccurrences");

            int index = 0;
            // Because values consume the whole array, this loop only does work when no values used
            // it up. Each template in LevelOccurrences is applied in turn, and each recursion
            // consumes at least its own first entry.
            while (recurrence.length() > 0) {
                JSONObject nextLevelOccurrence = nextLevelOccurrenceArray.optJSONObject(index);
                if (recurrence.length() > 0) {
                    occText = buildOccurrenceText(nextLevelOccurrence, recurrence, occText);
                }
                index++;
            }
        }

        // The suffix comes after any nested text, so it closes the whole phrase.
        String suffix = JsonUtility.getString(levelOccurrence, "suffix");
        if (suffix != null && !suffix.isEmpty()) {
            occText = (occText == null) ? (suffix) : (occText + " " + suffix);
        }
        return occText;
    }

    public static String describeEndDate(CNScheduledTransfer scheduledTransfer) {
        // An end time takes priority: it is read as UTC and shown as a local long date. A missing
        // or unparseable value yields null and falls through.
        String description = DateFormatUtility.convertDateTimeZone(scheduledTransfer.getEndTimeUtc(), "yyyy-MM-dd'T'HH:mm:ss", "MMMM d, yyyy");
        if (description != null) {
            return description;
        }
        try {
            // A null or non-numeric count throws NumberFormatException, which is logged. Zero or
            // negative counts also fall through to the never-ending title.
            int maxOccurrences = Integer.parseInt(scheduledTransfer.getMaxOccurrences());
            if (maxOccurrences > 0) {
                return "Ends after " + maxOccurrences + " occurrences";
            }
        } catch (NumberFormatException e) {
            AppLogger.logError(e.getMessage());
        }

        return StringResource.ScheduledTransfers_End_NeverTitle.getResourceValue();
    }
}
