/*
 * Provider that builds a LocaleSpecificActionsSchemaConverter from an action converter provider
 * and an entity set converter provider, asking both on every get call. create wraps the providers
 * in a new factory, and newInstance constructs the converter directly, casting its first argument
 * back to FrontendActionConverter.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory
    implements Provider<FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter> {
  private final Provider<FrontendActionConverter> frontendActionConverterProvider;
  private final Provider<FrontendEntitySetConverter> frontendEntitySetConverterProvider;

  @Override
  public FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter get() {
    // Each call fetches fresh values from both providers, so sharing depends on how those
    // providers are set up.
    return newInstance(
        frontendActionConverterProvider.get(), frontendEntitySetConverterProvider.get());
  }

  public FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory(
      Provider<FrontendActionConverter> frontendActionConverterProvider,
      Provider<FrontendEntitySetConverter> frontendEntitySetConverterProvider) {
    this.frontendActionConverterProvider = frontendActionConverterProvider;
    this.frontendEntitySetConverterProvider = frontendEntitySetConverterProvider;
  }

  public static FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory create(
      Provider<FrontendActionConverter> frontendActionConverterProvider,
      Provider<FrontendEntitySetConverter> frontendEntitySetConverterProvider) {
    return new FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter_Factory(
        frontendActionConverterProvider, frontendEntitySetConverterProvider);
  }

  /**
   * The action converter arrives as Object; anything other than a FrontendActionConverter fails
   * with a ClassCastException at the cast below.
   */
  public static FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter newInstance(
      Object frontendActionConverter,
      FrontendEntitySetConverter frontendEntitySetConverter) {
    return new FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter(
        (FrontendActionConverter) frontendActionConverter, frontendEntitySetConverter);
  }
}
