/*
 * Reads manufacturer, model and Android release from the Build constants. These are fixed for the
 * device, so every call returns equal values.
 */
package com.estimote.cloud_plugin.common

import android.content.Context
import android.os.Build
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider

internal class CommonDeviceGeneralInfoProvider : DeviceGeneralInfoProvider {
    override fun provideGeneralInfo(context: Context) =
        DeviceGeneralInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE)
}
