/*
 * Supplies the ProximityAnalyticsReporter. It fetches a DeviceGeneralInfo and then an
 * AnalyticsCloud, and calls AnalyticsModule.provideProximityAnalyticsReporter with both. Both are
 * fetched on every get(), before the module reads configuration.reportAnalytics, so an
 * AnalyticsCloud is built even when the module returns its do-nothing reporter.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsReporter;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideProximityAnalyticsReporterFactory implements Factory<ProximityAnalyticsReporter> {
  private final AnalyticsModule module;

  private final Provider<DeviceGeneralInfo> generalInfoProvider;

  private final Provider<AnalyticsCloud> analyticsCloudProvider;

  public AnalyticsModule_ProvideProximityAnalyticsReporterFactory(AnalyticsModule module, Provider<DeviceGeneralInfo> generalInfoProvider, Provider<AnalyticsCloud> analyticsCloudProvider) {
    this.module = module;
    this.generalInfoProvider = generalInfoProvider;
    this.analyticsCloudProvider = analyticsCloudProvider;
  }

  @Override
  public ProximityAnalyticsReporter get() {
    // Kotlin declares the module's return as non-null, and this check throws NullPointerException
    // should a null still arrive.
    return Preconditions.checkNotNull(
        module.provideProximityAnalyticsReporter(generalInfoProvider.get(), analyticsCloudProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProximityAnalyticsReporter> create(AnalyticsModule module, Provider<DeviceGeneralInfo> generalInfoProvider, Provider<AnalyticsCloud> analyticsCloudProvider) {
    return new AnalyticsModule_ProvideProximityAnalyticsReporterFactory(module, generalInfoProvider, analyticsCloudProvider);
  }
}
