/*
 * Builds the proximity observer graph and keeps it for later injection. create() wires the five
 * modules from the app context, credentials and configuration, replacing any graph built before.
 * injectInTo() then fills a ProximityObserverBuilder from whichever graph is current. create()
 * must run first: component is lateinit, so calling injectInTo() before it throws
 * UninitializedPropertyAccessException.
 */
package com.estimote.proximity_sdk.dagger

import android.content.Context
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.proximity_sdk.proximity.ProximityObserverBuilder
import com.estimote.proximity_sdk.proximity.configuration.ProximityObserverConfiguration
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CloudModule::class, MonitorModule::class, AnalyticsModule::class,
    ProximityObserverModule::class, TelemetryModule::class])
internal interface ProximityObserverComponent {
    fun inject(proximityObserverBuilder: ProximityObserverBuilder)
}

/** Holds the proximity observer graph that the last create() built. */
internal object Dagger {
    private lateinit var component: ProximityObserverComponent

    fun create(applicationContext: Context, cloudCredentials: CloudCredentials, configuration: ProximityObserverConfiguration) {
        component = DaggerProximityObserverComponent.builder()
                .cloudModule(CloudModule(applicationContext, cloudCredentials))
                .monitorModule(MonitorModule(applicationContext, configuration))
                .analyticsModule(AnalyticsModule(applicationContext, configuration))
                .proximityObserverModule(ProximityObserverModule(configuration))
                .telemetryModule(TelemetryModule())
                .build()
    }

    fun injectInTo(proximityObserverBuilder: ProximityObserverBuilder) = component.inject(proximityObserverBuilder)
}
