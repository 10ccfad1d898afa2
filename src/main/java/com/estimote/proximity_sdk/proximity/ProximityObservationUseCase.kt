/*
 * Turns a list of proximity zones into running monitoring by fetching a device-id-to-attachment
 * mapping and wrapping each zone in a decorator. It reports start-monitoring analytics for every
 * identifier, registers the zones with the monitor, starts it, and returns a Disposable whose
 * disposal stops the monitor. Zones are added before start is called, and errors at any step go to
 * onErrorAction.
 */
package com.estimote.proximity_sdk.proximity

import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsReporter
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import com.estimote.proximity_sdk.monitoring.EstimoteMonitor
import com.estimote.proximity_sdk.monitoring.MonitoringZone
import com.estimote.proximity_sdk.proximity.mapping.AttachmentMappingProvider
import com.estimote.proximity_sdk.proximity.state.ProximityZoneStateChangeObserver

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Maps [ProximityZone]s to attachment identifiers
 * and adds the resulting [MonitoringZone]s to the [EstimoteMonitor].
 */
internal class ProximityObservationUseCase(
        private val monitor: EstimoteMonitor,
        private val attachmentMappingProvider: AttachmentMappingProvider,
        private val proximityAnalyticsReporter: ProximityAnalyticsReporter,
        private val onErrorAction: (Throwable) -> Unit
) {

    /**
     * Subscribes right away, so fetching the mapping begins as soon as run is called. Disposing
     * the result stops the handler through the cancellable set in stopMonitoringWhenDisposed.
     */
    fun run(proximityZones: List<ProximityZone>): Disposable {
        return attachmentMappingProvider.provideAttachmentMapping(proximityZones)
                .createMonitoringZonesFromProximityZones(proximityZones, onErrorAction)
                .sendProximityUsageMetrics()
                .addMonitoringRulesToMonitor()
                .map { it.start() }
                .stopMonitoringWhenDisposed()
                .subscribe({}, onErrorAction)
    }

    /**
     * All zones share the same mapping, but each gets its own state observer, so enter and exit
     * state is tracked per zone.
     */
    private fun Single<Map<String, ProximityAttachment>>.createMonitoringZonesFromProximityZones(
            proximityZones: List<ProximityZone>,
            onErrorAction: (Throwable) -> Unit
    ): Single<List<MonitoringZone<String>>> = map { idToAttachmentMap ->
        proximityZones.map { proximityZone ->
            MonitoringZoneProximityDecorator(
                    proximityZone,
                    idToAttachmentMap,
                    ProximityZoneStateChangeObserver(proximityZone),
                    onErrorAction,
                    proximityAnalyticsReporter)
        }
    }

    private fun Single<List<MonitoringZone<String>>>.addMonitoringRulesToMonitor() =
            map { monitoringZones ->
                monitoringZones.forEach { monitoringZone ->
                    monitor.addMonitoringZone(monitoringZone)
                }
                // Returns the monitor itself so the next map can call start on it once every zone
                // is registered.
                monitor
            }

    private fun Single<List<MonitoringZone<String>>>.sendProximityUsageMetrics() =
            map { monitoringZones ->
                monitoringZones.forEach { monitoringZone ->
                    monitoringZone.identifiers.forEach { identifier ->
                        proximityAnalyticsReporter.reportStartMonitoringForIdentifier(identifier)
                    }
                }
                // The list is passed through unchanged, so these metrics are sent before any zone
                // is added to the monitor.
                monitoringZones
            }

    /**
     * Emits the monitor handler and stops it once the subscription is disposed.
     */
    private fun Single<EstimoteMonitor.Handler>.stopMonitoringWhenDisposed() =
            Observable.create<EstimoteMonitor.Handler> { disposableEmitter ->
                this.subscribe({ handler ->
                    disposableEmitter.setCancellable { handler.stop() }
                    // The cancellable is registered before onNext, so disposing the subscription
                    // at any point after the handler arrives still stops it.
                    disposableEmitter.onNext(handler)
                }, disposableEmitter::onError)
            }
}
