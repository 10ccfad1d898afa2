package com.estimote.proximity_sdk.proximity

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment

/**
 * [ProximityZone] is entity which makes available range proximity readings for
 * a given [attachmentKey] and [attachmentValue] combination.
 * <p>
 * Available actions to perform:
 * - onEnterAction — when an for given [attachmentKey] and [attachmentValue] attached
 *                   to registered in [ProximityObserver]
 *                   beacon is being in a given range
 * - onExitAction — when an for given [attachmentKey] and [attachmentValue] attached
 *                  to registered in [ProximityObserver]
 *                  disappears/is too far away from an observer
 * - onChangeAction — when an for given [attachmentKey] [attachmentValue] attached
 *                   to registered in [ProximityObserver]
 *                    beacon is being in a given range
 */
public interface ProximityZone {
    val attachmentKey: String
    val attachmentValue: String
    /**
     * Taken from the range chosen on the zone builder (far, near or custom).
     */
    val desiredMeanTriggerDistance: Double
    val onEnterAction: (ProximityAttachment) -> Unit
    /**
     * Called with the full list of attachments matching this key and value currently in range, so
     * it may be called with several at once.
     */
    val onChangeAction: (List<ProximityAttachment>) -> Unit
    val onExitAction: (ProximityAttachment) -> Unit
}
