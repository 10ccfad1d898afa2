/*
 * Supplies the ProximityCloud. Each get() pulls a ProximityCloudRestApi and passes it to the
 * module's provideProximityCloud$cloud_plugin_release. When the ProximityCloudRestApi factory in
 * this package feeds it, one get() runs the whole chain from CloudApiFactory to API to cloud;
 * which provider is actually used is set by whoever calls create().
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory implements Factory<ProximityCloud> {
  private final ProximityCloudModule module;

  private final Provider<ProximityCloudRestApi> proximityCloudRestApiProvider;

  public ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory(ProximityCloudModule module, Provider<ProximityCloudRestApi> proximityCloudRestApiProvider) {
    this.module = module;
    this.proximityCloudRestApiProvider = proximityCloudRestApiProvider;
  }

  @Override
  public ProximityCloud get() {
    // Both the API lookup and the module call happen on each get(); a null cloud throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProximityCloud$cloud_plugin_release(proximityCloudRestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProximityCloud> create(ProximityCloudModule module, Provider<ProximityCloudRestApi> proximityCloudRestApiProvider) {
    return new ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory(module, proximityCloudRestApiProvider);
  }
}
