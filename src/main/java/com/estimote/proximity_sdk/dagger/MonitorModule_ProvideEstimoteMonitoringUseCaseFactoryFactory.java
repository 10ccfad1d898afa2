/*
 * Wraps MonitorModule's monitoring use case factory method as a Dagger Factory that calls the
 * module on each get and refuses a null result.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.scanning.EstimoteLocation;
import com.estimote.proximity_sdk.monitoring.MonitoringUseCaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorModule_ProvideEstimoteMonitoringUseCaseFactoryFactory
    implements
        Factory<MonitoringUseCaseFactory<String, EstimoteLocation>> {
  private final MonitorModule module;

  public MonitorModule_ProvideEstimoteMonitoringUseCaseFactoryFactory(MonitorModule module) {
    this.module = module;
  }

  @Override
  public MonitoringUseCaseFactory<String, EstimoteLocation> get() {
    // No inputs are needed, so this depends only on the module. A null return becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideEstimoteMonitoringUseCaseFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonitoringUseCaseFactory<String, EstimoteLocation>> create(
      MonitorModule module) {
    return new MonitorModule_ProvideEstimoteMonitoringUseCaseFactoryFactory(module);
  }
}
