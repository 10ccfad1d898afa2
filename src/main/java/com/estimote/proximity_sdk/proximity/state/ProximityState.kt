package com.estimote.proximity_sdk.proximity.state

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import com.estimote.proximity_sdk.proximity.ProximityZone

internal enum class ProximityStateChange { ENTERED, EXITED, INTERNAL_STATE_CHANGE, NO_CHANGE }

internal data class ProximityState(val stateChange: ProximityStateChange, val attachments: List<ProximityAttachment>)

/**
 * Tracks which of a zone's attachments are in range: the first in enters the zone, the last out exits it
 * (carrying that attachment), and any other move in or out is an internal change carrying those in range.
 */
internal class ProximityZoneStateChangeObserver(private val proximityZone: ProximityZone) {
    private val inRange = mutableListOf<ProximityAttachment>()

    fun onEnter(attachment: ProximityAttachment): ProximityState {
        if (inRange.any { it.deviceId == attachment.deviceId }) return ProximityState(ProximityStateChange.NO_CHANGE, inRange.toList())
        inRange.add(attachment)
        val change = if (inRange.size == 1) ProximityStateChange.ENTERED else ProximityStateChange.INTERNAL_STATE_CHANGE
        return ProximityState(change, inRange.toList())
    }

    fun onExit(attachment: ProximityAttachment): ProximityState {
        if (!inRange.removeAll { it.deviceId == attachment.deviceId }) return ProximityState(ProximityStateChange.NO_CHANGE, inRange.toList())
        return if (inRange.isEmpty()) ProximityState(ProximityStateChange.EXITED, listOf(attachment))
        else ProximityState(ProximityStateChange.INTERNAL_STATE_CHANGE, inRange.toList())
    }
}
