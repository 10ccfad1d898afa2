/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.scanning

/** A location packet of one beacon: who sent it, how strong it came in, and its power measured at 1 m. */
data class EstimoteLocation(val deviceId: String, val rssi: Int, val measuredPower: Int)
