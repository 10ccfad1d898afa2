/*
 * Turns proximity analytics events and full telemetry readings into cloud models and sends them
 * through AnalyticsCloudRestApi, implementing AnalyticsCloud. Each public method builds a batch,
 * hands it to the REST API and wraps the returned Completable. That wrapping subscribes the work
 * on the RxJava IO scheduler and delivers its completion or error on the Android main thread.
 * Private helpers lowercase enum names, turn millisecond timestamps into seconds strings and
 * convert durations to milliseconds. The class keeps no state besides the REST API.
 */
package com.estimote.cloud_plugin.analytics

import com.estimote.cloud_plugin.analytics.model.CloudAnalyticsEvent
import com.estimote.cloud_plugin.analytics.model.CloudAnalyticsEventsBatch
import com.estimote.cloud_plugin.analytics.model.CloudTelemetryBatch
import com.estimote.cloud_plugin.analytics.model.CloudTelemetryModel
import com.estimote.cloud_plugin.analytics.model.Motion
import com.estimote.cloud_plugin.analytics.model.Vector
import com.estimote.cloud_plugin.analytics.model.Warnings
import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud
import com.estimote.internal_plugins_api.scanning.Duration
import com.estimote.internal_plugins_api.scanning.EstimoteTelemetryFull

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

internal class EstimoteAnalyticsCloud(private val analyticsCloudRestApi: AnalyticsCloudRestApi) :
    AnalyticsCloud {

    /**
     * Every event goes into one batch, so an empty list still results in a call with an empty
     * batch.
     */
    override fun postProximityAnalyticsEvents(events: List<ProximityAnalyticsEvent>): Completable =
        analyticsCloudRestApi.postAnalyticsEvents(CloudAnalyticsEventsBatch(convertToCloudModels(events)))
            .executeInBackground()
            .notifyOnMainThread()

    /**
     * Only the device id is passed, and the returned Completable gets the same thread handling as
     * the other posts.
     */
    override fun postProximityUsageMetrics(deviceId: String) =
        analyticsCloudRestApi.getZonesBounds(deviceId)
            .executeInBackground()
            .notifyOnMainThread()

    /**
     * Even a single reading is sent as a one-element CloudTelemetryBatch, and the model's
     * timestamp is the caller's value, not one taken from the packet.
     */
    override fun postTelemetry(telemetryFull: EstimoteTelemetryFull, timestampMillis: Long) =
        analyticsCloudRestApi.postTelemetry(
            CloudTelemetryBatch(
                listOf(
                    toCloudModel(
                        telemetryFull,
                        timestampMillis
                    )
                )
            )
        )
            .executeInBackground()
            .notifyOnMainThread()


    private fun convertToCloudModels(
        events: List<ProximityAnalyticsEvent>) =
        events.map {
            // Enum constants are sent by lowercased name, so a constant named FOO_BAR becomes
            // "foo_bar", and the timestamp becomes a seconds string through toSeconds.
            CloudAnalyticsEvent(
                it.eventType.name.toLowerCase(),
                it.packetType.name.toLowerCase(),
                it.packetIdentifier,
                it.expectedDistance,
                it.isInForeground,
                it.distinctId,
                it.timestampMillis.toSeconds()
            )
        }

    private fun toCloudModel(
        telemetryFull: EstimoteTelemetryFull,
        timestampMillis: Long
    ): CloudTelemetryModel {
        // The identifier is lowercased, the magnetometer reading fills magneticField, temperature
        // and light are narrowed with toInt, and both warning flags are always sent as false.
        return CloudTelemetryModel(
            identifier = telemetryFull.identifier.toLowerCase(),
            acceleration = Vector(
                xAxis = telemetryFull.acceleration.xAxis,
                yAxis = telemetryFull.acceleration.yAxis,
                zAxis = telemetryFull.acceleration.zAxis
            ),
            magneticField = Vector(
                xAxis = telemetryFull.magnetometer.xAxis,
                yAxis = telemetryFull.magnetometer.yAxis,
                zAxis = telemetryFull.magnetometer.zAxis
            ),
            motion = Motion(
                motionState = telemetryFull.motionState,
                currentMotionDurationMillis = telemetryFull.currentMotionDuration.toMillis(),
                previousMotionDurationMillis = telemetryFull.previousMotionDuration.toMillis()
            ),
            temperature = telemetryFull.temperatureInCelsiusDegrees.toInt(),
            ambientLight = telemetryFull.ambientLightInLux.toInt(),
            batteryVoltage = telemetryFull.batteryVoltageInMilliVolts,
            uptime = telemetryFull.uptime.toMillis(),
            timestamp = timestampMillis,
            warnings = Warnings(timeSynchronizationWithCloudError = false, timeResolutionError = false)
        )
    }

    /**
     * subscribeOn moves the subscription work off the caller's thread onto the IO pool, wherever
     * it sits in the chain.
     */
    private fun Completable.executeInBackground(): Completable =
        subscribeOn(Schedulers.io())

    /**
     * This is applied after executeInBackground, so completion and error callbacks are delivered
     * on the Android main thread.
     */
    private fun Completable.notifyOnMainThread(): Completable =
        observeOn(AndroidSchedulers.mainThread())

    /**
     * TimeUnit.convert truncates when going to a coarser unit and saturates on overflow: 1500
     * microseconds give 1, and 2 seconds give 2000.
     */
    private fun Duration.toMillis(): Long =
        TimeUnit.MILLISECONDS.convert(value, timeUnit)

    /**
     * Milliseconds to a seconds string with two decimals, rounding half up from the exact value:
     * 1234567 gives "1234.57", 1700000000995 gives "1700000001.00".
     */
    private fun Long.toSeconds() =
        BigDecimal.valueOf(this, 3)
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .toString()
}
