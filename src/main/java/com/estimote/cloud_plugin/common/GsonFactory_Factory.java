/*
 * Factory for GsonFactory. It has no inputs, so create returns the one shared factory, and get
 * makes a new GsonFactory on each call.
 */
package com.estimote.cloud_plugin.common;

import dagger.internal.Factory;

public final class GsonFactory_Factory implements Factory<GsonFactory> {
  private static final GsonFactory_Factory INSTANCE = new GsonFactory_Factory();

  @Override
  public GsonFactory get() {
    return new GsonFactory();
  }

  public static Factory<GsonFactory> create() {
    return INSTANCE;
  }
}
