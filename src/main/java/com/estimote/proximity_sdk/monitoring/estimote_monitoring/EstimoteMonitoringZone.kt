package com.estimote.proximity_sdk.monitoring.estimote_monitoring

import com.estimote.proximity_sdk.monitoring.MonitoringThresholdFormula

internal class EstimoteMonitoringZone {
    /** Where building a monitoring zone begins; nothing builds one through it yet. */
    class ModeBuilder
}

/**
 * Thresholds around the zone's mean trigger distance: entered below 80 % of it, exited above 120 %, so a
 * reading that wavers around the distance doesn't flap between the two.
 */
internal class EstimoteMonitoringThresholdFormula(meanTriggerDistance: Double) : MonitoringThresholdFormula {
    override val lowerDistanceThreshold = meanTriggerDistance * 0.8
    override val upperDistanceThreshold = meanTriggerDistance * 1.2
}
