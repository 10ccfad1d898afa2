/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.analytics.proximity

interface ProximityAnalyticsReporter {
    fun reportStartMonitoringForIdentifier(identifier: String)

    fun reportEnteredIdentifier(identifier: String, expectedDistance: Double)

    fun reportExitedIdentifier(identifier: String, expectedDistance: Double)

    fun startHeartbeatReportingForIdentifier(identifier: String, expectedDistance: Double)

    fun stopHeartbeatReportingForIdentifier(identifier: String, expectedDistance: Double)
}
