/*
 * Dagger factory for AnalyticsCloud. Each get() takes an AnalyticsCloudRestApi from its provider,
 * passes it to the module's provideAnalyticsCloud method and returns the result. If the module
 * returns null, checkNotNull throws NullPointerException with the non-@Nullable message, so
 * callers of get() receive either a value or that exception.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideAnalyticsCloud$cloud_plugin_releaseFactory implements Factory<AnalyticsCloud> {
  private final AnalyticsCloudModule module;

  private final Provider<AnalyticsCloudRestApi> analyticsCloudRestApiProvider;

  public AnalyticsCloudModule_ProvideAnalyticsCloud$cloud_plugin_releaseFactory(AnalyticsCloudModule module, Provider<AnalyticsCloudRestApi> analyticsCloudRestApiProvider) {
    this.module = module;
    this.analyticsCloudRestApiProvider = analyticsCloudRestApiProvider;
  }

  @Override
  public AnalyticsCloud get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsCloud$cloud_plugin_release(analyticsCloudRestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as the constructor, keeping the module and provider as given.
   */
  public static Factory<AnalyticsCloud> create(AnalyticsCloudModule module, Provider<AnalyticsCloudRestApi> analyticsCloudRestApiProvider) {
    return new AnalyticsCloudModule_ProvideAnalyticsCloud$cloud_plugin_releaseFactory(module, analyticsCloudRestApiProvider);
  }
}
