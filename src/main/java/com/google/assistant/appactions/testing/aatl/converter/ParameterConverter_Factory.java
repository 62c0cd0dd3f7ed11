/*
 * Provider that builds a ParameterConverter from an entity set reference converter provider, with
 * create wrapping the provider in a new factory and newInstance constructing directly.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class ParameterConverter_Factory implements Provider<ParameterConverter> {
  private final Provider<EntitySetReferenceConverter> entitySetReferenceConverterProvider;

  @Override
  public ParameterConverter get() {
    // The reference converter provider is asked on every call, so each ParameterConverter may get
    // a new one or a shared one depending on that provider.
    return newInstance(entitySetReferenceConverterProvider.get());
  }

  public ParameterConverter_Factory(
      Provider<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    this.entitySetReferenceConverterProvider = entitySetReferenceConverterProvider;
  }

  public static ParameterConverter_Factory create(
      Provider<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    return new ParameterConverter_Factory(entitySetReferenceConverterProvider);
  }

  public static ParameterConverter newInstance(
      EntitySetReferenceConverter entitySetReferenceConverter) {
    return new ParameterConverter(entitySetReferenceConverter);
  }
}
