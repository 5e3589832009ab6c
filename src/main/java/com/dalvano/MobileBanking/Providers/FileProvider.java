/*
 * Serves files from the app's internal files directory to other apps by content URI, resolving the
 * URI path under getFilesDir. openFile makes both paths canonical, rejects any path that resolves
 * outside that directory, and opens only existing files, with flags mapped from the standard mode
 * strings. getFileSize supplies the SIZE column of the base class's query.
 */
package com.dalvano.MobileBanking.Providers;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * ContentProvider that offers access to files located in the app's internal file storage
 */
public class FileProvider extends AbstractFileProvider
{
    public static final Uri CONTENT_URI = Uri.parse("content://org.jhfcu.MobileBanking.files/");

    @Override
    protected long getFileSize(Uri uri)
    {
        Context context = getContext();
        if (context != null)
        {
            // The URI path is appended under the files directory; File.length gives 0 for a
            // missing file.
            File baseFile = new File(getContext().getFilesDir(), uri.getPath());
            return baseFile.length();
        }

        // Without a context the size is 0, not the base class's -1.
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String fileMode) throws FileNotFoundException
    {
        Context context = getContext();
        if (context != null)
        {
            File baseFile;
            File file;
            try
            {
                // Canonical paths resolve ".." segments before the root check
                baseFile = context.getFilesDir().getCanonicalFile();
                file = new File(baseFile, uri.getPath()).getCanonicalFile();
            }
            catch (IOException e)
            {
                throw new FileNotFoundException(uri.getPath());
            }
            // Accepts the base directory itself or anything below it. Adding the separator stops a
            // sibling whose name only begins with the base name, such as "files2" beside "files",
            // from passing. Example: the path "/../shared_prefs/x.xml" resolves outside the base
            // and raises SecurityException.
            if (!file.getPath().equals(baseFile.getPath())
                    && !file.getPath().startsWith(baseFile.getPath() + File.separator))
            {
                // Attempted to jump beyond the base path
                throw new SecurityException("Resolved path jumped beyond root");
            }
            // A missing file, like a null context, ends in the FileNotFoundException below.
            if (file.exists())
            {
                int fileModeFlags = parseFileMode(fileMode);
                return ParcelFileDescriptor.open(file, fileModeFlags);
            }
        }

        throw new FileNotFoundException(uri.getPath());
    }

    /**
     * Maps "r", "w" or "wt", "wa", "rw" and "rwt" to ParcelFileDescriptor flags. Every write mode
     * adds MODE_CREATE, and "w", "wt" and "rwt" also truncate. Any other string, including null,
     * throws IllegalArgumentException.
     */
    private static int parseFileMode(String mode) throws IllegalArgumentException
    {
        if ("r".equals(mode))
        {
            return ParcelFileDescriptor.MODE_READ_ONLY;
        } else if ("w".equals(mode) || "wt".equals(mode))
        {
            return ParcelFileDescriptor.MODE_WRITE_ONLY
                    | ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE;
        } else if ("wa".equals(mode))
        {
            return ParcelFileDescriptor.MODE_WRITE_ONLY
                    | ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_APPEND;
        } else if ("rw".equals(mode))
        {
            return ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE;
        } else if ("rwt".equals(mode))
        {
            return ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE;
        } else
        {
            throw new IllegalArgumentException("Bad mode '" + mode + "'");
        }
    }

    @Override
    public boolean onCreate()
    {
        // Nothing is set up here; getContext is called on each request.
        return true;
    }
}
