/*
 * A javax.inject scope, kept at runtime, that ProximityCloudComponent carries.
 */
package com.estimote.cloud_plugin.proximity.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ProximityCloudScope
