/*
 * Adapts a scanner's ScanHandler to RxJava's Cancellable, so cancelling an emitter stops that
 * scan.
 */
package com.estimote.proximity_sdk.monitoring.estimote_monitoring

import com.estimote.internal_plugins_api.scanning.ScanHandler

import io.reactivex.functions.Cancellable

internal class ScanCancellable(private val scanningHandler: ScanHandler) : Cancellable {
    override fun cancel() {
        scanningHandler.stop()
    }
}
