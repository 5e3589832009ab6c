/*
 * Lazily builds one Volley RequestQueue on the first getInstance call and starts it. The queue
 * caches responses on disk in a volley folder under the app cache directory and sends requests
 * through HttpURLConnection. Requests added afterwards all go to that shared queue, and getCache
 * exposes its disk cache.
 */
package com.dalvano.MobileBanking.Services.Utilities;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleyManager {
    private static volatile VolleyManager instance;
    private static RequestQueue requestQueue;
    private VolleyManager() {
    }


    public static synchronized VolleyManager getInstance(Context context){
        if(instance == null){
            instance = new VolleyManager();
            // What Volley.newRequestQueue builds on API 9+, without touching its Apache HTTP branch.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            // Starting the queue launches Volley's dispatcher threads; requests added before this
            // would not be processed.
            requestQueue.start();
        }
        return instance;
    }

    /**
     * getInstance must have run first; until then the static queue is null.
     */
    public <T> void addToRequestQueue(Request<T> req){
        requestQueue.add(req);
    }

    public Cache getCache(){
        return requestQueue.getCache();
    }

}
