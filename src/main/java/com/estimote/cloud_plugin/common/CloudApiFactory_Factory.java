/*
 * Dagger factory for CloudApiFactory with one provider per constructor argument: Gson and the
 * content-type, user-agent and authorization interceptors. Each get resolves all four and calls
 * the constructor, so it returns a new CloudApiFactory every time. create wraps the four given
 * providers in a new factory.
 */
package com.estimote.cloud_plugin.common;

import com.google.gson.Gson;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudApiFactory_Factory implements Factory<CloudApiFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ContentTypeHeaderInterceptor> contentTypeHeaderInterceptorProvider;

  private final Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;

  private final Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;

  public CloudApiFactory_Factory(Provider<Gson> gsonProvider, Provider<ContentTypeHeaderInterceptor> contentTypeHeaderInterceptorProvider, Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider, Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider) {
    this.gsonProvider = gsonProvider;
    this.contentTypeHeaderInterceptorProvider = contentTypeHeaderInterceptorProvider;
    this.userAgentHeaderInterceptorProvider = userAgentHeaderInterceptorProvider;
    this.authorizationHeaderInterceptorProvider = authorizationHeaderInterceptorProvider;
  }

  @Override
  public CloudApiFactory get() {
    // The providers are read in constructor order, so Gson is resolved before the interceptors.
    // Each resolution can build its own chain, for example device info and the user-agent provider
    // for the user-agent interceptor.
    return new CloudApiFactory(gsonProvider.get(), contentTypeHeaderInterceptorProvider.get(), userAgentHeaderInterceptorProvider.get(), authorizationHeaderInterceptorProvider.get());
  }

  public static Factory<CloudApiFactory> create(Provider<Gson> gsonProvider, Provider<ContentTypeHeaderInterceptor> contentTypeHeaderInterceptorProvider, Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider, Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider) {
    return new CloudApiFactory_Factory(gsonProvider, contentTypeHeaderInterceptorProvider, userAgentHeaderInterceptorProvider, authorizationHeaderInterceptorProvider);
  }
}
