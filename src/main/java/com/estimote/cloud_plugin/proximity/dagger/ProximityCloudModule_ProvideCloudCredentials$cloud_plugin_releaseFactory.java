/*
 * Supplies CloudCredentials by calling the held ProximityCloudModule's
 * provideCloudCredentials$cloud_plugin_release on every get(). Nothing is cached here, so each
 * call reaches the module again. A null result is not passed on: Dagger's
 * Preconditions.checkNotNull turns it into a NullPointerException carrying the message below.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory implements Factory<CloudCredentials> {
  private final ProximityCloudModule module;

  public ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(ProximityCloudModule module) {
    this.module = module;
  }

  @Override
  public CloudCredentials get() {
    return Preconditions.checkNotNull(
        module.provideCloudCredentials$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudCredentials> create(ProximityCloudModule module) {
    return new ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(module);
  }
}
