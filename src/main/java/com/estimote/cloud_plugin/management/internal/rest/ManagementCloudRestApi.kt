package com.estimote.cloud_plugin.management.internal.rest

/** The REST side of device management; nothing here calls it yet. */
internal interface ManagementCloudRestApi
