/*
 * Dagger members injector for EstimoteProximityCloudFactory. injectMembers throws
 * NullPointerException for a null target; otherwise it resolves a ProximityCloud from its provider
 * and assigns it through the property's setter.
 */
package com.estimote.cloud_plugin.proximity;

import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimoteProximityCloudFactory_MembersInjector implements MembersInjector<EstimoteProximityCloudFactory> {
  private final Provider<ProximityCloud> proximityCloudProvider;

  public EstimoteProximityCloudFactory_MembersInjector(Provider<ProximityCloud> proximityCloudProvider) {
    this.proximityCloudProvider = proximityCloudProvider;
  }

  public static MembersInjector<EstimoteProximityCloudFactory> create(Provider<ProximityCloud> proximityCloudProvider) {
    return new EstimoteProximityCloudFactory_MembersInjector(proximityCloudProvider);
  }

  @Override
  public void injectMembers(EstimoteProximityCloudFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so factories injected separately can receive
    // different ProximityCloud objects.
    instance.setProximityCloud$cloud_plugin_release(proximityCloudProvider.get());
  }
}
