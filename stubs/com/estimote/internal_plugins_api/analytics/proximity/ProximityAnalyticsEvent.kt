/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.analytics.proximity

/** One proximity event for the analytics cloud. */
data class ProximityAnalyticsEvent(
    val eventType: EventType,
    val packetType: PacketType,
    val packetIdentifier: String,
    val expectedDistance: Double,
    val isInForeground: Boolean,
    val distinctId: String,
    val timestampMillis: Long
) {
    enum class EventType { START_MONITORING, ENTER, EXIT, HEARTBEAT }

    enum class PacketType { ESTIMOTE_LOCATION }
}
