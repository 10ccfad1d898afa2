/*
 * Checks how the proximity cloud plugin turns attachment key and value pairs into a map from
 * device id to attachment. The first three tests go through EstimoteProximityCloudFactory against
 * a BeaconCloudServer that setUp seeds before each test and stopCloud closes after it. They assert
 * on the returned mapping and on the authorization headers the server recorded. The last two tests
 * skip the network: one feeds JSON straight to the plugin's Gson, and the other gives
 * EstimoteProximityCloud a map of ready responses keyed by query. Results are read with the await
 * helper.
 */
package com.estimote.cloud_plugin;

import static com.estimote.CloudTestSupport.await;
import static com.estimote.CloudTestSupport.startCloud;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.estimote.cloud_plugin.common.GsonFactory;
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloud;
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory;
import com.estimote.cloud_plugin.proximity.model.EstimoteProximityAttachment;
import com.estimote.cloud_plugin.proximity.model.ProximityAttachmentResponse;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import beaconcloud.BeaconCloudServer;
import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class ProximityCloudTest {

    private BeaconCloudServer cloud;

    @Before
    public void setUp() throws Exception {
        // Five attachments: aaa matches both floor 1 and room lab, bbb only room lab, the entry
        // with an empty identifier also has room lab, ccc is on floor 2, and ddd's title holds
        // escaped double quotes, so each test can tell which rule kept or dropped a device.
        cloud = startCloud("[{\"identifier\": \"aaa\", \"payload\": {\"floor\": \"1\", \"room\": \"lab\"}},"
                + "{\"identifier\": \"bbb\", \"payload\": {\"room\": \"lab\"}},"
                + "{\"identifier\": \"\", \"payload\": {\"room\": \"lab\"}},"
                + "{\"identifier\": \"ccc\", \"payload\": {\"floor\": \"2\"}},"
                + "{\"identifier\": \"ddd\", \"payload\": {\"title\": \"the \\\"big\\\" hall\"}}]");
    }

    @After
    public void stopCloud() {
        cloud.close();
    }

    /**
     * Builds a fresh cloud from the factory on every call and only asks for the mapping; nothing
     * is awaited here, so callers decide when the Single is subscribed.
     */
    private Single<Map<String, ProximityAttachment>> query(Map<String, String> pairs) {
        return new EstimoteProximityCloudFactory(RuntimeEnvironment.getApplication(), CloudManagerConfiguration.INSTANCE,
                new CloudSdkInfo("test-sdk", "1.0"), new CloudCredentials("app-id", "app-token"))
                .create()
                .getDeviceIdToProximityAttachmentMapping(pairs);
    }

    @Test
    public void attachmentsOfMatchingDevicesComeFromTheCloud() {
        Map<String, String> pairs = new LinkedHashMap<>();
        pairs.put("floor", "1");
        pairs.put("room", "lab");

        // Trace: the floor=1 query returns aaa, and the room=lab query returns aaa, bbb and the
        // empty id; aaa keeps its first entry, the empty id is dropped and ccc never matches,
        // which leaves aaa then bbb in pair order.
        Map<String, ProximityAttachment> mapping = await(query(pairs));

        assertEquals(List.of("aaa", "bbb"), List.copyOf(mapping.keySet()));
        assertEquals("lab", mapping.get("aaa").getPayload().get("room"));
        // Two recorded authorizations mean one request per pair, not one combined query.
        assertEquals(2, cloud.authorizations().size());
        // Both requests are authorized; the first is checked against this exact Basic scheme
        // value.
        assertEquals("Basic YXBwLWlkOmFwcC10b2tlbg==", cloud.authorizations().get(0));
    }

    @Test
    public void aPairWithQuotesFindsItsDevice() {
        // The quotes in the value must survive the encoding of the query so that the server
        // matches ddd's title exactly.
        assertEquals(Set.of("ddd"), await(query(Map.of("title", "the \"big\" hall"))).keySet());
    }

    @Test
    public void aFailedRequestFailsTheWholeSingle() {
        // The Single is built while the server runs but awaited only after close, so the test
        // depends on the request going out at subscription time.
        Single<Map<String, ProximityAttachment>> mapping = query(Map.of("room", "lab"));
        cloud.close(); // the cloud can't be reached
        try {
            await(mapping);
            fail("a refused request must fail the mapping");
        } catch (IllegalStateException expected) {
            // await reports the refused request as an IllegalStateException whose message is
            // "failed".
            assertEquals("failed", expected.getMessage());
        }
    }

    @Test
    public void deserializerCopesWithMissingParts() {
        Gson gson = new GsonFactory().createGson();
        // A response without a data field yields an empty list rather than null.
        assertTrue(gson.fromJson("{}", ProximityAttachmentResponse.class).getAttachments().isEmpty());

        List<ProximityAttachment> parsed = gson.fromJson(
                "{\"data\": [{\"identifier\": null, \"payload\": {\"a\": \"b\"}}, {\"identifier\": \"x\", \"payload\": null}]}",
                ProximityAttachmentResponse.class).getAttachments();
        // A null identifier is read as an empty string, and a null payload as an attachment that
        // reports none.
        assertEquals("", parsed.get(0).getDeviceId());
        assertTrue(parsed.get(0).hasAttachment());
        assertEquals("x", parsed.get(1).getDeviceId());
        assertFalse(parsed.get(1).hasAttachment());
    }

    @Test
    public void firstSeenWinsThenEmptyIdsAndAbsentPayloadsAreDropped() {
        Map<String, Single<ProximityAttachmentResponse>> answers = Map.of(
                "{\"k\":\"1\"}", Single.just(new ProximityAttachmentResponse(List.of(
                        new EstimoteProximityAttachment("a", Map.of("k", "1")),
                        new EstimoteProximityAttachment("", Map.of("k", "1")),
                        new EstimoteProximityAttachment("b", null)))),
                "{\"j\":\"2\"}", Single.just(new ProximityAttachmentResponse(List.of(
                        new EstimoteProximityAttachment("a", Map.of("j", "2")),
                        new EstimoteProximityAttachment("b", Map.of("j", "2"))))));
        // Each pair is looked up in answers by its rendering as a one-key JSON object, so the keys
        // above must match that text exactly; a query with no entry would get null from get.
        EstimoteProximityCloud proximityCloud = new EstimoteProximityCloud(answers::get);
        Map<String, String> pairs = new LinkedHashMap<>();
        pairs.put("k", "1");
        pairs.put("j", "2");

        // b is first seen without a payload, so it is dropped rather than replaced by its later attachment
        Map<String, ProximityAttachment> mapping = await(proximityCloud.getDeviceIdToProximityAttachmentMapping(pairs));
        // Trace: k=1 returns a, the empty id and b without a payload; j=2 returns a and b again. a
        // keeps its k payload, the empty id is dropped, and b stays dropped, so only a remains.
        assertEquals(Map.of("k", "1"), mapping.get("a").getPayload());
        assertEquals(1, mapping.size());
    }
}
