/*
 * Dagger factory for ManagementCloud. Each get resolves a ManagementCloudRestApi and passes it to
 * the module's provideCloudManager method, which wraps it in EstimoteManagementCloud. Nothing is
 * cached here, so two gets give two management cloud objects, each with its own REST interface if
 * that provider is unscoped.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi;
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementCloudModule_ProvideCloudManager$cloud_plugin_releaseFactory implements Factory<ManagementCloud> {
  private final ManagementCloudModule module;

  private final Provider<ManagementCloudRestApi> managementCloudRestApiProvider;

  public ManagementCloudModule_ProvideCloudManager$cloud_plugin_releaseFactory(ManagementCloudModule module, Provider<ManagementCloudRestApi> managementCloudRestApiProvider) {
    this.module = module;
    this.managementCloudRestApiProvider = managementCloudRestApiProvider;
  }

  @Override
  public ManagementCloud get() {
    // A null from the module throws NullPointerException rather than reaching the injected field.
    return Preconditions.checkNotNull(
        module.provideCloudManager$cloud_plugin_release(managementCloudRestApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManagementCloud> create(ManagementCloudModule module, Provider<ManagementCloudRestApi> managementCloudRestApiProvider) {
    return new ManagementCloudModule_ProvideCloudManager$cloud_plugin_releaseFactory(module, managementCloudRestApiProvider);
  }
}
