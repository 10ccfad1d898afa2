package com.estimote.proximity_sdk.monitoring.state

internal enum class MonitoringState { INSIDE, OUTSIDE }

internal enum class MonitoringStateChange { ENTERED, EXITED, NO_CHANGE }

/**
 * Inside below the lower threshold, outside above the upper one; between them the state stays as it was.
 */
internal class MonitoringStateObserver(private val lowerThreshold: Double, private val upperThreshold: Double) {
    private var state = MonitoringState.OUTSIDE

    fun stateForDistance(distance: Double): MonitoringState {
        if (distance < lowerThreshold) state = MonitoringState.INSIDE
        else if (distance > upperThreshold) state = MonitoringState.OUTSIDE
        return state
    }
}

/** Gives ENTERED or EXITED once per transition, NO_CHANGE while the state stays. */
internal class MonitoringStateChangeObserver {
    private var lastState = MonitoringState.OUTSIDE

    fun getChangeForNewState(newState: MonitoringState): MonitoringStateChange {
        if (newState == lastState) return MonitoringStateChange.NO_CHANGE
        lastState = newState
        return if (newState == MonitoringState.INSIDE) MonitoringStateChange.ENTERED else MonitoringStateChange.EXITED
    }
}
