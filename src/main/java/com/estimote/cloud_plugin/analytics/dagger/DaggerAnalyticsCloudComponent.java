/*
 * Builds the object graph that produces an AnalyticsCloud and injects it into an
 * EstimoteAnalyticsCloudFactory. The Builder takes one required AnalyticsCloudModule, and build
 * hands it to the private constructor. initialize then links providers in dependency order: Gson,
 * device info, user agent and credentials feed the header interceptors, those feed a
 * CloudApiFactory, that yields the REST API, and the REST API yields the AnalyticsCloud. inject
 * passes the top provider's value into the factory's members.
 */
package com.estimote.cloud_plugin.analytics.dagger;

import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory;
import com.estimote.cloud_plugin.analytics.EstimoteAnalyticsCloudFactory_MembersInjector;
import com.estimote.cloud_plugin.analytics.rest.AnalyticsCloudRestApi;
import com.estimote.cloud_plugin.common.AuthorizationHeaderInterceptor;
import com.estimote.cloud_plugin.common.AuthorizationHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.common.CloudApiFactory;
import com.estimote.cloud_plugin.common.CloudApiFactory_Factory;
import com.estimote.cloud_plugin.common.CloudUserAgentProvider;
import com.estimote.cloud_plugin.common.ContentTypeHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.common.GsonFactory_Factory;
import com.estimote.cloud_plugin.common.SharedPreferencesProvider;
import com.estimote.cloud_plugin.common.UserAgentHeaderInterceptor;
import com.estimote.cloud_plugin.common.UserAgentHeaderInterceptor_Factory;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.analytics.AnalyticsCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAnalyticsCloudComponent implements AnalyticsCloudComponent {
  /**
   * Assigned last in initialize because it needs the AnalyticsCloud provider, and inject is its
   * only reader.
   */
  private MembersInjector<EstimoteAnalyticsCloudFactory>
      estimoteAnalyticsCloudFactoryMembersInjector;

  /**
   * Each provider field is set once in initialize and only read afterwards. Those wrapped in
   * DoubleCheck hold one value per component instance, so two components built separately keep
   * separate objects.
   */
  private Provider<Gson> provideGson$cloud_plugin_releaseProvider;
  private Provider<DeviceGeneralInfoProvider> provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider;
  private Provider<DeviceGeneralInfo> provideDeviceGeneralInfo$cloud_plugin_releaseProvider;
  private Provider<CloudUserAgentProvider> provideUserAgentProvider$cloud_plugin_releaseProvider;
  private Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;
  private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider$cloud_plugin_releaseProvider;
  private Provider<CloudCredentials> provideCloudCredentials$cloud_plugin_releaseProvider;
  private Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;
  private Provider<CloudApiFactory> cloudApiFactoryProvider;
  private Provider<AnalyticsCloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;
  private Provider<AnalyticsCloud> provideAnalyticsCloud$cloud_plugin_releaseProvider;

  private DaggerAnalyticsCloudComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call reads the fields it needs at the moment it runs, so
   * assigning a provider before its dependencies would pass null into its factory.
   * DoubleCheck.provider delays the module call until the first get, then reuses the stored
   * result.
   */
  private void initialize(final Builder builder) {
    this.provideGson$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            AnalyticsCloudModule_ProvideGson$cloud_plugin_releaseFactory.create(
                builder.analyticsCloudModule, GsonFactory_Factory.create()));
    this.provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            AnalyticsCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory.create(
                builder.analyticsCloudModule));
    this.provideDeviceGeneralInfo$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            AnalyticsCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory.create(
                builder.analyticsCloudModule,
                provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider));
    this.provideUserAgentProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            AnalyticsCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory.create(
                builder.analyticsCloudModule,
                provideDeviceGeneralInfo$cloud_plugin_releaseProvider));
    // This provider is not wrapped in DoubleCheck, so the component caches no interceptor here.
    // Each get goes back to the factory, while the user agent provider it reads stays shared.
    this.userAgentHeaderInterceptorProvider =
        UserAgentHeaderInterceptor_Factory.create(provideUserAgentProvider$cloud_plugin_releaseProvider);
    this.provideSharedPreferencesProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            AnalyticsCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory.create(
                builder.analyticsCloudModule));
    this.provideCloudCredentials$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            AnalyticsCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory.create(
                builder.analyticsCloudModule));
    // Like the user agent interceptor, this one is not cached. It reads the shared
    // SharedPreferencesProvider and CloudCredentials values.
    this.authorizationHeaderInterceptorProvider =
        AuthorizationHeaderInterceptor_Factory.create(
            provideSharedPreferencesProvider$cloud_plugin_releaseProvider,
            provideCloudCredentials$cloud_plugin_releaseProvider);
    // The content type interceptor factory takes no inputs in this graph, so it is created inline
    // instead of being held in a field.
    this.cloudApiFactoryProvider =
        CloudApiFactory_Factory.create(
            provideGson$cloud_plugin_releaseProvider,
            ContentTypeHeaderInterceptor_Factory.create(),
            userAgentHeaderInterceptorProvider,
            authorizationHeaderInterceptorProvider);
    this.provideCloudRestApi$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            AnalyticsCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(
                builder.analyticsCloudModule, cloudApiFactoryProvider));
    this.provideAnalyticsCloud$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            AnalyticsCloudModule_ProvideAnalyticsCloud$cloud_plugin_releaseFactory.create(
                builder.analyticsCloudModule, provideCloudRestApi$cloud_plugin_releaseProvider));
    this.estimoteAnalyticsCloudFactoryMembersInjector =
        EstimoteAnalyticsCloudFactory_MembersInjector.create(
            provideAnalyticsCloud$cloud_plugin_releaseProvider);
  }

  /**
   * Fills the factory's injected members from the cached AnalyticsCloud provider, so repeated
   * calls with the same or different factories receive the same AnalyticsCloud.
   */
  @Override
  public void inject(EstimoteAnalyticsCloudFactory factory) {
    estimoteAnalyticsCloudFactoryMembersInjector.injectMembers(factory);
  }

  public static final class Builder {
    private AnalyticsCloudModule analyticsCloudModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the module class if analyticsCloudModule was
     * never called. Each successful call returns a new component with its own cached objects.
     */
    public AnalyticsCloudComponent build() {
      if (analyticsCloudModule == null) {
        throw new IllegalStateException(
            AnalyticsCloudModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnalyticsCloudComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null right away, not at build time. Calling this again
     * replaces the module set earlier.
     */
    public Builder analyticsCloudModule(AnalyticsCloudModule analyticsCloudModule) {
      this.analyticsCloudModule = Preconditions.checkNotNull(analyticsCloudModule);
      return this;
    }
  }
}
