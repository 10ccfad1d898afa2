/*
 * Builds the User-Agent string; for example, name s, version 1, OS 9, maker M and model X give s/1
 * (Android 9; M X).
 */
package com.estimote.cloud_plugin.common

import com.estimote.internal_plugins_api.cloud.CloudSdkInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo

internal class CloudUserAgentProvider(private val sdkInfo: CloudSdkInfo, private val generalInfo: DeviceGeneralInfo) {

    fun provideUserAgent(): String =
        "${sdkInfo.name}/${sdkInfo.version} (Android ${generalInfo.osVersion}; ${generalInfo.manufacturer} ${generalInfo.model})"
}
