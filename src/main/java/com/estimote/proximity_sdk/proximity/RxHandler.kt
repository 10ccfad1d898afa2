/*
 * Adapts an Rx Disposable to the observer's Handler: stop() disposes it.
 */
package com.estimote.proximity_sdk.proximity

import io.reactivex.disposables.Disposable

internal class RxHandler(private val disposable: Disposable) : ProximityObserver.Handler {
    override fun stop() = disposable.dispose()
}
