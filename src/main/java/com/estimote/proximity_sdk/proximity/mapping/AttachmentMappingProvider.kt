package com.estimote.proximity_sdk.proximity.mapping

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import com.estimote.proximity_sdk.proximity.ProximityZone
import io.reactivex.Single

/**
 * Asks the cloud for the attachments that hold the zones' key/value pairs: each pair on its own, so that zones
 * with one key and different values are all asked for, and merges the answers.
 */
internal class AttachmentMappingProvider(private val proximityCloud: ProximityCloud) {

    fun provideAttachmentMapping(proximityZones: List<ProximityZone>): Single<Map<String, ProximityAttachment>> =
            Single.concat(proximityZones.map { it.attachmentKey to it.attachmentValue }.distinct()
                    .map { proximityCloud.getDeviceIdToProximityAttachmentMapping(mapOf(it)) })
                    .reduce(emptyMap<String, ProximityAttachment>()) { mapping, pairMapping -> pairMapping + mapping }
}
