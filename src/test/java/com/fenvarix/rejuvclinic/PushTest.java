/*
 * Robolectric tests for push handling. A GCM data message goes from the broadcast receiver to
 * NotificationJobService, which posts a notification titled by the selected salon and shows a
 * toast. Other message types post nothing. GCMIntentService sends a new registration id to the
 * clinic server and keeps it locally. The job service is driven directly through onHandleWork, so
 * scheduling is checked in only one test.
 */
package com.fenvarix.rejuvclinic;

import static com.fenvarix.rejuvclinic.ClinicTestSupport.startClinic;
import static com.estimote.CloudTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import clinicserver.ClinicServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Notifications posted by the job service are read back through this manager's shadow.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** The job service handles a message as JobScheduler would run it. */
    private static void handle(Intent message) {
        // Creates the service and calls onHandleWork directly, so the work runs at once without
        // waiting on JobScheduler.
        Robolectric.buildService(NotificationJobService.class).create().get().onHandleWork(message);
    }

    @Test
    public void aDataMessageIsNotifiedAndShownInTheApp() {
        // The salon selected here supplies the notification's title.
        Globals.selectSalon(app, 0);
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "20% off facials today");
        // GCM delivers the message: the receiver hands it to the job service (JobIntentService keeps the first
        // JobScheduler it met, so this is the one test that goes through the receiver)
        new GCMBroadcastReceiver().onReceive(app, message);
        // The receiver must have enqueued work under the service's JOB_ID and class; that job is
        // not run, so handle runs the same intent next.
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> job.getId() == NotificationJobService.JOB_ID
                        && job.getService().getClassName().equals(NotificationJobService.class.getName())));
        handle(message);

        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("20% off facials today", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Maple Studio Uptown", posted.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent opens Messages.
        assertEquals(Messages.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // The toast appears asynchronously, hence the wait.
        waitUntil(() -> "20% off facials today".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void otherMessageTypesAreOnlyLogged() {
        // A deleted_messages notice carries no message extra, and no notification is posted for
        // it.
        handle(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "deleted_messages")
                .putExtra("total_deleted", 3));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void registrationStoresTheTokenOnTheServer() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (ClinicServer clinic = startClinic("{\"salons\": [{\"id\": \"uptown\"}]}")) {
            Globals.selectSalon(app, 0);
            // startCommand delivers the REGISTRATION intent the way the system would.
            Robolectric.buildService(GCMIntentService.class,
                    new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "device-9"))
                    .create().startCommand(0, 1);
            // The upload runs in the background; the server's token map then links the
            // registration id to the selected salon's id.
            waitUntil(() -> !clinic.tokens().isEmpty());
            assertEquals(Map.of("device-9", "uptown"), clinic.tokens());
            assertEquals("device-9", GCMRegistrar.getRegistrationId(app));
        }
    }
}
