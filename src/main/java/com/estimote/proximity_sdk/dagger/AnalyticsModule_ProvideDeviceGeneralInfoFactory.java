/*
 * Supplies DeviceGeneralInfo from AnalyticsModule.provideDeviceGeneralInfo, which reads it from
 * the application context through a new CommonDeviceGeneralInfoProvider. It needs no other
 * binding. Each get() calls the module again, and a null result throws NullPointerException with
 * the message below.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideDeviceGeneralInfoFactory implements Factory<DeviceGeneralInfo> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideDeviceGeneralInfoFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public DeviceGeneralInfo get() {
    return Preconditions.checkNotNull(
        module.provideDeviceGeneralInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceGeneralInfo> create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideDeviceGeneralInfoFactory(module);
  }
}
