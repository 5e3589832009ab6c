/*
 * Converts between arbitrary objects, org.json types and JSON text by serializing through a
 * default Gson instance built on every call. The org.json methods pass through values that already
 * have the target type and otherwise parse Gson's output. A mismatch, such as a plain object given
 * to toJsonArray, therefore throws JSONException.
 */
package com.dalvano.MobileBanking.Utilities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter
{
    public static JSONArray toJsonArray(Object obj) throws JSONException {
        if (obj instanceof JSONArray)
            return (JSONArray) obj;

        Gson gson = new GsonBuilder().create();
        return new JSONArray(gson.toJson(obj));
    }

    public static JSONObject toJsonObject(Object obj) throws JSONException {
        if (obj instanceof JSONObject)
            return (JSONObject) obj;

        Gson gson = new GsonBuilder().create();
        return new JSONObject(gson.toJson(obj));
    }

    public static String toJsonString(Object obj) {
        // Only JSONObject skips Gson; any other value, including a JSONArray, is serialized by
        // Gson.
        if (obj instanceof JSONObject) {
            return obj.toString();
        }
        else {
            Gson gson = new GsonBuilder().create();
            return gson.toJson(obj);
        }
    }

    public static <T> T fromJsonObject(JSONObject obj, Class<T> type) {
        Gson gson = new GsonBuilder().create();
        // Round-trips through text, so the JSONObject's keys must match the field names of the
        // target class.
        return gson.fromJson(obj.toString(), type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, type);
    }
}
