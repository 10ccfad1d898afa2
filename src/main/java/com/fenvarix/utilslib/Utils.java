package com.fenvarix.utilslib;

import android.util.Log;

/**
 * The one logger of the app and its libraries.
 */
public final class Utils {

    private Utils() {
    }

    /** Logs the message at debug level, tagged with the caller's class name (or the caller, if a String). */
    public static void log(Object caller, String message) {
        Log.d(caller instanceof String ? (String) caller : caller.getClass().getSimpleName(), message);
    }
}
