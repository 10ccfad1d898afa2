/*
 * Wraps MonitorModule's monitor method as a Dagger Factory. Each get takes a BluetoothScanner and
 * a monitoring use case factory from their providers and passes both to the module. A null monitor
 * is refused with NullPointerException. The providers are only stored at construction; nothing is
 * fetched until get runs.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.scanning.BluetoothScanner;
import com.estimote.internal_plugins_api.scanning.EstimoteLocation;
import com.estimote.proximity_sdk.monitoring.MonitoringUseCaseFactory;
import com.estimote.proximity_sdk.monitoring.estimote_monitoring.SimpleEstimoteMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonitorModule_ProvideEstimoteMonitorFactory
    implements Factory<SimpleEstimoteMonitor> {
  private final MonitorModule module;

  private final Provider<BluetoothScanner> bluetoothScannerProvider;

  /**
   * The use case factory is keyed by String and produces use cases over EstimoteLocation, matching
   * the type the component supplies.
   */
  private final Provider<MonitoringUseCaseFactory<String, EstimoteLocation>>
      monitoringUseCaseFactoryProvider;

  public MonitorModule_ProvideEstimoteMonitorFactory(
      MonitorModule module,
      Provider<BluetoothScanner> bluetoothScannerProvider,
      Provider<MonitoringUseCaseFactory<String, EstimoteLocation>> monitoringUseCaseFactoryProvider) {
    this.module = module;
    this.bluetoothScannerProvider = bluetoothScannerProvider;
    this.monitoringUseCaseFactoryProvider = monitoringUseCaseFactoryProvider;
  }

  @Override
  public SimpleEstimoteMonitor get() {
    // Java evaluates arguments left to right, so the scanner is fetched before the use case
    // factory. Both are fetched afresh on each call unless their own providers cache.
    return Preconditions.checkNotNull(
        module.provideEstimoteMonitor(
            bluetoothScannerProvider.get(), monitoringUseCaseFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleEstimoteMonitor> create(
      MonitorModule module,
      Provider<BluetoothScanner> bluetoothScannerProvider,
      Provider<MonitoringUseCaseFactory<String, EstimoteLocation>> monitoringUseCaseFactoryProvider) {
    return new MonitorModule_ProvideEstimoteMonitorFactory(
        module, bluetoothScannerProvider, monitoringUseCaseFactoryProvider);
  }
}
