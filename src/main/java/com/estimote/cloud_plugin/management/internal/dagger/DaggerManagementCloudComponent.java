/*
 * Wires the providers that produce a ManagementCloud and delivers it into a ManagementCloudFactory
 * through inject. A caller sets a ManagementCloudModule on the Builder and calls build, and the
 * private constructor runs initialize once. initialize builds a chain: Gson, device info, user
 * agent and credential providers feed the header interceptors and CloudApiFactory, which feed the
 * REST API and then the ManagementCloud. Most links are DoubleCheck-wrapped, so their values are
 * made once per component.
 */
package com.estimote.cloud_plugin.management.internal.dagger;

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
import com.estimote.cloud_plugin.management.ManagementCloudFactory;
import com.estimote.cloud_plugin.management.ManagementCloudFactory_MembersInjector;
import com.estimote.cloud_plugin.management.internal.rest.ManagementCloudRestApi;
import com.estimote.internal_plugins_api.cloud.CloudCredentials;
import com.estimote.internal_plugins_api.cloud.management.ManagementCloud;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfo;
import com.estimote.internal_plugins_api.common.DeviceGeneralInfoProvider;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerManagementCloudComponent implements ManagementCloudComponent {
  /**
   * Depends only on provideCloudManager$cloud_plugin_releaseProvider, which is why it is assigned
   * at the very end of initialize.
   */
  private MembersInjector<ManagementCloudFactory> managementCloudFactoryMembersInjector;

  /**
   * Provider fields are written only by initialize. A DoubleCheck-wrapped one returns the same
   * object on every get within this component, and another component gets its own.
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
  private Provider<ManagementCloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;
  private Provider<ManagementCloud> provideCloudManager$cloud_plugin_releaseProvider;

  private DaggerManagementCloudComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order follows the dependencies. A create call captures the field values it is given
   * at that moment, so moving a line above the providers it reads would hand it null. The module's
   * methods run lazily, on the first get of each DoubleCheck provider.
   */
  private void initialize(final Builder builder) {
    this.provideGson$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ManagementCloudModule_ProvideGson$cloud_plugin_releaseFactory.create(
                builder.managementCloudModule, GsonFactory_Factory.create()));
    this.provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ManagementCloudModule_ProvideDeviceGeneralInfoProvider$cloud_plugin_releaseFactory
                .create(builder.managementCloudModule));
    this.provideDeviceGeneralInfo$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ManagementCloudModule_ProvideDeviceGeneralInfo$cloud_plugin_releaseFactory.create(
                builder.managementCloudModule,
                provideDeviceGeneralInfoProvider$cloud_plugin_releaseProvider));
    this.provideUserAgentProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ManagementCloudModule_ProvideUserAgentProvider$cloud_plugin_releaseFactory.create(
                builder.managementCloudModule,
                provideDeviceGeneralInfo$cloud_plugin_releaseProvider));
    // The interceptor provider itself is left uncached, so no single interceptor instance is kept
    // by this component. Only the user agent provider it reads is shared.
    this.userAgentHeaderInterceptorProvider =
        UserAgentHeaderInterceptor_Factory.create(
            provideUserAgentProvider$cloud_plugin_releaseProvider);
    this.provideSharedPreferencesProvider$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ManagementCloudModule_ProvideSharedPreferencesProvider$cloud_plugin_releaseFactory
                .create(builder.managementCloudModule));
    this.provideCloudCredentials$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ManagementCloudModule_ProvideCloudCredentials$cloud_plugin_releaseFactory.create(
                builder.managementCloudModule));
    // Also uncached, but it builds on the cached SharedPreferencesProvider and CloudCredentials
    // values.
    this.authorizationHeaderInterceptorProvider =
        AuthorizationHeaderInterceptor_Factory.create(
            provideSharedPreferencesProvider$cloud_plugin_releaseProvider,
            provideCloudCredentials$cloud_plugin_releaseProvider);
    // CloudApiFactory is uncached too. The REST API below is cached, so the factory is consulted
    // only on that provider's first get.
    this.cloudApiFactoryProvider =
        CloudApiFactory_Factory.create(
            provideGson$cloud_plugin_releaseProvider,
            ContentTypeHeaderInterceptor_Factory.create(),
            userAgentHeaderInterceptorProvider,
            authorizationHeaderInterceptorProvider);
    this.provideCloudRestApi$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ManagementCloudModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(
                builder.managementCloudModule, cloudApiFactoryProvider));
    this.provideCloudManager$cloud_plugin_releaseProvider =
        DoubleCheck.provider(
            ManagementCloudModule_ProvideCloudManager$cloud_plugin_releaseFactory.create(
                builder.managementCloudModule, provideCloudRestApi$cloud_plugin_releaseProvider));
    this.managementCloudFactoryMembersInjector =
        ManagementCloudFactory_MembersInjector.create(provideCloudManager$cloud_plugin_releaseProvider);
  }

  /**
   * Hands the cached ManagementCloud to the factory's injected members, so every factory injected
   * by this component shares one ManagementCloud.
   */
  @Override
  public void inject(ManagementCloudFactory factory) {
    managementCloudFactoryMembersInjector.injectMembers(factory);
  }

  public static final class Builder {
    private ManagementCloudModule managementCloudModule;

    private Builder() {}

    /**
     * Throws an IllegalStateException with the module's canonical name when no module was set.
     * Otherwise it returns a fresh component, whose cached objects are not shared with earlier
     * builds.
     */
    public ManagementCloudComponent build() {
      if (managementCloudModule == null) {
        throw new IllegalStateException(
            ManagementCloudModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerManagementCloudComponent(this);
    }

    /**
     * A null argument is rejected here by Preconditions.checkNotNull. A later call overwrites the
     * earlier module, and the builder is returned for chaining.
     */
    public Builder managementCloudModule(ManagementCloudModule managementCloudModule) {
      this.managementCloudModule = Preconditions.checkNotNull(managementCloudModule);
      return this;
    }
  }
}
