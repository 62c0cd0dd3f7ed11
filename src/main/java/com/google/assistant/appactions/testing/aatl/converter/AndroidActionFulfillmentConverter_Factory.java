/*
 * Provider that wraps a FulfillmentOptionConverter provider and builds an
 * AndroidActionFulfillmentConverter around the option converter that provider returns.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class AndroidActionFulfillmentConverter_Factory
    implements Provider<AndroidActionFulfillmentConverter> {
  private final Provider<AndroidActionFulfillmentConverter.FulfillmentOptionConverter>
      fulfillmentOptionConverterProvider;

  @Override
  public AndroidActionFulfillmentConverter get() {
    // Each call pulls a value from the option provider and builds a new converter, so nothing is
    // cached here.
    return newInstance(fulfillmentOptionConverterProvider.get());
  }

  public AndroidActionFulfillmentConverter_Factory(
      Provider<AndroidActionFulfillmentConverter.FulfillmentOptionConverter>
          fulfillmentOptionConverterProvider) {
    this.fulfillmentOptionConverterProvider = fulfillmentOptionConverterProvider;
  }

  public static AndroidActionFulfillmentConverter_Factory create(
      Provider<AndroidActionFulfillmentConverter.FulfillmentOptionConverter>
          fulfillmentOptionConverterProvider) {
    return new AndroidActionFulfillmentConverter_Factory(fulfillmentOptionConverterProvider);
  }

  /**
   * The argument is typed Object and cast to the nested FulfillmentOptionConverter type, so any
   * other object fails with ClassCastException before construction.
   */
  public static AndroidActionFulfillmentConverter newInstance(
      Object fulfillmentOptionConverter) {
    return new AndroidActionFulfillmentConverter(
        (AndroidActionFulfillmentConverter.FulfillmentOptionConverter) fulfillmentOptionConverter);
  }
}
