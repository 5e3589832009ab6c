package com.dalvano.MobileBanking.JsonObjects;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Orders payments newest first, using SentOn or, when that is null or empty, DeliverBy, parsed as
 * MM/dd/yyyy.
 */
final class BillPayerDateComparator
        implements Comparator<BillPayerPaymentDetails>
{
    @Override
    public int compare(BillPayerPaymentDetails a, BillPayerPaymentDetails b)
    {
        try
        {
            String aDate = a.SentOn != null && !a.SentOn.isEmpty() ? a.SentOn : a.DeliverBy;
            String bDate = b.SentOn != null && !b.SentOn.isEmpty() ? b.SentOn : b.DeliverBy;

            {
                DateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
                Date date1 = aDate != null && !aDate.isEmpty() ? format.parse(aDate, new ParsePosition(0)) : null;
                Date date2 = bDate != null && !bDate.isEmpty() ? format.parse(bDate, new ParsePosition(0)) : null;
                if (date1 == null || date2 == null)
                {
                    // A missing or unparseable date sorts after any valid one; two such entries are equal.
                    return date1 == null ? (date2 == null ? 0 : 1) : -1;
                }
                long time1 = date1.getTime();
                long time2 = date2.getTime();
                // The comparison is reversed so a later date sorts before an earlier one. An earlier
                // date falls through to 1.
                if (time1 > time2)
                {
                    return -1;
                }
                else if (time1 == time2)
                {
                    return 0;
                }
            }
        }
        catch (Exception e)
        {
            AppLogger.logError(e.getMessage());
        }

        return 1;
    }
}
