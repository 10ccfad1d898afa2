/*
 * Supplies a ProximityObserver, the type ProximityObserverBuilder_MembersInjector asks its
 * provider for. Each get() pulls, in order, a ProximityObservationUseCase, a BluetoothScanner and
 * a TelemetryReporter. It then calls ProximityObserverModule.provideEstimoteProximityObserver,
 * which wraps the use case in an EstimoteProximityObserver. When configuration.reportTelemetry is
 * set, that observer is wrapped again with the scanner and reporter. All three inputs are fetched
 * even when telemetry is off, so the reporter and the analytics cloud beneath it are built either
 * way.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.scanning.BluetoothScanner;
import com.estimote.internal_plugins_api.sensors.TelemetryReporter;
import com.estimote.proximity_sdk.proximity.ProximityObservationUseCase;
import com.estimote.proximity_sdk.proximity.ProximityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProximityObserverModule_ProvideEstimoteProximityObserverFactory implements Factory<ProximityObserver> {
  private final ProximityObserverModule module;

  private final Provider<ProximityObservationUseCase> proximityObservationUseCaseProvider;

  private final Provider<BluetoothScanner> bluetoothScannerProvider;

  private final Provider<TelemetryReporter> telemetryReporterProvider;

  public ProximityObserverModule_ProvideEstimoteProximityObserverFactory(ProximityObserverModule module, Provider<ProximityObservationUseCase> proximityObservationUseCaseProvider, Provider<BluetoothScanner> bluetoothScannerProvider, Provider<TelemetryReporter> telemetryReporterProvider) {
    this.module = module;
    this.proximityObservationUseCaseProvider = proximityObservationUseCaseProvider;
    this.bluetoothScannerProvider = bluetoothScannerProvider;
    this.telemetryReporterProvider = telemetryReporterProvider;
  }

  @Override
  public ProximityObserver get() {
    // A null from the module throws NullPointerException; nothing is cached, so each get() builds
    // a new observer chain.
    return Preconditions.checkNotNull(
        module.provideEstimoteProximityObserver(proximityObservationUseCaseProvider.get(), bluetoothScannerProvider.get(), telemetryReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProximityObserver> create(ProximityObserverModule module, Provider<ProximityObservationUseCase> proximityObservationUseCaseProvider, Provider<BluetoothScanner> bluetoothScannerProvider, Provider<TelemetryReporter> telemetryReporterProvider) {
    return new ProximityObserverModule_ProvideEstimoteProximityObserverFactory(module, proximityObservationUseCaseProvider, bluetoothScannerProvider, telemetryReporterProvider);
  }
}
