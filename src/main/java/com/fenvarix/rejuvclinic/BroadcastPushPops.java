package com.fenvarix.rejuvclinic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows a pushed message in the app when the pushpops broadcast comes; its text is the "message" extra.
 */
public class BroadcastPushPops extends BroadcastReceiver {

    public static final String ACTION = "com.fenvarix.rejuvclinic.pushpops";

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
