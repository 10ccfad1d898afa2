/*
 * Supplies a TelemetryReporter. Each get() takes an AnalyticsCloud and then a Timer from their
 * providers, and passes both to TelemetryModule.providesTelemetryReporter, which constructs the
 * reporter from them. TelemetryModule.providesTimer returns a new Timer on each call, so when that
 * is the timer source, no two reporters share a Timer.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;
import com.estimote.internal_plugins_api.common.Timer;
import com.estimote.internal_plugins_api.sensors.TelemetryReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryModule_ProvidesTelemetryReporterFactory implements Factory<TelemetryReporter> {
  private final TelemetryModule module;

  private final Provider<AnalyticsCloud> analyticsCloudProvider;

  private final Provider<Timer> timerProvider;

  public TelemetryModule_ProvidesTelemetryReporterFactory(TelemetryModule module, Provider<AnalyticsCloud> analyticsCloudProvider, Provider<Timer> timerProvider) {
    this.module = module;
    this.analyticsCloudProvider = analyticsCloudProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public TelemetryReporter get() {
    // A null reporter throws NullPointerException with the message below instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.providesTelemetryReporter(analyticsCloudProvider.get(), timerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryReporter> create(TelemetryModule module, Provider<AnalyticsCloud> analyticsCloudProvider, Provider<Timer> timerProvider) {
    return new TelemetryModule_ProvidesTelemetryReporterFactory(module, analyticsCloudProvider, timerProvider);
  }
}
