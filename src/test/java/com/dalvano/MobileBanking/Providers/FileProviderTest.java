/*
 * Checks the app's FileProvider through the ContentResolver. A file written to the app's files
 * directory must read back byte for byte through FileProvider.CONTENT_URI. A ".." path that points
 * into shared preferences must be refused with SecurityException, and a name with no file behind
 * it must give FileNotFoundException.
 */
package com.dalvano.MobileBanking.Providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest
{
    @Test
    public void servesAFileFromTheAppFilesThroughTheManifestAuthority() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // The content only needs to be known bytes for the comparison; nothing here parses it as a
        // PDF.
        byte[] pdf = "%PDF-1.4 statement".getBytes(StandardCharsets.US_ASCII);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "statement.pdf")))
        {
            out.write(pdf);
        }

        ContentResolver resolver = context.getContentResolver();
        // The content URI is CONTENT_URI with the file name appended, and Robolectric routes it to
        // the provider registered in the manifest under that authority.
        try (InputStream in = resolver.openInputStream(Uri.withAppendedPath(FileProvider.CONTENT_URI, "statement.pdf")))
        {
            assertArrayEquals(pdf, in.readAllBytes());
        }
    }

    @Test
    public void refusesPathsOutsideTheFilesAndMissingFiles()
    {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        // Uri.parse keeps the "../" segment as written, so the provider receives the escaping path
        // as it is.
        assertThrows(SecurityException.class,
                () -> resolver.openInputStream(Uri.parse("content://org.jhfcu.MobileBanking.files/../shared_prefs/x.xml")));
        assertThrows(FileNotFoundException.class,
                () -> resolver.openInputStream(Uri.withAppendedPath(FileProvider.CONTENT_URI, "missing.pdf")));
    }
}
