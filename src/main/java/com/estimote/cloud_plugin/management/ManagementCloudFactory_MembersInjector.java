/*
 * Dagger members injector for ManagementCloudFactory. injectMembers rejects a null target with
 * NullPointerException, then resolves a ManagementCloud from its provider and stores it through
 * the property's setter.
 */
package com.estimote.cloud_plugin.management;

import com.estimote.internal_plugins_api.cloud.management.ManagementCloud;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagementCloudFactory_MembersInjector implements MembersInjector<ManagementCloudFactory> {
  private final Provider<ManagementCloud> managementCloudProvider;

  public ManagementCloudFactory_MembersInjector(Provider<ManagementCloud> managementCloudProvider) {
    this.managementCloudProvider = managementCloudProvider;
  }

  public static MembersInjector<ManagementCloudFactory> create(Provider<ManagementCloud> managementCloudProvider) {
    return new ManagementCloudFactory_MembersInjector(managementCloudProvider);
  }

  @Override
  public void injectMembers(ManagementCloudFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so each injected factory receives whatever
    // instance the provider yields at that time.
    instance.setManagementCloud$cloud_plugin_release(managementCloudProvider.get());
  }
}
