/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.cloud.proximity;

import java.util.Map;

/** A device's attachment in the cloud: its identifier and its key/value payload. */
public interface ProximityAttachment {

    String getDeviceId();

    @Deprecated
    boolean hasPair(String key, String value);

    boolean hasAttachment();

    Map<String, String> getPayload();
}
