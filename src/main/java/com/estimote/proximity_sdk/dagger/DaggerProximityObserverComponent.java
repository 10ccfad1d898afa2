/*
 * Builds the object graph that yields a ProximityObserver. The Builder needs five modules:
 * monitor, cloud, analytics, proximity observer and telemetry. build() checks that each one is set
 * before the constructor runs initialize. initialize chains the providers so that the Bluetooth
 * scanner, monitor, attachment mapping and analytics reporter feed a proximity observation use
 * case. That use case, together with the same scanner and a telemetry reporter, feeds the
 * ProximityObserver. Every provider here is wrapped in DoubleCheck, so shared inputs such as the
 * scanner, CloudSdkInfo and AnalyticsCloud resolve to a single instance per component. inject then
 * places the observer into a ProximityObserverBuilder.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsReporter;
import com.estimote.internal_plugins_api.cloud.CloudSdkInfo;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.Timer;
import com.estimote.internal_plugins_api.scanning.BluetoothScanner;
import com.estimote.internal_plugins_api.scanning.EstimoteLocation;
import com.estimote.internal_plugins_api.sensors.TelemetryReporter;
import com.estimote.proximity_sdk.monitoring.MonitoringUseCaseFactory;
import com.estimote.proximity_sdk.monitoring.estimote_monitoring.SimpleEstimoteMonitor;
import com.estimote.proximity_sdk.proximity.ProximityObservationUseCase;
import com.estimote.proximity_sdk.proximity.ProximityObserver;
import com.estimote.proximity_sdk.proximity.ProximityObserverBuilder;
import com.estimote.proximity_sdk.proximity.ProximityObserverBuilder_MembersInjector;
import com.estimote.proximity_sdk.proximity.mapping.AttachmentMappingProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProximityObserverComponent implements ProximityObserverComponent {
  private Provider<BluetoothScanner> provideBluetoothScannerProvider;

  private Provider<SimpleEstimoteMonitor> provideEstimoteMonitorProvider;

  private Provider<CloudSdkInfo> provideCloudSdkInfoProvider;

  private Provider<ProximityCloud> provideProximityCloudProvider;

  private Provider<AttachmentMappingProvider> provideProximityAttachmentMappingProvider;

  private Provider<DeviceGeneralInfo> provideDeviceGeneralInfoProvider;

  private Provider<AnalyticsCloud> provideAnalyticsCloudProvider;

  private Provider<ProximityAnalyticsReporter> provideProximityAnalyticsReporterProvider;

  private Provider<ProximityObservationUseCase> provideEstimoteProximityUseCaseProvider;

  private Provider<Timer> providesTimerProvider;

  private Provider<TelemetryReporter> providesTelemetryReporterProvider;

  private Provider<ProximityObserver> provideEstimoteProximityObserverProvider;

  private Provider<MonitoringUseCaseFactory<String, EstimoteLocation>>
      provideEstimoteMonitoringUseCaseFactoryProvider;

  private MembersInjector<ProximityObserverBuilder> proximityObserverBuilderMembersInjector;

  private DaggerProximityObserverComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any create call that takes it as an argument. That is
   * why the monitoring use case factory is assigned before the monitor, even though its field is
   * declared after it.
   */
  private void initialize(final Builder builder) {
    // The one cached scanner feeds both the monitor and the observer, so both share a single
    // BluetoothScanner.
    this.provideBluetoothScannerProvider =
        DoubleCheck.provider(MonitorModule_ProvideBluetoothScannerFactory.create(builder.monitorModule));
    this.provideEstimoteMonitoringUseCaseFactoryProvider =
        DoubleCheck.provider(
            MonitorModule_ProvideEstimoteMonitoringUseCaseFactoryFactory.create(builder.monitorModule));
    this.provideEstimoteMonitorProvider =
        DoubleCheck.provider(
            MonitorModule_ProvideEstimoteMonitorFactory.create(
                builder.monitorModule,
                provideBluetoothScannerProvider,
                provideEstimoteMonitoringUseCaseFactoryProvider));
    // CloudSdkInfo is shared by both the proximity cloud and the analytics cloud providers below.
    this.provideCloudSdkInfoProvider =
        DoubleCheck.provider(CloudModule_ProvideCloudSdkInfoFactory.create(builder.cloudModule));
    this.provideProximityCloudProvider =
        DoubleCheck.provider(
            CloudModule_ProvideProximityCloudFactory.create(
                builder.cloudModule, provideCloudSdkInfoProvider));
    this.provideProximityAttachmentMappingProvider =
        DoubleCheck.provider(
            CloudModule_ProvideProximityAttachmentMappingProviderFactory.create(
                builder.cloudModule, provideProximityCloudProvider));
    this.provideDeviceGeneralInfoProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideDeviceGeneralInfoFactory.create(builder.analyticsModule));
    // AnalyticsCloud is cached, so the analytics reporter and the telemetry reporter receive the
    // same instance.
    this.provideAnalyticsCloudProvider =
        DoubleCheck.provider(
            CloudModule_ProvideAnalyticsCloudFactory.create(
                builder.cloudModule, provideCloudSdkInfoProvider));
    this.provideProximityAnalyticsReporterProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideProximityAnalyticsReporterFactory.create(
                builder.analyticsModule, provideDeviceGeneralInfoProvider, provideAnalyticsCloudProvider));
    // The use case pulls the monitor, the attachment mapping and the analytics reporter, so all
    // three of their providers must be assigned above this line.
    this.provideEstimoteProximityUseCaseProvider =
        DoubleCheck.provider(
            ProximityObserverModule_ProvideEstimoteProximityUseCaseFactory.create(
                builder.proximityObserverModule,
                provideEstimoteMonitorProvider,
                provideProximityAttachmentMappingProvider,
                provideProximityAnalyticsReporterProvider));
    this.providesTimerProvider =
        DoubleCheck.provider(TelemetryModule_ProvidesTimerFactory.create(builder.telemetryModule));
    this.providesTelemetryReporterProvider =
        DoubleCheck.provider(
            TelemetryModule_ProvidesTelemetryReporterFactory.create(
                builder.telemetryModule, provideAnalyticsCloudProvider, providesTimerProvider));
    // The observer receives the same cached scanner that the monitor was given, along with the use
    // case and the telemetry reporter.
    this.provideEstimoteProximityObserverProvider =
        DoubleCheck.provider(
            ProximityObserverModule_ProvideEstimoteProximityObserverFactory.create(
                builder.proximityObserverModule,
                provideEstimoteProximityUseCaseProvider,
                provideBluetoothScannerProvider,
                providesTelemetryReporterProvider));
    this.proximityObserverBuilderMembersInjector =
        ProximityObserverBuilder_MembersInjector.create(provideEstimoteProximityObserverProvider);
  }

  @Override
  public void inject(ProximityObserverBuilder proximityObserverBuilder) {
    proximityObserverBuilderMembersInjector.injectMembers(proximityObserverBuilder);
  }

  public static final class Builder {
    private CloudModule cloudModule;

    private MonitorModule monitorModule;

    private AnalyticsModule analyticsModule;

    private ProximityObserverModule proximityObserverModule;

    private TelemetryModule telemetryModule;

    private Builder() {}

    /**
     * The checks run in a fixed order: monitor, cloud, analytics, proximity observer, telemetry.
     * When several modules are missing, the exception names only the first one in that order; for
     * example, missing both cloud and telemetry reports CloudModule.
     */
    public ProximityObserverComponent build() {
      if (monitorModule == null) {
        throw new IllegalStateException(
            MonitorModule.class.getCanonicalName() + " must be set");
      }
      if (cloudModule == null) {
        throw new IllegalStateException(
            CloudModule.class.getCanonicalName() + " must be set");
      }
      if (analyticsModule == null) {
        throw new IllegalStateException(
            AnalyticsModule.class.getCanonicalName() + " must be set");
      }
      if (proximityObserverModule == null) {
        throw new IllegalStateException(
            ProximityObserverModule.class.getCanonicalName() + " must be set");
      }
      if (telemetryModule == null) {
        throw new IllegalStateException(
            TelemetryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProximityObserverComponent(this);
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // Each setter rejects null with NullPointerException and returns the same Builder, so calls
      // can be chained in any order. A repeated call overwrites the earlier module.
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder cloudModule(CloudModule cloudModule) {
      this.cloudModule = Preconditions.checkNotNull(cloudModule);
      return this;
    }

    public Builder telemetryModule(TelemetryModule telemetryModule) {
      this.telemetryModule = Preconditions.checkNotNull(telemetryModule);
      return this;
    }

    public Builder monitorModule(MonitorModule monitorModule) {
      this.monitorModule = Preconditions.checkNotNull(monitorModule);
      return this;
    }

    public Builder proximityObserverModule(
        ProximityObserverModule proximityObserverModule) {
      this.proximityObserverModule = Preconditions.checkNotNull(proximityObserverModule);
      return this;
    }
  }
}
