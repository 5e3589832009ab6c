/*
 * Volley object request that sends only the app's User-agent header and reads replies leniently: a
 * 304 reply becomes an empty JSONObject, an empty body becomes null, and any other body must parse
 * as a JSON object.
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

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response)  {
        //Check for no-data 304 responses
        if (response.statusCode == 304) {
            return Response.success(new JSONObject(), HttpHeaderParser.parseCacheHeaders(response));
        }
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // An empty body with any other status yields null, so listeners must handle both an
            // empty object and null.
            if (jsonString.length() == 0)
            {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }
            else {
                return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (UnsupportedEncodingException | JSONException e) {
            // An unsupported charset and malformed JSON, including a body holding a JSON array,
            // both become a ParseError for the error listener.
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
