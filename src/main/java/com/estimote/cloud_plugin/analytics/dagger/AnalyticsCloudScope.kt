/*
 * Dagger scope: bindings marked with it are created once per component that carries the same
 * scope.
 */
package com.estimote.cloud_plugin.analytics.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AnalyticsCloudScope
