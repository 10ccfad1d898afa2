/*
 * Dagger factory that builds a new AuthorizationHeaderInterceptor on each get. It pulls a
 * SharedPreferencesProvider and the CloudCredentials from their providers at that moment. create
 * returns a new factory each time because the factory holds the providers of one graph.
 */
package com.estimote.cloud_plugin.common;

import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationHeaderInterceptor_Factory implements Factory<AuthorizationHeaderInterceptor> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  private final Provider<CloudCredentials> cloudCredentialsProvider;

  public AuthorizationHeaderInterceptor_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<CloudCredentials> cloudCredentialsProvider) {
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
    this.cloudCredentialsProvider = cloudCredentialsProvider;
  }

  @Override
  public AuthorizationHeaderInterceptor get() {
    // Both providers are read on every get, so each interceptor gets whatever those providers
    // yield at that moment.
    return new AuthorizationHeaderInterceptor(sharedPreferencesProviderProvider.get(), cloudCredentialsProvider.get());
  }

  public static Factory<AuthorizationHeaderInterceptor> create(Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<CloudCredentials> cloudCredentialsProvider) {
    return new AuthorizationHeaderInterceptor_Factory(sharedPreferencesProviderProvider, cloudCredentialsProvider);
  }
}
