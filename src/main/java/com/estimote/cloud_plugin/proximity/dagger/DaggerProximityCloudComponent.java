/*
 * Builds the object graph that produces a ProximityCloud with Dagger. The Builder accepts one
 * ProximityCloudModule and build() refuses to continue without it. The constructor then runs
 * initialize, which creates every provider in dependency order, each taking providers assigned
 * before it as inputs. All module-backed providers are wrapped in DoubleCheck, so each builds its
 * object on the first get and returns that same object afterwards. The interceptor and
 * CloudApiFactory providers are used unwrapped. inject hands an EstimoteProximityCloudFactory the
 * end of the chain: the ProximityCloud, built from the REST API, which is built from the
 * CloudApiFactory with its Gson and header interceptors.
 */
package com.estimote.cloud_plugin.proximity.dagger;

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
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory;
import com.estimote.cloud_plugin.proximity.EstimoteProximityCloudFactory_MembersInjector;
import com.estimote.cloud_plugin.proximity.rest.ProximityCloudRestApi;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.proximity.ProximityCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProximityCloudComponent implements ProximityCloudComponent {
  /**
   * Each provider field is assigned exactly once, in initialize, and is never reassigned
   * afterwards.
   */
  private Provider<Gson> provideGson$cloud_plugin_releaseProvider;

  private Provider<DeviceGeneralInfoProvider>
      provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider;

  private Provider<DeviceGeneralInfo> provideDeviceGeneralInfo$cloud_plugin_releaseProvider;

  private Provider<CloudUserAgentProvider> provideUserAgentProvider$cloud_plugin_releaseProvider;

  private Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;

  private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider$cloud_plugin_releaseProvider;

  private Provider<CloudCredentials> provideCloudCredentials$cloud_plugin_releaseProvider;

  private Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;

  private Provider<CloudApiFactory> cloudApiFactoryProvider;

  private Provider<ProximityCloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;

  private Provider<ProximityCloud> provideProximityCloud$cloud_plugin_releaseProvider;

  private MembersInjector<EstimoteProximityCloudFactory> estimoteProximityCloudFactoryMembersInjector;

  private DaggerProximityCloudComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call reads provider fields assigned earlier. For example, if
   * the userAgentHeaderInterceptorProvider assignment moved above the provideUserAgentProvider
   * one, it would capture null, and the failure would only surface on the first get. Nothing is
   * built here; objects come into being only when a provider's get is first called.
   */
  private void initialize(final Builder builder) {
    // The module receives a GsonFactory_Factory to build Gson from, and DoubleCheck keeps the
    // first Gson it produces for every later get.
    this.provideGson$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideGson$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, GsonFactory_Factory.create()));
    this.provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));
    // Device info is derived from the device info provider assigned just above, so these two
    // assignments must stay in this order.
    this.provideDeviceGeneralInfo$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider));
    this.provideUserAgentProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, provideDeviceGeneralInfo$cloud_plugin_releaseProvider));
    // This is not wrapped in DoubleCheck, so the component itself does not cache the interceptor;
    // only the user agent provider it reads from is cached.
    this.userAgentHeaderInterceptorProvider =
        UserAgentHeaderInterceptor_Factory.create(
            provideUserAgentProvider$cloud_plugin_releaseProvider);
    this.provideSharedPreferencesProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));
    this.provideCloudCredentials$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule));
    // The authorization interceptor draws on the cached shared preferences and credentials
    // providers, so both must already be assigned at this point.
    this.authorizationHeaderInterceptorProvider =
        AuthorizationHeaderInterceptor_Factory.create(
            provideSharedPreferencesProvider$cloud_plugin_releaseProvider,
            provideCloudCredentials$cloud_plugin_releaseProvider);
    // The CloudApiFactory gathers Gson and the three header interceptors. The content-type
    // interceptor comes from a factory created inline, because no field holds it.
    this.cloudApiFactoryProvider =
        CloudApiFactory_Factory.create(
            provideGson$cloud_plugin_releaseProvider,
            ContentTypeHeaderInterceptor_Factory.create(),
            userAgentHeaderInterceptorProvider,
            authorizationHeaderInterceptorProvider);
    // Because the REST API is cached, the CloudApiFactory provider is consulted only when this
    // provider is first asked for a value.
    this.provideCloudRestApi$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, cloudApiFactoryProvider));
    this.provideProximityCloud$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ProximityCloudModule_ProvideProximityCloud$cloud_plugin_releaseFactory.create(
                builder.proximityCloudModule, provideCloudRestApi$cloud_plugin_releaseProvider));
    // The injector holds the cached ProximityCloud provider, so every factory injected by this
    // component receives the same ProximityCloud instance.
    this.estimoteProximityCloudFactoryMembersInjector =
        EstimoteProximityCloudFactory_MembersInjector.create(
            provideProximityCloud$cloud_plugin_releaseProvider);
  }

  @Override
  public void inject(EstimoteProximityCloudFactory factory) {
    estimoteProximityCloudFactoryMembersInjector.injectMembers(factory);
  }

  public static final class Builder {
    private ProximityCloudModule proximityCloudModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class when no module was set; in that case no
     * component is created.
     */
    public ProximityCloudComponent build() {
      if (proximityCloudModule == null) {
        throw new IllegalStateException(
            ProximityCloudModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProximityCloudComponent(this);
    }

    public Builder proximityCloudModule(ProximityCloudModule proximityCloudModule) {
      // A null argument throws NullPointerException here, so a null module is never stored.
      // Calling this again replaces the earlier module.
      this.proximityCloudModule = Preconditions.checkNotNull(proximityCloudModule);
      return this;
    }
  }
}
