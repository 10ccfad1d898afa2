/*
 * Wraps ProximityObserverModule's use case method as a Dagger Factory. Each get gathers three
 * inputs from its providers: a SimpleEstimoteMonitor, an AttachmentMappingProvider and a
 * ProximityAnalyticsReporter. It passes them to the module and returns the
 * ProximityObservationUseCase the module builds. A null result is rejected instead of being handed
 * on.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsReporter;
import com.estimote.proximity_sdk.monitoring.estimote_monitoring.SimpleEstimoteMonitor;
import com.estimote.proximity_sdk.proximity.ProximityObservationUseCase;
import com.estimote.proximity_sdk.proximity.mapping.AttachmentMappingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityObserverModule_ProvideEstimoteProximityUseCaseFactory
    implements Factory<ProximityObservationUseCase> {
  private final ProximityObserverModule module;

  /**
   * Supplies the monitor that becomes the use case's first argument.
   */
  private final Provider<SimpleEstimoteMonitor> monitorProvider;

  /**
   * Supplies the attachment mapping passed to the module alongside the monitor.
   */
  private final Provider<AttachmentMappingProvider> attachmentMappingProvider;

  /**
   * Supplies the analytics reporter, which is the last of the three module arguments.
   */
  private final Provider<ProximityAnalyticsReporter> proximityAnalyticsReporterProvider;

  public ProximityObserverModule_ProvideEstimoteProximityUseCaseFactory(
      ProximityObserverModule module,
      Provider<SimpleEstimoteMonitor> monitorProvider,
      Provider<AttachmentMappingProvider> attachmentMappingProvider,
      Provider<ProximityAnalyticsReporter> proximityAnalyticsReporterProvider) {
    this.module = module;
    this.monitorProvider = monitorProvider;
    this.attachmentMappingProvider = attachmentMappingProvider;
    this.proximityAnalyticsReporterProvider = proximityAnalyticsReporterProvider;
  }

  @Override
  public ProximityObservationUseCase get() {
    // The three inputs are fetched left to right: monitor, then mapping, then reporter. Any
    // exception thrown by one of their providers stops the call before the module runs. If the
    // module returns null, checkNotNull throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEstimoteProximityUseCase(
            monitorProvider.get(),
            attachmentMappingProvider.get(),
            proximityAnalyticsReporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the entry point the component uses. It is equivalent to the public constructor and
   * performs no null checks on its arguments.
   */
  public static Factory<ProximityObservationUseCase> create(
      ProximityObserverModule module,
      Provider<SimpleEstimoteMonitor> monitorProvider,
      Provider<AttachmentMappingProvider> attachmentMappingProvider,
      Provider<ProximityAnalyticsReporter> proximityAnalyticsReporterProvider) {
    return new ProximityObserverModule_ProvideEstimoteProximityUseCaseFactory(
        module, monitorProvider, attachmentMappingProvider, proximityAnalyticsReporterProvider);
  }
}
