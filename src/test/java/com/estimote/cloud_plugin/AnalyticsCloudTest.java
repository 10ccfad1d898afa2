/*
 * Tests the analytics cloud built by EstimoteAnalyticsCloudFactory against a BeaconCloudServer
 * started for each test with an empty device list. startCloud also points
 * CloudManagerConfiguration.INSTANCE at that server, so the cloud created from it posts there.
 * Each post is awaited, running the main looper until it completes or ten seconds pass, and the
 * server's recorded events, usage metrics and telemetry are then read back as JSON. The heartbeat
 * test swaps in a recording stub and a virtual clock, and the last test checks that the management
 * factory returns distinct instances.
 */
package com.estimote.cloud_plugin;

import static com.estimote.CloudTestSupport.await;
import static com.estimote.CloudTestSupport.startCloud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Process;

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory;
import com.estimote.cloud_plugin.management.ManagementCloudFactory;
import com.estimote.internal_plugins_api.analytics.proximity.CloudProximityAnalyticsReporter;
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.scanning.Duration;
import com.estimote.internal_plugins_api.scanning.EstimoteTelemetryFull;
import com.google.gson.JsonObject;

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
import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsCloudTest {

    /**
     * The same SDK info and credentials are passed to every factory create call.
     */
    private final CloudSdkInfo sdkInfo = new CloudSdkInfo("test-sdk", "1.0");
    private final CloudCredentials credentials = new CloudCredentials("app-id", "app-token");
    private BeaconCloudServer cloud;
    private AnalyticsCloud analyticsCloud;

    @Before
    public void setUp() throws Exception {
        // Writes {"devices": []} to a temp file, starts the server on it, and sets the endpoint
        // URL and port before the cloud below is created.
        cloud = startCloud("[]");
        analyticsCloud = new EstimoteAnalyticsCloudFactory().create(RuntimeEnvironment.getApplication(),
                CloudManagerConfiguration.INSTANCE, sdkInfo, credentials);
    }

    @After
    public void stopCloud() {
        // Each test's server is closed here; the next setUp starts a new one.
        cloud.close();
    }

    @Test
    public void eventsUsageAndTelemetryReachTheCloudConverted() {
        // If the post fails, await throws IllegalStateException with the failure as its cause.
        await(analyticsCloud.postProximityAnalyticsEvents(List.of(new ProximityAnalyticsEvent(
                ProximityAnalyticsEvent.EventType.START_MONITORING, ProximityAnalyticsEvent.PacketType.ESTIMOTE_LOCATION,
                "beacon-1", 1.5, true, "install-7", 1_234_567L))));
        await(analyticsCloud.postProximityUsageMetrics("device-9"));
        Duration second = new Duration(1, TimeUnit.SECONDS);
        await(analyticsCloud.postTelemetry(new EstimoteTelemetryFull("ABC",
                new EstimoteTelemetryFull.Vector3(0.1, 0.2, 0.9), new EstimoteTelemetryFull.Vector3(1, 2, 3), true,
                second, new Duration(1500, TimeUnit.MICROSECONDS), new Duration(2, TimeUnit.MINUTES),
                21.9, 99.7, 3000), 42L));

        JsonObject event = cloud.events().get(0);
        assertEquals("start_monitoring", event.get("type").getAsString());
        assertEquals("estimote_location", event.get("packetType").getAsString());
        assertEquals("beacon-1", event.get("packetIdentifier").getAsString());
        // The 1_234_567 ms event time is expected in seconds with two decimals: 1234.567 becomes
        // "1234.57".
        assertEquals("1234.57", event.get("timestamp").getAsString());
        assertEquals(List.of("device-9"), cloud.usageMetrics());

        JsonObject telemetry = cloud.telemetry().get(0);
        // The identifier "ABC" is expected in lower case. Temperature 21.9 and light 99.7 are
        // expected cut to 21 and 99, not rounded.
        assertEquals("abc", telemetry.get("identifier").getAsString());
        assertEquals(21, telemetry.get("temperature").getAsInt());
        assertEquals(99, telemetry.get("ambientLight").getAsInt());
        // The two-minute Duration is expected as 120000 milliseconds.
        assertEquals(120_000L, telemetry.get("uptime").getAsLong());
        assertEquals(1, telemetry.getAsJsonObject("motion").get("previousMotionDurationMillis").getAsLong());
        // The 42 passed with the telemetry is expected as is, unlike the proximity timestamp,
        // which is sent in seconds.
        assertEquals(42L, telemetry.get("timestamp").getAsLong());
        assertFalse(telemetry.getAsJsonObject("warnings").get("timeSynchronizationWithCloudError").getAsBoolean());
        assertFalse(telemetry.getAsJsonObject("warnings").get("timeResolutionError").getAsBoolean());
    }

    @Test
    public void timestampsRoundHalfUpFromTheExactMilliseconds() {
        await(analyticsCloud.postProximityAnalyticsEvents(List.of(new ProximityAnalyticsEvent(
                ProximityAnalyticsEvent.EventType.ENTER, ProximityAnalyticsEvent.PacketType.ESTIMOTE_LOCATION,
                "beacon-1", 1.0, true, "install-7", 1_700_000_000_995L))));
        // 1_700_000_000_995 ms is 1700000000.995 s. Rounding half up at two decimals carries into
        // the whole seconds, giving "1700000001.00".
        assertEquals("1700000001.00", cloud.events().get(0).get("timestamp").getAsString());
    }

    @Test
    public void reporterTellsTheForegroundAndKeepsAHeartbeatPerZone() {
        List<ProximityAnalyticsEvent> sent = new ArrayList<>();
        // The stub records every proximity event it is asked to post, and all three posts complete
        // at once.
        AnalyticsCloud recording = new AnalyticsCloud() {
            public Completable postProximityAnalyticsEvents(List<ProximityAnalyticsEvent> events) {
                sent.addAll(events);
                return Completable.complete();
            }

            public Completable postProximityUsageMetrics(String deviceId) {
                return Completable.complete();
            }

            public Completable postTelemetry(EstimoteTelemetryFull telemetry, long timestampMillis) {
                return Completable.complete();
            }
        };
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler work now runs on the TestScheduler, so heartbeat timers fire only
        // through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            CloudProximityAnalyticsReporter reporter = new CloudProximityAnalyticsReporter(
                    new DeviceGeneralInfo("maker", "phone", "15"), recording);
            // No process list is set yet, and the expectation below treats this enter as reported
            // in the foreground.
            reporter.reportEnteredIdentifier("aaa", 1.0);
            ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
            background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            // The shadow ActivityManager lists this process as IMPORTANCE_CACHED, so the exit
            // event is expected to carry isInForeground false.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(background));
            reporter.reportExitedIdentifier("aaa", 1.0);
            assertEquals(List.of(true, false), sent.stream().map(ProximityAnalyticsEvent::isInForeground).collect(Collectors.toList()));

            sent.clear();
            // Heartbeats are expected per identifier and distance, so "aaa" at 1.0 and at 5.0 are
            // separate zones.
            reporter.startHeartbeatReportingForIdentifier("aaa", 1.0); // a near zone and a far one
            reporter.startHeartbeatReportingForIdentifier("aaa", 5.0);
            reporter.stopHeartbeatReportingForIdentifier("aaa", 1.0);
            // One heartbeat period later, only the zone still running at 5.0 may have posted, and
            // only once.
            clock.advanceTimeBy(CloudProximityAnalyticsReporter.HEARTBEAT_SECONDS, TimeUnit.SECONDS);
            assertEquals(List.of(5.0), sent.stream().map(ProximityAnalyticsEvent::getExpectedDistance).collect(Collectors.toList()));
        } finally {
            // Restores the default scheduler handlers, so later tests do not run on the
            // TestScheduler.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void managementFactoryGivesAFreshCloudPerCreate() {
        ManagementCloudFactory factory = new ManagementCloudFactory();
        var first = factory.create(RuntimeEnvironment.getApplication(), CloudManagerConfiguration.INSTANCE, sdkInfo, credentials);
        // Two create calls with identical arguments must give different non-null instances.
        var second = factory.create(RuntimeEnvironment.getApplication(), CloudManagerConfiguration.INSTANCE, sdkInfo, credentials);
        assertNotNull(first);
        assertNotSame(first, second);
    }
}
