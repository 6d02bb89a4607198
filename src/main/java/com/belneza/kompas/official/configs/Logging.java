/*
 * Thin wrapper over android.util.Log that chooses the log level from an int code, appends the
 * exception's message and class name to the text, and uses a default tag when the given tag is
 * blank. getLogName maps the same codes to lowercase names.
 */
package com.belneza.kompas.official.configs;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Logging {

    public static final int LOG_DEBUG    = 0;
    public static final int LOG_ERROR    = 1;
    public static final int LOG_INFO     = 2;
    public static final int LOG_VERBOSE  = 3;
    public static final int LOG_WARN     = 4;

    public static final String LOG_DEBUG_NAME    = "debug";
    public static final String LOG_ERROR_NAME    = "error";
    public static final String LOG_INFO_NAME     = "info";
    public static final String LOG_VERBOSE_NAME  = "verbose";
    public static final String LOG_WARN_NAME     = "warn";

    /**
     * Kept only in source; it marks parameters meant to hold one of the LOG_* codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogType {}

    /**
     * Unknown codes, such as 7 or -1, return debug, so callers always get a name back.
     */
    public static String getLogName(@LogType int logType) {
        switch (logType) {
            case LOG_DEBUG:
                return LOG_DEBUG_NAME;
            case LOG_ERROR:
                return LOG_ERROR_NAME;
            case LOG_INFO:
                return LOG_INFO_NAME;
            case LOG_VERBOSE:
                return LOG_VERBOSE_NAME;
            case LOG_WARN:
                return LOG_WARN_NAME;
            default:
                return LOG_DEBUG_NAME;
        }
    }

    public static void setLog (@LogType int logType, String logTag, String logText, Exception e) {
        // With an exception whose message is "timeout" and whose class is java.io.IOException, the
        // suffix becomes "timeout AT java.io.IOException". A null message is printed as null.
        String additionalText = ( e == null ) ? "" : e.getMessage() + " AT " + e.getClass().getName();

        // A null tag throws here. A blank or all-space tag is replaced with the package name.
        if(logTag.trim().equals("")){
            logTag = "com.belneza.kompas.official";
        }
        // Unlike getLogName, an unknown code here logs nothing at all.
        switch (logType) {
            case LOG_DEBUG:
                try {
                    // The text and the suffix are joined by CRLF, so an entry without an exception
                    // ends in an empty line.
                    Log.d(logTag, logText + "\r\n" + additionalText);
                } catch (Exception ex) {
                    // Any Exception thrown by Log is caught and logged under a fixed tag instead,
                    // so it never reaches the caller.
                    String errorText = "Exception Logging";
                    Log.e("Logging:", (ex.getMessage() != null) ? ex.getMessage() : errorText);
                }
                break;
            case LOG_ERROR:
                try {
                    Log.e(logTag, logText + "\r\n" + additionalText);
                } catch (Exception ex) {
                    String errorText = "Exception Logging";
                    Log.e("Logging:", (ex.getMessage() != null) ? ex.getMessage() : errorText);
                }
                break;
            case LOG_INFO:
                try {
                    Log.i(logTag, logText + "\r\n" + additionalText);
                } catch (Exception ex) {
                    String errorText = "Exception Logging";
                    Log.e("Logging:", (ex.getMessage() != null) ? ex.getMessage() : errorText);
                }
                break;
            case LOG_VERBOSE:
                try {
                    Log.v(logTag, logText + "\r\n" + additionalText);
                } catch (Exception ex) {
                    String errorText = "Exception Logging";
                    Log.e("Logging:", (ex.getMessage() != null) ? ex.getMessage() : errorText);
                }
                break;
            case LOG_WARN:
                try {
                    Log.w(logTag, logText + "\r\n" + additionalText);
                } catch (Exception ex) {
                    String errorText = "Exception Logging";
                    Log.e("Logging:", (ex.getMessage() != null) ? ex.getMessage() : errorText);
                }
                break;
            default:
                break;
        }
    }
}
