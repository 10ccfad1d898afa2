/*
 * Supplies Gson to a Dagger graph in two steps: get first resolves a GsonFactory from its
 * provider, then passes it to AnalyticsCloudModule's provider method. Nothing is cached here, so
 * each get repeats both steps.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.common.GsonFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideGson$cloud_plugin_releaseFactory implements Factory<Gson> {
  private final AnalyticsCloudModule module;

  private final Provider<GsonFactory> gsonFactoryProvider;

  public AnalyticsCloudModule_ProvideGson$cloud_plugin_releaseFactory(AnalyticsCloudModule module, Provider<GsonFactory> gsonFactoryProvider) {
    this.module = module;
    this.gsonFactoryProvider = gsonFactoryProvider;
  }

  @Override
  public Gson get() {
    // The GsonFactory is fetched when get runs, not at construction. A null Gson from the module
    // fails with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGson$cloud_plugin_release(gsonFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AnalyticsCloudModule module, Provider<GsonFactory> gsonFactoryProvider) {
    return new AnalyticsCloudModule_ProvideGson$cloud_plugin_releaseFactory(module, gsonFactoryProvider);
  }
}
