/*
 * Injects an AnalyticsCloud into an EstimoteAnalyticsCloudFactory. On each call, injectMembers
 * takes an instance from the provider and passes it to the factory's setter. A null factory is
 * rejected with NullPointerException before the provider is asked.
 */
package com.estimote.cloud_plugin.analytics;

import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimoteAnalyticsCloudFactory_MembersInjector implements MembersInjector<EstimoteAnalyticsCloudFactory> {
  private final Provider<AnalyticsCloud> analyticsCloudProvider;

  public EstimoteAnalyticsCloudFactory_MembersInjector(Provider<AnalyticsCloud> analyticsCloudProvider) {
    this.analyticsCloudProvider = analyticsCloudProvider;
  }

  public static MembersInjector<EstimoteAnalyticsCloudFactory> create(Provider<AnalyticsCloud> analyticsCloudProvider) {
    return new EstimoteAnalyticsCloudFactory_MembersInjector(analyticsCloudProvider);
  }

  @Override
  public void injectMembers(EstimoteAnalyticsCloudFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setAnalyticsCloud$cloud_plugin_release(analyticsCloudProvider.get());
  }
}
