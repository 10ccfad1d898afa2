package com.estimote.proximity_sdk.monitoring.distance

internal interface DistanceCalculator {
    /** Distance in meters for a packet's RSSI and the RSSI the beacon measures at 1 m. */
    fun calculateDistance(rssi: Int, rssiAt1m: Int): Double
}
