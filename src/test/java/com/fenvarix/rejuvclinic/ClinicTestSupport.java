package com.fenvarix.rejuvclinic;

import static com.estimote.CloudTestSupport.dataFile;
import static com.estimote.CloudTestSupport.pointAt;
import static com.estimote.CloudTestSupport.startCloud;
import static com.estimote.CloudTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvarix.rejuvclinic.constants.Globals;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;

import beaconcloud.BeaconCloudServer;
import clinicserver.ClinicServer;

/** The clinic stand-in for the app's tests. */
final class ClinicTestSupport {

    /** The beacon cloud of the salons' geofences: one beacon for each salon. */
    static BeaconCloudServer beaconCloud;

    private ClinicTestSupport() {
    }

    /** Starts the clinic stand-in with this data and points the app, and its beacon SDK, at this machine. */
    static ClinicServer startClinic(String json) throws IOException {
        ClinicServer server = ClinicServer.start(dataFile(json));
        Globals.setServerUrl(RuntimeEnvironment.getApplication(), server.baseUrl());
        if (beaconCloud == null) {
            beaconCloud = startCloud("[{\"identifier\": \"b-uptown\", \"payload\": {\"salon\": \"uptown\"}},"
                    + "{\"identifier\": \"b-eastside\", \"payload\": {\"salon\": \"eastside\"}}]");
        }
        pointAt(beaconCloud);
        return server;
    }

    /** The screen that the app started last, created from its intent as Android would create it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws ClassNotFoundException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }
}
