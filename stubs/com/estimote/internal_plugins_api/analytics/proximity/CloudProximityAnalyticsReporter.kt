/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.analytics.proximity

import android.app.ActivityManager
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent.EventType
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsEvent.PacketType
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Reports proximity events to the analytics cloud as they happen, each saying whether the app's process is in the
 * foreground then, and a heartbeat every minute for each identifier and zone (its expected distance) the user is
 * inside of.
 */
class CloudProximityAnalyticsReporter(
    private val generalInfo: DeviceGeneralInfo,
    private val analyticsCloud: AnalyticsCloud
) : ProximityAnalyticsReporter {

    private val distinctId = "${generalInfo.manufacturer}-${generalInfo.model}-${UUID.randomUUID()}"
    private val heartbeats = mutableMapOf<Pair<String, Double>, Disposable>()

    override fun reportStartMonitoringForIdentifier(identifier: String) {
        analyticsCloud.postProximityUsageMetrics(identifier).subscribe({}, {})
        post(EventType.START_MONITORING, identifier, 0.0)
    }

    override fun reportEnteredIdentifier(identifier: String, expectedDistance: Double) =
        post(EventType.ENTER, identifier, expectedDistance)

    override fun reportExitedIdentifier(identifier: String, expectedDistance: Double) =
        post(EventType.EXIT, identifier, expectedDistance)

    override fun startHeartbeatReportingForIdentifier(identifier: String, expectedDistance: Double) {
        synchronized(heartbeats) {
            heartbeats.remove(identifier to expectedDistance)?.dispose()
            heartbeats[identifier to expectedDistance] = Observable.interval(HEARTBEAT_SECONDS, TimeUnit.SECONDS)
                .subscribe { post(EventType.HEARTBEAT, identifier, expectedDistance) }
        }
    }

    override fun stopHeartbeatReportingForIdentifier(identifier: String, expectedDistance: Double) {
        synchronized(heartbeats) { heartbeats.remove(identifier to expectedDistance)?.dispose() }
    }

    private fun post(type: EventType, identifier: String, expectedDistance: Double) {
        analyticsCloud.postProximityAnalyticsEvents(listOf(ProximityAnalyticsEvent(
            type, PacketType.ESTIMOTE_LOCATION, identifier, expectedDistance, inForeground(), distinctId,
            System.currentTimeMillis()))).subscribe({}, {})
    }

    private fun inForeground() = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
        .importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

    companion object {
        const val HEARTBEAT_SECONDS = 60L
    }
}
