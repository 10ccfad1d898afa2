/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.cloud.proximity

import io.reactivex.Single

interface ProximityCloud {
    /** Maps deviceId to the attachment of each device whose payload holds one of the pairs. */
    fun getDeviceIdToProximityAttachmentMapping(keyValuePairs: Map<String, String>): Single<Map<String, ProximityAttachment>>
}
