/*
 * Supplies the Dagger bindings for the analytics cloud graph from four constructor values:
 * application context, endpoint string, SDK info and credentials. One chain runs from a
 * DeviceGeneralInfoProvider to the DeviceGeneralInfo it reads from the context, then on to a
 * CloudUserAgentProvider. Separately, CloudApiFactory builds the AnalyticsCloudRestApi for the
 * endpoint, and EstimoteAnalyticsCloud wraps it as the exposed AnalyticsCloud. Every provider
 * carries AnalyticsCloudScope, so each binding is created at most once per component.
 */
package com.estimote.cloud_plugin.analytics.dagger

import android.content.Context

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloud
import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi
import com.estimote.cloud_plugin.common.CloudApiFactory
import com.estimote.cloud_plugin.common.CloudUserAgentProvider
import com.estimote.cloud_plugin.common.CommonDeviceGeneralInfoProvider
import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.common.SharedPreferencesProvider
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

@AnalyticsCloudScope
@Module
internal class AnalyticsCloudModule(
    private val appContext: Context,
    private val cloudEndpoint: String,
    private val sdkInfo: CloudSdkInfo, private val cloudCredentials: CloudCredentials
) {

    @AnalyticsCloudScope
    @Provides
    internal fun provideCloudCredentials() = cloudCredentials

    @AnalyticsCloudScope
    @Provides
    internal fun provideSharedPreferencesProvider(): SharedPreferencesProvider =
        SharedPreferencesProvider(appContext)

    @AnalyticsCloudScope
    @Provides
    internal
    /**
     * GsonFactory has no provider in this module, so the graph must obtain it elsewhere.
     */
    fun provideGson(gsonFactory: GsonFactory): Gson =
        gsonFactory.createGson()

    @AnalyticsCloudScope
    @Provides
    internal fun provideDeviceGeneralInfoProvider(): DeviceGeneralInfoProvider =
        CommonDeviceGeneralInfoProvider()

    @AnalyticsCloudScope
    @Provides
    internal fun provideDeviceGeneralInfo(generalInfoProvider: DeviceGeneralInfoProvider): DeviceGeneralInfo =
        generalInfoProvider.provideGeneralInfo(appContext)

    @AnalyticsCloudScope
    @Provides
    internal fun provideUserAgentProvider(generalInfo: DeviceGeneralInfo): CloudUserAgentProvider =
        CloudUserAgentProvider(sdkInfo, generalInfo)


    @AnalyticsCloudScope
    @Provides
    internal fun provideCloudRestApi(cloudApiFactory: CloudApiFactory): AnalyticsCloudRestApi =
        cloudApiFactory.createRestApiFactory(
            cloudEndpoint,
            AnalyticsCloudRestApi::class.java
        )

    @AnalyticsCloudScope
    @Provides
    internal fun provideAnalyticsCloud(analyticsCloudRestApi: AnalyticsCloudRestApi): AnalyticsCloud =
        EstimoteAnalyticsCloud(analyticsCloudRestApi)
}
