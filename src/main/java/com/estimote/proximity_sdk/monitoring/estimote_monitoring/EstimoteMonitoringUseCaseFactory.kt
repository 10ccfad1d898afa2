/*
 * Builds one EstimoteMonitoringUseCase per identifier and passes the zone callbacks through
 * unchanged. Each call creates a fresh distance calculator, a MonitoringStateObserver set up with
 * the formula's lower and upper distance thresholds, and a new MonitoringStateChangeObserver. No
 * observer object is shared between calls, so two use cases for the same identifier track their
 * previous state separately.
 */
package com.estimote.proximity_sdk.monitoring.estimote_monitoring

import com.estimote.internal_plugins_api.scanning.EstimoteLocation
import com.estimote.proximity_sdk.monitoring.MonitoringThresholdFormula
import com.estimote.proximity_sdk.monitoring.MonitoringUseCaseFactory
import com.estimote.proximity_sdk.monitoring.distance.FsplDistanceCalculator
import com.estimote.proximity_sdk.monitoring.state.MonitoringStateChangeObserver
import com.estimote.proximity_sdk.monitoring.state.MonitoringStateObserver

internal class EstimoteMonitoringUseCaseFactory : MonitoringUseCaseFactory<String, EstimoteLocation> {
    override fun create(identifier: String,
                        thresholdFormula: MonitoringThresholdFormula,
                        onEnterAction: (String) -> Unit,
                        onExitAction: (String) -> Unit,
                        onErrorAction: (error: Throwable) -> Unit): EstimoteMonitoringUseCase {
        return EstimoteMonitoringUseCase(
                identifier,
                onEnterAction,
                onExitAction,
                onErrorAction,
                FsplDistanceCalculator(),
                MonitoringStateObserver(
                        thresholdFormula.lowerDistanceThreshold,
                        thresholdFormula.upperDistanceThreshold),
                MonitoringStateChangeObserver())
    }
}
