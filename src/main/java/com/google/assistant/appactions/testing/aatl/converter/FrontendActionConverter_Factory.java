/*
 * Provider that returns a new FrontendActionConverter on each get(). create() always returns one
 * factory object, which its holder class builds lazily.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class FrontendActionConverter_Factory implements Provider<FrontendActionConverter> {
  public static FrontendActionConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrontendActionConverter newInstance() {
    return new FrontendActionConverter();
  }

  @Override
  public FrontendActionConverter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final FrontendActionConverter_Factory INSTANCE = new FrontendActionConverter_Factory();
  }
}
