/*
 * Supplies the CloudUserAgentProvider. Each get() takes a DeviceGeneralInfo from its provider and
 * passes it to the module's provideUserAgentProvider$cloud_plugin_release. DeviceGeneralInfo is
 * itself produced by another factory in this package, so one get() here can run that chain too,
 * depending on the provider handed to create().
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.cloud_plugin.common.CloudUserAgentProvider;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory implements Factory<CloudUserAgentProvider> {
  private final ProximityCloudModule module;

  private final Provider<DeviceGeneralInfo> generalInfoProvider;

  public ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(ProximityCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {
    this.module = module;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public CloudUserAgentProvider get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserAgentProvider$cloud_plugin_release(generalInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudUserAgentProvider> create(ProximityCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {
    return new ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(module, generalInfoProvider);
  }
}
