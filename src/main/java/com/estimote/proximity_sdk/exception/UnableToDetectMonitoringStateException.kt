package com.estimote.proximity_sdk.exception

/** Monitoring of [identifier] stopped while inside its zone, so its exit can't be told any more. */
class UnableToDetectMonitoringStateException(val identifier: String, message: String) : Exception(message)
