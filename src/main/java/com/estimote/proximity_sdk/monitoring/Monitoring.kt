package com.estimote.proximity_sdk.monitoring

import com.estimote.proximity_sdk.monitoring.estimote_monitoring.EstimoteMonitoringZone
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Watches one identifier in a stream of packets; disposing the result stops it. */
internal interface MonitoringUseCase<T> {
    fun run(scan: Observable<T>): Disposable
}

/** The distances at which an identifier counts as entered (below the lower) and exited (above the upper). */
internal interface MonitoringThresholdFormula {
    val lowerDistanceThreshold: Double
    val upperDistanceThreshold: Double
}

internal interface MonitoringUseCaseFactory<I, T> {
    fun create(identifier: I,
               thresholdFormula: MonitoringThresholdFormula,
               onEnterAction: (I) -> Unit,
               onExitAction: (I) -> Unit,
               onErrorAction: (error: Throwable) -> Unit): MonitoringUseCase<T>
}

internal interface MonitoringZone<T> {
    val identifiers: List<T>
    val thresholdFormula: MonitoringThresholdFormula
    val onEnterAction: (T) -> Unit
    val onExitAction: (T) -> Unit
    val onErrorAction: (Throwable) -> Unit
}

internal interface EstimoteMonitor {
    fun zoneBuilder(): EstimoteMonitoringZone.ModeBuilder
    fun addMonitoringZone(zone: MonitoringZone<String>): EstimoteMonitor
    fun addMonitoringZones(vararg zones: MonitoringZone<String>): EstimoteMonitor
    fun addMonitoringZones(zones: List<MonitoringZone<String>>): EstimoteMonitor
    fun start(): Handler

    /** Stops the monitoring that start() began. */
    class Handler(private val disposable: Disposable) {
        fun stop() = disposable.dispose()
    }
}
