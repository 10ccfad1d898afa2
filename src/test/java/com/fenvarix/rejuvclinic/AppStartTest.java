/*
 * Checks startup and the main screens of the salon app under Robolectric. It covers what
 * MyApplication sets up, how the map's markers lead to a salon's home screen, how that screen
 * loads modules from a server started by startClinic, and how the home buttons open other screens.
 * Screens are created with Robolectric.setupActivity, and the activity each one starts is read
 * back with shadowOf(app).getNextStartedActivity. Module lists live in static Globals fields that
 * the tests fill, clear and read directly. The last test points the app at a closed server and
 * checks that each screen ends in its error alert.
 */
package com.fenvarix.rejuvclinic;

import static com.fenvarix.rejuvclinic.ClinicTestSupport.startClinic;
import static com.estimote.CloudTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.fenvarix.rejuvclinic.constants.Globals;
import com.fenvarix.rejuvclinic.constants.ModuleModel;
import com.fenvarix.rejuvclinic.header.Header;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import clinicserver.ClinicServer;
import io.fabric.sdk.android.Fabric;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Two salons: uptown has no modules, and eastside has one module each of the Staff, Specials,
     * Events and Shop types, with module ids 31 to 34.
     */
    private static final String CLINIC = "{\"salons\": [{\"id\": \"uptown\", \"modules\": []},"
            + "{\"id\": \"eastside\", \"modules\": [{\"module_id\": 31, \"module_name\": \"Our Team\", \"type\": \"Staff\"},"
            + "{\"module_id\": 32, \"module_name\": \"Spring Specials\", \"type\": \"Specials\"},"
            + "{\"module_id\": 33, \"module_name\": \"Open House\", \"type\": \"Events\"},"
            + "{\"module_id\": 34, \"module_name\": \"Gift Shop\", \"type\": \"Shop\"}]}]}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsWithQueueCrashReportingAndPushReceiver() {
        // Robolectric creates the application that the manifest names, so this checks that
        // MyApplication is the one in use.
        assertTrue(app instanceof MyApplication);
        assertNotNull(MyApplication.getAppContext());
        assertNotNull(MyApplication.getRequestQueue());
        assertTrue(Fabric.isInitialized());
        // At startup a BroadcastPushPops receiver must be registered whose filter has
        // BroadcastPushPops.ACTION.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(wrapper ->
                wrapper.broadcastReceiver instanceof BroadcastPushPops
                        && wrapper.intentFilter.hasAction(BroadcastPushPops.ACTION)));
    }

    private GoogleMap openMap() {
        // setupActivity takes the activity through create, start and resume, so the map fragment
        // already exists when it is looked up.
        MapHome mapHome = Robolectric.setupActivity(MapHome.class);
        return ((MapFragment) mapHome.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    @Test
    public void markerTapShowsInfoWindowAndInfoWindowOpensThatSalon() {
        GoogleMap map = openMap();
        List<Marker> markers = map.getMarkers();
        // One marker per salon, in this order, uptown first.
        assertEquals(List.of("Maple Studio Uptown", "Maple Studio Eastside"),
                markers.stream().map(Marker::getTitle).collect(Collectors.toList()));

        for (int salon = 0; salon < 2; salon++) {
            Marker marker = markers.get(salon);
            // Tapping the marker shows its info window and tapping the window opens SpaHome; by
            // then Globals.SALON_NAME must hold the marker's title.
            map.tapMarker(marker);
            assertTrue(marker.isInfoWindowShown());
            map.tapInfoWindow(marker);
            // getNextStartedActivity also removes the intent, so each pass of the loop reads only
            // the activity its own tap started.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(SpaHome.class.getName(), opened.getComponent().getClassName());
            assertEquals(marker.getTitle(), Globals.SALON_NAME);
        }
    }

    @Test
    public void salonHomeLoadsTheSalonsModules() throws Exception {
        try (ClinicServer clinic = startClinic(CLINIC)) {
            // Index 1 selects eastside, the only salon with modules.
            Globals.selectSalon(app, 1);
            SpaHome home = Robolectric.setupActivity(SpaHome.class);
            assertEquals("Maple Studio Eastside", ((Header) home.findViewById(R.id.header)).getText().toString());
            // The modules arrive after the screen is set up, so the test polls until the staff
            // list fills.
            waitUntil(() -> !Globals.staff2.isEmpty());
            assertEquals("Our Team", Globals.staff2.get(0).getModule_name());
            assertEquals(31, Globals.staff2.get(0).getModule_id());
            assertEquals(32, Globals.specials.get(0).getModule_id());
            assertEquals(33, Globals.events.get(0).getModule_id());
            // Only three of the four modules land in these lists; the Shop module goes into none
            // of them.
            assertEquals(3, Globals.staff2.size() + Globals.specials.size() + Globals.events.size());
        }
    }

    @Test
    public void homeButtonsOpenHoursMessagesAndSettings() {
        SpaHome home = Robolectric.setupActivity(SpaHome.class);
        // Each click's started activity is read right after it, so the unordered iteration of
        // Map.of does not matter.
        Map.of(R.id.hours, Hours.class, R.id.messages, Messages.class, R.id.settings, Settings.class).forEach((button, screen) -> {
            home.findViewById(button).performClick();
            assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        });
    }

    private static void waitForAlert(String message) {
        // Polls until the latest alert dialog shows exactly this message.
        waitUntil(() -> message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void failingServerLeavesModulesEmptyAndCrashesNoScreen() throws Exception {
        // Starting the server and closing it at once leaves the app pointed at an address where
        // nothing answers.
        startClinic(CLINIC).close();
        // A stale entry shows that the failed load clears the list rather than leaving it
        // untouched.
        Globals.staff2.add(new ModuleModel(1, "stale"));
        Robolectric.setupActivity(SpaHome.class);
        waitUntil(Globals.staff2::isEmpty);
        assertTrue(Globals.specials.isEmpty() && Globals.events.isEmpty());
        // SpaHome's static ctx has to be set once the screen is created.
        assertFalse(SpaHome.ctx == null);

        Robolectric.setupActivity(Hours.class).findViewById(R.id.newsletter).performClick();
        AlertDialog newsletter = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(newsletter).getView()).setText("ann@example.com");
        newsletter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForAlert("Error occured. Please try again later");
        Robolectric.setupActivity(Messages.class);
        waitForAlert("No messages found");
        // A review email is stored before Settings opens; with it in place, saving is expected to
        // end in the same error alert as the newsletter.
        Globals.savePreferences(app, "reviewEmail", "ann@example.com");
        Robolectric.setupActivity(Settings.class).findViewById(R.id.settings_save).performClick();
        waitForAlert("Error occured. Please try again later");
    }
}
