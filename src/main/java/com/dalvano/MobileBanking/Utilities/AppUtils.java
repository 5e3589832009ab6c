/*
 * Static helpers for a mobile banking client. Amounts are handled in cents: formatCurrency turns a
 * cent string into display text, and parseDollarAmount turns typed dollar text back into cents.
 * Percent values are scaled by 10000. Other helpers format phone numbers and dates, mask account
 * numbers, ask the package manager what is installed and scale bitmaps. A nested cipher turns
 * strings into Base64 ciphertext and back. There is no mutable state of its own; maskAccountNumber
 * reads SessionState.mobileConfig each time it is called.
 */
package com.dalvano.MobileBanking.Utilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.SessionState;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class AppUtils {
    /**
     * Treats the input as cents. "12345" becomes 123.45 and is shown as "$123.45", and "-500"
     * gives "-$5.00" because the negative prefix and suffix are set here. Null, empty or
     * non-numeric input returns the text "NaN" rather than throwing.
     */
    public static String formatCurrency(String dollarAmount) {
        if (dollarAmount == null || dollarAmount.length() == 0) {
            return "NaN";
        }

        try {
            BigDecimal bigDecimal = new BigDecimal(dollarAmount);
            bigDecimal = bigDecimal.movePointLeft(2);

            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
            decimalFormat.setNegativePrefix("-" + decimalFormat.getCurrency().getSymbol());
            decimalFormat.setNegativeSuffix("");

            return decimalFormat.format(bigDecimal);
        } catch (NumberFormatException e) {
            return "NaN";
        }
    }

    public static String formatPercent(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        } else {
            try {
                BigDecimal d = new BigDecimal(value);
                // The value is divided by 10000 and floored to two places. "12345" gives 1.2345,
                // which becomes 1.23 and then "1.23%". "50000" gives 5.00, which is stripped to
                // "5%". Floor rounds toward negative infinity, so "-12345" gives "-1.24%".
                d = d.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_FLOOR);
                return d.stripTrailingZeros().toPlainString() + "%";
            } catch (Exception e) {
                AppLogger.logError(e.getMessage());
                return null;
            }
        }
    }

    public static String formatPhoneNumber(String phoneNumber) {
        if(phoneNumber == null || phoneNumber.length() == 0) {
            return null;
        }

        String countryCode = "";
        // Drops every non-digit, so "+1 (555) 123-4567" becomes "15551234567", which is formatted
        // below as "1 (555) 123-4567". A leading 1 with any length other than 11 returns null,
        // even for seven digits. Lengths other than 10 or 7 also return null.
        phoneNumber = phoneNumber.replaceAll("[^\\d]", "");
        if(phoneNumber.length() == 0) {
            return null;
        } else if(phoneNumber.startsWith("1")) {
            if(phoneNumber.length() != 11) {
                return null;
            }
            // Assume a US-based country code if it's provided for a 10-digit phone number
            phoneNumber = phoneNumber.substring(1);
            countryCode = "1 ";
        }

        // If there are 10 digits, assume it's a full phone number with area code
        if(phoneNumber.length() == 10) {
            return countryCode + String.format("(%s) %s-%s", phoneNumber.substring(0, 3),
                    phoneNumber.substring(3, 6), phoneNumber.substring(6));
        }
        // If it's only 7 digits, assume no area code
        else if(phoneNumber.length() == 7) {
            return countryCode + String.format("%s-%s", phoneNumber.substring(0, 3),
                    phoneNumber.substring(3));
        }
        return null;
    }

    public static String getAppVersion(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
            // Cuts the version name at its last dash, so "3.2.1-beta" gives "3.2.1". A name
            // without a dash is returned whole.
            int lastDashLocation = version.lastIndexOf("-");
            if(lastDashLocation == -1) {
                return version;
            }

            return version.substring(0, lastDashLocation);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logError(e.getMessage());
            return null;
        }
    }

    public static boolean isGoogleMapsInstalled(Context context) {
        try {
            // The lookup throws NameNotFoundException when the package is absent, and the catch
            // turns that into false.
            context.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
            return true;
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isDigitsOnly(String stringToCheck) {
        // The pattern needs at least one digit, so the empty string gives false.
        return Pattern.matches("^\\d+$", stringToCheck);
    }

    public static String maskAccountNumber(String accountNumber) {
        // Hide all but the configured number of trailing characters (2 by default)
        int numberToLeave = 2;
        MobileConfig config = SessionState.mobileConfig;
        if(config != null) {
            // The configured count goes to maskString as it is; see that method for what counts at
            // or above the string length do.
            numberToLeave = config.getMaskingLengthToShow();
        }

        return maskString(accountNumber, numberToLeave);
    }

    public static BigDecimal parseDollarAmount(String dollarAmount) throws ParseException {
        if(dollarAmount == null || dollarAmount.length() == 0) {
            throw new ParseException("Invalid dollar amount.", 0);
        }

        // Currency symbols and grouping commas are removed first. A lone "$" becomes empty, and
        // the isEmpty check turns it into a ParseException instead of letting BigDecimal throw
        // NumberFormatException. The pattern allows digits with at most two decimals and no sign.
        // For example, "$1,234.5" becomes 1234.5, which is returned as 123450 cents, and "12" is
        // returned as 1200.
        dollarAmount = dollarAmount.replaceAll("[$,]", "");
        if (!dollarAmount.isEmpty() && Pattern.matches("^\\d*?(\\d\\.\\d{0,2}|\\.\\d{1,2})?$", dollarAmount)) {
            BigDecimal bigDecimal = new BigDecimal(dollarAmount);
            return bigDecimal.movePointRight(2);
        }
        throw new ParseException("Invalid dollar amount.", 0);
    }

    public static boolean isGpsEnabled(Context context) {
        try {
            LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE );
            // Any exception here, including a null manager, is reported as GPS disabled.
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static String sha256Hex(String valueToHash) {
        if(valueToHash == null || valueToHash.isEmpty()) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(valueToHash.getBytes("UTF-8"));
            final byte[] hashbytes = digest.digest();
            // The signum of 1 makes the hash bytes read as unsigned. The %064x format pads with
            // leading zeros, so a digest starting with zero bytes still yields 64 hex characters.
            return String.format("%064x", new BigInteger(1, hashbytes));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            AppLogger.logError(e.getMessage());
            return null;
        }
    }

    /**
     * Parses the text as UTC and then formats the same instant in the device zone. On a device
     * five hours behind UTC, a source time of 12:00 comes out as 07:00.
     */
    public static String convertUtcDate(String sourceFormat, String destinationFormat, String date) throws ParseException {
        if(date == null || date.length() == 0) {
            throw new ParseException("Date was null or empty.", 0);
        }

        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        sdf.applyPattern(sourceFormat);
        Date d = sdf.parse(date);

        // Format the parsed UTC date in the device's default time zone
        sdf.setTimeZone(TimeZone.getDefault());
        sdf.applyPattern(destinationFormat);

        return sdf.format(d);
    }

    public static String getRootDomain(String url) {
        Uri uri = Uri.parse(url);
        String domain = uri.getHost();
        if(domain == null) {
            return "";
        }

        String[] domainParts = domain.split("\\.");
        if(domainParts.length <= 2) {
            return domain;
        }

        // Strip extra subdomains from domain
        return domainParts[domainParts.length - 2].concat(".").concat(domainParts[domainParts.length - 1]);
    }

    /**
     * Parses and formats in the device default zone, so unlike convertUtcDate the clock time is
     * not shifted; only the pattern changes.
     */
    public static String reformatDate(String sourceFormat, String destinationFormat, String date) throws ParseException {
        if(date == null || date.length() == 0) {
            throw new ParseException("Date was null or empty.", 0);
        }

        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(sourceFormat);
        Date d = sdf.parse(date);
        sdf.applyPattern(destinationFormat);
        return sdf.format(d);
    }

    public static String getScreenSizeCode(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The mask removes the other screenLayout bits (such as long/notlong), leaving only the
        // size class for the switch. XLARGE and LARGE both map to "L", SMALL maps to "S", and any
        // other size maps to "M".
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenLayout)
        {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "L";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "L";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "M";
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "S";
            default:
                // Default to medium for unknown sizes
                return "M";
        }
    }

    public static String formatDate(Date date, String format) {
        if(date == null) {
            // A null date throws the unchecked InvalidParameterException, whereas the date-string
            // methods throw ParseException.
            throw new InvalidParameterException("Date was not set.");
        }

        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(format);
        return sdf.format(date);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static Bitmap decodeAndScaleBitmap(byte[] bitmapData, int size) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPurgeable = true;
        bmOptions.inInputShareable = true;
        // With inScaled off, the decoded pixel size ignores screen density, so the ratio below
        // comes from the image's own dimensions.
        bmOptions.inScaled = false;

        Bitmap image = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length, bmOptions);
        // The longer side is scaled to size and the other side keeps the ratio. A 400x200 image
        // with size 100 has a ratio of 2.0 and becomes 100x50. A 200x400 image has a ratio of 0.5
        // and becomes 50x100. A square image takes the else branch and becomes size by size.
        double aspectRatio = image.getWidth() / (double) image.getHeight();

        // The source image will be scaled along the width (x) or the height (y), depending on
        // the orientation of the image.
        if (image.getWidth() > image.getHeight()) {
            return Bitmap.createScaledBitmap(image, size, (int) (size / aspectRatio), true);
        } else {
            return Bitmap.createScaledBitmap(image, (int) (size * aspectRatio), size, true);
        }
    }

    public static void openUrlInBrowser(Context context, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the URL, the user sees a dialog message instead of the
            // activity failing to start.
            DialogHelper.showMessage("Unable to launch web browser.", context);
        }
    }

    public static String getDeviceName() {
        String deviceName = "Android " + Build.MODEL;
        // Removes every character except ASCII letters, digits and spaces, so a model of "Pixel
        // 7-Pro" yields "Android Pixel 7Pro".
        deviceName = deviceName.replaceAll("[^A-Za-z0-9 ]", "");
        if(deviceName == null || deviceName.length() == 0) {
            return "Android Device";
        }

        return deviceName;
    }

    public static boolean hasPdfViewer(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        // Counts the activities that can view a PDF and answer intents with the default category;
        // a list of one or more means a viewer exists.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfoList.size() > 0;
    }

    public static boolean isAppInstalled(Context context, String searchPackageName) {
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            // Compares processName ignoring case. This matches the package name unless an app
            // declares its own process name.
            if (packageInfo.processName.equalsIgnoreCase(searchPackageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each masked character is drawn as the password dot. For "123456789" with 2, the first seven
     * are masked and "89" stays. For "12" with 2, only the first is masked. A single character is
     * masked whatever the count.
     */
    public static String maskString(String stringToMask, int numberToLeave) {
        // Mask all but the last numberToLeave characters
        if(stringToMask == null) {
            return null;
        } else if(stringToMask.isEmpty()) {
            return "";
        } else {
            StringBuilder output = new StringBuilder();
            if(stringToMask.length() == 1) {
                output.append(PasswordTransformationMethod.getInstance().getTransformation(stringToMask, null));
            } else if(stringToMask.length() <= numberToLeave) {
                // Mask only the first character if there are numberToLeave characters or less
                output.append(PasswordTransformationMethod.getInstance().getTransformation(stringToMask.subSequence(0, 1), null));
                output.append(stringToMask.subSequence(1, stringToMask.length()));
            } else {
                output.append(PasswordTransformationMethod.getInstance().getTransformation(stringToMask.subSequence(0, stringToMask.length() - numberToLeave), null));
                output.append(stringToMask.subSequence(stringToMask.length() - numberToLeave, stringToMask.length()));
            }
            return output.toString();
        }
    }

    /**
     * Keeps two rolling rows sized to lhs, so memory grows only with lhs. Each rhs character adds
     * one row. For example, "kitten" against "sitting" returns 3.
     */
    public static int levenshteinDistance (String lhs, String rhs) {
        int len0 = lhs.length() + 1;
        int len1 = rhs.length() + 1;

        // the array of distances
        int[] cost = new int[len0];
        int[] newcost = new int[len0];

        // initial cost of skipping prefix in String s0
        for (int i = 0; i < len0; i++) cost[i] = i;

        // dynamically computing the array of distances
        // transformation cost for each letter in s1
        for (int j = 1; j < len1; j++) {
            // initial cost of skipping prefix in String s1
            newcost[0] = j;
            // transformation cost for each letter in s0
            for(int i = 1; i < len0; i++) {
                // matching current letters in both strings
                int match = (lhs.charAt(i - 1) == rhs.charAt(j - 1)) ? 0 : 1;
                // computing cost for each transformation
                int cost_replace = cost[i - 1] + match;
                // cost holds the previous row, so taking cost[i] means skipping the current rhs
                // character; newcost[i - 1] is the current row and skips the current lhs
                // character.
                int cost_insert  = cost[i] + 1;
                int cost_delete  = newcost[i - 1] + 1;
                // keep minimum cost
                newcost[i] = Math.min(Math.min(cost_insert, cost_delete), cost_replace);
            }
            // swap cost/newcost arrays
            int[] swap = cost; cost = newcost; newcost = swap;
        }
        // the distance is the cost for transforming all letters in both strings
        return cost[len0 - 1];
    }

    public static String getQueryParameterIgnoreCase(Uri uri, String paramName) {
        // Returns the first stored value of the first name that matches ignoring case. If several
        // names differ only by case, the set's iteration order decides which one wins.
        Set<String> params = uri.getQueryParameterNames();
        for(String param : params) {
            if(param.equalsIgnoreCase(paramName)) {
                return uri.getQueryParameter(param);
            }
        }

        return null;
    }

    public static double metersToMiles(double meters) {
        // One international mile is 1609.344 metres, so 3218.688 metres returns 2.0.
        return meters / 1609.344;
    }

    /**
     * Both methods build a PBEWithMD5AndDES key on every call from the same static password, salt
     * and iteration count. Changing any of the three makes previously encrypted strings
     * undecryptable. Ciphertext travels as Base64Codec text. On any failure the exception is
     * logged and "" is returned, so callers cannot tell failure from empty plaintext.
     */
    public static class PasswordCipher {
        private static char[] password = "PASSWORD_PLACEHOLDER".toCharArray();
        // 8-byte salt placeholder
        private static byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        private static int iterationCount = 25;

        public static String decrypt(String encrypted) {
            PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, iterationCount);
            PBEKeySpec keySpec = new PBEKeySpec(password);
            SecretKey key;

            try {
                key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
                Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
                pbeCipher.init(Cipher.DECRYPT_MODE, key, pbeParamSpec);
                // The plaintext is decoded with the platform default charset, which matches
                // getBytes() in encrypt.
                return new String(pbeCipher.doFinal(Base64Codec.decode(encrypted)));
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            return "";

        }

        public static String encrypt(String plainText) {

            PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, iterationCount);
            PBEKeySpec keySpec = new PBEKeySpec(password);
            SecretKey key;

            try {
                key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
                Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
                pbeCipher.init(Cipher.ENCRYPT_MODE, key, pbeParamSpec);
                return Base64Codec.encode(pbeCipher.doFinal(plainText.getBytes()));
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            return "";

        }
    }

    public static class NullSafeEquality {
        /**
         * Returns whether two nullable objects are equal.
         */
        public static boolean equals(Object a, Object b) {
            // Two nulls compare equal and null against non-null is false; otherwise the result is
            // whatever a.equals returns.
            return a == null ? b == null : a.equals(b);
        }
    }
}
