/*
 * Collects settings for a ProximityObserver, starting from
 * ProximityObserverConfiguration.default(). Each with method replaces the configuration with a
 * copy that changes one field, then returns the builder for chaining. Power mode and scanner mode
 * are stored as functions to be applied later to whatever object is passed to them. build hands
 * the context, credentials and final configuration to Dagger, then returns the observer injected
 * into this builder.
 */
package com.estimote.proximity_sdk.proximity

import android.app.Notification
import android.content.Context

import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.proximity_sdk.dagger.Dagger
import com.estimote.proximity_sdk.proximity.configuration.ProximityObserverConfiguration

import javax.inject.Inject

class ProximityObserverBuilder(private val applicationContext: Context,
                               private val cloudCredentials: CloudCredentials) {
    /**
     * Set only by Dagger.injectInTo inside build. Reading it earlier throws, because a lateinit
     * property is still uninitialized at that point.
     */
    @Inject
    internal lateinit var proximityObserver: ProximityObserver

    private var configuration = ProximityObserverConfiguration.default()

    /**
     * Each power-mode method overwrites powerModeAction, so only the last one called takes effect.
     * For example, withLowPowerMode then withBalancedPowerMode leaves balanced mode.
     */
    fun withLowPowerMode() = apply {
        configuration = configuration.copy(powerModeAction = {
            it.withLowPowerMode()
        })
    }

    fun withBalancedPowerMode() = apply {
        configuration = configuration.copy(powerModeAction = {
            it.withBalancedPowerMode()
        })
    }

    fun withLowLatencyPowerMode() = apply {
        configuration = configuration.copy(powerModeAction = {
            it.withLowLatencyPowerMode()
        })
    }

    fun withOnErrorAction(onErrorAction: (Throwable) -> Unit) = apply {
        configuration = configuration.copy(onErrorAction = onErrorAction)
    }

    fun withAnalyticsReportingDisabled() = apply {
        configuration = configuration.copy(reportAnalytics = false)
    }

    fun withTelemetryReporting() = apply {
        configuration = configuration.copy(reportTelemetry = true)
    }

    fun withScannerInForegroundService(notification: Notification) = apply {
        configuration = configuration.copy(scannerMode = {
            it.getScannerWithForegroundService(notification)
        })
    }

    /**
     * Dagger.create receives the configuration as it stands when build is called. Later with calls
     * reassign this builder's field but not the object that was already passed.
     */
    fun build(): ProximityObserver {
        Dagger.create(applicationContext, cloudCredentials, configuration)
        Dagger.injectInTo(this)
        return proximityObserver
    }
}
