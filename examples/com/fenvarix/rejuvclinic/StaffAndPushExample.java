/*
 * Follows a visit from the map through the first salon's staff and on to push messages, all
 * against one local ClinicServer from examples/clinic.json. The run moves through SpaHome, Hours,
 * the team list, a staff profile, Reservation and Settings, waiting at each step for data, a
 * dialog or the server's record. It then drives GCM by hand. A REGISTRATION intent is started on
 * GCMIntentService. A RECEIVE intent is handed to GCMBroadcastReceiver and to
 * NotificationJobService, and the main looper is idled before the notification and toast are read.
 */
package com.fenvarix.rejuvclinic;

import static com.estimote.CloudTestSupport.waitUntil;
import static com.fenvarix.rejuvclinic.ClinicTestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import clinicserver.ClinicServer;

/**
 * The staff profile and push messages: from the map to the first salon's home, Hours' our team, its staff list
 * and a staff member's profile (Staff2), a request for an appointment through Reservation, then Settings saved
 * with the request's email; GCM's registration reaching the clinic stand-in, and a pushed message notified and
 * shown in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffAndPushExample {

    @Test
    public void run() throws Exception {
        try (ClinicServer clinic = ClinicServer.start(Paths.get("examples/clinic.json"))) {
            Application app = RuntimeEnvironment.getApplication();
            Globals.setServerUrl(app, clinic.baseUrl());
            // Picasso takes its context from PicassoProvider, so the provider is set up under the
            // app-prefixed authority before the first activity is created.
            Robolectric.setupContentProvider(PicassoProvider.class, "com.fenvarix.rejuvclinic.com.squareup.picasso");

            GoogleMap map = ((MapFragment) Robolectric.setupActivity(MapHome.class).getFragmentManager()
                    .findFragmentById(R.id.map)).getMap();
            map.tapMarker(map.getMarkers().get(0));
            map.tapInfoWindow(map.getMarkers().get(0));
            SpaHome home = next();
            waitUntil(() -> !Globals.staff2.isEmpty());
            home.findViewById(R.id.hours).performClick();
            // Here next() is the Hours screen the click opened. Its ourteam button opens the
            // screen whose staffList is read next.
            next().findViewById(R.id.ourteam).performClick();
            ListView team = next().findViewById(R.id.staffList);
            // Waits for at least one row, then prints the items at positions 0 and 1.
            waitUntil(() -> team.getCount() > 0);
            System.out.println("team:     " + team.getItemAtPosition(0) + ", " + team.getItemAtPosition(1));
            shadowOf(team).performItemClick(0);
            Staff2 profile = next();
            System.out.println("staff:    " + text(profile, R.id.staff_name) + ", " + text(profile, R.id.staff_title)
                    + "; " + text(profile, R.id.shours) + ": " + text(profile, R.id.days).replace('\n', ' '));
            profile.findViewById(R.id.call).performClick();
            // Robolectric records the started activity instead of launching it, so the call's data
            // string can be read from the shadow application.
            System.out.println("call:     " + shadowOf(app).getNextStartedActivity().getDataString());
            System.out.println("request:  " + ((Button) profile.findViewById(R.id.request_appt)).getText());
            profile.findViewById(R.id.request_appt).performClick();
            Reservation reservation = next();
            ((EditText) reservation.findViewById(R.id.request_email)).setText("zoe@example.org");
            reservation.findViewById(R.id.request_send).performClick();
            // Waits for an alert dialog to exist, then prints its message together with the
            // requests the server holds.
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            System.out.println("sent:     " + text(reservation, R.id.request_for) + ": "
                    + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + " " + clinic.requests());
            home.findViewById(R.id.settings).performClick();
            // Waits until the server has settings stored under the same email typed into
            // Reservation.
            next().findViewById(R.id.settings_save).performClick();
            waitUntil(() -> clinic.savedSettings("zoe@example.org") != null);
            System.out.println("settings: saved by the clinic " + clinic.savedSettings("zoe@example.org"));

            // The REGISTRATION intent carries device-token as registration_id. create() runs
            // before startCommand, which passes flags 0 and start id 1.
            Robolectric.buildService(GCMIntentService.class, new Intent("com.google.android.c2dm.intent.REGISTRATION")
                    .putExtra("registration_id", "device-token")).create().startCommand(0, 1);
            // Waits until the server keeps at least one token, then prints the id GCMRegistrar
            // holds next to the server's list.
            waitUntil(() -> !clinic.tokens().isEmpty());
            System.out.println("token:    " + GCMRegistrar.getRegistrationId(app) + " kept by the clinic: " + clinic.tokens());

            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Book today, get 20% off");
            // The same push intent goes first to the receiver, then directly to onHandleWork of a
            // NotificationJobService built here.
            new GCMBroadcastReceiver().onReceive(app, push);
            Robolectric.buildService(NotificationJobService.class).create().get().onHandleWork(push);
            // Idles the main looper so work queued there runs before the first notification and
            // the latest toast are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("notified: " + shadowOf(app.getSystemService(NotificationManager.class))
                    .getAllNotifications().get(0).extras.getString("android.text"));
            System.out.println("shown:    " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Returns the text of the view with the given id. The cast fails if that view is not a
     * TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
