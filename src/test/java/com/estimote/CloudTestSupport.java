package com.estimote;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.estimote.cloud_plugin.CloudManagerConfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import beaconcloud.BeaconCloudServer;
import io.reactivex.Completable;
import io.reactivex.Single;

/** The cloud stand-in for tests, and waiting for Rx results that are delivered on the main thread. */
public final class CloudTestSupport {

    private CloudTestSupport() {}

    /** Starts the cloud stand-in with these devices and points the cloud configuration at it. */
    public static BeaconCloudServer startCloud(String devicesJson) throws IOException {
        Path data = Files.createTempFile("devices", ".json");
        Files.writeString(data, "{\"devices\": " + devicesJson + "}");
        BeaconCloudServer cloud = BeaconCloudServer.start(data);
        CloudManagerConfiguration.INSTANCE.setCloudEndpointBaseURL(cloud.baseUrl());
        CloudManagerConfiguration.INSTANCE.setCloudEndpointPort(String.valueOf(cloud.port()));
        return cloud;
    }

    /** The value, or the error as the thrown exception's cause. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Single<T> single) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        single.subscribe(outcome::set, outcome::set);
        long deadline = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        if (outcome.get() instanceof Throwable) {
            throw new IllegalStateException("failed", (Throwable) outcome.get());
        }
        if (outcome.get() == null) {
            throw new IllegalStateException("timed out");
        }
        return (T) outcome.get();
    }

    public static void await(Completable completable) {
        await(completable.toSingleDefault(true));
    }
}
