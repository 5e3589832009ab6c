/*
 * Sends a ServiceRequest through the shared Volley queue and reports to the request's callback in
 * the order onStart, then onSuccess2 or onFailure, then onFinish. execute either serves a cached
 * result or uses build to create a Volley request. The parseNetworkResponse overrides in that
 * request write the HTTP status into a one-element array, which the success listener reads to box
 * the status or to run convert on the body. Results can be stored in a static map keyed by URL and
 * shared by every instance, and keep then posts a delayed task on the main looper. Every access to
 * that map synchronizes on it.
 */
package com.dalvano.MobileBanking.Services.Utilities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dalvano.MobileBanking.Services.requests.BooleanRequest;
import com.dalvano.MobileBanking.Services.requests.JsonArrayRequest;
import com.dalvano.MobileBanking.Services.requests.JsonObjectRequest;
import com.dalvano.MobileBanking.Services.requests.StringRequest;
import com.dalvano.MobileBanking.Utilities.JsonConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs a ServiceRequest on the Volley queue and hands the result, converted to the request's
 * response class, to its callback. Integer means the HTTP status code; a JSON array becomes an
 * ArrayList of the response class. With useCache, a result is kept by URL for EXPIRY_MS.
 */
public class ExpiringCache<T> {

    /**
     * Sixty seconds, the delay passed to postDelayed in keep.
     */
    private static final long EXPIRY_MS = 60000;
    /**
     * Static, so one map is shared by all ExpiringCache instances; the keys are request URLs and
     * the values are converted results.
     */
    private static final Map<Object, Object> results = new HashMap<>();

    /**
     * Pairs a cache instance with the key it stored; keep fills one in for each stored result.
     */
    static class Entry {
        ExpiringCache cache;
        Object key;
    }

    /** Removes the result kept under key, unless it has been replaced since. */
    static void evict(ExpiringCache cache, Object key, Object value) {
        synchronized (results) {
            // Compares by reference, so a newer result stored under the same URL, even an equal
            // one, survives an eviction aimed at the older one.
            if (results.get(key) == value)
                results.remove(key);
        }
    }

    /**
     * ignoreCache skips the lookup, but with useCache still stores the fresh result. For example,
     * useCache true with ignoreCache true makes a network call and replaces the cached entry.
     */
    public void execute(Context context, final ServiceRequest request, final boolean useCache, boolean ignoreCache) {
        final ServiceCallback callback = request.getCallback();
        final Class responseClass = request.getResponseClass();
        final String url = request.getUrl();
        Object cached;
        synchronized (results) {
            cached = useCache && !ignoreCache ? results.get(url) : null;
        }
        // onStart fires on a cache hit too, so callers see the same start and finish pairing
        // either way.
        if (callback != null)
            callback.onStart();
        // A hit is delivered at once on the calling thread, and no network request is sent.
        if (cached != null) {
            deliver(callback, cached);
            return;
        }

        // A one-element array lets the anonymous request subclass write the status that the
        // listener reads later; Volley parses the response before it calls the listener.
        final int[] status = {0};
        // For an Integer response class the body is never converted, and the result is the status
        // code; a 204 reply, for example, becomes Integer 204.
        final boolean statusOnly = responseClass == Integer.class;
        Response.Listener<Object> listener = new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Object result;
                try {
                    // A RuntimeException thrown during conversion reaches onFailure with its
                    // message, so the callback still gets onFinish.
                    result = statusOnly ? Integer.valueOf(status[0]) : convert(response, responseClass);
                } catch (RuntimeException e) {
                    fail(callback, e.getMessage());
                    return;
                }
                // A null result is never stored, so the next call with the same URL goes back to
                // the network.
                if (useCache && result != null)
                    keep(url, result);
                deliver(callback, result);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The server's error reply tells why in its errorString; with no reply (a network failure) or no JSON
                // in it there is no message, and callers show their own for null.
                String message = null;
                try {
                    NetworkResponse reply = error.networkResponse;
                    message = reply == null ? null : new JSONObject(new String(reply.data, StandardCharsets.UTF_8)).optString("errorString", null);
                } catch (JSONException e) {
                    // not a JSON object
                }
                fail(callback, message);
            }
        };

        VolleyManager.getInstance(context).addToRequestQueue(build(request, listener, errorListener, status, statusOnly));
    }

    /**
     * Any value other than POST, PUT or DELETE becomes GET.
     */
    private static int method(ServiceRequest.RequestMethods method) {
        switch (method) {
            case POST: return Request.Method.POST;
            case PUT: return Request.Method.PUT;
            case DELETE: return Request.Method.DELETE;
            default: return Request.Method.GET;
        }
    }

    /** Each request records the status code; for an Integer result the body is not parsed. */
    private static Request build(ServiceRequest request, final Response.Listener listener, Response.ErrorListener errorListener, final int[] status, final boolean statusOnly) {
        int method = method(request.getRequestMethod());
        String url = request.getUrl();
        // A Boolean response class forces a BooleanRequest, whatever request type was set.
        ServiceRequest.RequestTypes type = request.getResponseClass() == Boolean.class ? ServiceRequest.RequestTypes.BooleanRequest : request.getRequestType();
        switch (type) {
            case BooleanRequest:
                // The object body is used if present, otherwise the array body, and either is sent
                // as text; with neither, the body is null.
                Object body = request.getBody() != null ? request.getBody() : request.getArrayBody();
                return new BooleanRequest(method, url, body == null ? null : body.toString(), listener, errorListener) {
                    @Override
                    protected Response<Boolean> parseNetworkResponse(NetworkResponse response) {
                        status[0] = response.statusCode;
                        // Returning success with a null value skips the parent's body parsing, so
                        // the body's content cannot make a status-only request fail.
                        return statusOnly ? Response.success((Boolean) null, HttpHeaderParser.parseCacheHeaders(response)) : super.parseNetworkResponse(response);
                    }
                };
            case StringRequest:
                return new StringRequest(method, url, listener, errorListener) {
                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        status[0] = response.statusCode;
                        return statusOnly ? Response.success((String) null, HttpHeaderParser.parseCacheHeaders(response)) : super.parseNetworkResponse(response);
                    }
                };
            case JSONArrayRequest:
                return new JsonArrayRequest(method, url, request.getArrayBody(), listener, errorListener) {
                    @Override
                    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                        status[0] = response.statusCode;
                        return statusOnly ? Response.success((JSONArray) null, HttpHeaderParser.parseCacheHeaders(response)) : super.parseNetworkResponse(response);
                    }
                };
            // Every other request type becomes a JsonObjectRequest that sends the object body.
            default:
                return new JsonObjectRequest(method, url, request.getBody(), listener, errorListener) {
                    @Override
                    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                        status[0] = response.statusCode;
                        return statusOnly ? Response.success((JSONObject) null, HttpHeaderParser.parseCacheHeaders(response)) : super.parseNetworkResponse(response);
                    }
                };
        }
    }

    /**
     * Checks in order: null input, or a response that already is responseClass, is returned as is;
     * a JSONArray becomes an ArrayList through Gson; a JSONObject goes to
     * JsonConverter.fromJsonObject; anything else, such as a String, is converted from its text.
     */
    private static Object convert(Object response, Class responseClass) {
        if (response == null || responseClass == null || responseClass.isInstance(response))
            return response;
        if (response instanceof JSONArray)
            return new Gson().fromJson(response.toString(), TypeToken.getParameterized(ArrayList.class, responseClass).getType());
        if (response instanceof JSONObject)
            return JsonConverter.fromJsonObject((JSONObject) response, responseClass);
        return JsonConverter.fromJson(response.toString(), responseClass);
    }

    /**
     * Stores the result first, then schedules a CachePutTask on the main looper with the entry and
     * this result, to run after EXPIRY_MS.
     */
    private void keep(Object url, Object result) {
        synchronized (results) {
            results.put(url, result);
        }
        Entry entry = new Entry();
        entry.cache = this;
        entry.key = url;
        new Handler(Looper.getMainLooper()).postDelayed(new CachePutTask(entry, 0, result), EXPIRY_MS);
    }

    /**
     * With no callback nothing is reported; otherwise onSuccess2 runs before onFinish.
     */
    private static void deliver(ServiceCallback callback, Object result) {
        if (callback == null)
            return;
        callback.onSuccess2(result);
        callback.onFinish();
    }

    /**
     * Mirrors deliver: with a null callback nothing happens, and otherwise onFailure runs before
     * onFinish.
     */
    private static void fail(ServiceCallback callback, String message) {
        if (callback == null)
            return;
        callback.onFailure(message);
        callback.onFinish();
    }
}
