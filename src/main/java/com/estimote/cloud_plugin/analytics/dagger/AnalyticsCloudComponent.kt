/*
 * Dagger component that injects EstimoteAnalyticsCloudFactory from AnalyticsCloudModule's bindings
 * within AnalyticsCloudScope.
 */
package com.estimote.cloud_plugin.analytics.dagger

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory
import dagger.Component

@AnalyticsCloudScope
@Component(modules = [AnalyticsCloudModule::class])
internal interface AnalyticsCloudComponent {
    fun inject(factory: EstimoteAnalyticsCloudFactory)
}
