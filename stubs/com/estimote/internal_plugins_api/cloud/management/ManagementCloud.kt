/*
 * Stand-in for the beacon maker's internal plugins API (outside code, not served): only what this project
 * calls, written from its callers.
 */
package com.estimote.internal_plugins_api.cloud.management

/** The device management side of the cloud; nothing here calls a member of it. */
interface ManagementCloud
