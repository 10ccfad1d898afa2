/*
 * Declares the graph, scoped by ProximityCloudScope and fed by ProximityCloudModule, that fills an
 * EstimoteProximityCloudFactory's injected members.
 */
package com.estimote.cloud_plugin.proximity.dagger

import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory
import dagger.Component

@ProximityCloudScope
@Component(modules = [ProximityCloudModule::class])
internal interface ProximityCloudComponent {
    fun inject(factory: EstimoteProximityCloudFactory)
}
