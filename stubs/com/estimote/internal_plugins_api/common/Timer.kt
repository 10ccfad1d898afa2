/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.common

/** The clock that stamps reported telemetry. */
open class Timer {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
