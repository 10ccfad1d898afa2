/*
 * Collects proximity zones in a mutable list and, when started, passes the whole list to the
 * observation use case's run method. The Disposable that run returns is wrapped in an RxHandler
 * and given back to the caller. Each add method returns this observer, so calls can be chained
 * before start.
 */
package com.estimote.proximity_sdk.proximity

import io.reactivex.disposables.Disposable

class EstimoteProximityObserver internal constructor(
        private val proximityObservationUseCase: ProximityObservationUseCase
) : ProximityObserver {

    private var listOfZones = mutableListOf<ProximityZone>()

    override fun addProximityZone(proximityZone: ProximityZone): ProximityObserver {
        listOfZones.add(proximityZone)
        return this
    }

    /**
     * Duplicates are kept, so passing the same zone twice stores it twice.
     */
    override fun addProximityZones(vararg proximityZones: ProximityZone): ProximityObserver {
        for (zone in proximityZones) {
            listOfZones.add(zone)
        }
        return this
    }

    override fun addProximityZones(proximityZones: List<ProximityZone>): ProximityObserver {
        listOfZones.addAll(proximityZones)
        return this
    }

    /**
     * The list is handed over as it stands at the moment start is called.
     */
    override fun start(): ProximityObserver.Handler =
            wrapInHandler(proximityObservationUseCase.run(listOfZones))

    /**
     * This is the start of the zone builder chain: key, then range, then actions, then create.
     */
    override fun zoneBuilder(): EstimoteProximityZone.AttachmentBuilder =
            EstimoteProximityZone.AttachmentBuilder()

    private fun wrapInHandler(disposable: Disposable): RxHandler =
            RxHandler(disposable)

}
