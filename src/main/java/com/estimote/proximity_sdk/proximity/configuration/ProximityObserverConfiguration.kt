/*
 * Holds the settings a proximity observer is built from: how the scan launcher picks its power
 * mode, what to do with errors, whether analytics and telemetry are reported, and how a scanner is
 * made from the factory.
 */
package com.estimote.proximity_sdk.proximity.configuration

import com.estimote.internal_plugins_api.scanning.BluetoothScanner
import com.estimote.internal_plugins_api.scanning.BluetoothScannerFactory
import com.estimote.internal_plugins_api.scanning.EstimoteLocation

/**
 * As a data class, copy() can change one setting and keep all the others.
 */
internal data class ProximityObserverConfiguration(
        val powerModeAction: (BluetoothScanner.EstimoteLocationScannerScanLauncher) -> BluetoothScanner.ScannerScanLauncher<EstimoteLocation>,
        val onErrorAction: (Throwable) -> Unit,
        val reportAnalytics: Boolean,
        val reportTelemetry: Boolean,
        val scannerMode: (BluetoothScannerFactory) -> BluetoothScanner
) {
    companion object {
        /** Balanced power, errors ignored, analytics on, telemetry off, a plain scanner. */
        fun default() = ProximityObserverConfiguration(
                powerModeAction = { it.withBalancedPowerMode() },
                onErrorAction = {},
                reportAnalytics = true,
                reportTelemetry = false,
                scannerMode = { it.getSimpleScanner() })
    }
}
