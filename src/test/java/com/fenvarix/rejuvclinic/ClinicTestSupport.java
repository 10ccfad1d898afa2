package com.fenvarix.rejuvclinic;

import com.estimote.cloud_plugin.CloudManagerConfiguration;
import com.fenvarix.rejuvclinic.constants.Globals;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import beaconcloud.BeaconCloudServer;
import clinicserver.ClinicServer;

/** The clinic stand-in for the app's tests. */
final class ClinicTestSupport {

    /** The beacon cloud of the salons' geofences: the uptown salon's beacon. */
    static BeaconCloudServer beaconCloud;

    private ClinicTestSupport() {
    }

    /** Starts the clinic stand-in with this data and points the app, and its beacon SDK, at this machine. */
    static ClinicServer startClinic(String json) throws IOException {
        ClinicServer server = ClinicServer.start(write(json));
        Globals.setServerUrl(RuntimeEnvironment.getApplication(), server.baseUrl());
        if (beaconCloud == null) {
            beaconCloud = BeaconCloudServer.start(write(
                    "{\"devices\": [{\"identifier\": \"b-uptown\", \"payload\": {\"salon\": \"uptown\"}}]}"));
        }
        CloudManagerConfiguration.INSTANCE.setCloudEndpointBaseURL(beaconCloud.baseUrl());
        CloudManagerConfiguration.INSTANCE.setCloudEndpointPort(String.valueOf(beaconCloud.port()));
        return server;
    }

    private static Path write(String json) throws IOException {
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, json);
        return data;
    }
}
