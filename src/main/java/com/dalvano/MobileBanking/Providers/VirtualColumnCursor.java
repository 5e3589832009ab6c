/*
 * Wraps a cursor and appends a virtual column after the real ones for each of _data and mime_type
 * that it lacks. Each index field holds -1 when the wrapped cursor already has that column, and
 * otherwise the appended position. The overrides answer for virtual columns themselves and pass
 * other indices to the wrapped cursor. _data always reads null, and mime_type reads the value
 * given at construction.
 */
package com.dalvano.MobileBanking.Providers;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.provider.MediaStore;

import java.util.Arrays;

/**
 * Wraps a Cursor to add virtual _data and mime_type columns, since some android.database.Cursor
 * implementations do not provide the _data field that applications are mainly trying to gain access to.
 */
public class VirtualColumnCursor extends CursorWrapper
{
    /**
     * -1 when the wrapped cursor has _data, which makes hasDataColumn true; otherwise the first
     * index past the real columns.
     */
    final int dataColumnIndex;
    /**
     * Same convention for mime_type, placed after _data when both are virtual. Example: a
     * two-column cursor gets _data at 2 and mime_type at 3, while a three-column cursor that has
     * _data gets mime_type at 3.
     */
    final int mimeColumnIndex;
    private final String mimeType;

    public VirtualColumnCursor(Cursor cursor)
    {
        // No MIME type is given, so mime_type reads null.
        this(cursor, null);
    }

    public VirtualColumnCursor(Cursor cursor, String mimeType)
    {
        super(cursor);

        if (cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA) >= 0)
        {
            dataColumnIndex = -1;
        }
        else
        {
            // Read from the wrapped cursor, so it counts only the real columns.
            dataColumnIndex = cursor.getColumnCount();
        }

        if (cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE) >= 0)
        {
            mimeColumnIndex = -1;
        }
        else
        {
            if (dataColumnIndex == -1)
            {
                mimeColumnIndex = cursor.getColumnCount();
            }
            else
            {
                mimeColumnIndex = dataColumnIndex + 1;
            }
        }

        this.mimeType = mimeType;
    }

    private boolean hasDataColumn()
    {
        return dataColumnIndex == -1;
    }

    private boolean hasMimeColumn()
    {
        return mimeColumnIndex == -1;
    }

    @Override
    public int getColumnCount()
    {
        // Adds one for each virtual column; the two-column example gives 4.
        int columnCount = super.getColumnCount();
        if (!hasDataColumn())
        {
            columnCount++;
        }

        if (!hasMimeColumn())
        {
            columnCount++;
        }

        return columnCount;
    }

    @Override
    public int getColumnIndex(String columnName)
    {
        // Virtual names are matched ignoring case before the wrapped lookup is tried.
        if (!hasDataColumn() && MediaStore.Files.FileColumns.DATA.equalsIgnoreCase(columnName))
        {
            return dataColumnIndex;
        } else if (!hasMimeColumn() && MediaStore.Files.FileColumns.MIME_TYPE.equalsIgnoreCase(columnName))
        {
            return mimeColumnIndex;
        }
        return super.getColumnIndex(columnName);
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        if (columnIndex == dataColumnIndex)
        {
            return MediaStore.Files.FileColumns.DATA;
        } else if (columnIndex == mimeColumnIndex)
        {
            return MediaStore.Files.FileColumns.MIME_TYPE;
        }
        return super.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames()
    {
        if (hasDataColumn() && hasMimeColumn())
        {
            return super.getColumnNames();
        }
        String[] sourceColumns = super.getColumnNames();
        // copyOf pads the real names with nulls up to the full count, and the virtual names then
        // fill their slots.
        String[] result = Arrays.copyOf(sourceColumns, getColumnCount());
        if (!hasDataColumn())
        {
            result[dataColumnIndex] = MediaStore.Files.FileColumns.DATA;
        }
        if (!hasMimeColumn())
        {
            result[mimeColumnIndex] = MediaStore.Files.FileColumns.MIME_TYPE;
        }
        return result;
    }

    @Override
    public String getString(int columnIndex)
    {
        if (!hasDataColumn() && columnIndex == dataColumnIndex)
        {
            return null;
        } else if (!hasMimeColumn() && columnIndex == mimeColumnIndex)
        {
            return mimeType;
        }
        return super.getString(columnIndex);
    }

    @Override
    public int getType(int columnIndex)
    {
        // Both virtual columns report string type, even when their value is null.
        if (!hasDataColumn() && columnIndex == dataColumnIndex)
        {
            return Cursor.FIELD_TYPE_STRING;
        } else if (!hasMimeColumn() && columnIndex == mimeColumnIndex)
        {
            return Cursor.FIELD_TYPE_STRING;
        }
        return super.getType(columnIndex);
    }

    @Override
    public boolean isNull(int columnIndex)
    {
        // The virtual _data column is always null; mime_type is null unless a value was given.
        if (!hasDataColumn() && columnIndex == dataColumnIndex)
        {
            return true;
        } else if (!hasMimeColumn() && columnIndex == mimeColumnIndex)
        {
            return mimeType == null;
        }
        return super.isNull(columnIndex);
    }

    @Override
    public long getLong(int columnIndex)
    {
        // Virtual columns hold no numeric value.
        if ((!hasDataColumn() && columnIndex == dataColumnIndex)
                || (!hasMimeColumn() && columnIndex == mimeColumnIndex))
        {
            return 0L;
        }
        return super.getLong(columnIndex);
    }
}
