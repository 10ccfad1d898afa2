/*
 * Builds the Dagger analytics component from the caller's context, endpoint configuration, SDK
 * info and credentials, then injects the resulting AnalyticsCloud into its own field and returns
 * it.
 */
package com.estimote.cloud_plugin.analytics

import android.content.Context

import com.estimote.cloud_plugin.CloudManagerConfiguration
import com.estimote.cloud_plugin.analytics.dagger.AnalyticsCloudModule
import com.estimote.cloud_plugin.analytics.dagger.DaggerAnalyticsCloudComponent
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud

import javax.inject.Inject

class EstimoteAnalyticsCloudFactory {

    /**
     * Only the inject call inside create sets this field, so reading it before create throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var analyticsCloud: AnalyticsCloud


    fun create(
        applicationContext: Context,
        cloudConfiguration: CloudManagerConfiguration,
        sdkInfo: CloudSdkInfo,
        cloudCredentials: CloudCredentials
    ): AnalyticsCloud {
        // Each call builds a new component, so each call returns an AnalyticsCloud from a fresh
        // graph. Only cloudEndpoint is read from the configuration, as a string fixed at this
        // moment.
        DaggerAnalyticsCloudComponent.builder().analyticsCloudModule(
            AnalyticsCloudModule(
                applicationContext,
                cloudConfiguration.cloudEndpoint,
                sdkInfo,
                cloudCredentials
            )
        ).build().inject(this)
        return analyticsCloud
    }

}
