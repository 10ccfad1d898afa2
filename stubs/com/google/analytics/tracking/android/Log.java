/*
 * Stand-in for Google Analytics' logger (an analytics service, not served): its debug lines go to the
 * platform log; nothing is sent.
 */
package com.google.analytics.tracking.android;

public final class Log {

    private Log() {
    }

    public static void d(String message) {
        android.util.Log.d("GAV2", message);
    }
}
