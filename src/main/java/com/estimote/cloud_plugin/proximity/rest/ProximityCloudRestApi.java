package com.estimote.cloud_plugin.proximity.rest;

import com.estimote.cloud_plugin.proximity.model.ProximityAttachmentResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProximityCloudRestApi {

    /**
     * The attachments whose payload holds the given JSON object's key/value pair.
     */
    @GET("v1/attachments")
    Single<ProximityAttachmentResponse> getProximityAttachmentsForPayload(@Query("payload") String payload);
}
