/*
 * Implements ManagementCloud by only holding the management REST interface that the module hands
 * in.
 */
package com.estimote.cloud_plugin.management

import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud

internal class EstimoteManagementCloud(private val managementCloudRestApi: ManagementCloudRestApi) : ManagementCloud
