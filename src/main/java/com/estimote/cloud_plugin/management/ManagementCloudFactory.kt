/*
 * create builds a ManagementCloudModule from the context, the configuration's endpoint, the SDK
 * info and the credentials, and lets the component inject managementCloud into this object. It
 * then returns that field. The field is lateinit, so reading it before any create throws
 * UninitializedPropertyAccessException, and each later create replaces it.
 */
package com.estimote.cloud_plugin.management

import android.content.Context

import com.estimote.cloud_plugin.CloudManagerConfiguration
import com.estimote.cloud_plugin.management.internal.dagger.DaggerManagementCloudComponent
import com.estimote.cloud_plugin.management.internal.dagger.ManagementCloudModule
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud

import javax.inject.Inject

/**
 * Builds a fresh Dagger component on each create call, as EstimoteAnalyticsCloudFactory does.
 */
class ManagementCloudFactory {

    @Inject
    internal lateinit var managementCloud: ManagementCloud

    fun create(
        applicationContext: Context,
        cloudConfiguration: CloudManagerConfiguration,
        sdkInfo: CloudSdkInfo,
        cloudCredentials: CloudCredentials
    ): ManagementCloud {
        // inject must run before the return, because it is what sets managementCloud.
        DaggerManagementCloudComponent.builder().managementCloudModule(
            ManagementCloudModule(applicationContext, cloudConfiguration.cloudEndpoint, sdkInfo, cloudCredentials)
        ).build().inject(this)
        return managementCloud
    }
}
