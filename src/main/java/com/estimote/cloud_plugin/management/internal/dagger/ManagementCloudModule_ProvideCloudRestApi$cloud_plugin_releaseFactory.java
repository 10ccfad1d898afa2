/*
 * Dagger factory for ManagementCloudRestApi. Each get resolves a CloudApiFactory and asks the
 * module to build the Retrofit proxy for the module's endpoint. CloudApiFactory builds a new
 * OkHttp client on each call, so every get here also yields a new client.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.cloud_plugin.common.CloudApiFactory;
import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory implements Factory<ManagementCloudRestApi> {
  private final ManagementCloudModule module;

  private final Provider<CloudApiFactory> cloudApiFactoryProvider;

  public ManagementCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(ManagementCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {
    this.module = module;
    this.cloudApiFactoryProvider = cloudApiFactoryProvider;
  }

  @Override
  public ManagementCloudRestApi get() {
    // A null from the module surfaces as NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCloudRestApi$cloud_plugin_release(cloudApiFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManagementCloudRestApi> create(ManagementCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {
    return new ManagementCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(module, cloudApiFactoryProvider);
  }
}
