/*
 * Builds a table that turns each FragmentCardControlTimeControls.TimeControl constant into a fixed
 * case number from 1 to 7, indexed by the constant's ordinal. The array is sized to the enum's
 * current constant count. Each assignment sits in its own try, so a constant the enum no longer
 * has throws NoSuchFieldError and is skipped without affecting the other entries.
 */
package com.dalvano.MobileBanking;

class CardTimeControlSwitchMap {
    /**
     * Slots for constants not assigned below keep the int default of 0, which matches none of the
     * numbered cases.
     */
    static final int[] timeControlCases = new int[FragmentCardControlTimeControls.TimeControl.values().length];

    static {
        try {
            // For example, if TimeOfDay has ordinal 2, then timeControlCases[2] becomes 1.
            timeControlCases[FragmentCardControlTimeControls.TimeControl.TimeOfDay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            timeControlCases[FragmentCardControlTimeControls.TimeControl.DateRange.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            timeControlCases[FragmentCardControlTimeControls.TimeControl.TimePeriod.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            timeControlCases[FragmentCardControlTimeControls.TimeControl.TimeOfDayStartTime.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            timeControlCases[FragmentCardControlTimeControls.TimeControl.TimeOfDayEndTime.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            timeControlCases[FragmentCardControlTimeControls.TimeControl.DateRangeStartDate.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            timeControlCases[FragmentCardControlTimeControls.TimeControl.DateRangeEndDate.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
