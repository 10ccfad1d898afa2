/*
 * Supplies CloudSdkInfo from CloudModule.provideCloudSdkInfo, which pairs the SDK_NAME and
 * SDK_VERSION constants. This is the type both cloud factories in this package ask for. A null
 * result throws NullPointerException.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.cloud.CloudSdkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudModule_ProvideCloudSdkInfoFactory implements Factory<CloudSdkInfo> {
  private final CloudModule module;

  public CloudModule_ProvideCloudSdkInfoFactory(CloudModule module) {
    this.module = module;
  }

  @Override
  public CloudSdkInfo get() {
    return Preconditions.checkNotNull(
        module.provideCloudSdkInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudSdkInfo> create(CloudModule module) {
    return new CloudModule_ProvideCloudSdkInfoFactory(module);
  }
}
