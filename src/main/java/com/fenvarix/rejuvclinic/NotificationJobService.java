/*
 * Handles incoming Google Cloud Messaging intents as queued background work. Callers hand an
 * intent to enqueueWork, and onHandleWork turns only regular data messages that carry extras into
 * a notification through Globals.generateNotification; other message types are logged and dropped.
 */
package com.fenvarix.rejuvclinic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.utilslib.Utils;

public class NotificationJobService extends JobIntentService {
    /**
     * JobIntentService expects one fixed job ID for all work enqueued to the same class.
     */
    static final int JOB_ID = 1000;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, NotificationJobService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        Utils.log(this, "GCMIntentService received message type : " + messageType);
        // Empty extras mean there is no payload, so no notification is built.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Log.d("TAG", "onHandleWork: NOTIFI");
                Globals.generateNotification(this, intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
