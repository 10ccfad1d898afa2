/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.scanning

import java.util.concurrent.TimeUnit

data class Duration(val value: Long, val timeUnit: TimeUnit)
