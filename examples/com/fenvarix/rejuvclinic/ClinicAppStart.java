package com.fenvarix.rejuvclinic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import clinicserver.ClinicServer;

/**
 * The app's start: the clinic stand-in with examples/clinic.json, the app under Robolectric from its
 * manifest, MapHome with its markers, and the second salon's home with the modules it loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicAppStart {

    @Test
    public void run() throws Exception {
        try (ClinicServer clinic = ClinicServer.start(Paths.get("examples/clinic.json"))) {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("app:     " + app.getClass().getSimpleName() + " started");
            Globals.setServerUrl(app, clinic.baseUrl());

            MapHome mapHome = Robolectric.setupActivity(MapHome.class);
            GoogleMap map = ((MapFragment) mapHome.getFragmentManager().findFragmentById(R.id.map)).getMap();
            for (Marker marker : map.getMarkers()) {
                System.out.println("marker:  " + marker.getTitle() + " at " + marker.getPosition());
            }
            Marker second = map.getMarkers().get(1);
            map.tapMarker(second);
            System.out.println("tapped:  " + second.getTitle() + ", info window shown: " + second.isInfoWindowShown());
            map.tapInfoWindow(second);

            Intent opened = shadowOf(app).getNextStartedActivity();
            Activity home = Robolectric.buildActivity(SpaHome.class, opened).setup().get();
            System.out.println("opened:  " + home.getClass().getSimpleName() + " \""
                    + ((Header) home.findViewById(R.id.header)).getText() + "\", hours "
                    + Globals.getSalonHours(home).replace('\n', ' '));
            while (Globals.staff2.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            System.out.println("staff:    " + names(Globals.staff2));
            System.out.println("specials: " + names(Globals.specials));
            System.out.println("events:   " + names(Globals.events));
        }
    }

    private static List<String> names(List<ModuleModel> modules) {
        return modules.stream().map(m -> m.getModule_name() + " #" + m.getModule_id()).collect(Collectors.toList());
    }
}
