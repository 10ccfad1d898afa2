/*
 * Supplies a SharedPreferencesProvider to a Dagger graph from AnalyticsCloudModule's method. The
 * factory keeps only the module and asks it again on every get.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.common.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory implements Factory<SharedPreferencesProvider> {
  private final AnalyticsCloudModule module;

  public AnalyticsCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(AnalyticsCloudModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {
    // A null from the module becomes a NullPointerException carrying the message below, instead of
    // passing into the graph.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesProvider> create(AnalyticsCloudModule module) {
    return new AnalyticsCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(module);
  }
}
