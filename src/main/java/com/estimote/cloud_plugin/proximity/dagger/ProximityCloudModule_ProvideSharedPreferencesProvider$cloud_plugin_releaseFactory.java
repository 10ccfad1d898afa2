/*
 * Supplies a SharedPreferencesProvider from the module's
 * provideSharedPreferencesProvider$cloud_plugin_release and needs no other bindings. Each get()
 * reaches the module afresh. Preconditions.checkNotNull turns a null result into a
 * NullPointerException carrying the message below, so a null never reaches an injected field.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.common.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory implements Factory<SharedPreferencesProvider> {
  private final ProximityCloudModule module;

  public ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(ProximityCloudModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesProvider get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesProvider> create(ProximityCloudModule module) {
    return new ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory(module);
  }
}
