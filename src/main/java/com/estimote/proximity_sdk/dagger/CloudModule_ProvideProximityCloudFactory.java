/*
 * Supplies the ProximityCloud. Each get() takes a CloudSdkInfo and calls
 * CloudModule.provideProximityCloud. That method constructs an EstimoteProximityCloudFactory from
 * the app context, CloudManagerConfiguration, that info and the credentials, and returns what its
 * create() gives. A null result throws NullPointerException.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.cloud.CloudSdkInfo;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudModule_ProvideProximityCloudFactory implements Factory<ProximityCloud> {
  private final CloudModule module;

  private final Provider<CloudSdkInfo> sdkInfoProvider;

  public CloudModule_ProvideProximityCloudFactory(CloudModule module, Provider<CloudSdkInfo> sdkInfoProvider) {
    this.module = module;
    this.sdkInfoProvider = sdkInfoProvider;
  }

  @Override
  public ProximityCloud get() {
    return Preconditions.checkNotNull(
        module.provideProximityCloud(sdkInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProximityCloud> create(CloudModule module, Provider<CloudSdkInfo> sdkInfoProvider) {
    return new CloudModule_ProvideProximityCloudFactory(module, sdkInfoProvider);
  }
}
