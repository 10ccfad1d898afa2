package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.cloud_plugin.common.CloudUserAgentProvider;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CloudUserAgentProvider. Each get resolves DeviceGeneralInfo, which reads
 * device details again, and the module pairs it with the SDK info it was built with. In this
 * graph, UserAgentHeaderInterceptor's factory is what asks for this type.
 */
public final class ManagementCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory implements Factory<CloudUserAgentProvider> {
  private final ManagementCloudModule module;

  private final Provider<DeviceGeneralInfo> generalInfoProvider;

  public ManagementCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(ManagementCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {
    this.module = module;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public CloudUserAgentProvider get() {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserAgentProvider$cloud_plugin_release(generalInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudUserAgentProvider> create(ManagementCloudModule module, Provider<DeviceGeneralInfo> generalInfoProvider) {
    return new ManagementCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory(module, generalInfoProvider);
  }
}
