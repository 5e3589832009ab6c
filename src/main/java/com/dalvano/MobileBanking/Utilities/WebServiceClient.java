/*
 * Sends one Request to the web service as a URL-encoded JSON POST body and returns the Reply from
 * the response's root object. Headers and timeouts come from AppConfig, so AppConfig.initialize
 * must have run first; otherwise the user agent is null and both timeouts are 0, which
 * HttpURLConnection treats as no timeout. Failures surface as IOException or
 * IllegalStateException. Before returning, the reply is post-processed by reflection, so callers
 * see its arrays already trimmed.
 */
package com.dalvano.MobileBanking.Utilities;

import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.JsonObjects.Root;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

@Deprecated
public class WebServiceClient {
    private HttpURLConnection connection;

    public WebServiceClient() {

    }

    @SuppressWarnings("ThrowFromFinallyBlock")
    public final Reply send(Request request) throws IOException {
        BufferedReader in = null;
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        // Cleanup in the finally block is only for failed requests
        boolean completed = false;
        Reply resp;
        // The connection is an instance field, reset here and shared by every send on the same
        // client.
        connection = null;

        try {
            // This MalformedURLException is an IOException, so the catch below rethrows it
            // unchanged, since no connection exists yet.
            if (request.getWebServiceUrl() == null)
                throw new MalformedURLException("Web Service URL not set.");

            URL url = new URL(request.getWebServiceUrl() + "");
            connection = (HttpURLConnection)url.openConnection();

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("User-Agent", AppConfig.userAgent);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setReadTimeout(AppConfig.readTimeoutMs);

            // A non-zero per-request timeout wins: 5000 gives a 5000 ms connect timeout, while 0
            // falls back to the configured default. The read timeout always comes from the
            // default.
            if (request.getTimeout() != 0)
                connection.setConnectTimeout(request.getTimeout());
            else
                connection.setConnectTimeout(AppConfig.connectTimeoutMs);

            String payload = "";
            Gson gson = new GsonBuilder().create();
            Root root = new Root();
            root.Request = request;
            // The body is the encoded JSON of a Root wrapping the request, with no form field name
            // in front of it.
            payload += URLEncoder.encode(gson.toJson(root), "UTF-8");

            // Setting content-length as the fixed-length streaming mode to prevent loading payload into the device's memory
            connection.setFixedLengthStreamingMode(payload.getBytes().length);
            outputStream = new BufferedOutputStream(connection.getOutputStream());
            // The declared length and the written bytes both come from getBytes on the same
            // string, so the fixed length matches what is sent.
            outputStream.write(payload.getBytes());
            outputStream.flush();
            // For an HTTP error status, getInputStream throws IOException, which leads to the
            // response-message branch.
            inputStream = new BufferedInputStream(connection.getInputStream());
            in = new BufferedReader(new InputStreamReader(inputStream));
            Root responseRoot = gson.fromJson(in, Root.class);
            // An empty body parses to null; these IllegalStateExceptions are not caught below and
            // reach the caller after the finally cleanup.
            if (responseRoot == null) {
                throw new IllegalStateException("No reply received from server.");
            }
            else if (responseRoot.Reply == null) {
                throw new IllegalStateException("No reply element received from server.");
            }
            resp = responseRoot.Reply;
            completed = true;
        } catch (JsonSyntaxException ex) {
            throw new IllegalStateException("Invalid response received from the server.");
        } catch (IOException ex) {
            // Prefer the server's response message over the raw I/O error.
            if (connection != null && connection.getResponseMessage() != null && !connection.getResponseMessage().isEmpty())
                throw new IllegalStateException(connection.getResponseMessage());
            else
                throw ex;
        } finally {
            if (!completed) {
                try {
                    if (outputStream != null) outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // An IOException from these closes leaves the finally block and replaces any
                // exception already propagating; the annotation on send silences that warning.
                if (inputStream != null) inputStream.close();
                if (in != null) in.close();
                if (connection != null) connection.disconnect();
            }
        }

        // On success, completed is true, so the finally block did nothing and the resources are
        // released here; connection is known to be non-null at this point.
        try {
            if (outputStream != null) outputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        if (inputStream != null) inputStream.close();
        if (in != null) in.close();
        connection.disconnect();

        unwrapJsonObjects(resp);
        return resp;
    }

    private void unwrapJsonObjects(Object reply) {
        // Drops the last element of every non-empty public array field and recurses into
        // the remaining elements and into nested JsonObjects fields.

        if (reply == null) return;

        Class<?> replyClass = reply.getClass();
        // Only fields declared on the object's own class are visited, not inherited ones; reading
        // a field that is not accessible throws, and the catch skips it.
        Field fields[] = replyClass.getDeclaredFields();
        for (Field field : fields) {
            try {
                Object fieldValue = field.get(reply);
                if (fieldValue != null && (field.getModifiers() & Modifier.PUBLIC) != 0) {
                    String canonicalName = fieldValue.getClass().getCanonicalName();

                    if (fieldValue.getClass().isArray() && Array.getLength(fieldValue) > 0) {
                        // For an array of 3 the copy holds the first 2, an array of 1 becomes
                        // empty, and empty arrays are left as they are.
                        Object obj = Array.newInstance(fieldValue.getClass().getComponentType(), Array.getLength(fieldValue) - 1);

                        for (int index = 0; index < ((Object[])obj).length; ++index) {
                            Array.set(obj, index, Array.get(fieldValue, index));
                            unwrapJsonObjects(Array.get(obj, index));
                        }

                        field.set(reply, obj);
                    }
                    else if (canonicalName != null && canonicalName.contains(".JsonObjects.")) {
                        unwrapJsonObjects(fieldValue);
                    }
                }
            } catch (IllegalArgumentException | IllegalAccessException ex) {
                continue;
            }
        }
    }
}
