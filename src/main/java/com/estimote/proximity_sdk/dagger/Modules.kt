/*
 * Describes how the proximity observer and its parts are built from the app context, credentials
 * and configuration. CloudModule yields the proximity and analytics clouds, and MonitorModule the
 * scanner and monitor. AnalyticsModule and TelemetryModule build the reporters that feed the
 * analytics cloud. ProximityObserverModule joins the monitor, attachment mapping and analytics
 * reporter into the use case and wraps it as the observer. Configuration values are read while
 * objects are built; they choose the scanner, the power-mode and error actions, and whether
 * analytics and telemetry are reported.
 */
package com.estimote.proximity_sdk.dagger

import android.content.Context
import com.estimote.cloud_plugin.CloudManagerConfiguration
import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory
import com.estimote.cloud_plugin.common.CommonDeviceGeneralInfoProvider
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory
import com.estimote.internal_plugins_api.analytics.proximity.CloudProximityAnalyticsReporter
import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsReporter
import com.estimote.internal_plugins_api.cloud.CloudCredentials
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.Timer
import com.estimote.internal_plugins_api.scanning.BluetoothScanner
import com.estimote.internal_plugins_api.scanning.BluetoothScannerFactory
import com.estimote.internal_plugins_api.scanning.EstimoteLocation
import com.estimote.internal_plugins_api.sensors.TelemetryReporter
import com.estimote.proximity_sdk.monitoring.MonitoringUseCaseFactory
import com.estimote.proximity_sdk.monitoring.estimote_monitoring.EstimoteMonitoringUseCaseFactory
import com.estimote.proximity_sdk.monitoring.estimote_monitoring.SimpleEstimoteMonitor
import com.estimote.proximity_sdk.proximity.EstimoteProximityObserver
import com.estimote.proximity_sdk.proximity.ProximityObservationUseCase
import com.estimote.proximity_sdk.proximity.ProximityObserver
import com.estimote.proximity_sdk.proximity.TelemetryReportingProximityObserver
import com.estimote.proximity_sdk.proximity.configuration.ProximityObserverConfiguration
import com.estimote.proximity_sdk.proximity.mapping.AttachmentMappingProvider
import dagger.Module
import dagger.Provides

/** The clouds, reached through the cloud plugin at the endpoint of CloudManagerConfiguration. */
@Module
internal class CloudModule(private val appContext: Context, private val cloudCredentials: CloudCredentials) {

    /**
     * Both clouds below are created with this same name/version pair from the companion constants.
     */
    @Provides
    fun provideCloudSdkInfo() = CloudSdkInfo(SDK_NAME, SDK_VERSION)

    /**
     * This factory takes its inputs in the constructor and its create() takes none, the reverse of
     * the analytics factory. Requesting sdkInfo makes Dagger resolve provideCloudSdkInfo first.
     */
    @Provides
    fun provideProximityCloud(sdkInfo: CloudSdkInfo): ProximityCloud =
            EstimoteProximityCloudFactory(appContext, CloudManagerConfiguration, sdkInfo, cloudCredentials).create()

    @Provides
    fun provideAnalyticsCloud(sdkInfo: CloudSdkInfo): AnalyticsCloud =
            EstimoteAnalyticsCloudFactory().create(appContext, CloudManagerConfiguration, sdkInfo, cloudCredentials)

    /**
     * The inferred return type makes AttachmentMappingProvider itself the binding key, matching
     * the parameter of provideEstimoteProximityUseCase; it wraps the ProximityCloud.
     */
    @Provides
    fun provideProximityAttachmentMappingProvider(proximityCloud: ProximityCloud) =
            AttachmentMappingProvider(proximityCloud)

    companion object {
        const val SDK_NAME = "proximity-sdk"
        const val SDK_VERSION = "0.1.0"
    }
}

@Module
internal class MonitorModule(private val appContext: Context, private val configuration: ProximityObserverConfiguration) {

    /**
     * The configuration's scannerMode receives a scanner factory for the app context and returns
     * the scanner, so the choice of scanner lives in the configuration.
     */
    @Provides
    fun provideBluetoothScanner(): BluetoothScanner = configuration.scannerMode(BluetoothScannerFactory(appContext))

    /**
     * The return type is spelled out so the key matches what provideEstimoteMonitor asks for:
     * String identifiers watched in EstimoteLocation packets.
     */
    @Provides
    fun provideEstimoteMonitoringUseCaseFactory(): MonitoringUseCaseFactory<String, EstimoteLocation> =
            EstimoteMonitoringUseCaseFactory()

    /**
     * The inferred type SimpleEstimoteMonitor is the exact key that
     * provideEstimoteProximityUseCase requests.
     */
    @Provides
    fun provideEstimoteMonitor(bluetoothScanner: BluetoothScanner,
                               monitoringUseCaseFactory: MonitoringUseCaseFactory<String, EstimoteLocation>) =
            SimpleEstimoteMonitor(bluetoothScanner, monitoringUseCaseFactory, configuration.powerModeAction)
}

/** Proximity analytics go to the analytics cloud unless the configuration turns them off. */
@Module
internal class AnalyticsModule(private val appContext: Context, private val configuration: ProximityObserverConfiguration) {

    @Provides
    fun provideDeviceGeneralInfo(): DeviceGeneralInfo = CommonDeviceGeneralInfoProvider().provideGeneralInfo(appContext)

    /**
     * Dagger supplies both arguments before this body runs, so an AnalyticsCloud is created
     * whichever branch is taken. With reportAnalytics false, the anonymous reporter accepts all
     * five calls and does nothing, so callers can report without checking the flag.
     */
    @Provides
    fun provideProximityAnalyticsReporter(generalInfo: DeviceGeneralInfo, analyticsCloud: AnalyticsCloud): ProximityAnalyticsReporter =
            if (configuration.reportAnalytics) CloudProximityAnalyticsReporter(generalInfo, analyticsCloud)
            else object : ProximityAnalyticsReporter {
                override fun reportStartMonitoringForIdentifier(identifier: String) = Unit
                override fun reportEnteredIdentifier(identifier: String, expectedDistance: Double) = Unit
                override fun reportExitedIdentifier(identifier: String, expectedDistance: Double) = Unit
                override fun startHeartbeatReportingForIdentifier(identifier: String, expectedDistance: Double) = Unit
                override fun stopHeartbeatReportingForIdentifier(identifier: String, expectedDistance: Double) = Unit
            }
}

@Module
internal class TelemetryModule {

    /**
     * Unscoped, so each TelemetryReporter built from it gets its own Timer.
     */
    @Provides
    fun providesTimer() = Timer()

    @Provides
    fun providesTelemetryReporter(analyticsCloud: AnalyticsCloud, timer: Timer) = TelemetryReporter(analyticsCloud, timer)
}

@Module
internal class ProximityObserverModule(private val configuration: ProximityObserverConfiguration) {

    /**
     * The use case receives the configuration's onErrorAction along with the monitor, the
     * attachment mapping and the real or no-op reporter.
     */
    @Provides
    fun provideEstimoteProximityUseCase(monitor: SimpleEstimoteMonitor,
                                        attachmentMappingProvider: AttachmentMappingProvider,
                                        proximityAnalyticsReporter: ProximityAnalyticsReporter) =
            ProximityObservationUseCase(monitor, attachmentMappingProvider, proximityAnalyticsReporter, configuration.onErrorAction)

    @Provides
    fun provideEstimoteProximityObserver(proximityObservationUseCase: ProximityObservationUseCase,
                                         bluetoothScanner: BluetoothScanner,
                                         telemetryReporter: TelemetryReporter): ProximityObserver {
        val observer = EstimoteProximityObserver(proximityObservationUseCase)
        // With reportTelemetry on, the plain observer is wrapped with the scanner and the
        // telemetry reporter; with it off, those two arguments go unused.
        return if (configuration.reportTelemetry) TelemetryReportingProximityObserver(observer, bluetoothScanner, telemetryReporter)
        else observer
    }
}
