/*
 * Builds Gson instances that decode ProximityAttachmentResponse with its custom deserializer and
 * use Gson's default reflection for other types. Each createGson call returns a new instance.
 */
package com.estimote.cloud_plugin.common

import com.estimote.cloud_plugin.proximity.model.ProximityAttachmentResponse
import com.estimote.cloud_plugin.proximity.rest.gson.ProximityAttachmentResponseDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Inject

internal class GsonFactory @Inject constructor() {

    fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(ProximityAttachmentResponse::class.java, ProximityAttachmentResponseDeserializer())
        .create()
}
