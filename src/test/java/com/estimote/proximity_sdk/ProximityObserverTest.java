/*
 * Exercises the proximity SDK by pushing Estimote location and telemetry packets through
 * BluetoothScanner.broadcast and recording what the zones report. setUp seeds a BeaconCloudServer
 * with two lab beacons and one hall beacon. Zones built by labZone append enter, change and exit
 * entries to log, while the builder's error action collects into errors. The observer tests start
 * a handler, wait on the scanner or the callbacks, then stop it and compare log with the events,
 * telemetry and usage metrics the cloud recorded. The last two tests check the hysteresis of a
 * single monitoring use case and the range rounding of the zone builder.
 */
package com.estimote.proximity_sdk;

import static com.estimote.CloudTestSupport.startCloud;
import static com.estimote.CloudTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Notification;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment;
import com.estimote.internal_plugins_api.scanning.BluetoothScanner;
import com.estimote.internal_plugins_api.scanning.Duration;
import com.estimote.internal_plugins_api.scanning.EstimoteLocation;
import com.estimote.internal_plugins_api.scanning.EstimoteTelemetryFull;
import com.estimote.proximity_sdk.exception.UnableToDetectMonitoringStateException;
import com.estimote.proximity_sdk.monitoring.estimote_monitoring.EstimoteMonitoringThresholdFormula;
import com.estimote.proximity_sdk.monitoring.estimote_monitoring.EstimoteMonitoringUseCase;
import com.estimote.proximity_sdk.monitoring.distance.FsplDistanceCalculator;
import com.estimote.proximity_sdk.monitoring.state.MonitoringStateChangeObserver;
import com.estimote.proximity_sdk.monitoring.state.MonitoringStateObserver;
import com.estimote.proximity_sdk.proximity.ProximityObserver;
import com.estimote.proximity_sdk.proximity.ProximityObserverBuilder;
import com.estimote.proximity_sdk.proximity.ProximityZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import beaconcloud.BeaconCloudServer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ProximityObserverTest {

    // measured power -59: rssi -57 is 0.79 m, -60 is 1.12 m, -61 is 1.26 m, -75 is 6.3 m
    private static final int NEAR = -57, BETWEEN = -60, AWAY = -61, FAR = -75;

    /**
     * Entries appended by the zone callbacks in arrival order; assertions compare the whole list,
     * so any extra or reordered callback fails a test.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Every error handed to the observer's error action, in arrival order.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private BeaconCloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = startCloud("[{\"identifier\": \"aaa\", \"payload\": {\"room\": \"lab\"}},"
                + "{\"identifier\": \"bbb\", \"payload\": {\"room\": \"lab\"}},"
                + "{\"identifier\": \"ccc\", \"payload\": {\"room\": \"hall\"}}]");
    }

    @After
    public void stopCloud() {
        cloud.close();
    }

    private ProximityObserverBuilder builder() {
        return new ProximityObserverBuilder(RuntimeEnvironment.getApplication(), new CloudCredentials("app", "token"))
                .withOnErrorAction(error -> {
                    errors.add(error);
                    return Unit.INSTANCE;
                });
    }

    private ProximityZone labZone(ProximityObserver observer) {
        // Near range decides which readings count as inside: with the constants above, NEAR is
        // inside and FAR outside. The change action logs the device ids of the zone's current
        // attachments in order.
        return observer.zoneBuilder().forAttachmentKeyAndValue("room", "lab").inNearRange()
                .withOnEnterAction(a -> add("enter " + a.getDeviceId()))
                .withOnChangeAction(list -> add("change " + list.stream().map(ProximityAttachment::getDeviceId)
                        .collect(Collectors.toList())))
                .withOnExitAction(a -> add("exit " + a.getDeviceId()))
                .create();
    }

    private Unit add(String entry) {
        log.add(entry);
        return Unit.INSTANCE;
    }

    private static void see(String id, int rssi) {
        // Uses measured power -59, the value that the distances in the comment on the constants
        // assume.
        BluetoothScanner.broadcast(new EstimoteLocation(id, rssi, -59));
    }

    @Test
    public void observerReportsEnterChangeAndExitOfTheZonesBeacons() {
        ProximityObserver observer = builder().withLowLatencyPowerMode().withTelemetryReporting()
                .withScannerInForegroundService(new Notification()).build();
        ProximityObserver.Handler handler = observer.addProximityZone(labZone(observer)).start();
        // Broadcasts are sent only after the scan runs in the low-latency mode chosen by
        // withLowLatencyPowerMode, so they reach a running scan.
        waitUntil(() -> BluetoothScanner.runningScanModes().contains(BluetoothScanner.PowerMode.LOW_LATENCY));

        // Trace of the log: aaa far gives nothing and ccc is a hall beacon; aaa near enters the
        // zone and changes it to [aaa], bbb near only changes it, aaa far leaves [bbb] without an
        // exit, bbb far exits and empties it, and aaa near enters again.
        see("aaa", FAR);
        see("ccc", NEAR); // another zone's beacon
        see("aaa", NEAR);
        see("bbb", NEAR);
        see("aaa", FAR);
        see("bbb", FAR);
        see("aaa", NEAR);
        Duration second = new Duration(1, TimeUnit.SECONDS);
        EstimoteTelemetryFull.Vector3 still = new EstimoteTelemetryFull.Vector3(0, 0, 1);
        // One full telemetry packet from aaa, which the wait below expects as the single telemetry
        // record.
        BluetoothScanner.broadcast(new EstimoteTelemetryFull("aaa", still, still, false, second, second, second, 20, 10, 3000));
        // Stopping the handler ends its own low-latency scan, which the check after the log
        // confirms.
        handler.stop();

        assertEquals(List.of("enter aaa", "change [aaa]", "change [aaa, bbb]", "change [bbb]", "exit bbb", "change []",
                "enter aaa", "change [aaa]"), log);
        assertFalse(BluetoothScanner.runningScanModes().contains(BluetoothScanner.PowerMode.LOW_LATENCY)); // its own scan
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof UnableToDetectMonitoringStateException);
        // Cloud events are counted per beacon, unlike the zone log: aaa enters twice and exits
        // once, bbb enters and exits once, which gives three enters and two exits, plus two
        // start_monitoring records.
        waitUntil(() -> cloud.events().size() == 7 && cloud.telemetry().size() == 1);
        // each event is its own request, so they may arrive in any order
        assertEquals(List.of("enter", "enter", "enter", "exit", "exit", "start_monitoring", "start_monitoring"),
                cloud.events().stream().map(e -> e.get("type").getAsString()).sorted().collect(Collectors.toList()));
        // Usage metrics name each lab beacon once; sorting removes any dependence on arrival
        // order.
        assertEquals(List.of("aaa", "bbb"), cloud.usageMetrics().stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void zonesOnOneKeyWithOtherValuesAreEachMonitored() {
        ProximityObserver observer = builder().build();
        ProximityZone hall = observer.zoneBuilder().forAttachmentKeyAndValue("room", "hall").inFarRange()
                .withOnEnterAction(a -> add("hall " + a.getDeviceId())).create();
        // The lab and hall zones share the key room, so both values have to be queried and
        // monitored.
        ProximityObserver.Handler handler = observer.addProximityZones(labZone(observer), hall).start();
        // Nothing here waits for the scan to start, so the sightings are repeated on every poll
        // until both zones have reported.
        waitUntil(() -> {
            see("ccc", NEAR);
            see("aaa", NEAR);
            return log.contains("hall ccc") && log.contains("enter aaa");
        });
        handler.stop();
    }

    @Test
    public void analyticsOffSendsNothing() {
        // Low power mode with analytics disabled: zone callbacks still run, but the cloud is
        // expected to see only the attachment lookup.
        ProximityObserver observer = builder().withLowPowerMode().withAnalyticsReportingDisabled().build();
        ProximityObserver.Handler handler = observer.addProximityZones(labZone(observer)).start();
        waitUntil(() -> BluetoothScanner.runningScanModes().contains(BluetoothScanner.PowerMode.LOW_POWER));
        see("aaa", NEAR);
        see("aaa", FAR);
        handler.stop();
        // Waits half a second after stopping, so any late analytics request would have reached the
        // server before the checks.
        long settle = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settle);

        assertEquals(List.of("enter aaa", "change [aaa]", "exit aaa", "change []"), log);
        assertEquals(1, cloud.authorizations().size()); // the attachment query alone
        assertTrue(cloud.events().isEmpty() && cloud.usageMetrics().isEmpty());
    }

    @Test
    public void hysteresisGivesOneEnterAndOneExitPerTransition() {
        // Formula for a 1.0 m trigger distance; its lower and upper thresholds form the band that
        // gives hysteresis.
        EstimoteMonitoringThresholdFormula formula = new EstimoteMonitoringThresholdFormula(1.0);
        EstimoteMonitoringUseCase useCase = new EstimoteMonitoringUseCase("aaa",
                id -> add("enter"), id -> add("exit"), error -> Unit.INSTANCE, new FsplDistanceCalculator(),
                new MonitoringStateObserver(formula.getLowerDistanceThreshold(), formula.getUpperDistanceThreshold()),
                new MonitoringStateChangeObserver());
        PublishSubject<EstimoteLocation> scan = PublishSubject.create();
        useCase.run(scan);
        // The readings cross toward NEAR and toward AWAY with BETWEEN readings in between, yet the
        // expected log has only one enter and one exit, so repeated NEAR or AWAY readings and
        // readings inside the band must not toggle the state. The packets carry "AAA" while the
        // use case was made for "aaa", and both events are still expected.
        for (int rssi : new int[] {BETWEEN, NEAR, BETWEEN, NEAR, BETWEEN, AWAY, BETWEEN, AWAY, BETWEEN}) {
            scan.onNext(new EstimoteLocation("AAA", rssi, -59));
        }
        assertEquals(List.of("enter", "exit"), log);
    }

    @Test
    public void customRangeRoundsDownAndRefusesNegative() {
        ProximityObserver observer = builder().build();
        // Each pair is input and expected distance: 2.39 becomes 2.3, so the builder rounds down
        // to one decimal, while 2.3 and 0.7 stay as they are. The delta of 0.0 demands exact
        // equality.
        for (double[] rounding : new double[][] {{2.39, 2.3}, {2.3, 2.3}, {0.7, 0.7}}) {
            assertEquals(rounding[1], observer.zoneBuilder().forAttachmentKeyAndValue("k", "v").inCustomRange(rounding[0])
                    .create().getDesiredMeanTriggerDistance(), 0.0);
        }
        try {
            // The exception comes from inCustomRange itself, before create is reached.
            observer.zoneBuilder().forAttachmentKeyAndValue("k", "v").inCustomRange(-0.1);
            fail("a negative distance must be refused");
        } catch (IllegalArgumentException expected) {
            // as the range builder requires
        }
    }
}
