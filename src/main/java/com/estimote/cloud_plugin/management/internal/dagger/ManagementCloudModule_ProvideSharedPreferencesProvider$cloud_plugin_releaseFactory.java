/*
 * Dagger factory for SharedPreferencesProvider. Each get asks the module, which builds a new one
 * over the module's application context, so two gets never share an instance.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.cloud_plugin.common.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory implements Factory<SharedPreferencesProvider> {
  private final ManagementCloudModule module;

  public ManagementCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(ManagementCloudModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {
    // A null from the module fails here with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesProvider> create(ManagementCloudModule module) {
    return new ManagementCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(module);
  }
}
