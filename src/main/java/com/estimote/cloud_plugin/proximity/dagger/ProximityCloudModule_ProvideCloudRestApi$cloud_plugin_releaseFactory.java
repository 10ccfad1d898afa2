/*
 * Supplies the ProximityCloudRestApi. Each get() first pulls a CloudApiFactory from its provider
 * and then hands it to the module's provideCloudRestApi$cloud_plugin_release, so whether that
 * factory is new or shared depends on the provider passed in. The constructor and create() only
 * store their arguments; nothing is built until get() runs.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.common.CloudApiFactory;
import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory implements Factory<ProximityCloudRestApi> {
  private final ProximityCloudModule module;

  private final Provider<CloudApiFactory> cloudApiFactoryProvider;

  public ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(ProximityCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {
    this.module = module;
    this.cloudApiFactoryProvider = cloudApiFactoryProvider;
  }

  @Override
  public ProximityCloudRestApi get() {
    // A null API from the module throws NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(
        module.provideCloudRestApi$cloud_plugin_release(cloudApiFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProximityCloudRestApi> create(ProximityCloudModule module, Provider<CloudApiFactory> cloudApiFactoryProvider) {
    return new ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory(module, cloudApiFactoryProvider);
  }
}
