/*
 * Dagger factory that returns the CloudCredentials the ManagementCloudModule was built with. Every
 * get returns that same object, and a null one fails with NullPointerException carrying the
 * message below.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory implements Factory<CloudCredentials> {
  /**
   * The module is the only source here; there are no providers to resolve.
   */
  private final ManagementCloudModule module;

  public ManagementCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(ManagementCloudModule module) {
    this.module = module;
  }

  @Override
  public CloudCredentials get() {
    return Preconditions.checkNotNull(
        module.provideCloudCredentials$cloud_plugin_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudCredentials> create(ManagementCloudModule module) {
    return new ManagementCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory(module);
  }
}
