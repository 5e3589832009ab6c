/*
 * Helpers over org.json objects: dotted-path lookup in two variants, string reads run through
 * ParserUtility.resolveValue, shallow merge and copy, and recursive equality of objects and
 * arrays. findValue and findValueStrict walk nested objects one path segment at a time by
 * recursing on the rest of the path. isJsonEqual and isJsonArrayEqual call each other to compare
 * nested values.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtility {

    /**
     * When nothing matches, this returns the JSONObject it was handed at that level rather than
     * null. For example, findValue({"a":{"x":1}}, "a.b") returns the inner object {"x":1}.
     */
    public static Object findValue(JSONObject json, String path) {
        Object value = json;

        // Direct key?
        if (json.has(path)) {
            return json.opt(path);
        }

        // A limit of 2 splits only at the first dot, so "a.b.c" becomes "a" and "b.c", and the
        // remainder is resolved by recursion.
        String[] keys = path.split("\\.", 2);
        if (keys.length > 1) {
            String parentKey = keys[0];
            String childKey = keys[1];
            if (json.has(parentKey)) {
                JSONObject child = json.optJSONObject(parentKey);
                // If the parent key holds something other than an object, such as a string or
                // array, the search stops and returns the current object.
                return child != null ? findValue(child, childKey) : value;
            } else if (json.has(childKey)) {
                return json.opt(childKey);
            }
        }
        return value;
    }

    // Resolves the value and prefixes it with "#" when it has none
    public static String getFragmentString(JSONObject json, String key) {
        // isNull is true for both a missing key and JSONObject.NULL, so either one gives null.
        if (json != null && !json.isNull(key)) {
            String fragment = ParserUtility.resolveValue(json.optString(key, null), String.class);
            if (fragment != null && !fragment.isEmpty()) {
                // The "#" prefix is added only when the resolved text has no "#" anywhere in it,
                // so "a#b" is returned unchanged.
                return !fragment.contains("#") ? "#".concat(fragment) : fragment;
            }
        }
        return null;
    }

    public static String getString(JSONObject json, String key) {
        if (json != null && !json.isNull(key)) {
            return ParserUtility.resolveValue(json.optString(key, null), String.class);
        }
        return null;
    }

    /**
     * Unlike findValue, there is no fallback to the bare child key and no partial result. Any
     * missing or non-object segment gives null.
     */
    public static Object findValueStrict(JSONObject json, String path) {
        // Direct key?
        if (json.has(path)) {
            return json.opt(path);
        }

        String[] keys = path.split("\\.", 2);
        if (keys.length > 1) {
            String parentKey = keys[0];
            String childKey = keys[1];
            if (json.has(parentKey)) {
                JSONObject child = json.optJSONObject(parentKey);
                if (child != null) {
                    return findValueStrict(child, childKey);
                }
            }
        }
        return null;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) throws JSONException {
        // With a null json2, json1 is returned as the same instance rather than a copy.
        if (json2 != null) {
            JSONObject merged = new JSONObject();
            // json2 is copied in second, so on a shared key its value overwrites json1's. For
            // example, {"a":1,"b":2} merged with {"b":3} gives {"a":1,"b":3}.
            for (JSONObject obj : new JSONObject[]{json1, json2}) {
                Iterator<?> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    merged.put(key, obj.get(key));
                }
            }
            return merged;
        }
        return json1;
    }

    /**
     * Only top-level keys are copied. Nested JSONObject and JSONArray values are the same
     * instances as in the source, so changing them affects both.
     */
    public static JSONObject copyJson(JSONObject obj) throws JSONException {
        if (obj != null) {
            JSONObject copy = new JSONObject();
            Iterator<?> keys = obj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                copy.put(key, obj.opt(key));
            }
            return copy;
        }
        return null;
    }

    public static boolean isJsonEqual(JSONObject json, JSONObject otherJson) {
        if (json == null || otherJson == null) { //Edge case: check references to obj
            return json == otherJson; //If both are null, return true
        }
        // Because the sizes match, checking every key of json is enough; a key missing from
        // otherJson shows up as a null from opt below.
        if (json.length() != otherJson.length()) {
            return false;
        }
        Iterator<String> itr = json.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            Object value = json.opt(key);
            Object valueInOtherJson = otherJson.opt(key);

            if (value instanceof JSONObject && valueInOtherJson instanceof JSONObject) {
                if (!isJsonEqual((JSONObject) value, (JSONObject) valueInOtherJson)) {
                    return false;
                }
            } else if (value instanceof JSONArray && valueInOtherJson instanceof JSONArray) {
                if (!isJsonArrayEqual((JSONArray) value, (JSONArray) valueInOtherJson)) {
                    return false;
                }
            } else if (value == null || valueInOtherJson == null) {
                if (value != null || valueInOtherJson != null) {
                    return false;
                }
            } else if (value.hashCode() != valueInOtherJson.hashCode() && !value.equals(valueInOtherJson)) {
                return false;
            }
        }

        return true;
    }

    public static boolean isJsonArrayEqual(JSONArray array, JSONArray otherArray) {
        if (array == null || otherArray == null) { //Edge case: check references to obj
            return array == otherArray; //If both are null, return true
        }
        // Elements are compared pairwise by index, so the same values in a different order are not
        // equal.
        if (array.length() == otherArray.length()) {

            for (int index = 0; index < array.length(); index++) {
                Object value = array.opt(index);
                Object valueInOtherJson = otherArray.opt(index);

                if (value instanceof JSONObject && valueInOtherJson instanceof JSONObject) {
                    if (!isJsonEqual((JSONObject) value, (JSONObject) valueInOtherJson)) {
                        return false;
                    }
                } else if (value instanceof JSONArray && valueInOtherJson instanceof JSONArray) {
                    if (!isJsonArrayEqual((JSONArray) value, (JSONArray) valueInOtherJson)) {
                        return false;
                    }
                } else if (value == null || valueInOtherJson == null) {
                    if (value != null || valueInOtherJson != null) {
                        return false;
                    }
                } else if (value.hashCode() != valueInOtherJson.hashCode() && !value.equals(valueInOtherJson)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
