/*
 * Stand-in for the beacon maker's scanner factory (outside code): gives the BluetoothScanner stand-in, plain
 * or, as a setting only, in a foreground service with the app's notification.
 */
package com.estimote.internal_plugins_api.scanning

import android.app.Notification
import android.content.Context

class BluetoothScannerFactory(private val context: Context) {

    fun getSimpleScanner() = BluetoothScanner(null)

    fun getScannerWithForegroundService(notification: Notification) = BluetoothScanner(notification)
}
