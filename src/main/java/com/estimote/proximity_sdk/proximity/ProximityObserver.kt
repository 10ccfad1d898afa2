/*
 * Declares the contract for observing proximity zones. A zone is built in stages: zoneBuilder,
 * then an attachment key and value, then a range, then optional actions, then create. Zones are
 * registered with the add methods, which return the observer so calls can chain. start returns a
 * Handler whose only member is stop.
 */
package com.estimote.proximity_sdk.proximity

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment

interface ProximityObserver {
    fun addProximityZone(proximityZone: ProximityZone): ProximityObserver
    fun addProximityZones(proximityZones: List<ProximityZone>): ProximityObserver
    fun addProximityZones(vararg proximityZones: ProximityZone): ProximityObserver

    fun start(): ProximityObserver.Handler
    fun zoneBuilder(): ProximityZoneAttachmentBuilder

    interface Handler {
        fun stop()
    }

    interface ProximityZoneAttachmentBuilder {
        @Deprecated("Use forAttachmentKeyAndValue instead. This method will create Zone for Key with empty String value.")
        fun forAttachmentKey(attachmentKey: String): ProximityZoneRangeBuilder
        fun forAttachmentKeyAndValue(attachmentKey: String, attachmentValue: String): ProximityZoneRangeBuilder
    }

    interface ProximityZoneRangeBuilder {
        fun inFarRange(): ProximityZoneBuilder
        fun inNearRange(): ProximityZoneBuilder
        fun inCustomRange(desiredMeanTriggerDistance: Double): ProximityZoneBuilder
    }

    interface ProximityZoneBuilder {
        fun create(): ProximityZone

        /**
         * Each action setter returns the same builder type, so they can be set in any order, or
         * left out, before create.
         */
        fun withOnEnterAction(onEnter: (ProximityAttachment) -> Unit): ProximityZoneBuilder
        fun withOnChangeAction(onChange: (List<ProximityAttachment>) -> Unit): ProximityZoneBuilder
        fun withOnExitAction(onExit: (ProximityAttachment) -> Unit): ProximityZoneBuilder
    }
}
