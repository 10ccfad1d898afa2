/*
 * Builds a ProximityCloud through a Dagger component. Its module receives the context, the
 * configured cloud endpoint, the SDK info and the credentials. The constructor injects the result
 * into a field, which create then returns.
 */
package com.estimote.cloud_plugin.proximity

import android.content.Context
import com.estimote.cloud_plugin.CloudManagerConfiguration
import com.estimote.cloud_plugin.proximity.dagger.DaggerProximityCloudComponent
import com.estimote.cloud_plugin.proximity.dagger.ProximityCloudModule
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import javax.inject.Inject

class EstimoteProximityCloudFactory(
        applicationContext: Context,
        cloudConfiguration: CloudManagerConfiguration,
        sdkInfo: CloudSdkInfo,
        cloudCredentials: CloudCredentials
) {

    /**
     * Filled by inject in the init block, so it is already set whenever create is called.
     */
    @Inject
    internal lateinit var proximityCloud: ProximityCloud

    init {
        DaggerProximityCloudComponent.builder()
                .proximityCloudModule(ProximityCloudModule(applicationContext, cloudConfiguration.cloudEndpoint, sdkInfo, cloudCredentials))
                .build()
                .inject(this)
    }

    /**
     * Returns the same injected instance on every call rather than building a new one.
     */
    fun create(): ProximityCloud {
        return proximityCloud
    }
}
