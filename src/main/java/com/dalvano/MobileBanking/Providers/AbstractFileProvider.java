/*
 * Base content provider that describes single files to clients; insert, update and delete all
 * throw RuntimeException. query builds one row whose columns come from getDisplayName and
 * getFileSize, which subclasses may override. It then wraps that row in VirtualColumnCursor so
 * clients also see _data and mime_type columns.
 */
package com.dalvano.MobileBanking.Providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.net.URLConnection;

/**
 * Base ContentProvider that exposes single files; insert, update and delete are not supported.
 */
public abstract class AbstractFileProvider extends ContentProvider
{
    /** Default projection used when no columns are requested. */
    private static final String[] DEFAULT_PROJECTION = new String[] {
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE };

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        throw new RuntimeException("Operation not supported");
    }

    @Override
    public String getType(Uri uri)
    {
        // guessContentTypeFromName works from the end of the whole URI string and returns null
        // when the extension is not recognised.
        return URLConnection.guessContentTypeFromName(uri.toString());
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues)
    {
        throw new RuntimeException("Operation not supported");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder)
    {
        // A null projection, meaning all columns, yields display name and size.
        if (projection == null)
        {
            projection = DEFAULT_PROJECTION;
        }

        // Build and return a cursor for just the single requested entry
        MatrixCursor cursor = new MatrixCursor(projection, 1);

        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String col : projection)
        {
            if (OpenableColumns.DISPLAY_NAME.equals(col))
            {
                row.add(getDisplayName(uri));
            }
            else if (OpenableColumns.SIZE.equals(col))
            {
                row.add(getFileSize(uri));
            }
            else
            {
                // Unknown requested columns keep their position with a null value, so indices
                // match the projection.
                row.add(null);
            }
        }

        // No MIME type is passed, so the added mime_type column reads as null.
        return new VirtualColumnCursor(cursor);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        throw new RuntimeException("Operation not supported");
    }

    protected String getDisplayName(Uri uri)
    {
        return uri.getLastPathSegment();
    }

    /**
     * The default -1 means the size is unknown; query puts it in the SIZE column.
     */
    protected long getFileSize(Uri uri)
    {
        // Override this to return a file size.
        return -1;
    }
}
