/*
 * Holds what is needed to send one HTTP request: the URL, method, request type, JSON object or
 * array body, response class, and the callback to report to. The constructor loads AppConfig from
 * the context and resolves the URL. Everything else is filled in through setters and read back
 * through getters by the code that sends the request. Paths beginning with api/ are joined to the
 * configured web service base URL; any other string is kept exactly as given.
 */
package com.dalvano.MobileBanking.Services.Utilities;

import android.content.Context;

import com.dalvano.MobileBanking.Utilities.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceRequest<T> {

    public ServiceRequest(Context context, String url, ServiceCallback callback){
        // This must come before resolveUrl, which reads AppConfig.webServiceUrl.
        AppConfig.initialize(context);

        //Set the request url;
        this.url = resolveUrl(url);

        //Set the callback;
        this.callback = callback;
    }

    public enum RequestMethods {
        POST,
        GET,
        PUT,
        DELETE
    }

    public enum RequestTypes {
        BooleanRequest,
        StringRequest,
        JSONObjectRequest,
        JSONArrayRequest
    }

    private JSONObject body;
    private JSONArray arrayBody;
    private ServiceCallback callback;
    private Class<T> responseClass;
    private RequestMethods requestMethod;
    private RequestTypes requestType;
    private String url;

    public void setArrayBody(JSONArray body){
        this.arrayBody = body;
    }
    public void setBody(JSONObject body){
        this.body = body;
    }
    public void setRequestMethod(RequestMethods methods){
        this.requestMethod = methods;
    }
    public void setRequestType(RequestTypes requestType){
        this.requestType = requestType;
    }

    public void setResponseClass(Class<T> value){
        this.responseClass = value;
    }

    public Class<T> getResponseClass(){
        return this.responseClass;
    }

    public RequestTypes getRequestType(){
        return this.requestType;
    }

    public ServiceCallback getCallback(){
        return this.callback;
    }

    public JSONObject getBody(){
        return this.body;
    }

    public JSONArray getArrayBody(){
        return this.arrayBody;
    }

    public RequestMethods getRequestMethod(){
        return this.requestMethod;
    }

    public String getUrl(){
        return this.url;
    }
    private String resolveUrl(String relativePath){
        String baseUrl = relativePath;
        // Only strings starting with api/ are rewritten; full URLs and other paths are returned
        // unchanged.
        if(baseUrl.startsWith("api/")){
            baseUrl = AppConfig.webServiceUrl;
            if(baseUrl != null){
                // Adds a missing slash between base and path; for example, base svc and path api/x
                // give svc/api/x, not svcapi/x.
                if(!baseUrl.endsWith("/"))
                    baseUrl += "/";
                if(relativePath.startsWith("/"))
                    relativePath = relativePath.substring(1);
            }
            return baseUrl += relativePath;
        }
        return baseUrl;
    }

}
