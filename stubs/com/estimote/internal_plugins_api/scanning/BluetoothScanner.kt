/*
 * Stand-in for the beacon maker's Bluetooth scanner over the device's radio (a device: it can't be had
 * here). It hears nothing by itself: a run broadcasts beacon packets (EstimoteLocation, EstimoteTelemetryFull)
 * with BluetoothScanner.broadcast, and every running scan of that packet type gets them on the caller's
 * thread. The power mode and the foreground notification are kept only as settings.
 */
package com.estimote.internal_plugins_api.scanning

import android.app.Notification

class BluetoothScanner internal constructor(val foregroundServiceNotification: Notification?) {

    enum class PowerMode { LOW_POWER, BALANCED, LOW_LATENCY }

    fun estimoteLocationScan() = EstimoteLocationScannerScanLauncher()

    fun estimoteTelemetryFullScan() = ScannerScanLauncher(EstimoteTelemetryFull::class.java, null)

    open class ScannerScanLauncher<T> internal constructor(
        private val packetType: Class<T>,
        private val powerMode: PowerMode?
    ) {
        private var onPacketFound: (T) -> Unit = {}

        fun withOnPacketFoundAction(action: (T) -> Unit) = apply { onPacketFound = action }

        fun start(): ScanHandler {
            val scan = RunningScan(packetType, powerMode, onPacketFound)
            synchronized(running) { running.add(scan) }
            return object : ScanHandler {
                override fun stop() {
                    synchronized(running) { running.remove(scan) }
                }
            }
        }
    }

    class EstimoteLocationScannerScanLauncher internal constructor() :
        ScannerScanLauncher<EstimoteLocation>(EstimoteLocation::class.java, PowerMode.BALANCED) {

        fun withLowPowerMode(): ScannerScanLauncher<EstimoteLocation> = mode(PowerMode.LOW_POWER)

        fun withBalancedPowerMode(): ScannerScanLauncher<EstimoteLocation> = mode(PowerMode.BALANCED)

        fun withLowLatencyPowerMode(): ScannerScanLauncher<EstimoteLocation> = mode(PowerMode.LOW_LATENCY)

        private fun mode(powerMode: PowerMode) = ScannerScanLauncher(EstimoteLocation::class.java, powerMode)
    }

    private class RunningScan<T>(val packetType: Class<T>, val powerMode: PowerMode?, val onPacketFound: (T) -> Unit) {
        fun offer(packet: Any) {
            if (packetType.isInstance(packet)) onPacketFound(packetType.cast(packet))
        }
    }

    companion object {
        private val running = mutableListOf<RunningScan<*>>()

        /** A beacon packet goes through the air: every running scan of its type hears it. */
        @JvmStatic
        fun broadcast(packet: Any) {
            synchronized(running) { running.toList() }.forEach { it.offer(packet) }
        }

        /** The power modes of the scans running now (null for a scan that has none). */
        @JvmStatic
        fun runningScanModes(): List<PowerMode?> = synchronized(running) { running.map { it.powerMode } }
    }
}
