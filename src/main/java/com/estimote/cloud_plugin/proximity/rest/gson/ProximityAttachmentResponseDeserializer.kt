/*
 * Custom Gson deserializer that turns a cloud reply into a ProximityAttachmentResponse. It reads
 * the "data" array and maps each element's "identifier" and "payload" members into an
 * EstimoteProximityAttachment. When a member is missing or null, null is passed on and the
 * attachment class replaces it with a default.
 */
package com.estimote.cloud_plugin.proximity.rest.gson

import com.estimote.cloud_plugin.proximity.model.EstimoteProximityAttachment
import com.estimote.cloud_plugin.proximity.model.ProximityAttachmentResponse
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

internal class ProximityAttachmentResponseDeserializer : JsonDeserializer<ProximityAttachmentResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ProximityAttachmentResponse {
        // A null root, or a "data" member that is absent or null, gives an empty attachment list
        // rather than an exception.
        val attachment = json?.getData()?.getAttachment() ?: listOf()
        return ProximityAttachmentResponse(attachment)
    }

    /**
     * The root must be a JSON object, since asJsonObject throws on any other kind of element.
     */
    private fun JsonElement.getData(): JsonArray? = asJsonObject.nullableElement("data")?.asJsonArray

    private fun JsonElement.getDeviceId(): String? = asJsonObject.nullableElement("identifier")?.asString

    private fun JsonObject.getPayload(): Map<String, String>? {
        return nullableElement("payload")
            ?.asJsonObject
            ?.entrySet()
            ?.associate { it.key to it.value.asString }
    }

    // Treats both a missing member and an explicit JSON null as absent
    private fun JsonObject.nullableElement(elementName: String) =
        get(elementName)?.takeUnless { it.isJsonNull }

    /**
     * The attachments keep the order of the "data" array, one for each element.
     */
    private fun JsonArray.getAttachment(): List<EstimoteProximityAttachment> {
        return map { element ->
            EstimoteProximityAttachment(element.getDeviceId(), element.asJsonObject.getPayload())
        }
    }
}
