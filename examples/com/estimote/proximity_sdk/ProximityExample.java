/*
 * Builds a ProximityObserver against a local BeaconCloudServer and watches one zone in near range:
 * the devices whose attachment has floor set to 1. Once scanning has started, five steps of signal
 * readings for two beacons are broadcast, and the zone's enter, change and exit actions print as
 * they fire. The handler is then stopped and the run sleeps half a second. Last, it prints the
 * events the server recorded, sorted by type and packet id.
 */
package com.estimote.proximity_sdk;

import static com.estimote.CloudTestSupport.waitUntil;

import com.estimote.cloud_plugin.CloudManagerConfiguration;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment;
import com.estimote.internal_plugins_api.scanning.BluetoothScanner;
import com.estimote.internal_plugins_api.scanning.EstimoteLocation;
import com.estimote.proximity_sdk.proximity.ProximityObserver;
import com.estimote.proximity_sdk.proximity.ProximityObserverBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.stream.Collectors;

import beaconcloud.BeaconCloudServer;
import kotlin.Unit;

/**
 * Example: a zone over the two floor-1 beacons of examples/beacon-cloud.json, and a walk past them (far, near,
 * far) fed to the scanner stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProximityExample {

    @Test
    public void run() throws Exception {
        try (BeaconCloudServer cloud = BeaconCloudServer.start(Paths.get("examples/beacon-cloud.json"))) {
            CloudManagerConfiguration.INSTANCE.setCloudEndpointBaseURL(cloud.baseUrl());
            CloudManagerConfiguration.INSTANCE.setCloudEndpointPort(String.valueOf(cloud.port()));

            // Every action here ends in print, which returns Unit, so the lambdas fit the
            // builder's Kotlin function types.
            ProximityObserver observer = new ProximityObserverBuilder(RuntimeEnvironment.getApplication(),
                    new CloudCredentials("example-app", "example-token"))
                    .withBalancedPowerMode()
                    .withOnErrorAction(error -> print("error:  " + error.getMessage()))
                    .build();
            // start() on the zone registration returns the Handler, and stopping that Handler
            // later ends the observation.
            ProximityObserver.Handler handler = observer.addProximityZone(observer.zoneBuilder()
                    .forAttachmentKeyAndValue("floor", "1").inNearRange()
                    .withOnEnterAction(attachment -> print("enter:  " + attachment.getPayload()))
                    .withOnChangeAction(attachments -> print("change: " + attachments.stream()
                            .map(ProximityAttachment::getDeviceId).collect(Collectors.toList())))
                    .withOnExitAction(attachment -> print("exit:   " + attachment.getPayload()))
                    .create()).start();
            // Waits until BluetoothScanner lists at least one running scan mode, so the broadcasts
            // below come after scanning has begun.
            waitUntil(() -> !BluetoothScanner.runningScanModes().isEmpty());

            // measured power -59 dBm at 1 m: -75 dBm is about 6 m away, -55 dBm about 0.6 m
            int[][] walk = {{-75, -75}, {-55, -75}, {-55, -55}, {-75, -55}, {-75, -75}};
            // Each step broadcasts one EstimoteLocation per beacon, both with measured power -59.
            // The first beacon goes near at step two and far at step four. The second goes near at
            // step three and far at step five.
            for (int[] step : walk) {
                System.out.println("walk:   front-desk " + step[0] + " dBm, treatment-room " + step[1] + " dBm");
                BluetoothScanner.broadcast(new EstimoteLocation("3f1a9c0b2e", step[0], -59));
                BluetoothScanner.broadcast(new EstimoteLocation("77d04be1aa", step[1], -59));
            }
            handler.stop();
            // This is a fixed pause rather than a wait on a condition, so events that reach the
            // server after it are not printed.
            Thread.sleep(500);
            // Each event is read as a JSON object through get and getAsString. Sorting the
            // type-and-id strings gives a stable order whatever order the events arrived in.
            System.out.println("cloud recorded events: " + cloud.events().stream()
                    .map(e -> e.get("type").getAsString() + " " + e.get("packetIdentifier").getAsString())
                    .sorted().collect(Collectors.toList()));
        }
    }

    /**
     * Prints the line and returns Unit.INSTANCE, so the Kotlin-typed action lambdas above can end
     * with it.
     */
    private static Unit print(String line) {
        System.out.println(line);
        return Unit.INSTANCE;
    }
}
