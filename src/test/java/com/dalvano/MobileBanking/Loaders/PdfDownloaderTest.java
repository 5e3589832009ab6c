/*
 * Downloads a PDF from a local BankServer through PdfDownloader and waits for its completion
 * callback. It then reads the saved file back through the app's FileProvider and checks its header
 * and MIME type.
 */
package com.dalvano.MobileBanking.Loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.dalvano.MobileBanking.Providers.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BankServer;

@RunWith(RobolectricTestRunner.class)
public class PdfDownloaderTest
{
    @Test
    public void savesAServerPdfThatTheFileProviderServes() throws Exception
    {
        BankServer server = BankServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous listener hand the file back, as locals it
        // captures must stay effectively final.
        File[] saved = new File[1];
        PdfDownloader downloader = new PdfDownloader(context, new PdfDownloader.IPdfDownloaderListener()
        {
            public void onStart() {}
            public void onComplete(File file) { saved[0] = file; }
            public void onProgress(Integer... progress) {}
            public void onCancel() {}
        });

        downloader.execute(server.url() + "files/estatements.pdf", "statement");
        // Up to 1000 rounds of idling the main looper, which delivers the listener's callbacks,
        // and sleeping 10 ms: about ten seconds at most.
        for (int i = 0; i < 1000 && saved[0] == null; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop();

        // The second execute argument shows up as the saved file name's prefix, with a .pdf
        // ending.
        assertTrue(saved[0].getName().startsWith("statement") && saved[0].getName().endsWith(".pdf"));
        Uri uri = Uri.withAppendedPath(FileProvider.CONTENT_URI, saved[0].getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri))
        {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.US_ASCII).startsWith("%PDF-1.4"));
        }
        assertEquals("application/pdf", context.getContentResolver().getType(uri));
    }
}
