/*
 * Downloads one URL with HTTP GET on a background thread into a uniquely named PDF in the app's
 * internal files directory, and passes lifecycle and progress events to an optional listener.
 * execute must get exactly the URL and a file name prefix. doInBackground hands them to
 * downloadToFile, which records the target in outputFile before any network work, so onCancelled
 * can delete a partial file. A 301, 302 or 303 response is followed once by hand, with the
 * Set-Cookie header sent on as a Cookie. Failure gives a null result, which reaches onComplete;
 * cancellation reaches onCancel instead.
 */
package com.dalvano.MobileBanking.Loaders;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.jhfcu.MobileBanking.R;

/**
 * Performs the background download for a single file.
 * Takes a URL argument and a filename prefix argument, appends a UUID to the file name, and downloads the file as a PDF to the app's internal storage.
 */
public class PdfDownloader extends AsyncTask<String, Integer, File>
{
    // region Private Properties
    private Context context;
    /**
     * Set by downloadToFile before the request and read by onCancelled on the main thread, so the
     * file of a cancelled download is removed.
     */
    private File outputFile;
    /**
     * May be null; every callback checks it before use.
     */
    private IPdfDownloaderListener listener;
    // endregion

    // region Events
    public interface IPdfDownloaderListener
    {
        void onStart();
        /**
         * Receives the saved file, or null when an IOException occurred or an unchunked response
         * had no positive Content-Length.
         */
        void onComplete(File file);
        /**
         * Values are hundredths of a percent, from 0 to 10000; a chunked response only ever
         * reports 0.
         */
        void onProgress(Integer ... progress);
        void onCancel();
    }
    // endregion

    public PdfDownloader(Context context, IPdfDownloaderListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Throws IllegalArgumentException unless exactly two arguments are given, URL first and prefix
     * second.
     */
    @Override
    public final File doInBackground(String... args)
    {
        if (args.length != 2)
        {
            throw new IllegalArgumentException("Both [0]URL and [1]filename prefix must be supplied parameters.");
        }
        else
        {
            return this.downloadToFile(args[0], args[1]);
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancellation, so whatever the worker
     * wrote so far is deleted here.
     */
    @Override
    public final void onCancelled()
    {
        if(this.outputFile != null)
        {
            this.outputFile.delete();
        }

        if(this.listener != null)
        {
            this.listener.onCancel();
        }
    }

    @Override
    protected void onPreExecute()
    {
        if(this.listener != null)
        {
            this.listener.onStart();
        }
    }

    @Override
    public final void onPostExecute(File file)
    {
        if(this.listener != null)
        {
            this.listener.onComplete(file);
        }
    }

    @Override
    protected void onProgressUpdate(Integer ... progress)
    {
        if(this.listener != null)
        {
            this.listener.onProgress(progress);
        }
    }

    /**
     * Example: the prefix "statement" becomes "statement" plus a random UUID plus ".pdf", so
     * repeated downloads with one prefix get distinct names.
     */
    private File downloadToFile(String fileURL, String fileName)
    {
        // Generate the output file name
        fileName += UUID.randomUUID().toString() + ".pdf";
        this.outputFile = new File(this.context.getFilesDir(), fileName);
        HttpURLConnection connection = null;
        FileOutputStream outputStream = null;

        try
        {
            URL url = new URL(fileURL);
            connection = (HttpURLConnection)url.openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(this.context.getResources().getInteger(R.integer.Config_WebServiceConnectTimeout));
            connection.setReadTimeout(this.context.getResources().getInteger(R.integer.Config_WebServiceSocketReadTimeout));
            connection.setRequestMethod("GET");
            int responseCode = connection.getResponseCode();

            // Always check HTTP response code first
            if (responseCode != HttpURLConnection.HTTP_OK)
            {
                // Only 301, 302 and 303 are followed, for one hop. Other non-200 codes fall
                // through to the read below, where getInputStream throws IOException for error
                // statuses and control goes to the catch.
                boolean redirect = false;

                // Check if the URL is being redirected
                if(responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER)
                {
                    redirect = true;
                }

                if (redirect)
                {
                    // Redirect URL from "Location" response header
                    String newURL = connection.getHeaderField("Location");

                    // Get cookie if redirected
                    String cookies = connection.getHeaderField("Set-Cookie");

                    // Open new connection
                    connection = (HttpURLConnection) new URL(newURL).openConnection();
                    // Only the cookies are carried over to the redirected connection.
                    connection.setRequestProperty("Cookie", cookies);
                }
            }

            // openFileOutput writes into the same files directory that outputFile points at, using
            // only its name; MODE_PRIVATE limits access to this app.
            outputStream = this.context.openFileOutput(this.outputFile.getName(), Context.MODE_PRIVATE);

            // opens input stream from the HTTP connection
            InputStream inputStream;

            String header = connection.getHeaderField("Transfer-Encoding");
            // A chunked response carries no length, so no progress share can be computed. The
            // whole body is buffered in memory by copyStream and written in one call.
            if(header != null && header.equalsIgnoreCase("chunked"))
            {
                int progress = 0;
                this.publishProgress(progress);
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                inputStream = connection.getInputStream();
                copyStream(inputStream, byteStream, 1024);
                outputStream.write(byteStream.toByteArray());
                outputStream.close();
                inputStream.close();
                connection.disconnect();
            }
            else
            {
                inputStream = connection.getInputStream();

                // reads the response into the output file, reporting progress in hundredths of a percent
                int bytesRead;
                int progress = 0;
                byte[] buffer = new byte[4096];
                int fileLength = connection.getContentLength();

                // getContentLength returns -1 when the length is unknown. A non-positive length
                // ends the download with null and removes the empty file just created.
                if(fileLength <= 0)
                {
                    outputStream.close();
                    inputStream.close();
                    connection.disconnect();
                    this.outputFile.delete();
                    return null;
                }

                while ((bytesRead = inputStream.read(buffer)) > 0)
                {
                    outputStream.write(buffer, 0, bytesRead);

                    if(fileLength > 0)
                    {
                        // Example: with fileLength 8192, a 4096-byte read adds (4096 / 8192) *
                        // 10000 = 5000. Each share is truncated to an int, so the running sum can
                        // end a little below 10000.
                        progress += ((int)((bytesRead / (double)fileLength) * 10000));
                        this.publishProgress(progress);

                        // On cancellation the loop stops and the partial file is returned, and
                        // onCancelled then deletes it.
                        if(this.isCancelled())
                        {
                            break;
                        }
                    }
                }

                // Reports completion explicitly, because truncated shares can leave the total
                // short of 10000.
                this.publishProgress(10000);
                outputStream.flush();
                outputStream.close();
                connection.disconnect();
                inputStream.close();
            }
        }
        catch(IOException ex)
        {
            // On an I/O failure, resources are released, the partial file is deleted and null is
            // returned. A failure while closing is ignored so the cleanup continues.
            if(outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch(IOException closeEx)
                {
                }
            }
            if(connection != null)
            {
                connection.disconnect();
            }
            this.outputFile.delete();
            return null;
        }

        return this.outputFile;
    }

    /**
     * Copies until read returns -1 at end of stream; the caller closes both streams.
     */
    private void copyStream(InputStream input, OutputStream output, int bufferSize) throws IOException
    {
        byte[] buf = new byte[bufferSize];

        while (true)
        {
            int count = input.read(buf);
            if (count < 0)
            {
                break;
            }
            output.write(buf, 0, count);
        }
    }
}
