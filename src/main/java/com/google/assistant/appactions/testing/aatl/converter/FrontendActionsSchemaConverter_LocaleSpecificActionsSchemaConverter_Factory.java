package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * Each get() builds a new locale converter and asks both providers again for the action and entity
 * set converters.
 */
public final class FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory
    implements zzaky<FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter> {
  private final zzaky<FrontendActionConverter> frontendActionConverterProvider;
  private final zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider;

  @Override
  public FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter get() {
    return newInstance(
        frontendActionConverterProvider.get(), frontendEntitySetConverterProvider.get());
  }

  public FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory(
      zzaky<FrontendActionConverter> frontendActionConverterProvider,
      zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider) {
    this.frontendActionConverterProvider = frontendActionConverterProvider;
    this.frontendEntitySetConverterProvider = frontendEntitySetConverterProvider;
  }

  public static FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory create(
      zzaky<FrontendActionConverter> frontendActionConverterProvider,
      zzaky<FrontendEntitySetConverter> frontendEntitySetConverterProvider) {
    return new FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory(
        frontendActionConverterProvider, frontendEntitySetConverterProvider);
  }

  /**
   * The action converter arrives as Object and is cast, so passing any other type throws
   * ClassCastException when this runs.
   */
  public static FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter newInstance(
      Object frontendActionConverter,
      FrontendEntitySetConverter frontendEntitySetConverter) {
    return new FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter(
        (FrontendActionConverter) frontendActionConverter, frontendEntitySetConverter);
  }
}
