/*
 * Holds the four values that create passes in and turns them into the object graph behind
 * ManagementCloud. Device info feeds the user-agent provider and its interceptor. CloudApiFactory
 * combines that interceptor with Gson, the content-type interceptor and the authorization
 * interceptor (credentials plus preferences) to build the REST interface that
 * EstimoteManagementCloud wraps. No method is scoped, so each request for a type builds it again.
 */
package com.estimote.cloud_plugin.management.internal.dagger

import android.content.Context

import com.estimote.cloud_plugin.common.CloudApiFactory
import com.estimote.cloud_plugin.common.CloudUserAgentProvider
import com.estimote.cloud_plugin.common.CommonDeviceGeneralInfoProvider
import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.common.SharedPreferencesProvider
import com.estimote.cloud_plugin.management.EstimoteManagementCloud
import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

/**
 * Dagger module for the management cloud graph, with the same bindings as the analytics and proximity ones.
 */
@Module
internal class ManagementCloudModule(
    private val appContext: Context,
    private val cloudEndpoint: String,
    private val sdkInfo: CloudSdkInfo,
    private val cloudCredentials: CloudCredentials
) {

    @Provides
    internal fun provideCloudCredentials(): CloudCredentials = cloudCredentials

    /**
     * Builds a new provider on every call, always over the same appContext.
     */
    @Provides
    internal fun provideSharedPreferencesProvider(): SharedPreferencesProvider = SharedPreferencesProvider(appContext)

    @Provides
    internal fun provideGson(gsonFactory: GsonFactory): Gson = gsonFactory.createGson()

    @Provides
    internal fun provideDeviceGeneralInfoProvider(): DeviceGeneralInfoProvider = CommonDeviceGeneralInfoProvider()

    /**
     * Device info is read with the module's appContext, not one supplied by a caller.
     */
    @Provides
    internal fun provideDeviceGeneralInfo(generalInfoProvider: DeviceGeneralInfoProvider): DeviceGeneralInfo =
        generalInfoProvider.provideGeneralInfo(appContext)

    @Provides
    internal fun provideUserAgentProvider(generalInfo: DeviceGeneralInfo): CloudUserAgentProvider =
        CloudUserAgentProvider(sdkInfo, generalInfo)

    /**
     * cloudEndpoint becomes the Retrofit base URL; createRestApiFactory appends a slash to it.
     */
    @Provides
    internal fun provideCloudRestApi(cloudApiFactory: CloudApiFactory): ManagementCloudRestApi =
        cloudApiFactory.createRestApiFactory(cloudEndpoint, ManagementCloudRestApi::class.java)

    @Provides
    internal fun provideCloudManager(managementCloudRestApi: ManagementCloudRestApi): ManagementCloud =
        EstimoteManagementCloud(managementCloudRestApi)
}
