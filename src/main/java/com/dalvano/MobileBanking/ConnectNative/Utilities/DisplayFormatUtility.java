/*
 * Helpers for screen sizing and for checking and formatting numeric text. Screen width and height
 * in dp, and the size class derived from them, are computed once and kept in static fields for the
 * life of the process, so later rotation or configuration changes do not update them. The other
 * methods are stateless string checks, except for a lazily compiled amount pattern. Parse failures
 * are logged and turned into null or a placeholder instead of being thrown.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScreenSizeType;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DisplayFormatUtility {
    /**
     * Cached size class. It stays null until getScreenSizeType first runs.
     */
    private static ScreenSizeType screenSizeType;
    /**
     * Cached [width, height] in dp. It is null until measured, and stays null when no
     * WindowManager is available.
     */
    private static Float[] screenSizeDp;
    private static Pattern amountPattern;

    private static final String logTag = "e";

    public static ScreenSizeType getScreenSizeType(Context context) {
        if (DisplayFormatUtility.screenSizeType == null) {
            DisplayFormatUtility.screenSizeDp = DisplayFormatUtility.getScreenSizeDp(context);
            if (DisplayFormatUtility.screenSizeDp != null) {
                // Both dimensions must pass a tier, and tiers are tested from largest down. For
                // example, 411x731 dp is XLarge, 400x650 is Large, and 360x640 is Medium because
                // its width is under 400.
                if (DisplayFormatUtility.screenSizeDp[0] >= 400 && DisplayFormatUtility.screenSizeDp[1] >= 700) {
                    DisplayFormatUtility.screenSizeType = ScreenSizeType.XLarge;
                } else if (DisplayFormatUtility.screenSizeDp[0] >= 400 && DisplayFormatUtility.screenSizeDp[1] >= 640) {
                    DisplayFormatUtility.screenSizeType = ScreenSizeType.Large;
                } else if (DisplayFormatUtility.screenSizeDp[0] >= 320 && DisplayFormatUtility.screenSizeDp[1] >= 470) {
                    DisplayFormatUtility.screenSizeType = ScreenSizeType.Medium;
                } else {
                    DisplayFormatUtility.screenSizeType = ScreenSizeType.Small;
                }
            } else {    // DisplayFormatUtility.screenSizeDp == null
                // Without measurements, the platform's coarse screenLayout bucket decides, and
                // NORMAL or undefined falls to Medium.
                switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        DisplayFormatUtility.screenSizeType = ScreenSizeType.XLarge;
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        DisplayFormatUtility.screenSizeType = ScreenSizeType.Large;
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_SMALL:
                        DisplayFormatUtility.screenSizeType = ScreenSizeType.Small;
                        break;
                    default:
                        DisplayFormatUtility.screenSizeType = ScreenSizeType.Medium;
                        break;
                }
            }
        }
        return DisplayFormatUtility.screenSizeType;
    }

    public static Float[] getScreenSizeDp(Context context) {
        if (DisplayFormatUtility.screenSizeDp == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                DisplayFormatUtility.screenSizeDp = new Float[2];
                Resources resources = context.getResources();
                // Swap dimensions only for a portrait-only app currently in a non-portrait orientation
                if (!AppConfig.portraitOnly || (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                    // dp is pixels divided by density. For example, 1080 px at density 2.625 gives
                    // about 411 dp.
                    DisplayFormatUtility.screenSizeDp[0] = outMetrics.widthPixels / outMetrics.density;
                    DisplayFormatUtility.screenSizeDp[1] = outMetrics.heightPixels / outMetrics.density;
                } else {
                    // Here the metrics describe a non-portrait orientation, so height goes into
                    // index 0 to keep the portrait width first.
                    DisplayFormatUtility.screenSizeDp[0] = outMetrics.heightPixels / outMetrics.density;
                    DisplayFormatUtility.screenSizeDp[1] = outMetrics.widthPixels / outMetrics.density;
                }
            }
        }
        return DisplayFormatUtility.screenSizeDp;
    }

    public static boolean isDigitsOnly(String value) {
        if (value == null) {
            return false;
        }
        // The pattern needs at least one digit, so an empty string returns false; only ASCII 0-9
        // count as digits.
        Pattern pattern = Pattern.compile("^\\d+$");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    public static boolean containsNoZeroChars(String value) {
        // Matches whole strings that contain no '0' character. For example, "15" is true, "105" is
        // false and an empty string is false.
        Pattern pattern = Pattern.compile("[^0]+");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    public static boolean amountContains(String value, String amount) {
        if (DisplayFormatUtility.amountPattern == null) {
            // Compiled on first use. It accepts text like "-$1,250.00" and also the empty string.
            DisplayFormatUtility.amountPattern = Pattern.compile("-?(\\$)?([0-9]+)?,?([0-9]+)?\\.*[0-9]*");
        }
        if (value != null && amount != null && amountPattern.matcher(value).matches() && amountPattern.matcher(amount).matches()) {
            // Joins variants of value with '~': as given, without '$', without commas, and without
            // both. The amount is then looked for in any of them. A matching amount cannot contain
            // '~', so a match never spans two variants. For example, "$1,250.00" yields the
            // variant "1250.00", so an amount of "1250", or even "250", is found.
            String match = value + "~" + value.replaceAll("[$]", "");
            match = match + "~" + match.replaceAll("[,]", "");
            match = match + "~" + match.replaceAll("[$,]", "");
            return match.contains(amount);
        }
        return false;
    }

    public static String ordinalSuffix(String value) {
        try {
            int day = Integer.valueOf(value);
            // Valid days are 1 to 31. Days 11 to 13 are checked before the last digit so that 11
            // gets "th", not "st".
            if (day < 1 || day > 31) {
                return null;
            } else if (day >= 11 && day <= 13) {
                return "th";
            }
            // For example, 21 gives "st", 22 gives "nd" and 23 gives "rd"; any other last digit
            // falls through to "th" below.
            switch (day % 10) {
                case 1:
                    return "st";
                case 2:
                    return "nd";
                case 3:
                    return "rd";
            }
        } catch (NumberFormatException e) {
            // Invalid number found!
            AppLogger.logErrorWithTag(DisplayFormatUtility.logTag, e.getMessage());
            // Null or non-numeric input, such as "3a", returns null after logging.
            return null;
        }
        return "th";
    }

    public static boolean containsIgnoreCase(String src, String what) {
        if (src == null || what == null) {
            return false;
        }
        final int length = what.length();
        if (length == 0)
            return true; // empty string is contained

        final char firstLo = Character.toLowerCase(what.charAt(0));
        final char firstUp = Character.toUpperCase(what.charAt(0));

        // Scans start positions from the last possible one down to 0. When what is longer than src
        // the loop never runs, and the result is false.
        for (int i = src.length() - length; i >= 0; i--) {
            // Quick check before calling the more expensive regionMatches() method:
            final char ch = src.charAt(i);
            if (ch != firstLo && ch != firstUp)
                continue;

            if (src.regionMatches(true, i, what, 0, length))
                return true;
        }

        return false;
    }

    public static String formatCurrency(String value) {
        try {
            BigDecimal bdAmount = new BigDecimal(value);
            // The input is in hundredths. For example, "12345" becomes 123.45 and formats as
            // $123.45.
            bdAmount = bdAmount.movePointLeft(2);
            DecimalFormat currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);

            // Replaces the locale's negative form so that "-500" renders as -$5.00 with nothing
            // trailing.
            currencyFormat.setNegativePrefix("-" + currencyFormat.getCurrency().getSymbol());   //Adds the symbol after negative symbol
            currencyFormat.setNegativeSuffix("");  //Prevent symbol at end of negative amt

            return currencyFormat.format(bdAmount);
        } catch (Exception ex) {
            AppLogger.logErrorWithTag(DisplayFormatUtility.logTag, ex.getMessage());
        }
        // Null or non-numeric input returns the literal text NaN, not null.
        return "NaN";
    }
}
