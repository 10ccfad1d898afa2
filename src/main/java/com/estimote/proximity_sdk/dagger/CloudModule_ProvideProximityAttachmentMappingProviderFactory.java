/*
 * Wraps CloudModule's attachment mapping method as a Dagger Factory. Each get asks the
 * ProximityCloud provider for an instance, passes it to the module and returns the result. A null
 * result is refused. This factory does no caching of its own; DaggerProximityObserverComponent
 * wraps it in DoubleCheck.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;
import com.estimote.proximity_sdk.proximity.mapping.AttachmentMappingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudModule_ProvideProximityAttachmentMappingProviderFactory
    implements Factory<AttachmentMappingProvider> {
  private final CloudModule module;

  private final Provider<ProximityCloud> proximityCloudProvider;

  public CloudModule_ProvideProximityAttachmentMappingProviderFactory(
      CloudModule module, Provider<ProximityCloud> proximityCloudProvider) {
    this.module = module;
    this.proximityCloudProvider = proximityCloudProvider;
  }

  @Override
  public AttachmentMappingProvider get() {
    // The ProximityCloud provider is queried on every call. If the module method returns null,
    // this throws NullPointerException with the given message instead of handing null to
    // dependents.
    return Preconditions.checkNotNull(
        module.provideProximityAttachmentMappingProvider(proximityCloudProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttachmentMappingProvider>
      create(CloudModule module, Provider<ProximityCloud> proximityCloudProvider) {
    return new CloudModule_ProvideProximityAttachmentMappingProviderFactory(
        module, proximityCloudProvider);
  }
}
