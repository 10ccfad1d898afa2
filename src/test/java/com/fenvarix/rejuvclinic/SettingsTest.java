/*
 * Robolectric tests for the Settings and Reservation screens and for the geofence switch, run
 * against a local clinic server with one salon, which is selected before each test. Settings saves
 * only once a reviewEmail is stored; otherwise it answers with a prompt. A save sends the email
 * and text choices to the server and keeps all three choices in the settings preferences.
 * Reservation checks the address, posts the request with the salon id and stores the email only
 * when the request succeeds. The geofence tests switch geo_value, call SpaHome.setGeofenceSettings
 * and feed beacon sightings through BluetoothScanner, checking the welcome notification for the
 * salon that is open.
 */
package com.fenvarix.rejuvclinic;

import static com.fenvarix.rejuvclinic.ClinicTestSupport.startClinic;
import static com.estimote.CloudTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.estimote.internal_plugins_api.scanning.BluetoothScanner;
import com.estimote.internal_plugins_api.scanning.EstimoteLocation;
import com.fenvarix.rejuvclinic.constants.Globals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import clinicserver.ClinicServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file that Settings writes its three choices to, read back here to check
     * them.
     */
    private final SharedPreferences settings = app.getSharedPreferences("settings", 0);
    private ClinicServer clinic;

    @Before
    public void setUp() throws Exception {
        clinic = startClinic("{\"salons\": [{\"id\": \"uptown\"}]}");
        Globals.selectSalon(app, 0);
        // SpaHome.ctx is static, so it is set before any test calls SpaHome code.
        SpaHome.ctx = app;
    }

    @After
    public void tearDown() {
        clinic.close();
    }

    private static String save(Settings screen) {
        // Waits past both the moment before any dialog exists and the progress dialog of the
        // server call, then returns the result alert's message.
        screen.findViewById(R.id.settings_save).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static boolean checked(Settings screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void savesTheChoicesForTheClientsEmail() {
        Settings screen = Robolectric.setupActivity(Settings.class);
        // Defaults when nothing is saved: email off, text on, geofence on.
        assertTrue(checked(screen, R.id.emailNo) && checked(screen, R.id.txtYes) && checked(screen, R.id.geoOn));
        assertEquals("Version : 1.0", ((TextView) screen.findViewById(R.id.version_name)).getText().toString());

        // With no email stored the save is refused with a prompt; with IS_INTEGRATION_ENABLED set
        // to 1, the prompt asks for a login instead.
        assertEquals("Please request an Appt and then save your preferences.", save(screen));
        Globals.IS_INTEGRATION_ENABLED = 1;
        assertEquals("Please login using Check Appt button in the home page, to save your preferences", save(screen));
        // Reset because Globals is static and the value would otherwise carry into later tests.
        Globals.IS_INTEGRATION_ENABLED = 0;

        // A successful request stores the email that the save then uses.
        request("ann@example.com");
        waitUntil(() -> "Your appointment request has been sent.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog())
                .getMessage().toString()));
        ((RadioButton) screen.findViewById(R.id.emailYes)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.txtNo)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.geoOff)).setChecked(true);
        // The server receives the email and the two options as 1 or 0, while the geofence choice
        // stays only on the device.
        assertEquals("Your preferences have been saved.", save(screen));
        assertEquals(Map.of("email", "ann@example.com", "email_option", "1", "text_option", "0"),
                clinic.savedSettings("ann@example.com"));
        // Each preference is read with the opposite default, so a pass proves the value was
        // actually written.
        assertTrue(settings.getBoolean("email_value", false));
        assertFalse(settings.getBoolean("rem_value", true));
        assertFalse(settings.getBoolean("geo_value", true));
    }

    /** Requests an appointment with Rosa Diaz for this email, through the request screen. */
    private Reservation request(String email) {
        // The extras fill in the stylist, service and date that the request sends.
        Reservation screen = Robolectric.buildActivity(Reservation.class, new Intent(app, Reservation.class)
                .putExtra("stylist_name", "Rosa Diaz").putExtra("service", "Facial").putExtra("date", "2026-12-19")).setup().get();
        ((EditText) screen.findViewById(R.id.request_email)).setText(email);
        screen.findViewById(R.id.request_send).performClick();
        return screen;
    }

    @Test
    public void aRequestIsSentOnlyWithAValidEmail() {
        // An invalid address is stopped with a toast before anything is sent, which is why the
        // server later lists a single request.
        request("not-an-address");
        assertEquals("Please enter valid email address.", ShadowToast.getTextOfLatestToast());
        Reservation screen = request("cy@example.com");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The request adds the selected salon's id to the form fields.
        assertEquals(List.of(Map.of("stylist", "Rosa Diaz", "service", "Facial", "date", "2026-12-19",
                "email", "cy@example.com", "salon_id", "uptown")), clinic.requests());
        assertEquals("cy@example.com", Globals.loadPreferences(app, "reviewEmail"));
        // OK on the success alert closes the request screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
    }

    @Test
    public void aFailedRequestKeepsNoEmail() {
        // Closing the server first makes the request fail.
        clinic.close(); // the clinic can't be reached
        Reservation screen = request("cy@example.com");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Error occured. Please try again later", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The email is stored only on success, so here it stays empty and the screen stays open.
        assertEquals("", Globals.loadPreferences(app, "reviewEmail"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedSaveStoresNothing() {
        Globals.savePreferences(app, "reviewEmail", "bob@example.com"); // no client of the salon
        Settings screen = Robolectric.setupActivity(Settings.class);
        ((RadioButton) screen.findViewById(R.id.emailYes)).setChecked(true);
        // The save is refused for this address, and neither the preferences nor the server may
        // hold anything afterwards.
        screen.findViewById(R.id.settings_save).performClick();
        // The save is over once its dialog has closed.
        waitUntil(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(settings.contains("email_value"));
        assertNull(clinic.savedSettings("bob@example.com"));
    }

    @Test
    public void geofenceOnWelcomesNearTheSalonAndOffStopsWatching() {
        // commit writes synchronously, so setGeofenceSettings reads the new value straight away.
        settings.edit().putBoolean("geo_value", false).commit();
        SpaHome.setGeofenceSettings(app);
        // With geofencing off, no scan runs.
        assertTrue(BluetoothScanner.runningScanModes().isEmpty());

        settings.edit().putBoolean("geo_value", true).commit();
        SpaHome.setGeofenceSettings(app);
        // Scanning starts asynchronously once geofencing is switched on.
        waitUntil(() -> !BluetoothScanner.runningScanModes().isEmpty());
        // The welcome notification is checked right after the broadcast, with no wait.
        BluetoothScanner.broadcast(new EstimoteLocation("b-uptown", -50, -59));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals("Welcome to Maple Studio Uptown!", shadowOf(notifications).getAllNotifications().get(0)
                .extras.getString("android.text"));

        // Switching off again stops every scan.
        settings.edit().putBoolean("geo_value", false).commit();
        SpaHome.setGeofenceSettings(app);
        assertTrue(BluetoothScanner.runningScanModes().isEmpty());
    }

    @Test
    public void geofenceWatchesTheBeaconsOfTheSalonThatIsOpen() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (String beacon : new String[] {"b-uptown", "b-eastside"}) {
            // Each pass selects a salon and opens SpaHome, which starts watching that salon's
            // beacon.
            Globals.selectSalon(app, beacon.equals("b-uptown") ? 0 : 1);
            Robolectric.setupActivity(SpaHome.class);
            // The broadcast is repeated inside the wait because scanning may not have started when
            // the first sighting is sent.
            waitUntil(() -> {
                BluetoothScanner.broadcast(new EstimoteLocation(beacon, -50, -59));
                return !shadowOf(notifications).getAllNotifications().isEmpty();
            });
            assertEquals("Welcome to " + Globals.SALON_NAME + "!", shadowOf(notifications).getAllNotifications().get(0)
                    .extras.getString("android.text"));
            // Cleared so that the next pass and the final check both start with no notifications.
            notifications.cancelAll();
        }
        // After the second pass only the eastside salon is watched, so the uptown beacon brings no
        // welcome.
        BluetoothScanner.broadcast(new EstimoteLocation("b-uptown", -50, -59));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
