/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.sensors

import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud
import com.estimote.internal_plugins_api.common.Timer
import com.estimote.internal_plugins_api.scanning.BluetoothScanner
import com.estimote.internal_plugins_api.scanning.ScanHandler

/** Sends every telemetry packet the scanner finds to the analytics cloud, stamped by the timer. */
class TelemetryReporter(private val analyticsCloud: AnalyticsCloud, private val timer: Timer) {

    fun startReporting(scanner: BluetoothScanner): ScanHandler =
        scanner.estimoteTelemetryFullScan()
            .withOnPacketFoundAction { analyticsCloud.postTelemetry(it, timer.currentTimeMillis()).subscribe({}, {}) }
            .start()
}
