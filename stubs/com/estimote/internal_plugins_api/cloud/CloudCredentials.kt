/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.cloud

/** The app's cloud credentials, sent as HTTP Basic auth. */
data class CloudCredentials(val appId: String, val appToken: String)
