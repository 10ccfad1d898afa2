/*
 * Points the shared cloud configuration at a local BeaconCloudServer loaded from
 * examples/beacon-cloud.json, then runs the proximity cloud and the analytics cloud against it.
 * The proximity cloud is asked for the attachments that match two key-value pairs. The analytics
 * cloud posts one ENTER event and one telemetry record. await takes each asynchronous result in
 * turn, in that order. The run ends by printing the events and telemetry the server recorded, and
 * try-with-resources closes the server.
 */
package com.estimote.cloud_plugin;

import static com.estimote.CloudTestSupport.await;

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory;
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory;
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment;
import com.estimote.internal_plugins_api.scanning.Duration;
import com.estimote.internal_plugins_api.scanning.EstimoteTelemetryFull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import beaconcloud.BeaconCloudServer;

/** Example: the cloud code against the cloud stand-in loaded with examples/beacon-cloud.json. */
@RunWith(RobolectricTestRunner.class)
public class CloudExample {

    @Test
    public void run() throws Exception {
        try (BeaconCloudServer cloud = BeaconCloudServer.start(Paths.get("examples/beacon-cloud.json"))) {
            // The base URL and port go onto the single configuration object before any factory is
            // built, because both factories below are handed that same object.
            CloudManagerConfiguration.INSTANCE.setCloudEndpointBaseURL(cloud.baseUrl());
            CloudManagerConfiguration.INSTANCE.setCloudEndpointPort(String.valueOf(cloud.port()));
            CloudSdkInfo sdkInfo = new CloudSdkInfo("example", "1.0");
            CloudCredentials credentials = new CloudCredentials("example-app", "example-token");

            // A LinkedHashMap keeps insertion order, so the printed query reads clinic first and
            // floor second.
            Map<String, String> pairs = new LinkedHashMap<>();
            pairs.put("clinic", "front-desk");
            pairs.put("floor", "2");
            System.out.println("query: " + pairs);
            // The proximity factory takes the application, configuration, SDK info and
            // credentials. The cloud from create() is asked for a mapping, and the result of await
            // is taken as a map from device id to ProximityAttachment.
            Map<String, ProximityAttachment> attachments = await(new EstimoteProximityCloudFactory(RuntimeEnvironment.getApplication(),
                    CloudManagerConfiguration.INSTANCE, sdkInfo, credentials).create()
                    .getDeviceIdToProximityAttachmentMapping(pairs));
            attachments.forEach((id, attachment) -> System.out.println("attachment: " + id + " -> "
                    + attachment.getPayload()));

            AnalyticsCloud analytics = new EstimoteAnalyticsCloudFactory().create(RuntimeEnvironment.getApplication(),
                    CloudManagerConfiguration.INSTANCE, sdkInfo, credentials);
            // Posts a single ENTER event for an ESTIMOTE_LOCATION packet, stamped with the current
            // clock.
            await(analytics.postProximityAnalyticsEvents(List.of(new ProximityAnalyticsEvent(
                    ProximityAnalyticsEvent.EventType.ENTER, ProximityAnalyticsEvent.PacketType.ESTIMOTE_LOCATION,
                    "3f1a9c0b2e", 1.0, true, "example-install", System.currentTimeMillis()))));
            // One minute fills two of the telemetry's duration arguments, and three hours fills
            // the third.
            Duration minute = new Duration(1, TimeUnit.MINUTES);
            await(analytics.postTelemetry(new EstimoteTelemetryFull("C0FFEE0042",
                    new EstimoteTelemetryFull.Vector3(0, 0, 1), new EstimoteTelemetryFull.Vector3(12, -3, 40), false,
                    minute, minute, new Duration(3, TimeUnit.HOURS), 22.4, 310.0, 2950), System.currentTimeMillis()));

            // events() and telemetry() show what the server took in from the two posts above.
            System.out.println("cloud recorded events:    " + cloud.events());
            System.out.println("cloud recorded telemetry: " + cloud.telemetry());
        }
    }
}
