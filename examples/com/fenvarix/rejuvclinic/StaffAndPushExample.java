package com.fenvarix.rejuvclinic;

import static com.estimote.CloudTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.google.android.gcm.GCMRegistrar;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import clinicserver.ClinicServer;

/**
 * The staff profile and push messages: Staff2 with a staff member, GCM's registration reaching the clinic
 * stand-in, and a pushed message notified and shown in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffAndPushExample {

    @Test
    public void run() throws Exception {
        try (ClinicServer clinic = ClinicServer.start(Paths.get("examples/clinic.json"))) {
            Application app = RuntimeEnvironment.getApplication();
            Globals.setServerUrl(app, clinic.baseUrl());
            Globals.selectSalon(app, 0);
            Robolectric.setupContentProvider(PicassoProvider.class, "com.fenvarix.rejuvclinic.com.squareup.picasso");

            Staff2Obj rosa = new Staff2Obj(new JSONObject("{\"staff_id\": \"s7\", \"name\": \"Rosa Diaz\","
                    + "\"designation\": \"Esthetician\", \"description\": \"<i>Ten</i> years of facials\","
                    + "\"product1_name\": \"Vitamin C serum\", \"requestApptType\": \"3\", \"gallery_url\": \"\"}"));
            Staff2 profile = Robolectric.buildActivity(Staff2.class,
                    new Intent(app, Staff2.class).putExtra("staff2Obj", rosa)).setup().get();
            System.out.println("staff:    " + text(profile, R.id.staff_name) + ", " + text(profile, R.id.staff_title)
                    + "; " + text(profile, R.id.shours) + ": " + text(profile, R.id.days).replace('\n', ' '));
            System.out.println("request:  " + ((Button) profile.findViewById(R.id.request_appt)).getText());
            profile.findViewById(R.id.call).performClick();
            System.out.println("call:     " + shadowOf(app).getNextStartedActivity().getDataString());

            Robolectric.buildService(GCMIntentService.class, new Intent("com.google.android.c2dm.intent.REGISTRATION")
                    .putExtra("registration_id", "device-token")).create().startCommand(0, 1);
            waitUntil(() -> !clinic.tokens().isEmpty());
            System.out.println("token:    " + GCMRegistrar.getRegistrationId(app) + " kept by the clinic: " + clinic.tokens());

            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Book today, get 20% off");
            new GCMBroadcastReceiver().onReceive(app, push);
            Robolectric.buildService(NotificationJobService.class).create().get().onHandleWork(push);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("notified: " + shadowOf(app.getSystemService(NotificationManager.class))
                    .getAllNotifications().get(0).extras.getString("android.text"));
            System.out.println("shown:    " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String text(Staff2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
