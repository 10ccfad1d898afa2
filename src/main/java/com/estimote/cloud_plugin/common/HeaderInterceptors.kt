/*
 * Three OkHttp interceptors, each of which copies the outgoing request with one header set and
 * passes the copy down the chain. header() replaces any earlier value with that name.
 * CloudApiFactory adds them in the order content type, user agent, then authorization.
 */
package com.estimote.cloud_plugin.common

import com.estimote.internal_plugins_api.cloud.CloudCredentials
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

internal class ContentTypeHeaderInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Content-Type", "application/json").build())
}

internal class UserAgentHeaderInterceptor @Inject constructor(
    private val userAgentProvider: CloudUserAgentProvider
) : Interceptor {
    /**
     * The user-agent string is built again from the provider on every request rather than stored.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgentProvider.provideUserAgent()).build())
}

/**
 * Signs every request with the app's cloud credentials as HTTP Basic auth.
 */
internal class AuthorizationHeaderInterceptor @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val cloudCredentials: CloudCredentials
) : Interceptor {
    /**
     * Credentials.basic puts Base64 of appId:appToken after the word Basic, and it is computed
     * again for each request.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Authorization", Credentials.basic(cloudCredentials.appId, cloudCredentials.appToken))
            .build()
    )
}
