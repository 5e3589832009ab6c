/*
 * Runs one web-service request at a time on a background AsyncTask through one shared instance,
 * hands the Reply to a listener and can show a progress dialog meanwhile. execute2 stores the
 * context, listener and message and starts the task. detach and attach let a screen leave and
 * return, and a reply that arrives while detached is held until the next attach. finish clears the
 * state once the reply is delivered.
 */
package com.dalvano.MobileBanking.Utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import java.lang.ref.WeakReference;

/**
 * Executes asynchronous requests and retains the result in a shared instance. This will retain
 * the response even if the ActivityFlow that originated the request is no longer active.
 */
@Deprecated
public class JsonRequester {
    /**
     * True while a screen is attached; onPostExecute reads it to choose between delivering the
     * reply and holding it.
     */
    private boolean active;
    private Context context;
    private ProgressDialog progressDialog;
    private Reply reply;
    private Request request;
    private volatile static JsonRequester instance;
    private String progressMessage;
    private long minDurationMs;
    /**
     * Set by execute2 and cleared by reset, so it stays true from the start of a request until its
     * reply is delivered, including while the reply is held.
     */
    private boolean inProgress;
    private IJsonRequestListener listener;

    public interface IJsonRequestListener {
        void onReply(Reply reply);
    }

    private class RequestTask extends AsyncTask<Request, Void, Reply> {
        private long startTime;

        @Override
        protected Reply doInBackground(Request... input) {
            Reply reply = null;
            // Only a single request is sent; with none or several, the listener receives a null
            // reply.
            if (input != null && input.length == 1) {
                try {
                    WebServiceClient webServiceClient = new WebServiceClient();
                    reply = webServiceClient.send(input[0]);
                } catch (Exception e) {
                    AppLogger.logException(e);
                    // A failure becomes a reply with Status 0 and the exception's message, or a
                    // generic message when it has none, so the listener gets a reply instead of an
                    // exception.
                    reply = new Reply();
                    reply.Status = 0;
                    if (e.getLocalizedMessage() != null && !e.getLocalizedMessage().isEmpty())
                        reply.ErrorMessage = e.getLocalizedMessage();
                    else
                        reply.ErrorMessage = StringResource.CommonError_UnknownError.getResourceValue();
                }
            }
            // Pads fast requests to a minimum duration: with a 1500 ms minimum and a 400 ms
            // request, the thread sleeps another 1100 ms.
            if (minDurationMs > 0) {
                long duration = System.currentTimeMillis() - startTime;
                long delta = minDurationMs - duration;
                if (delta > 0) {
                    try {
                        Thread.sleep(delta);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return reply;
        }

        @Override
        public void onPreExecute() {
            startTime = System.currentTimeMillis();
        }

        @Override
        protected final void onPostExecute(Reply reply) {
            // Runs on the main thread; while detached, the reply is kept in the field for attach
            // to deliver.
            if (active)
                finish(reply);
            else
                JsonRequester.this.reply = reply;
        }
    }

    private JsonRequester() {
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showProgress() {
        if (progressMessage != null &&
                ((progressDialog == null) || (!progressDialog.isShowing()))) {
            progressDialog = ProgressDialog.show(context, null, progressMessage, true, false);
        }
    }

    private void reset() {
        inProgress = false;
        active = false;
        request = null;
        reply = null;
        progressMessage = null;
        minDurationMs = 0;
    }

    public final void detach() {
        dismissProgress();
        active = false;
    }

    /**
     * The progress dialog reappears only while progressMessage is still set; reset clears it once
     * a reply is delivered. A request still under way takes the caller's context, so the dialog
     * goes on the screen that attaches.
     */
    public final void attach(Context context) {
        if (inProgress)
            this.context = context;
        showProgress();
        active = true;
        if (reply != null) {
            finish(reply);
        }
    }

    public static JsonRequester getInstance() {
        if (instance == null) {
            instance = new JsonRequester();
        }
        return instance;
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    private void deliverReply(Reply reply)
    {
        if (reply != null &&
                reply.ErrorMessage != null &&
                reply.ErrorMessage.length() > 0)
        {
            // The marker "&cr;" in error text is turned into a newline before delivery.
            reply.ErrorMessage = reply.ErrorMessage.replace("&cr;", "\n");
        }

        listener.onReply(reply);
    }

    public final void execute2(Context context, Request request, WeakReference<IJsonRequestListener> listener, String progressMessage) {
        this.context = context;
        this.request = request;
        // The listener is read from the weak reference once and held strongly until finish clears
        // it; deliverReply calls it with no null check, so it must still exist here.
        this.listener = listener.get();
        this.progressMessage = progressMessage;
        active = true;
        inProgress = true;
        showProgress();
        new RequestTask().execute(this.request);
    }

    private void finish(Reply reply) {
        // reset runs before the listener is called, so a listener that starts another request from
        // onReply sets inProgress again, and the check below then keeps that request's context and
        // listener.
        reset();
        deliverReply(reply);
        dismissProgress();
        if (!inProgress) {
            context = null;
            listener = null;
            progressDialog = null;
        }
    }
}
