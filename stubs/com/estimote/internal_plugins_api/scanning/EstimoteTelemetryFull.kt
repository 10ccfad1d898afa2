/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.scanning

/** A full telemetry packet of one beacon, as the scanner finds it. */
data class EstimoteTelemetryFull(
    val identifier: String,
    val acceleration: Vector3,
    val magnetometer: Vector3,
    val motionState: Boolean,
    val currentMotionDuration: Duration,
    val previousMotionDuration: Duration,
    val uptime: Duration,
    val temperatureInCelsiusDegrees: Double,
    val ambientLightInLux: Double,
    val batteryVoltageInMilliVolts: Int
) {
    data class Vector3(val xAxis: Double, val yAxis: Double, val zAxis: Double)
}
