/*
 * Holds the attachment list decoded from a proximity cloud reply.
 */
package com.estimote.cloud_plugin.proximity.model

import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment

internal data class ProximityAttachmentResponse(
    val attachments: List<ProximityAttachment>
)
