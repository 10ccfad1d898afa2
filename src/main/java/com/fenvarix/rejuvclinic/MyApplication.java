/*
 * Sets up process-wide state at startup: it keeps the application context, applies stored settings
 * through Globals, builds the single Volley request queue and starts Crashlytics crash reporting.
 * Other classes reach the context and the queue through the static getters, which return null
 * until onCreate has run.
 */
package com.fenvarix.rejuvclinic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.estimote.sdk.BeaconManager;
import com.fenvarix.rejuvclinic.constants.Globals;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends MultiDexApplication {

    private static Context appContext;
    private static RequestQueue requestQueue;

    private static BeaconManager beaconManager;

    AlertDialog alertDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The current salon and the clinic server's address come from the stored settings.
        Globals.applySettings(this);
        requestQueue = Volley.newRequestQueue(this);
        Fabric.with(this, new Crashlytics());

        // From Android O, receivers declared in the manifest no longer get most implicit
        // broadcasts, so the push broadcast receiver is registered in code for the life of the
        // process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter filter = new IntentFilter("com.fenvarix.rejuvclinic.pushpops");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            registerReceiver(new BroadcastPushPops(), filter);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }


}
