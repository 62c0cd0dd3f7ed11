package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * Supplies FulfillmentOptionConverter. Each get() asks both providers and returns a new instance.
 */
public final class AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory
    implements zzaky<AndroidActionFulfillmentConverter.FulfillmentOptionConverter> {
  private final zzaky<AndroidActionFulfillmentConverter.FulfillmentModeConverter>
      fulfillmentModeConverterProvider;

  private final zzaky<UrlTemplateConverter> urlTemplateConverterProvider;

  @Override
  public AndroidActionFulfillmentConverter.FulfillmentOptionConverter get() {
    // The mode converter goes first and the URL template converter second, matching the
    // constructor's parameters.
    return newInstance(fulfillmentModeConverterProvider.get(), urlTemplateConverterProvider.get());
  }

  public AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory(
      zzaky<AndroidActionFulfillmentConverter.FulfillmentModeConverter>
          fulfillmentModeConverterProvider,
      zzaky<UrlTemplateConverter> urlTemplateConverterProvider) {
    this.fulfillmentModeConverterProvider = fulfillmentModeConverterProvider;
    this.urlTemplateConverterProvider = urlTemplateConverterProvider;
  }

  public static AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory create(
      zzaky<AndroidActionFulfillmentConverter.FulfillmentModeConverter>
          fulfillmentModeConverterProvider,
      zzaky<UrlTemplateConverter> urlTemplateConverterProvider) {
    return new AndroidActionFulfillmentConverter_FulfillmentOptionConverter_Factory(
        fulfillmentModeConverterProvider, urlTemplateConverterProvider);
  }

  /**
   * FulfillmentModeConverter is a package-private nested class, so this public method takes it as
   * Object and casts. A wrong type throws ClassCastException rather than failing at compile time.
   */
  public static AndroidActionFulfillmentConverter.FulfillmentOptionConverter newInstance(
      Object fulfillmentModeConverter, UrlTemplateConverter urlTemplateConverter) {
    return new AndroidActionFulfillmentConverter.FulfillmentOptionConverter(
        (AndroidActionFulfillmentConverter.FulfillmentModeConverter) fulfillmentModeConverter,
        urlTemplateConverter);
  }
}
