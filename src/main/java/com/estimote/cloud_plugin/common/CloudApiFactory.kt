/*
 * Each createRestApiFactory call builds its own OkHttp client and Retrofit proxy, so every REST
 * interface obtained here has its own client. The Gson and the three interceptors come in through
 * the constructor and are shared by every client this instance builds.
 */
package com.estimote.cloud_plugin.common

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

/**
 * Builds the Retrofit REST clients of the cloud: JSON through the given Gson, RxJava 2 calls, and the three
 * header interceptors on every request.
 */
internal class CloudApiFactory @Inject constructor(
    private val gson: Gson,
    private val contentTypeHeaderInterceptor: ContentTypeHeaderInterceptor,
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor,
    private val authorizationHeaderInterceptor: AuthorizationHeaderInterceptor
) {

    fun <T> createRestApiFactory(endpoint: String, restApiClass: Class<T>): T {
        // OkHttp runs application interceptors in the order they are added, so headers are set as
        // content type, then user agent, then authorization.
        val client = OkHttpClient.Builder()
            .addInterceptor(contentTypeHeaderInterceptor)
            .addInterceptor(userAgentHeaderInterceptor)
            .addInterceptor(authorizationHeaderInterceptor)
            .build()
        // Retrofit needs a base URL that ends in a slash. With endpoint E, the relative path
        // v1/telemetry resolves to E/v1/telemetry.
        return Retrofit.Builder()
            .baseUrl("$endpoint/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(restApiClass)
    }
}
