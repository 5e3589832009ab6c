/*
 * Runnable that builds a text description of a scheduled transfer's recurrence and reports it
 * through the callback. Occurrence definitions are read once from a bundled JSON file into a
 * static cache on ScheduledTransferDescriberUtility that all tasks share. When both the cache and
 * the recurrence built from the transfer exist, the text goes to callback.onError. Otherwise, or
 * when reading fails, onComplete is called with no text.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.content.Context;

import com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.io.IOException;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;

final class ScheduledTransferDescribeTask implements Runnable {

    final Context context;
    final CNScheduledTransfer transfer;
    final ScheduledTransferDescriberUtility.Callback callback;

    ScheduledTransferDescribeTask(Context context, CNScheduledTransfer transfer, ScheduledTransferDescriberUtility.Callback callback) {
        this.context = context;
        this.transfer = transfer;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The file is loaded only when the cache is still null. If the read returns null, the
            // next task tries again.
            if (ScheduledTransferDescriberUtility.occurrenceCache == null) {
                ScheduledTransferDescriberUtility.occurrenceCache = BundleLoader.readJson(context, context.getString(R.string.FilePath_ScheduledTransferOccurrences));
            }

            JSONArray occurrence = ScheduledTransferDescriberUtility.buildRecurrence(transfer);
            if (ScheduledTransferDescriberUtility.occurrenceCache != null && occurrence != null) {
                final String occurrenceDescription = ScheduledTransferDescriberUtility.buildOccurrenceText(ScheduledTransferDescriberUtility.occurrenceCache, occurrence, null);
                if (callback != null) {
                    callback.onError(occurrenceDescription);
                }
            } else {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        } catch (IOException | JSONException e) {
            AppLogger.logErrorWithTag(ScheduledTransferDescriberUtility.logTag, e.getMessage());
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
