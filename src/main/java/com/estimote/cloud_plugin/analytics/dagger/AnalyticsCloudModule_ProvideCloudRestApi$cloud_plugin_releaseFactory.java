/*
 * Dagger factory for AnalyticsCloudRestApi. Each get() takes a CloudApiFactory from its provider,
 * has the module build the REST API from it, and rejects a null result with NullPointerException.
 * The AnalyticsCloud factory's get() calls get() on a provider of this type.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi;
import com.estimote.cloud_plugin.common.CloudApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory implements Factory<AnalyticsCloudRestApi> {
  private final AnalyticsCloudModule module;

  /**
   * Not called at construction. The factory is fetched only when get() runs.
   */
  private final Provider<CloudApiFactory> cloudApiFactoryProvider;

  public AnalyticsCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(AnalyticsCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {
    this.module = module;
    this.cloudApiFactoryProvider = cloudApiFactoryProvider;
  }

  @Override
  public AnalyticsCloudRestApi get() {
    return Preconditions.checkNotNull(
        module.provideCloudRestApi$cloud_plugin_release(cloudApiFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsCloudRestApi> create(AnalyticsCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {
    return new AnalyticsCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(module, cloudApiFactoryProvider);
  }
}
