package com.estimote;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.estimote.cloud_plugin.CloudManagerConfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import beaconcloud.BeaconCloudServer;
import io.reactivex.Completable;
import io.reactivex.Single;

/** The cloud stand-in for tests, and waiting for results that are delivered on the main thread. */
public final class CloudTestSupport {

    private CloudTestSupport() {}

    /** Starts the cloud stand-in with these devices and points the cloud configuration at it. */
    public static BeaconCloudServer startCloud(String devicesJson) throws IOException {
        BeaconCloudServer cloud = BeaconCloudServer.start(dataFile("{\"devices\": " + devicesJson + "}"));
        pointAt(cloud);
        return cloud;
    }

    public static void pointAt(BeaconCloudServer cloud) {
        CloudManagerConfiguration.INSTANCE.setCloudEndpointBaseURL(cloud.baseUrl());
        CloudManagerConfiguration.INSTANCE.setCloudEndpointPort(String.valueOf(cloud.port()));
    }

    /** A stand-in's data file with this JSON. */
    public static Path dataFile(String json) throws IOException {
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, json);
        return data;
    }

    /** Runs the main looper until the condition holds (background work posts its results to it). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** The value, or the error as the thrown exception's cause. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Single<T> single) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        single.subscribe(outcome::set, outcome::set);
        waitUntil(() -> outcome.get() != null);
        if (outcome.get() instanceof Throwable) {
            throw new IllegalStateException("failed", (Throwable) outcome.get());
        }
        return (T) outcome.get();
    }

    public static void await(Completable completable) {
        await(completable.toSingleDefault(true));
    }
}
