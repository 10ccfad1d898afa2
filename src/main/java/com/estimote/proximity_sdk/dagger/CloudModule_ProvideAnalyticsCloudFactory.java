/*
 * Supplies the AnalyticsCloud. Every get() takes a CloudSdkInfo from its provider and calls
 * CloudModule.provideAnalyticsCloud. That method asks a fresh EstimoteAnalyticsCloudFactory to
 * create one from the app context, CloudManagerConfiguration, that info and the credentials. A
 * null result throws NullPointerException.
 */
package com.estimote.proximity_sdk.dagger;

import com.estimote.internal_plugins_api.cloud.CloudSdkInfo;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudModule_ProvideAnalyticsCloudFactory implements Factory<AnalyticsCloud> {
  private final CloudModule module;

  private final Provider<CloudSdkInfo> sdkInfoProvider;

  public CloudModule_ProvideAnalyticsCloudFactory(CloudModule module, Provider<CloudSdkInfo> sdkInfoProvider) {
    this.module = module;
    this.sdkInfoProvider = sdkInfoProvider;
  }

  @Override
  public AnalyticsCloud get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsCloud(sdkInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsCloud> create(CloudModule module, Provider<CloudSdkInfo> sdkInfoProvider) {
    return new CloudModule_ProvideAnalyticsCloudFactory(module, sdkInfoProvider);
  }
}
