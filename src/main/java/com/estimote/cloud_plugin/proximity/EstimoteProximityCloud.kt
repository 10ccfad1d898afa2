/*
 * Looks up proximity attachments for a set of key-value pairs and returns them keyed by device id.
 * Each pair becomes a JSON payload sent to the REST API. The combined results are de-duplicated,
 * filtered and turned into a map. The whole chain is subscribed on the IO scheduler and delivers
 * its result on the Android main thread.
 */
package com.estimote.cloud_plugin.proximity

import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi
import com.estimote.internal_plugins_api.cloud.proximity.ProximityAttachment
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EstimoteProximityCloud(private val proximityCloudRestApi: ProximityCloudRestApi) : ProximityCloud {

    override fun getDeviceIdToProximityAttachmentMapping(keyValuePairs: Map<String, String>)
            : Single<Map<String, ProximityAttachment>> {

        // Filtering runs before the map is built, so the map only holds devices with a non-empty
        // id and an attachment.
        return Single.just(keyValuePairs.convertToRequestParam())
            .requestAttachments()
            .filterInvalidIdentifiers()
            .filterNullAttachments()
            .proximityAttachmentsToMap()
            .executeInBackground()
            .notifyOnMainThread()
    }

    // Each key-value pair becomes a single-entry JSON object payload, built as JSON (quotes escaped).
    private fun Map<String, String>.convertToRequestParam(): List<String> {
        return this.map { JsonObject().apply { addProperty(it.key, it.value) }.toString() }
    }

    private fun Single<List<String>>.requestAttachments(): Single<List<ProximityAttachment>> {
        // Concat sends the payload requests one after another in list order, and any failed
        // request fails the whole Single. Distinct keeps the first attachment seen for each device
        // id, so later payloads cannot replace it. An empty input map gives an empty list.
        return this.flatMap { requestParams ->
            requestParams
                .map { proximityCloudRestApi.getProximityAttachmentsForPayload(it) }
                .let { Single.concat(it) }
                .flatMap { Flowable.fromIterable(it.attachments) }
                .distinct { it.deviceId }
                .toList()
        }
    }

    private fun Single<List<ProximityAttachment>>.proximityAttachmentsToMap():
            Single<Map<String, ProximityAttachment>> {
        return this.map { it.associateBy { proximityAttachment -> proximityAttachment.deviceId } }
    }

    private fun Single<List<ProximityAttachment>>.filterInvalidIdentifiers():
            Single<List<ProximityAttachment>> {
        // Attachments with an empty device id are dropped.
        return this.map { it.filter { proximityAttachment -> proximityAttachment.deviceId.isNotEmpty() } }
    }

    private fun Single<List<ProximityAttachment>>.filterNullAttachments():
            Single<List<ProximityAttachment>> {
        return this.map { it.filter { proximityAttachment -> proximityAttachment.hasAttachment() } }
    }

    private fun <T> Single<T>.executeInBackground(): Single<T> {
        // Because subscribeOn applies to the whole upstream chain, the REST calls run on the IO
        // scheduler.
        return this.subscribeOn(Schedulers.io())
    }

    private fun <T> Single<T>.notifyOnMainThread(): Single<T> {
        return this.observeOn(AndroidSchedulers.mainThread())
    }

}
