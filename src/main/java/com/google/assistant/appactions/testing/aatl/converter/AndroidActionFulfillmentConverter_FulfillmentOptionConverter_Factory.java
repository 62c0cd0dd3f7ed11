/*
 * Provider that assembles a FulfillmentOptionConverter from a FulfillmentModeConverter provider
 * and a UrlTemplateConverter provider. create and the public constructor only store the two
 * providers. Nothing is built until get() queries both providers and passes their results through
 * newInstance.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory
    implements Provider<AndroidActionFulfillmentConverter.FulfillmentOptionConverter> {
  private final Provider<AndroidActionFulfillmentConverter.FulfillmentModeConverter>
      fulfillmentModeConverterProvider;

  private final Provider<UrlTemplateConverter> urlTemplateConverterProvider;

  @Override
  public AndroidActionFulfillmentConverter.FulfillmentOptionConverter get() {
    // Arguments are evaluated left to right, so on each get() the mode provider is called before
    // the URL template provider.
    return newInstance(fulfillmentModeConverterProvider.get(), urlTemplateConverterProvider.get());
  }

  public AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory(
      Provider<AndroidActionFulfillmentConverter.FulfillmentModeConverter>
          fulfillmentModeConverterProvider,
      Provider<UrlTemplateConverter> urlTemplateConverterProvider) {
    this.fulfillmentModeConverterProvider = fulfillmentModeConverterProvider;
    this.urlTemplateConverterProvider = urlTemplateConverterProvider;
  }

  public static AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory create(
      Provider<AndroidActionFulfillmentConverter.FulfillmentModeConverter>
          fulfillmentModeConverterProvider,
      Provider<UrlTemplateConverter> urlTemplateConverterProvider) {
    return new AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory(
        fulfillmentModeConverterProvider, urlTemplateConverterProvider);
  }

  /**
   * Only the mode converter comes in as Object and is cast, so a wrong type surfaces here as
   * ClassCastException; urlTemplateConverter is checked at compile time.
   */
  public static AndroidActionFulfillmentConverter.FulfillmentOptionConverter newInstance(
      Object fulfillmentModeConverter, UrlTemplateConverter urlTemplateConverter) {
    return new AndroidActionFulfillmentConverter.FulfillmentOptionConverter(
        (AndroidActionFulfillmentConverter.FulfillmentModeConverter) fulfillmentModeConverter,
        urlTemplateConverter);
  }
}
