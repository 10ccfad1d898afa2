package com.estimote.cloud_plugin.analytics.model

/**
 * A proximity event as the analytics cloud takes it: enum names lowercased, the timestamp in seconds.
 */
internal data class CloudAnalyticsEvent(
    val type: String,
    val packetType: String,
    val packetIdentifier: String,
    val expectedDistance: Double,
    val isInForeground: Boolean,
    val distinctId: String,
    val timestamp: String
)

internal data class CloudAnalyticsEventsBatch(val events: List<CloudAnalyticsEvent>)
