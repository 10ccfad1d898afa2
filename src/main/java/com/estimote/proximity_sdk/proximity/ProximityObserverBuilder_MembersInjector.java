/*
 * Fills a ProximityObserverBuilder's observer. injectMembers rejects a null builder with
 * NullPointerException, then takes a ProximityObserver from the provider and passes it to the
 * builder's setProximityObserver$cloud_plugin_release. The provider is asked on every call, so
 * injecting the same builder twice replaces its observer with whatever the provider returns the
 * second time.
 */
package com.estimote.proximity_sdk.proximity;


import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProximityObserverBuilder_MembersInjector implements MembersInjector<ProximityObserverBuilder> {
  private final Provider<ProximityObserver> proximityObserverProvider;

  public ProximityObserverBuilder_MembersInjector(Provider<ProximityObserver> proximityObserverProvider) {
    this.proximityObserverProvider = proximityObserverProvider;
  }

  public static MembersInjector<ProximityObserverBuilder> create(Provider<ProximityObserver> proximityObserverProvider) {
    return new ProximityObserverBuilder_MembersInjector(proximityObserverProvider);
  }

  @Override
  public void injectMembers(ProximityObserverBuilder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setProximityObserver$cloud_plugin_release(proximityObserverProvider.get());
  }
}
