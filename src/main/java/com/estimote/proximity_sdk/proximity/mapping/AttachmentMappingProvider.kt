package com.estimote.proximity_sdk.proximity.mapping

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import com.estimote.proximity_sdk.proximity.ProximityZone
import io.reactivex.Single

/** Asks the cloud for the attachments that hold the zones' key/value pairs. */
internal class AttachmentMappingProvider(private val proximityCloud: ProximityCloud) {

    fun provideAttachmentMapping(proximityZones: List<ProximityZone>): Single<Map<String, ProximityAttachment>> =
            proximityCloud.getDeviceIdToProximityAttachmentMapping(
                    proximityZones.associate { it.attachmentKey to it.attachmentValue })
}
