/*
 * Collects monitoring use cases, one per zone identifier, and runs all of them on a single
 * Bluetooth location scan. Zones must be added before start, because start subscribes only the use
 * cases present at that moment and later additions are not part of the returned Handler. start
 * wraps the scanner in a shared Observable, subscribes every use case to it and gathers their
 * Disposables. Disposing the Handler therefore ends all monitoring and, once the last subscriber
 * is gone, stops the scan.
 */
package com.estimote.proximity_sdk.monitoring.estimote_monitoring

import com.estimote.internal_plugins_api.scanning.BluetoothScanner
import com.estimote.internal_plugins_api.scanning.EstimoteLocation
import com.estimote.proximity_sdk.monitoring.EstimoteMonitor
import com.estimote.proximity_sdk.monitoring.MonitoringUseCase
import com.estimote.proximity_sdk.monitoring.MonitoringUseCaseFactory
import com.estimote.proximity_sdk.monitoring.MonitoringZone

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

internal class SimpleEstimoteMonitor(private val bluetoothScanner: BluetoothScanner,
                                     private val monitoringUseCaseFactory: MonitoringUseCaseFactory<String, EstimoteLocation>,
                                     private var scanPowerMode: (BluetoothScanner.EstimoteLocationScannerScanLauncher) -> BluetoothScanner.ScannerScanLauncher<EstimoteLocation>) : EstimoteMonitor {

    /**
     * Holds use cases in insertion order; adding the same zone twice creates duplicates whose
     * callbacks each fire.
     */
    private var monitoringUseCases = mutableListOf<MonitoringUseCase<EstimoteLocation>>()

    override fun zoneBuilder() = EstimoteMonitoringZone.ModeBuilder()

    override fun addMonitoringZone(zone: MonitoringZone<String>): EstimoteMonitor =
            apply {
                zone.identifiers.forEach {
                    monitoringUseCases.add(monitoringUseCaseFactory.create(
                            it,
                            zone.thresholdFormula,
                            zone.onEnterAction,
                            zone.onExitAction,
                            zone.onErrorAction))
                }
            }

    override fun addMonitoringZones(vararg zones: MonitoringZone<String>): EstimoteMonitor =
            apply {
                zones.forEach { addMonitoringZone(it) }
            }

    override fun addMonitoringZones(zones: List<MonitoringZone<String>>): EstimoteMonitor =
            apply {
                zones.forEach { addMonitoringZone(it) }
            }

    override fun start(): EstimoteMonitor.Handler = startEstimoteLocationScan(bluetoothScanner)
            .runAllUseCasesAndCreateHandlerToDisposeThemAtOnce()

    // A single shared scan feeds all use cases; the scan stops when the last subscriber is disposed
    private fun startEstimoteLocationScan(scanner: BluetoothScanner): Observable<EstimoteLocation> {
        // The body runs when the first subscriber arrives through share(), so each start call
        // launches its own scan; with no zones added nothing subscribes and the scan never starts.
        return Observable.create<EstimoteLocation> { emitter ->
            val scanHandler = scanner
                    .estimoteLocationScan()
                    .applyScanPowerMode()
                    .withOnPacketFoundAction { emitter.onNext(it) }
                    .start()
            emitter.setCancellable(ScanCancellable(scanHandler))
        }.share()
    }

    private fun Observable<EstimoteLocation>.runAllUseCasesAndCreateHandlerToDisposeThemAtOnce(): EstimoteMonitor.Handler {
        val disposable = CompositeDisposable()
        monitoringUseCases.forEach {
            disposable.add(it.run(this))
        }
        return EstimoteMonitor.Handler(disposable)
    }

    private fun BluetoothScanner.EstimoteLocationScannerScanLauncher.applyScanPowerMode()
            : BluetoothScanner.ScannerScanLauncher<EstimoteLocation> {
        // scanPowerMode is applied to the launcher before the packet callback is attached and
        // start is called.
        return scanPowerMode(this)
    }
}
