/*
 * Walks the app's start under Robolectric against two local servers: a ClinicServer from
 * examples/clinic.json and a BeaconCloudServer from examples/beacon-cloud.json. Their addresses go
 * into Globals and the cloud configuration before the first activity is set up. The run taps the
 * second map marker and its info window to reach SpaHome, then waits for the module lists it
 * prints. Next it broadcasts a nearby beacon and reads the first notification. Last it clicks
 * through to Hours, Messages and Settings. Each screen opened by a tap or click is obtained
 * through next().
 */
package com.fenvarix.rejuvclinic;

import static com.estimote.CloudTestSupport.waitUntil;
import static com.fenvarix.rejuvclinic.ClinicTestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.estimote.cloud_plugin.CloudManagerConfiguration;
import com.estimote.internal_plugins_api.scanning.BluetoothScanner;
import com.estimote.internal_plugins_api.scanning.EstimoteLocation;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.constants.ModuleModel;
import com.fenvarix.rejuvclinic.header.Header;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import beaconcloud.BeaconCloudServer;
import clinicserver.ClinicServer;

/**
 * The app's start: the clinic stand-in with examples/clinic.json (and the beacon cloud stand-in with
 * examples/beacon-cloud.json), the app under Robolectric from its manifest, MapHome with its markers, the second
 * salon's home with the modules it loaded and its geofence's welcome, then Hours, Messages and Settings through
 * the home's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicAppStart {

    @Test
    public void run() throws Exception {
        try (ClinicServer clinic = ClinicServer.start(Paths.get("examples/clinic.json"));
             BeaconCloudServer beacons = BeaconCloudServer.start(Paths.get("examples/beacon-cloud.json"))) {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("app:     " + app.getClass().getSimpleName() + " started");
            // The server URL is stored before any activity is created, so the screens opened below
            // find it already in place.
            Globals.setServerUrl(app, clinic.baseUrl());
            CloudManagerConfiguration.INSTANCE.setCloudEndpointBaseURL(beacons.baseUrl());
            CloudManagerConfiguration.INSTANCE.setCloudEndpointPort(String.valueOf(beacons.port()));

            MapHome mapHome = Robolectric.setupActivity(MapHome.class);
            GoogleMap map = ((MapFragment) mapHome.getFragmentManager().findFragmentById(R.id.map)).getMap();
            for (Marker marker : map.getMarkers()) {
                System.out.println("marker:  " + marker.getTitle() + " at " + marker.getPosition());
            }
            // get(1) is the second marker in the map's list. Tapping its info window opens the
            // screen that next() returns below.
            Marker second = map.getMarkers().get(1);
            map.tapMarker(second);
            System.out.println("tapped:  " + second.getTitle() + ", info window shown: " + second.isInfoWindowShown());
            map.tapInfoWindow(second);

            // next() takes its type from the variable it is assigned to, so if a different screen
            // arrives here the assignment fails with a ClassCastException.
            SpaHome home = next();
            System.out.println("opened:  " + home.getClass().getSimpleName() + " \""
                    + ((Header) home.findViewById(R.id.header)).getText() + "\", hours "
                    + Globals.getSalonHours(home).replace('\n', ' '));
            // Only staff2 is waited on. Specials and events are read as they stand once staff2 has
            // entries.
            waitUntil(() -> !Globals.staff2.isEmpty());
            System.out.println("staff:    " + names(Globals.staff2));
            System.out.println("specials: " + names(Globals.specials));
            System.out.println("events:   " + names(Globals.events));

            // The geofence is on by default: near the salon's beacon, the app welcomes the user.
            waitUntil(() -> !BluetoothScanner.runningScanModes().isEmpty());
            // A received power of -52 dBm is stronger than the measured -59 dBm at one metre, so
            // this beacon reads as closer than a metre.
            BluetoothScanner.broadcast(new EstimoteLocation("e457a0b1c2", -52, -59));
            // Takes the text extra of the first notification posted so far. The run does not wait
            // for it, so the notification must already exist at this point.
            System.out.println("notified: " + shadowOf(app.getSystemService(NotificationManager.class))
                    .getAllNotifications().get(0).extras.getString("android.text"));

            // Hours, Messages and Settings open from the salon home's buttons.
            home.findViewById(R.id.hours).performClick();
            Hours hours = next();
            System.out.println("hours:    " + ((TextView) hours.findViewById(R.id.content)).getText().toString().replace('\n', ' '));
            // The device's registration id is set before the clinic sends, so the send below
            // addresses a token this app also holds.
            GCMRegistrar.setRegistrationId(app, "device-token");
            clinic.send("device-token", "Customer alert", "Your facial is confirmed for 3pm");
            home.findViewById(R.id.messages).performClick();
            Messages messages = next();
            ListView list = messages.findViewById(R.id.messageList);
            // Waits for at least one adapter item, then builds row 0's view against the list to
            // read its description.
            waitUntil(() -> list.getAdapter().getCount() > 0);
            System.out.println("messages: " + ((TextView) list.getAdapter().getView(0, null, list)
                    .findViewById(R.id.message_desc)).getText());
            home.findViewById(R.id.settings).performClick();
            Settings settings = next();
            System.out.println("settings: geofence on " + ((RadioButton) settings.findViewById(R.id.geoOn)).isChecked()
                    + ", " + ((TextView) settings.findViewById(R.id.version_name)).getText());
        }
    }

    /**
     * Formats each module as its name, a hash sign and its id, keeping list order.
     */
    private static List<String> names(List<ModuleModel> modules) {
        return modules.stream().map(m -> m.getModule_name() + " #" + m.getModule_id()).collect(Collectors.toList());
    }
}
