package com.fenvarix.rejuvclinic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenvarix.rejuvclinic.constants.Globals;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import clinicserver.ClinicServer;

/** The clinic stand-in for the app's tests, and waiting for the app's background work. */
final class ClinicTestSupport {

    private ClinicTestSupport() {
    }

    /** Starts the clinic stand-in with this data and points the app at it. */
    static ClinicServer startClinic(String json) throws IOException {
        Path data = Files.createTempFile("clinic", ".json");
        Files.writeString(data, json);
        ClinicServer server = ClinicServer.start(data);
        Globals.setServerUrl(RuntimeEnvironment.getApplication(), server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (background tasks post their results to it). */
    static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
