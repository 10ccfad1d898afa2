/*
 * Wraps MonitorModule's Bluetooth scanner method as a Dagger Factory that calls the module on each
 * get and refuses a null result.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.scanning.BluetoothScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorModule_ProvideBluetoothScannerFactory
    implements Factory<BluetoothScanner> {
  private final MonitorModule module;

  public MonitorModule_ProvideBluetoothScannerFactory(MonitorModule module) {
    this.module = module;
  }

  @Override
  public BluetoothScanner get() {
    // This calls the module on every invocation. The component adds caching by wrapping this
    // factory in DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideBluetoothScanner(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BluetoothScanner> create(MonitorModule module) {
    return new MonitorModule_ProvideBluetoothScannerFactory(module);
  }
}
