/*
 * Resolves "<<...>>" placeholders in JSON screen templates and strings, and evaluates the
 * show-conditions built from them. resolveTemplate walks a template recursively and hands every
 * string to resolveValue. resolveValue switches on each placeholder's first dotted segment to read
 * session flags, the mobile config, string resources, theme colours or, by default, a path in a
 * caller-supplied data object. Data paths go through resolveDataPath, where an optional
 * ":formatter" suffix transforms the value. evaluateCondition resolves both sides of a comparison
 * object the same way. Values are read from SessionState on every call, and the class keeps no
 * state beyond its compiled patterns.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNAddressForm;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNEditEmailForm;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.FICOCreditScore;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import java.text.ParseException;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserUtility {

    private static final String TAG = ParserUtility.class.getSimpleName();
    /**
     * Lookbehind and lookahead keep the delimiters out of the match, so "<<a.b>>" yields "a.b".
     * The lazy quantifier stops at the first ">>", letting several placeholders in one string
     * match separately.
     */
    private static final Pattern placeholderPattern = Pattern.compile("(?<=<<).*?(?=>>)");
    /**
     * Matches only placeholders starting with "screenParameters." and captures the text after that
     * prefix, so "<<screenParameters.id>>" yields "id".
     */
    private static final Pattern screenParameterPattern = Pattern.compile("(?<=<<screenParameters.).*?(?=>>)");

    public static JSONObject resolveTemplate(JSONObject targetObject) throws JSONException {
        return resolveTemplate(targetObject, null);
    }

    /**
     * Takes the first placeholder, or the whole string if there is none, and returns its last
     * dotted part, so "<<account.balance>>" gives "balance".
     */
    public static String lastSegment (String packedValue){
        String[] splitSegments =  extractPlaceholder(packedValue).split("\\.");
        return splitSegments[splitSegments.length - 1];
    }

    public static String extractPlaceholder(String dataPath) {
        return extractPlaceholder(dataPath, EvalType.Default);
    }

    /**
     * A leading "!" negates the flag: "!IsAuthenticated" splits into "" and "IsAuthenticated", and
     * the result is inverted. Unknown names stay null and are returned as null whether or not they
     * are negated.
     */
    private static Object evaluateFlag(String key) {
        Boolean value = null;
        final String[] data;
        if (key.startsWith("!")) {
            data = key.split("!", 2);
        }
        else {
            data = new String[] { "", key };
        }
        switch (data[1]) {
            case "IsAuthenticated":
                value = SessionState.loggedIn;
                break;
            case "ShouldShowLoginActions":
                value = !SessionState.loggedIn;
                break;
            case "ShouldShowQuickAccessBanner":
                value = !SessionState.quickAccessEnrolled;
                break;
            case "IsUserEnrolledWithQuickAccess":
                value = SessionState.quickAccessEnrolled;
                break;
            case "ShouldShowFICOMenuItem":
                value = FICOCreditScore.IsEnabled();
                break;
            case "MemberCanUpdateJointOwnersAddress":
                value = SessionState.canUpdateJointOwnersAddress;
                break;
        }
        if (value instanceof Boolean && key.startsWith("!")) {
            return !value;
        }
        return value;
    }

    /**
     * Same negation scheme as evaluateFlag, but only one name is known: it is true, or false with
     * "!", and any other name gives null.
     */
    private static Object evaluateRemoteDepositFlag(String key) {
        Boolean value = null;
        final String[] data;
        if (key.startsWith("!")){
            data = key.split("!", 2);
        }else {
            data = new String[] { "", key };
        }
        switch (data[1]){
            case "SupportsRemoteCheckDeposit":
                value = true;
                break;
        }
        if (value instanceof Boolean && key.startsWith("!")) {
            return !value;
        }
        return value;
    }

    /**
     * The config is converted to JSON on every call. A key with a ":" suffix goes through
     * resolveDataPath so formatters apply; a plain key is looked up strictly. On a JSON error the
     * error is logged and null is returned.
     */
    private static Object evaluateConfigValue(String formattedKey) {
        try {
            JSONObject jsonObject = JsonConverter.toJsonObject(SessionState.mobileConfig);
            String[] segments = formattedKey.split(":", 2);
            if (segments.length > 1) {
                return resolveDataPath(formattedKey, jsonObject);
            }
            return JsonUtility.findValueStrict(jsonObject, formattedKey);
        }
        catch (JSONException e) {
            AppLogger.logError(e.getMessage());
        }
        return null;
    }

    public static JSONObject resolveTemplate(JSONObject targetObject, JSONObject dataObject) throws JSONException {
        return resolveTemplate(targetObject, dataObject, EvalType.Default);
    }

    /**
     * Builds a new object and never writes into targetObject. Nested objects and objects inside
     * arrays recurse with the same data and evalType. Strings are resolved as String, and other
     * scalar values are copied as they are.
     */
    public static JSONObject resolveTemplate(JSONObject targetObject, JSONObject dataObject, EvalType evalType) throws JSONException {

        if (dataObject != null) {
            // Keys holding JSON null are dropped up front so a path ending on them is treated as
            // absent rather than as a null value.
            dataObject = stripNullKeys(dataObject);
        }
        JSONObject output = new JSONObject();

        Iterator<String> keys = targetObject.keys();

        while (keys.hasNext()) {

            String key = keys.next();
            Object obj = targetObject.get(key);

            if (obj instanceof JSONObject) {

                obj = resolveTemplate((JSONObject) obj, dataObject, evalType);
                output.put(key, obj);

            }
            else if (obj instanceof JSONArray) {

                JSONArray outputArray = new JSONArray();

                for (int i = 0; i < ((JSONArray) obj).length(); i++) {

                    Object nextObj = ((JSONArray) obj).get(i);

                    if (nextObj instanceof JSONObject) {
                        nextObj = resolveTemplate((JSONObject) nextObj, dataObject, evalType);
                        outputArray.put(nextObj);
                    }
                    else if (nextObj instanceof String) {
                        nextObj = resolveValue((String) nextObj, dataObject, evalType, String.class);
                        outputArray.put(nextObj);
                    }

                }

                output.put(key, outputArray);

            }
            else if (obj instanceof String) {
                obj = resolveValue((String) obj, dataObject, evalType, String.class);
                // A "showif" whose placeholder resolves to nothing becomes false, hiding the
                // element instead of leaving the key without a value.
                if (key.equalsIgnoreCase("showif") && obj == null){
                    obj = false;
                }
                output.put(key, obj);
            }
            else {
                output.put(key, obj);
            }

        }

        return output;

    }

    /**
     * Works on a copy and removes only top-level keys for which isNull is true; nested objects are
     * not inspected. If copying fails, the original object is returned.
     */
    private static JSONObject stripNullKeys(JSONObject dataObject) {
        try {
            JSONObject newDataObject = JsonUtility.copyJson(dataObject);
            Iterator<String> keys = dataObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (dataObject.isNull(key)) {
                    newDataObject.remove(key);
                }
            }
            return newDataObject;
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
            return dataObject;
        }
    }

    public static <T> T resolveValue(String inputString, Class<T> returnType) {
        return resolveValue(inputString, null, returnType);
    }

    public static <T> T resolveValue(String inputString, JSONObject dataObject, Class<T> returnType) {
        return resolveValue(inputString, dataObject, EvalType.Default, returnType);
    }

    /**
     * Each placeholder is handled in the order found. Text-producing cases replace their
     * placeholder inside resolved, so several placeholders in one string are substituted one after
     * another. Flag, remote-deposit and theme-colour cases return the raw value, and the last
     * placeholder handled decides the result. Object.class counts as String-compatible here,
     * because isAssignableFrom(String.class) is true for it.
     */
    public static <T> T resolveValue(String inputString, JSONObject dataObject, EvalType evalType, Class<T> returnType) {
        String resolved = inputString;
        T finalResult = null;
        String tokenPrefix;
        Pattern pattern;


        switch (evalType){
            case ScreenParameters:
                pattern = screenParameterPattern;
                // The screen-parameters pattern drops this prefix from the token, so it is added
                // back when rebuilding the full placeholder for replacement and when resolving the
                // data path.
                tokenPrefix = "screenParameters.";
                break;
            default:pattern = placeholderPattern;
            tokenPrefix = "";
        }

            Matcher match = pattern.matcher(inputString);


        while (match.find()) {

                String token = match.group(0);

                if (token != null) {

                    String parameter;
                    String[] segments = token.split("\\.", 2);

                    switch (segments[0]){

                        case "ApplicationState":
                        finalResult = (T) evaluateFlag(segments[1]);
                        break;
                        case "MobileConfig":
                        finalResult = (T) evaluateConfigValue(segments[1]);
                        // A string config value is spliced into the text. Any other value type is
                        // returned unchanged in place of the text.
                        if (finalResult instanceof String) {
                            resolved = resolved.replace("<<" + tokenPrefix + token + ">>", (String) finalResult);
                            finalResult = (T) resolved;
                        }
                        break;
                        case "StringResource":
                        parameter = SessionState.stringResources.getStringResource(segments[1], null);
                        // A missing resource leaves an empty string in place of its placeholder.
                        // For example, "Hi <<StringResource.X>>" becomes "Hi " when X is missing.
                        resolved = resolved.replace("<<" + tokenPrefix + token + ">>", parameter != null ? parameter : "");
                        finalResult = (T) resolved;
                        break;
                        case "ConnectNative":
                        finalResult = (T) evaluateRemoteDepositFlag(segments[1]);
                        break;
                        case "ThemeColors":
                        finalResult = (T)ThemeUtility.getThemeColor(segments[1]);
                        break;
                        default:
                            if (dataObject != null) {
                                if (returnType.isAssignableFrom(String.class)) {
                                    finalResult = (T) resolveDataPath(tokenPrefix.concat(token), dataObject);
                                    // a placeholder spanning the whole input keeps the resolved value as it is
                                    if (!(match.start() == tokenPrefix.length() + 2 && match.end() == resolved.length() - 2)) {
                                        resolved = resolved.replace("<<" + tokenPrefix + token + ">>", finalResult != null ? String.valueOf(finalResult) : "");
                                        finalResult = (T) resolved;
                                    }
                                }
                                else {
                                    // Object and array requests skip text handling and return the
                                    // strict lookup of the token itself, without any
                                    // screen-parameters prefix.
                                    if (returnType.isAssignableFrom(JSONObject.class) || returnType.isAssignableFrom(JSONArray.class)) {
                                        finalResult = (T) JsonUtility.findValueStrict(dataObject, match.group(0));
                                    }
                                }
                            }
                            else {
                                if (finalResult == null && returnType.isAssignableFrom(String.class)) {
                                    finalResult = (T) resolved;
                                }
                            }
                        break;
                    }
                }
        }

        // Return a fallback value
        if (finalResult == null && returnType.isAssignableFrom(String.class)) {
            finalResult = (T) resolved;
        }

        return finalResult;

    }

    /**
     * Returns the inner text of the first placeholder only, or the whole input when none matches,
     * so plain strings pass through unchanged.
     */
    public static String extractPlaceholder(String inputString, EvalType evalType) {
        Pattern pattern;
        switch (evalType){
            case ScreenParameters:
                pattern = screenParameterPattern;
                break;
            default:pattern = placeholderPattern;
        }
        Matcher matcher= pattern.matcher(inputString);
        return matcher.find() ? matcher.group(0):inputString;
    }

    public static String firstSegment (String packedValue){
        String[] splitSegments =  extractPlaceholder(packedValue).split("\\.");
        return splitSegments[0];
    }

    /**
     * Parses "root.rest:formatter". The root is found with findValue. If that value is a
     * JSONObject, the rest of the path is looked up strictly inside it. If the cast fails, the
     * error is logged and lookups continue on the object passed in. Without a formatter the found
     * value is returned as is.
     */
    private static Object resolveDataPath(String path, JSONObject parameters) {

        Object output = parameters;

        String[] segments = path.split(":", 2);

        String[] paths = new String[3];

        // parse formatter
        if (segments.length > 1) {
            paths[2] = segments[1];
        }

        String[] pathSegments = segments[0].split("\\.", 2);

        paths[0] = pathSegments[0];

        try {
            output = JsonUtility.findValue(parameters, paths[0]);
            // output already holds the root value here, so a non-object root is still returned
            // when no further path follows.
            parameters = (JSONObject) output;
        }
        catch (Exception e) {
            AppLogger.logError(e.getMessage());
        }

        // parse path
        if (pathSegments.length > 1) {
            paths[1] = pathSegments[1];
        }

        if (paths[1] != null) {
            output = JsonUtility.findValueStrict(parameters, paths[1]);
        }

        // apply formatter
        if (paths[2] != null) {
            switch (paths[2]) {
                case "isEmailValid":
                    output = output != null && CNEditEmailForm.isValid((JSONObject)output);
                    break;
                case "isAddressValid":
                    output = output != null && CNAddressForm.isValid((JSONObject)output);
                    break;
                case "formatAddress":
                    output = output != null ? CNAddressForm.getFormattedAddress((JSONObject)output) : null;
                    break;
                // Returns directly instead of breaking. Strings that are empty or spell "null" in
                // any case give false, non-empty arrays give true, and any other type gives null.
                // The next case behaves identically.
                case "isNotEmpty": {
                    if (output instanceof String) {
                        String s = String.valueOf(output);
                        return (!(s.isEmpty() || s.equalsIgnoreCase("null")));
                    }
                    else if (output instanceof JSONArray) {
                        return ((JSONArray) output).length() > 0;
                    }
                    return null;
                }
                case "isNotNullOrEmpty": {
                    if (output instanceof String) {
                        String s = String.valueOf(output);
                        return (!(s.isEmpty() || s.equalsIgnoreCase("null")));
                    }
                    else if (output instanceof JSONArray) {
                        return ((JSONArray) output).length() > 0;
                    }
                    return null;
                }
                case "isPositive":
                    // Non-string values give false for this formatter and the next one, so only
                    // text from the data is tested.
                    output = output instanceof String && DisplayFormatUtility.isDigitsOnly(String.valueOf(output));
                    break;
                case "isNegative":
                    output = output instanceof String && !DisplayFormatUtility.isDigitsOnly(String.valueOf(output));
                    break;
                case "isNotZero":
                    // True when any digit from 1 to 9 appears anywhere, so "0.00" gives false and
                    // "0.50" gives true. (?s) lets the dots cross line breaks.
                    output = output instanceof String && String.valueOf(output).matches("(?s).*[1-9].*");
                    break;
                case "count":
                    // Anything that is not an array counts as 0 rather than null.
                    output = output instanceof JSONArray ? ((JSONArray) output).length() : 0;
                    break;
                case "shortDate":
                    try {
                        // Reformats yyyyMMdd text to MM/dd/yyyy. On a parse failure, output keeps
                        // the original string. The next case does the same.
                        output = output instanceof String ? AppUtils.reformatDate("yyyyMMdd", "MM/dd/yyyy", String.valueOf(output)) : output;
                    }
                    catch (ParseException e) {
                        AppLogger.logError(e.getMessage());
                    }
                    break;
                case "YYYYMMDDtoShort":
                    try {
                        output = output instanceof String ? AppUtils.reformatDate("yyyyMMdd", "MM/dd/yyyy", String.valueOf(output)) : output;
                    }
                    catch (ParseException e) {
                        AppLogger.logError(e.getMessage());
                    }
                    break;
                case "intToPercent":
                    output = output instanceof String ? AppUtils.formatPercent(String.valueOf(output)) : output;
                    break;
                case "centsToDollars":
                    output = output instanceof String ? AppUtils.formatCurrency(String.valueOf(output)) : output;
                    break;
                case "absCentsToDollars":
                    // Removes every minus sign before currency formatting, so negative amounts
                    // display as their magnitude. abs below does the same without formatting.
                    output = output instanceof String ? AppUtils.formatCurrency(String.valueOf(output).replace("-","")) : output;
                    break;
                case "abs":
                    output = output instanceof String ? String.valueOf(output).replace("-","") : output;
                    break;
            }
        }
        return output;
    }

    public static boolean evaluateCondition(Object input) {
        return evaluateCondition(input, null);
    }

    /**
     * A null condition counts as true, so elements without one are shown. Booleans and strings
     * pass through parseBoolean, where only "true" in any case gives true. Condition objects hold
     * "op", "left" and "right". Both sides are resolved with Object.class, so whole-placeholder
     * values keep their type before String.valueOf, and a missing value becomes "null". Every
     * other input type gives false.
     */
    public static boolean evaluateCondition(Object input, JSONObject dataObject) {

        if (input == null) return true;

        if (input instanceof Boolean || input instanceof String) {
            return Boolean.parseBoolean(input.toString());
        }
        else if (input instanceof JSONObject) {

            try {

                final JSONObject condition = (JSONObject) input;

                String operator = condition.optString("op").toLowerCase();
                String left = String.valueOf(ParserUtility.resolveValue(condition.optString("left"), dataObject, Object.class));
                String right = String.valueOf(ParserUtility.resolveValue(condition.optString("right"), dataObject, Object.class));

                boolean status;

                switch (operator) {
                    case "==":
                    case "equal":
                        // Equality compares the two sides as text, ignoring case, so numbers with
                        // different formatting such as "1" and "1.0" are not equal.
                        status = left.equalsIgnoreCase(right);
                        break;
                    case ">":
                    case "greater":
                        // Numeric operators parse both sides as doubles. For example, left
                        // "<<balance>>" with balance "1500" against right "0" gives 1500.0 > 0.0,
                        // which is true. An unparsable side such as "null" throws
                        // NumberFormatException, and the condition ends up false.
                        status = Double.valueOf(left) > Double.valueOf(right);
                        break;
                    case ">=":
                    case "greaterorequal":
                        status = Double.valueOf(left) >= Double.valueOf(right);
                        break;
                    case "<":
                    case "less":
                        status = Double.valueOf(left) < Double.valueOf(right);
                        break;
                    case "<=":
                    case "lessorequal":
                        status = Double.valueOf(left) <= Double.valueOf(right);
                        break;
                    default:
                        // Unrecognized operators, including an absent "op" which reads as "", make
                        // the condition false.
                        return false;
                }

                return status;

            }
            catch (NumberFormatException e) {
                // Only number parsing failures are caught here and turned into false; other
                // exceptions propagate to the caller.
                AppLogger.logErrorWithTag(TAG, e.getMessage());
            }

        }

        return false;

    }

    /**
     * Selects which placeholder pattern resolveValue and extractPlaceholder use: all "<<...>>"
     * tokens, or only those under "screenParameters.".
     */
    public enum EvalType {
        Default, ScreenParameters
    }

}
