package com.estimote.cloud_plugin

/**
 * Configuration of the connection with the cloud.
 */
object CloudManagerConfiguration {

    var cloudEndpointBaseURL = "https://cloud.estimote.com"
    var cloudEndpointPort = "443"

    /**
     * Built on every read, so later changes to base URL or port apply to modules created
     * afterwards.
     */
    val cloudEndpoint
        get() = "$cloudEndpointBaseURL:$cloudEndpointPort"
}
