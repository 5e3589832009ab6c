/*
 * Keeps a map of named text resources and looks them up by lowercased id, expanding escaped
 * newlines and filling {token} placeholders with caller values. Keys must be lowercase to be
 * found, which optimize ensures, so call it after setResources or addResources. The whole map
 * crosses a Parcel as one map.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringResources implements Parcelable {
    private static final String TOKEN_PLACEHOLDER = "token";

    private HashMap<String, String> resources;

    private String formatStringResource(String format, String[] args) {
        String token = "\\{((" + TOKEN_PLACEHOLDER + ")+?)\\}";
        Matcher m = Pattern.compile(token).matcher(format);
        StringBuffer result = new StringBuffer();
        // Each match is replaced by the next argument in order until either the matches or the
        // arguments run out. For example, "Pay {token} by {token}" with ["5"] gives "Pay 5 by
        // {token}". Appending each argument after an empty replacement keeps $ and \ literal, and
        // a null argument becomes "null".
        for (int i = 0; m.find() && i < args.length; i++) {
            String replace = args[i] != null ? args[i] : "null";
            m.appendReplacement(result, "");
            result.append(replace);
        }
        m.appendTail(result);

        return result.toString();
    }

    public void addResources(HashMap<String, String> values) {
        // Null or empty input changes nothing. With no current entries the given map is adopted by
        // reference; otherwise its entries overwrite entries with the same key.
        if (values != null && values.size() > 0) {
            if (resources != null && resources.size() > 0)
                resources.putAll(values);
            else
                resources = values;
        }
    }

    public HashMap<String, String> getResources() { return resources == null ? new HashMap<String, String>() : resources; }

    public final String getStringResource(StringResource id, String[] values) { return getStringResource(id.toString(), values); }

    /**
     * Converts all of the element keys to lowercase format so that they match the lowercase
     * lookups done by getStringResource.
     */
    public void optimize() {
        if (resources != null) {
            HashMap<String, String> lowercased = new HashMap<>();
            // Keys that differ only in case collapse to one entry, and which value survives
            // depends on HashMap iteration order.
            for (Map.Entry<String, String> item : resources.entrySet())
                lowercased.put(item.getKey().toLowerCase(), item.getValue());
            resources = lowercased;
        }
    }

    public void setResources(HashMap<String, String> values) { resources = values; }

    public final String getStringResource(String id, String[] values) {
        try {
            // A null map or null id throws NullPointerException, which the catch turns into the
            // Undefined marker text; a missing key returns "".
            String result = resources.get(id.toLowerCase());
            if (result != null && !result.isEmpty()) {
                // Turns the two-character sequence backslash-n in stored text into a real line
                // break.
                result = result.replace("\\n", "\n");
                return values == null || values.length <= 0 ? result : formatStringResource(result, values);
            }
            return result == null ? "" : result;
        }
        catch (NullPointerException | IllegalArgumentException e) {
            return StringResource.Undefined.toString();
        }
    }

    //region Parcelable
    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) { dest.writeMap(this.resources); }

    public static final Creator<StringResources> CREATOR = new StringResourcesCreator();

    public StringResources() {}

    @SuppressWarnings("unchecked")
    StringResources(Parcel obj) {
        this.resources = new HashMap<>();
        obj.readMap(this.resources, HashMap.class.getClassLoader());
    }
    //endregion
}
