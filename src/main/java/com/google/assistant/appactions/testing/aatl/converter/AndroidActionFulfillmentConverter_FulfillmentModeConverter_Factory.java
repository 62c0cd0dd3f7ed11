/*
 * Dependency-free provider for FulfillmentModeConverter: one shared factory object, but a new
 * converter on every get().
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class AndroidActionFulfillmentConverter_FulfillmentModeConverter_Factory
    implements Provider<AndroidActionFulfillmentConverter.FulfillmentModeConverter> {
  @Override
  public AndroidActionFulfillmentConverter.FulfillmentModeConverter get() {
    return newInstance();
  }

  public static AndroidActionFulfillmentConverter_FulfillmentModeConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidActionFulfillmentConverter.FulfillmentModeConverter newInstance() {
    return new AndroidActionFulfillmentConverter.FulfillmentModeConverter();
  }

  /**
   * The holder class is initialized on the first create() call, which builds INSTANCE exactly
   * once; JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AndroidActionFulfillmentConverter_FulfillmentModeConverter_Factory INSTANCE =
        new AndroidActionFulfillmentConverter_FulfillmentModeConverter_Factory();
  }
}
