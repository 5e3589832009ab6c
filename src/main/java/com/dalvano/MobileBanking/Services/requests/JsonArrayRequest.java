/*
 * Volley array request that sends the app's User-agent as its only header and, unlike its base
 * class, reports an empty reply body as success with a null array.
 */
package com.dalvano.MobileBanking.Services.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends com.android.volley.toolbox.JsonArrayRequest {
    public JsonArrayRequest(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response)  {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // An empty body passes null to the success listener, so listeners must handle null
            // instead of an empty array.
            if (jsonString.length() == 0)
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            else {
                return Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (UnsupportedEncodingException | JSONException e) {
            // An unsupported charset and malformed JSON both end in a ParseError for the error
            // listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("User-agent", AppConfig.userAgent);
        return headers;
    }
}
