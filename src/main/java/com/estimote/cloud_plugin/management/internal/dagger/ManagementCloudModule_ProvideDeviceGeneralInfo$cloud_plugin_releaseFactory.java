/*
 * Dagger factory for DeviceGeneralInfo. Each get resolves a DeviceGeneralInfoProvider, and the
 * module then calls it with the module's own application context. Both steps repeat on every get,
 * so device info is read again each time this factory is asked.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory implements Factory<DeviceGeneralInfo> {
  private final ManagementCloudModule module;

  /**
   * This yields the DeviceGeneralInfoProvider, not the device info itself.
   */
  private final Provider<DeviceGeneralInfoProvider> generalInfoProviderProvider;

  public ManagementCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(ManagementCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProviderProvider) {
    this.module = module;
    this.generalInfoProviderProvider = generalInfoProviderProvider;
  }

  @Override
  public DeviceGeneralInfo get() {
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfo$cloud_plugin_release(generalInfoProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfo> create(ManagementCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProviderProvider) {
    return new ManagementCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(module, generalInfoProviderProvider);
  }
}
