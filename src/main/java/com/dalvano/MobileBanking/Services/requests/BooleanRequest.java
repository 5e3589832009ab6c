/*
 * Sends a caller-supplied string as a UTF-8 JSON body and turns the reply body into a Boolean.
 * Volley calls getHeaders, getBodyContentType and getBody to build the request,
 * parseNetworkResponse on a worker thread, then deliverResponse or deliverError to pass the
 * outcome to the two listeners kept from the constructor.
 */
package com.dalvano.MobileBanking.Services.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

//Custom volley request that sends a JSON body and parses a boolean reply.
public class BooleanRequest extends Request<Boolean> {
    /**
     * contentType advertises the same charset that getBody() uses to encode the body, so the two must
     * change together.
     */
    private final String charset = "utf-8";
    private final String contentType = String.format("application/json; charset=%s", charset);

    private final Response.Listener<Boolean> successListener;
    private final Response.ErrorListener errorListener;
    private final String requestBody;

    /**
     * The error listener goes both to the base class and to a field, because deliverError below is
     * overridden to call the field directly.
     */
    public BooleanRequest(int method, String url, String requestBody, Response.Listener<Boolean> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.successListener = listener;
        this.errorListener = errorListener;
        this.requestBody = requestBody;
    }

    //region Overrides

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Returns the error unchanged, so the error listener sees Volley's original error object.
        super.parseNetworkError(volleyError);
        return volleyError;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Builds a new map holding only the User-agent header, so that is the only header this
        // request adds.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("User-agent", AppConfig.userAgent);
        return headers;
    }

    @Override
    protected Response<Boolean> parseNetworkResponse(NetworkResponse response) {
        Boolean retVal;
        try {
            // Boolean.valueOf gives true only for the text "true" in any letter case; "1", "
            // true", an empty body or any other text all give false rather than an error.
            retVal = Boolean.valueOf(new String(response.data, HttpHeaderParser.parseCharset(response.headers)));
        } catch (UnsupportedEncodingException e) {
            // If the reply names a charset Java does not support, the bytes are decoded with the
            // platform default instead.
            retVal = Boolean.valueOf(new String(response.data));
        }

        return Response.success(retVal, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body makes the request go out without content.
            return requestBody == null ? null : requestBody.getBytes(charset);

        } catch (UnsupportedEncodingException uee) {
            VolleyLog.d("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, charset);
            return null;
        }
    }

    @Override
    protected void deliverResponse(Boolean response) {
        successListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    //endregion
}
