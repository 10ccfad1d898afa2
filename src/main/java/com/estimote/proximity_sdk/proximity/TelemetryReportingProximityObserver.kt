/*
 * Wraps a proximity observer so that starting it also starts telemetry reporting from the scanner,
 * and stopping the returned handle stops both. Zone additions go to the wrapped observer but
 * return this wrapper, so chained calls still reach this start.
 */
package com.estimote.proximity_sdk.proximity

import com.estimote.internal_plugins_api.scanning.BluetoothScanner
import com.estimote.internal_plugins_api.sensors.TelemetryReporter
import io.reactivex.disposables.Disposables

/**
 * The observer with telemetry reporting on: while it runs, the scanner's telemetry packets go to the cloud.
 */
internal class TelemetryReportingProximityObserver(
        private val observer: ProximityObserver,
        private val scanner: BluetoothScanner,
        private val telemetryReporter: TelemetryReporter
) : ProximityObserver by observer {

    /**
     * apply returns this wrapper, not the inner observer; returning the inner one would let a
     * chained start() skip telemetry.
     */
    override fun addProximityZone(proximityZone: ProximityZone) = apply { observer.addProximityZone(proximityZone) }

    override fun addProximityZones(proximityZones: List<ProximityZone>) = apply { observer.addProximityZones(proximityZones) }

    override fun addProximityZones(vararg proximityZones: ProximityZone) = apply { observer.addProximityZones(*proximityZones) }

    /**
     * The observation starts before reporting, and the handle stops them in reverse order,
     * telemetry first.
     */
    override fun start(): ProximityObserver.Handler {
        val observation = observer.start()
        val telemetry = telemetryReporter.startReporting(scanner)
        return RxHandler(Disposables.fromAction {
            telemetry.stop()
            observation.stop()
        })
    }
}
