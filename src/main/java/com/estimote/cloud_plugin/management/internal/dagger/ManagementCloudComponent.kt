/*
 * Unscoped Dagger component over ManagementCloudModule whose single inject method fills
 * ManagementCloudFactory's @Inject field.
 */
package com.estimote.cloud_plugin.management.internal.dagger

import com.estimote.cloud_plugin.management.ManagementCloudFactory
import dagger.Component

@Component(modules = [ManagementCloudModule::class])
internal interface ManagementCloudComponent {
    fun inject(factory: ManagementCloudFactory)
}
