/*
 * Volley string request whose only change is to send the app's User-agent as its sole header;
 * parsing and delivery are the base class's.
 */
package com.dalvano.MobileBanking.Services.requests;

import com.android.volley.Response;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class StringRequest extends com.android.volley.toolbox.StringRequest {
    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("User-agent", AppConfig.userAgent);
        return headers;
    }
}
