/*
 * Provider that builds an AndroidActionConverter from two other providers. Each get() asks both
 * providers for a value and hands them to newInstance, so whether converters are shared depends on
 * how those providers are scoped.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class AndroidActionConverter_Factory implements Provider<AndroidActionConverter> {
  private final Provider<IntentConverter> intentConverterProvider;

  private final Provider<AndroidActionFulfillmentConverter> fulfillmentConverterProvider;

  @Override
  public AndroidActionConverter get() {
    // Java evaluates arguments left to right, so the intent provider is queried before the
    // fulfillment provider.
    return newInstance(intentConverterProvider.get(), fulfillmentConverterProvider.get());
  }

  public AndroidActionConverter_Factory(
      Provider<IntentConverter> intentConverterProvider,
      Provider<AndroidActionFulfillmentConverter> fulfillmentConverterProvider) {
    this.intentConverterProvider = intentConverterProvider;
    this.fulfillmentConverterProvider = fulfillmentConverterProvider;
  }

  public static AndroidActionConverter_Factory create(
      Provider<IntentConverter> intentConverterProvider,
      Provider<AndroidActionFulfillmentConverter> fulfillmentConverterProvider) {
    return new AndroidActionConverter_Factory(intentConverterProvider, fulfillmentConverterProvider);
  }

  /**
   * The intent converter arrives as Object and is cast, so any other type fails here with
   * ClassCastException.
   */
  public static AndroidActionConverter newInstance(
      Object intentConverter, AndroidActionFulfillmentConverter fulfillmentConverter) {
    return new AndroidActionConverter(
        (IntentConverter) intentConverter, fulfillmentConverter);
  }
}
