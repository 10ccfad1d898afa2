/*
 * Dagger factory for UserAgentHeaderInterceptor. Each get resolves a CloudUserAgentProvider at
 * that moment, not at construction, and builds a new interceptor around it. create wraps the given
 * provider in a new factory.
 */
package com.estimote.cloud_plugin.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentHeaderInterceptor_Factory implements Factory<UserAgentHeaderInterceptor> {
  private final Provider<CloudUserAgentProvider> userAgentProviderProvider;

  public UserAgentHeaderInterceptor_Factory(Provider<CloudUserAgentProvider> userAgentProviderProvider) {
    this.userAgentProviderProvider = userAgentProviderProvider;
  }

  @Override
  public UserAgentHeaderInterceptor get() {
    return new UserAgentHeaderInterceptor(userAgentProviderProvider.get());
  }

  public static Factory<UserAgentHeaderInterceptor> create(Provider<CloudUserAgentProvider> userAgentProviderProvider) {
    return new UserAgentHeaderInterceptor_Factory(userAgentProviderProvider);
  }
}
