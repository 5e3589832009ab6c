/*
 * Wraps Android logging so that every message is dropped unless AppConfig.loggingEnabled is set,
 * and the tagged variants fold the tag into the message text.
 */
package com.dalvano.MobileBanking.Utilities;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppLogger{

    public static void logException(Exception ex) {
        if(!AppConfig.loggingEnabled) return;

        // Renders the full stack trace, including causes, into one string that is logged as a
        // single error entry.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        logError(sw.toString());
    }

    public static void logError(String msg){
        if(!AppConfig.loggingEnabled) return;
        if (msg != null && !msg.isEmpty()) {
            Log.e("AcmeMobileBanking", msg);
        }
    }

    public static void logError(String tag, String msg){
        logErrorWithTag(tag, msg);
    }

    public static void logErrorWithTag(String tag, String msg){
        // For tag "Net" and message "down" this logs "::Net::down"; the prefix keeps the text
        // non-empty, so the empty check never drops a tagged message.
        logError("::" + tag + "::" + msg);
    }
    public static void logDebugWithTag(String tag, String msg){
        logDebug("::" + tag + "::" + msg);
    }

    public static void logDebug(String msg){
        if(!AppConfig.loggingEnabled) return;
        Log.d("AcmeMobileBanking", msg);
    }
}
