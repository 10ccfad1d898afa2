/*
 * Supplies DeviceGeneralInfo in two steps per get(). First a DeviceGeneralInfoProvider is taken
 * from generalInfoProviderProvider. Then the module's
 * provideDeviceGeneralInfo$cloud_plugin_release turns it into the info. Nothing is stored between
 * calls, so two get() calls run both steps twice.
 */
package com.estimote.cloud_plugin.proximity.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory implements Factory<DeviceGeneralInfo> {
  private final ProximityCloudModule module;

  private final Provider<DeviceGeneralInfoProvider> generalInfoProviderProvider;

  public ProximityCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(ProximityCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProviderProvider) {
    this.module = module;
    this.generalInfoProviderProvider = generalInfoProviderProvider;
  }

  @Override
  public DeviceGeneralInfo get() {
    // Preconditions.checkNotNull rejects a null info with NullPointerException and the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfo$cloud_plugin_release(generalInfoProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfo> create(ProximityCloudModule module, Provider<DeviceGeneralInfoProvider> generalInfoProviderProvider) {
    return new ProximityCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory(module, generalInfoProviderProvider);
  }
}
