/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.cloud

/** Name and version of the SDK that talks to the cloud, for the user agent. */
data class CloudSdkInfo(val name: String, val version: String)
