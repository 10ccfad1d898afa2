/*
 * Adapts one proximity zone into a monitoring zone keyed by device id strings, keeping only
 * devices whose attachment carries the zone's key and value pair. Enter and exit callbacks from
 * the monitor look up the device's attachment, report analytics, start or stop heartbeat
 * reporting, and hand the attachment to the zone's state observer. The resulting state change is
 * then translated into the zone's own enter, exit and change callbacks. On a monitoring error,
 * heartbeats for every identifier are stopped before the error is forwarded.
 */
package com.estimote.proximity_sdk.proximity

import com.estimote.internal_plugins_api.analytics.proximity.ProximityAnalyticsReporter
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import com.estimote.proximity_sdk.monitoring.MonitoringThresholdFormula
import com.estimote.proximity_sdk.monitoring.MonitoringZone
import com.estimote.proximity_sdk.monitoring.estimote_monitoring.EstimoteMonitoringThresholdFormula
import com.estimote.proximity_sdk.proximity.state.ProximityState
import com.estimote.proximity_sdk.proximity.state.ProximityStateChange
import com.estimote.proximity_sdk.proximity.state.ProximityZoneStateChangeObserver

/**
 * Converts ProximityZone to MonitoringZone to be used by EstimoteMonitor.
 */
internal class MonitoringZoneProximityDecorator(
        private val proximityZone: ProximityZone,
        private val deviceIdToAttachmentMap: Map<String, ProximityAttachment>,
        private val stateChangeObserver: ProximityZoneStateChangeObserver,
        private val onError: (Throwable) -> Unit,
        private val proximityAnalyticsReporter: ProximityAnalyticsReporter
) : MonitoringZone<String> {

    /**
     * Computed once at construction from the filtered map, so only devices whose attachment
     * matches the zone's key and value are monitored.
     */
    override val identifiers: List<String> =
            filterAttachments(deviceIdToAttachmentMap).keys.toList()

    /**
     * The zone's desired mean trigger distance sets the threshold at which the monitor reports
     * enter and exit.
     */
    override val thresholdFormula: MonitoringThresholdFormula =
            EstimoteMonitoringThresholdFormula(proximityZone.desiredMeanTriggerDistance)

    /**
     * Each helper in the ?.let chain returns its attachment, so the chain runs in order. A device
     * id missing from the map ends the chain with nothing reported. The trailing Unit makes the
     * lambda return Unit instead of the chain's nullable result.
     */
    override val onEnterAction: (String) -> Unit = { deviceId ->
        findAttachmentForId(deviceId)
                ?.let { attachment ->
                    reportAnalyticsEnteredIdentifierEvent(attachment, deviceId)
                }
                ?.let { attachment ->
                    startReportingHeartbeatForIdentifier(attachment, deviceId)
                }
                ?.let { attachment ->
                    getNewStateAfterEnteringAttachment(attachment)
                }?.let { newState ->
                    triggerProximityZoneActions(newState)
                }
        Unit
    }

    /**
     * Mirrors the enter path: the exit is reported and the heartbeat stopped before the observer
     * computes the new state.
     */
    override val onExitAction: (String) -> Unit = { deviceId ->
        findAttachmentForId(deviceId)
                ?.let { attachment ->
                    reportAnalyticsExitedIdentifierEvent(attachment, deviceId)
                }
                ?.let { attachment ->
                    stopReportingHeartbeatForIdentifier(attachment, deviceId)
                }
                ?.let { attachment ->
                    getNewStateAfterExitingAttachment(attachment)
                }?.let { newState ->
                    triggerProximityZoneActions(newState)
                }
        Unit
    }

    /**
     * Heartbeats are stopped for every identifier of this zone, not only the ones that were
     * entered, and only then is the error passed on.
     */
    override val onErrorAction: (Throwable) -> Unit = {
        identifiers.forEach { identifier ->
            proximityAnalyticsReporter.stopHeartbeatReportingForIdentifier(
                    identifier, proximityZone.desiredMeanTriggerDistance)
        }
        onError(it)
    }

    private fun findAttachmentForId(deviceId: String) =
            deviceIdToAttachmentMap[deviceId]

    private fun getNewStateAfterEnteringAttachment(attachment: ProximityAttachment) =
            stateChangeObserver.onEnter(attachment)

    private fun getNewStateAfterExitingAttachment(attachment: ProximityAttachment) =
            stateChangeObserver.onExit(attachment)

    /**
     * Returns the attachment unchanged so the call can serve as one link in the ?.let chain.
     */
    private fun reportAnalyticsEnteredIdentifierEvent(
            attachment: ProximityAttachment,
            identifier: String
    ): ProximityAttachment {
        proximityAnalyticsReporter.reportEnteredIdentifier(
                identifier, proximityZone.desiredMeanTriggerDistance)
        return attachment
    }

    private fun reportAnalyticsExitedIdentifierEvent(
            attachment: ProximityAttachment,
            identifier: String
    ): ProximityAttachment {
        proximityAnalyticsReporter.reportExitedIdentifier(
                identifier, proximityZone.desiredMeanTriggerDistance)
        return attachment
    }

    private fun startReportingHeartbeatForIdentifier(
            attachment: ProximityAttachment,
            identifier: String
    ): ProximityAttachment {
        proximityAnalyticsReporter.startHeartbeatReportingForIdentifier(
                identifier, proximityZone.desiredMeanTriggerDistance)
        return attachment
    }

    private fun stopReportingHeartbeatForIdentifier(
            attachment: ProximityAttachment,
            identifier: String
    ): ProximityAttachment {
        proximityAnalyticsReporter.stopHeartbeatReportingForIdentifier(
                identifier, proximityZone.desiredMeanTriggerDistance)
        return attachment
    }

    /**
     * ENTERED passes the first attachment to the zone's enter callback and then the full list to
     * its change callback. EXITED passes the first attachment to the exit callback and an empty
     * list to the change callback. first() throws NoSuchElementException on an empty list, so
     * ENTERED and EXITED states must carry at least one attachment.
     */
    private fun triggerProximityZoneActions(newState: ProximityState) {
        when (newState.stateChange) {
            ProximityStateChange.ENTERED -> {
                proximityZone.onEnterAction(newState.attachments.first())
                proximityZone.onChangeAction(newState.attachments)
            }
            ProximityStateChange.EXITED -> {
                proximityZone.onExitAction(newState.attachments.first())
                proximityZone.onChangeAction(emptyList())
            }
            ProximityStateChange.INTERNAL_STATE_CHANGE -> {
                proximityZone.onChangeAction(newState.attachments)
            }
            ProximityStateChange.NO_CHANGE -> Unit
        }
    }

    /**
     * For example, a zone with key "floor" and value "2" keeps only the entries whose attachment
     * has that pair.
     */
    private fun filterAttachments(attachments: Map<String, ProximityAttachment>) =
            attachments.filter { entry ->
                entry.value.hasPair(proximityZone.attachmentKey, proximityZone.attachmentValue)
            }
}
