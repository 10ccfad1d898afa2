/*
 * Holds one attachment's device id and optional payload, and turns nulls into empty defaults so
 * callers never receive null.
 */
package com.estimote.cloud_plugin.proximity.model

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment

internal class EstimoteProximityAttachment(
    private val rawDeviceId: String?,
    private val rawPayload: Map<String, String>?
) : ProximityAttachment {

    override fun getDeviceId(): String = rawDeviceId ?: ""

    @Deprecated("Use method getPayload and access specific key/value pair")
    override fun hasPair(key: String, value: String?): Boolean {
        // With a non-null value the key must map to exactly that value; with a null value only the
        // key's presence is checked.
        return value?.let { hasKeyAndValue(key, it) } ?: hasKey(key)
    }

    /**
     * An empty payload map still counts as having an attachment, because only a null payload
     * returns false.
     */
    override fun hasAttachment(): Boolean = rawPayload != null

    override fun getPayload(): Map<String, String> = rawPayload ?: emptyMap()

    private fun hasKey(key: String): Boolean = rawPayload?.containsKey(key) ?: false

    private fun hasKeyAndValue(key: String, value: String): Boolean {
        // A missing key gives null rather than 0, so the result is false.
        return rawPayload?.get(key)?.compareTo(value) == 0
    }
}
