package com.estimote.proximity_sdk.monitoring.distance

import kotlin.math.pow

internal class FsplDistanceCalculator : DistanceCalculator {
    /**
     * Dividing the RSSI drop by -20 gives 10^(dB/20); e.g. rssi -79 with rssiAt1m -59 gives 10^1 =
     * 10 m.
     */
    private val FSPL_CONSTANT = -20.0

    /**
     * Estimates the distance in meters from the drop of the RSSI relative to the RSSI measured at 1 m,
     * using the free-space path loss model.
     */
    override fun calculateDistance(rssi: Int, rssiAt1m: Int): Double =
        10.0.pow((rssi - rssiAt1m) / FSPL_CONSTANT)
}
