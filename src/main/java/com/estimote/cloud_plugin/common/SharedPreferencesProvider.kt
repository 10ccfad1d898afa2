package com.estimote.cloud_plugin.common

import android.content.Context

/**
 * The cloud plugin's place in the app's preferences, bound to the application context of its component.
 */
internal class SharedPreferencesProvider(private val appContext: Context)
