/*
 * Turns a stream of scanned location packets into enter and exit callbacks for one device
 * identifier. run chains the steps in a fixed order. Packets whose deviceId matches the
 * identifier, ignoring case, become distances. Each distance becomes a MonitoringState from the
 * distance thresholds, then a MonitoringStateChange computed by stateChangeObserver against the
 * previous state it holds. The subscriber at the end calls onEnterAction or onExitAction. The
 * returned Disposable ends the subscription, and disposing it while the last known state is inside
 * reports an UnableToDetectMonitoringStateException through onErrorAction.
 */
package com.estimote.proximity_sdk.monitoring.estimote_monitoring

import com.estimote.internal_plugins_api.scanning.EstimoteLocation
import com.estimote.proximity_sdk.exception.UnableToDetectMonitoringStateException
import com.estimote.proximity_sdk.monitoring.MonitoringUseCase
import com.estimote.proximity_sdk.monitoring.distance.FsplDistanceCalculator
import com.estimote.proximity_sdk.monitoring.state.MonitoringState
import com.estimote.proximity_sdk.monitoring.state.MonitoringStateChange
import com.estimote.proximity_sdk.monitoring.state.MonitoringStateChangeObserver
import com.estimote.proximity_sdk.monitoring.state.MonitoringStateObserver

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class EstimoteMonitoringUseCase(
    private val identifier: String,
    private val onEnterAction: (identifier: String) -> Unit,
    private val onExitAction: (identifier: String) -> Unit,
    private val onErrorAction: (error: Throwable) -> Unit,
    private val fsplDistanceCalculator: FsplDistanceCalculator,
    private val stateObserver: MonitoringStateObserver,
    private val stateChangeObserver: MonitoringStateChangeObserver
) : MonitoringUseCase<EstimoteLocation> {

    override fun run(scan: Observable<EstimoteLocation>): Disposable =
        scan
            .filterPacketsMatchingMonitoringId()
            .calculateDistance()
            .calculateNewStateForDistance()
            .calculateStateChange()
            .invokeOnErrorWhenMonitoringIsStoppedInside()
            .invokeActionsIfThereIsStateChange()

    private fun Observable<EstimoteLocation>.filterPacketsMatchingMonitoringId(): Observable<EstimoteLocation> {
        return filter { it.deviceId.equals(identifier, ignoreCase = true) }
    }

    /**
     * Distance uses the free-space path loss model with measuredPower as the power at 1 m: for
     * rssi -80 and measuredPower -60, 10^((-80 - -60) / -20) gives 10.0 meters.
     */
    private fun Observable<EstimoteLocation>.calculateDistance(): Observable<Double> {
        return map { fsplDistanceCalculator.calculateDistance(it.rssi, it.measuredPower) }
    }

    private fun Observable<Double>.calculateNewStateForDistance(): Observable<MonitoringState> {
        return map { stateObserver.stateForDistance(it) }
    }

    private fun Observable<MonitoringState>.calculateStateChange(): Observable<MonitoringStateChange> {
        return map { stateChangeObserver.getChangeForNewState(it) }
    }

    private fun Observable<MonitoringStateChange>.invokeOnErrorWhenMonitoringIsStoppedInside(): Observable<MonitoringStateChange> {
        // doOnDispose sits before subscribe so that disposing the Disposable returned by run
        // triggers this check; it does not run when the stream completes or fails.
        return doOnDispose(Action {
            // An EXITED change for OUTSIDE means the last known state was inside the zone
            if (stateChangeObserver.getChangeForNewState(MonitoringState.OUTSIDE) == MonitoringStateChange.EXITED) {
                onErrorAction(
                        UnableToDetectMonitoringStateException(identifier,
                                "Monitoring stopped while being inside one of the zones. " +
                                        "From now on it is impossible to tell when the user exits the zone. " +
                                        "You should handle this case properly in your App logic."))
            }
        })
    }

    private fun Observable<MonitoringStateChange>.invokeActionsIfThereIsStateChange(): Disposable {
        // The second Consumer sends upstream errors to onErrorAction instead of RxJava's global
        // error handler, and NO_CHANGE does nothing, so only transitions fire callbacks.
        return subscribe(Consumer { change ->
            when (change) {
                MonitoringStateChange.ENTERED -> onEnterAction(identifier)
                MonitoringStateChange.EXITED -> onExitAction(identifier)
                MonitoringStateChange.NO_CHANGE -> Unit
            }
        }, Consumer { onErrorAction(it) })
    }
}
