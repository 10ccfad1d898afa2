/*
 * Retrofit interface for the analytics endpoints: two POSTs send event and telemetry batches as
 * JSON, and one GET asks for a device's zone bounds. Paths are relative to the base URL. Each call
 * returns a Completable, so callers see only success or failure.
 */
package com.estimote.cloud_plugin.analytics.rest

import com.estimote.cloud_plugin.analytics.model.CloudAnalyticsEventsBatch
import com.estimote.cloud_plugin.analytics.model.CloudTelemetryBatch
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AnalyticsCloudRestApi {

    @POST("v1/analytics/events")
    fun postAnalyticsEvents(@Body batch: CloudAnalyticsEventsBatch): Completable

    @GET("v1/zones/{deviceId}/bounds")
    fun getZonesBounds(@Path("deviceId") deviceId: String): Completable

    @POST("v1/telemetry")
    fun postTelemetry(@Body batch: CloudTelemetryBatch): Completable
}
