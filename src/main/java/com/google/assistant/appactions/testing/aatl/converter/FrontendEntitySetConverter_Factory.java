/*
 * Provider for FrontendEntitySetConverter whose get builds a new converter on each call, while
 * create always returns one shared factory.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class FrontendEntitySetConverter_Factory
    implements Provider<FrontendEntitySetConverter> {
  @Override
  public FrontendEntitySetConverter get() {
    return newInstance();
  }

  public static FrontendEntitySetConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FrontendEntitySetConverter newInstance() {
    return new FrontendEntitySetConverter();
  }

  /**
   * INSTANCE is created when this holder class is first loaded, which happens on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final FrontendEntitySetConverter_Factory INSTANCE =
        new FrontendEntitySetConverter_Factory();
  }
}
