/*
 * Provider that builds a FrontendActionsSchemaConverter from two other providers, fetching an
 * entity set converter and a locale converter on every get call. The static create wraps the
 * providers in a new factory, while newInstance does the construction directly and casts its
 * second argument back to LocaleSpecificActionsSchemaConverter.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class FrontendActionsSchemaConverter_Factory
    implements Provider<FrontendActionsSchemaConverter> {
  private final Provider<FrontendEntitySetConverter> frontendEntitySetConverterProvider;
  private final Provider<FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter>
      localeSpecificActionsSchemaConverterProvider;

  @Override
  public FrontendActionsSchemaConverter get() {
    // Both providers are asked again on each call, so whether instances are shared depends on
    // those providers, not on this factory.
    return newInstance(
        frontendEntitySetConverterProvider.get(), localeSpecificActionsSchemaConverterProvider.get());
  }

  public FrontendActionsSchemaConverter_Factory(
      Provider<FrontendEntitySetConverter> frontendEntitySetConverterProvider,
      Provider<FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter>
          localeSpecificActionsSchemaConverterProvider) {
    this.frontendEntitySetConverterProvider = frontendEntitySetConverterProvider;
    this.localeSpecificActionsSchemaConverterProvider =
        localeSpecificActionsSchemaConverterProvider;
  }

  public static FrontendActionsSchemaConverter_Factory create(
      Provider<FrontendEntitySetConverter> frontendEntitySetConverterProvider,
      Provider<FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter>
          localeSpecificActionsSchemaConverterProvider) {
    return new FrontendActionsSchemaConverter_Factory(
        frontendEntitySetConverterProvider, localeSpecificActionsSchemaConverterProvider);
  }

  /**
   * The locale converter is typed Object here; any other kind of object fails with a
   * ClassCastException at the cast below.
   */
  public static FrontendActionsSchemaConverter newInstance(
      FrontendEntitySetConverter frontendEntitySetConverter,
      Object localeSpecificActionsSchemaConverter) {
    return new FrontendActionsSchemaConverter(
        frontendEntitySetConverter,
        (FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter)
            localeSpecificActionsSchemaConverter);
  }
}
