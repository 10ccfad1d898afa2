/*
 * Supplies a DeviceGeneralInfoProvider to a Dagger graph by calling AnalyticsCloudModule's
 * provider method. It has no dependencies of its own and holds no cache, so every get asks the
 * module again.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory implements Factory<DeviceGeneralInfoProvider> {
  private final AnalyticsCloudModule module;

  public AnalyticsCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(AnalyticsCloudModule module) {
    this.module = module;
  }

  @Override
  public DeviceGeneralInfoProvider get() {
    // If the module returns null, this throws NullPointerException with the message below, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfoProvider$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfoProvider> create(AnalyticsCloudModule module) {
    return new AnalyticsCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory(module);
  }
}
