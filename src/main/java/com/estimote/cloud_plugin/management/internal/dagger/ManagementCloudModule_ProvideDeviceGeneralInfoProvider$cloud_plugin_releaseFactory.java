/*
 * Dagger factory for DeviceGeneralInfoProvider that needs nothing beyond the module. Each get asks
 * the module, which builds a new CommonDeviceGeneralInfoProvider.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory implements Factory<DeviceGeneralInfoProvider> {
  private final ManagementCloudModule module;

  public ManagementCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(ManagementCloudModule module) {
    this.module = module;
  }

  @Override
  public DeviceGeneralInfoProvider get() {
    // A null from the module would throw NullPointerException with the message below instead of
    // reaching the DeviceGeneralInfo factory.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfoProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfoProvider> create(ManagementCloudModule module) {
    return new ManagementCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(module);
  }
}
