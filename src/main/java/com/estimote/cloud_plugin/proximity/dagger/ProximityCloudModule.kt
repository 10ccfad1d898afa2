/*
 * Dagger module that builds, within ProximityCloudScope, the objects behind a ProximityCloud. The
 * app context, endpoint, SDK info and credentials come in through the constructor, because Dagger
 * cannot create them itself. The device info provider reads DeviceGeneralInfo from the app
 * context, and CloudUserAgentProvider pairs that info with the SDK info. CloudApiFactory builds
 * the REST API for the endpoint, and EstimoteProximityCloud wraps that API. Because every provider
 * is scoped, each object is created at most once per component.
 */
package com.estimote.cloud_plugin.proximity.dagger

import android.content.Context

import com.estimote.cloud_plugin.common.CloudApiFactory
import com.estimote.cloud_plugin.common.CloudUserAgentProvider
import com.estimote.cloud_plugin.common.CommonDeviceGeneralInfoProvider
import com.estimote.cloud_plugin.common.GsonFactory
import com.estimote.cloud_plugin.common.SharedPreferencesProvider
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloud
import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

/**
 * The module has to be passed to the component builder with these four values, since no provider
 * here can create them.
 */
@Module
internal class ProximityCloudModule(
    private val appContext: Context,
    private val cloudEndpoint: String,
    private val sdkInfo: CloudSdkInfo,
    private val cloudCredentials: CloudCredentials
) {

    /**
     * Puts the externally supplied credentials into the graph so that other classes can inject
     * them.
     */
    @ProximityCloudScope
    @Provides
    internal fun provideCloudCredentials(): CloudCredentials = cloudCredentials

    @ProximityCloudScope
    @Provides
    internal fun provideSharedPreferencesProvider(): SharedPreferencesProvider {
        return SharedPreferencesProvider(appContext)
    }

    @ProximityCloudScope
    @Provides
    internal fun provideGson(gsonFactory: GsonFactory): Gson {
        return gsonFactory.createGson()
    }

    @ProximityCloudScope
    @Provides
    internal fun provideDeviceGeneralInfoProvider(): DeviceGeneralInfoProvider {
        return CommonDeviceGeneralInfoProvider()
    }

    /**
     * The device info is read from the app context once per scope, and every user agent in that
     * scope reuses it.
     */
    @ProximityCloudScope
    @Provides
    internal fun provideDeviceGeneralInfo(generalInfoProvider: DeviceGeneralInfoProvider): DeviceGeneralInfo {
        return generalInfoProvider.provideGeneralInfo(appContext)
    }

    @ProximityCloudScope
    @Provides
    internal fun provideUserAgentProvider(generalInfo: DeviceGeneralInfo): CloudUserAgentProvider {
        return CloudUserAgentProvider(sdkInfo, generalInfo)
    }

    @ProximityCloudScope
    @Provides
    internal fun provideCloudRestApi(cloudApiFactory: CloudApiFactory): ProximityCloudRestApi {
        // The endpoint string is the base address the factory uses to build the Retrofit-style
        // interface.
        return cloudApiFactory.createRestApiFactory(cloudEndpoint, ProximityCloudRestApi::class.java)
    }

    @ProximityCloudScope
    @Provides
    internal fun provideProximityCloud(proximityCloudRestApi: ProximityCloudRestApi): ProximityCloud {
        return EstimoteProximityCloud(proximityCloudRestApi)
    }
}
