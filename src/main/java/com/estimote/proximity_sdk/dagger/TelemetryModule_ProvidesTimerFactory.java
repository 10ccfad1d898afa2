/*
 * Supplies a Timer from TelemetryModule.providesTimer, which constructs a new one on every call,
 * so each get() hands out a distinct Timer. It needs no other bindings, and a null result would
 * throw NullPointerException.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.common.Timer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryModule_ProvidesTimerFactory implements Factory<Timer> {
  private final TelemetryModule module;

  public TelemetryModule_ProvidesTimerFactory(TelemetryModule module) {
    this.module = module;
  }

  @Override
  public Timer get() {
    return Preconditions.checkNotNull(
        module.providesTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Timer> create(TelemetryModule module) {
    return new TelemetryModule_ProvidesTimerFactory(module);
  }
}
