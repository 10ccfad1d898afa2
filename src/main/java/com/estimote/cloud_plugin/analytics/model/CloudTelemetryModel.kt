/*
 * Data classes for the telemetry upload body that Retrofit sends as JSON through Gson. A batch
 * wraps a list of readings, each keyed by identifier. Each reading carries acceleration and
 * magnetic field vectors, a motion state with durations in milliseconds, and two warning flags.
 */
package com.estimote.cloud_plugin.analytics.model

internal data class CloudTelemetryBatch(val telemetry: List<CloudTelemetryModel>)

internal data class CloudTelemetryModel(
    val identifier: String,
    val acceleration: Vector,
    val magneticField: Vector,
    val motion: Motion,
    val temperature: Int,
    val ambientLight: Int,
    val batteryVoltage: Int,
    val uptime: Long,
    val timestamp: Long,
    val warnings: Warnings
)

internal data class Vector(val xAxis: Double, val yAxis: Double, val zAxis: Double)

internal data class Motion(
    val motionState: Boolean,
    val currentMotionDurationMillis: Long,
    val previousMotionDurationMillis: Long
)

internal data class Warnings(val timeSynchronizationWithCloudError: Boolean, val timeResolutionError: Boolean)
