/*
 * Stand-in for Crashlytics (a crash reporting service, not served): a plain kit that, once Fabric starts it,
 * logs every uncaught crash of the app before the platform's own handler runs. Nothing is sent anywhere.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    @Override
    protected void onStart(Context context) {
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            Log.e("Crashlytics", "crash in " + context.getPackageName() + " on " + thread.getName(), crash);
            if (platform != null) {
                platform.uncaughtException(thread, crash);
            }
        });
    }
}
