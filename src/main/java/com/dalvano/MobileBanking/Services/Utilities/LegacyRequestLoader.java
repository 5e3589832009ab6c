/*
 * Sends a Request to the web service on an AsyncTask and relays the Reply to a ServiceCallback on
 * the main thread. load takes the callback out of its weak reference, calls onStart, and starts a
 * task that copies that callback. The task sends through WebServiceClient and turns any exception
 * into a Reply with Status 0 and an error message. It then pads its run out to the minimum delay.
 * onPostExecute resets the shared request, flag and delay. It then reports failure for a null
 * reply or a non-empty ErrorMessage, success otherwise, and onFinish.
 */
package com.dalvano.MobileBanking.Services.Utilities;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.WebServiceClient;

import java.lang.ref.WeakReference;

@Deprecated
public class LegacyRequestLoader {

    /**
     * A single instance created lazily by getInstance and kept for the life of the process.
     */
    private static LegacyRequestLoader instance;
    /**
     * Callback of the latest load. Each task copies it when created, so a later load does not
     * redirect an earlier task's reply.
     */
    private ServiceCallback callback;
    private Request request;
    /**
     * Minimum total run time in milliseconds. The background step reads it when it runs, and reset
     * sets it back to 0 after each reply.
     */
    private long minDelayMs;
    private boolean loading;

    private LegacyRequestLoader() {
    }

    /**
     * The context parameter is not used; every call returns the same instance.
     */
    public static LegacyRequestLoader getInstance(Context contextParam) {
        if (instance == null) {
            instance = new LegacyRequestLoader();
        }
        return instance;
    }


    private class RequestTask extends AsyncTask<Request, Void, Reply> {
        private long startTime;
        // The callback of the load that started this task, so that a reply reaches the caller that
        // asked even while other requests are under way.
        private final ServiceCallback callback = LegacyRequestLoader.this.callback;

        @Override
        protected Reply doInBackground(Request... params) {

            Reply reply = null;

            // Only a single request is sent. Otherwise reply stays null, which deliverReply
            // reports as onFailure(null).
            if (params != null && params.length == 1) {
                try {
                    WebServiceClient client = new WebServiceClient();
                    reply = client.send(params[0]);
                } catch (Exception e) {
                    AppLogger.logException(e);

                    // Status 0 plus the exception's message, or the shared unknown-error text when
                    // there is no message, so the caller sees a failure.
                    reply = new Reply();
                    reply.Status = 0;

                    if (e.getLocalizedMessage() != null && !e.getLocalizedMessage().isEmpty()) {
                        reply.ErrorMessage = e.getLocalizedMessage();
                    } else {
                        reply.ErrorMessage = StringResource.CommonError_UnknownError.getResourceValue();
                    }
                }
            }

            // Wait out the rest of the minimum delay, if one was set
            if (minDelayMs > 0) {
                // For example, with a 1500 ms minimum and a send that took 400 ms since
                // onPreExecute, the thread sleeps another 1100 ms. A send slower than the minimum
                // gets no extra wait.
                long delay = minDelayMs - (System.currentTimeMillis() - startTime);
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            return reply;
        }

        @Override
        public void onPreExecute() {
            // The start time is taken on the main thread before the background step begins, so the
            // delay covers the whole run.
            startTime = System.currentTimeMillis();
        }

        @Override
        protected final void onPostExecute(Reply result) {
            finish(result, callback);
        }
    }

    private void finish(Reply result, ServiceCallback callback) {
        // Reset runs before delivery, so a new load started from inside the callback keeps its
        // request and delay instead of having them cleared.
        reset();
        deliverReply(result, callback);
    }

    private void deliverReply(Reply result, ServiceCallback callback) {
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onFailure(null);
        } else {

            // Check errors and relay messages..
            if (result.ErrorMessage != null && result.ErrorMessage.length() > 0) {
                // Turn &cr; markers into line breaks
                result.ErrorMessage = result.ErrorMessage.replace("&cr;",
                        "\n");
                // Status is not checked: a non-empty ErrorMessage alone decides failure, with any
                // &cr; markers already turned into line breaks.
                callback.onFailure(result.ErrorMessage);
            } else {
                callback.onSuccess2(result);
            }
        }

        callback.onFinish();
    }

    /**
     * Sets the shared minimum delay before loading; it stays in force until a reply resets it to
     * 0.
     */
    public final void loadWithDelay(Request request, WeakReference<ServiceCallback> callback, long delayMS) {
        this.minDelayMs = delayMS;
        load(request, callback);
    }

    public final void load(Request request, WeakReference<ServiceCallback> callback) {

        this.request = request;
        // If the referent has already been collected, this gives null: the request is still sent,
        // but no callback is told.
        this.callback = callback.get();

        this.loading = true;

        if (this.callback != null)
            this.callback.onStart();

        // Each call starts a new task, which keeps this call's callback.
        new RequestTask().execute(this.request);
    }

    private void reset(){
        loading = false;
        request = null;
        minDelayMs = 0;
    }
}
