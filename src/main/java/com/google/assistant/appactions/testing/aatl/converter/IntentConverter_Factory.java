/*
 * Provider that builds an IntentConverter from parameter, trigger and entity set reference
 * converter providers, asking each on every get call. create wraps the providers in a new factory,
 * and newInstance constructs the converter directly, casting the trigger converter argument back
 * to IntentConverter.TriggerConverter.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;


public final class IntentConverter_Factory implements Provider<IntentConverter> {
  private final Provider<ParameterConverter> parameterConverterProvider;

  private final Provider<IntentConverter.TriggerConverter> triggerConverterProvider;

  private final Provider<EntitySetReferenceConverter> entitySetReferenceConverterProvider;

  @Override
  public IntentConverter get() {
    // The constructor binds the fetched TriggerConverter to the new IntentConverter, so a provider
    // that returns one shared TriggerConverter would end up bound to the most recently built
    // IntentConverter.
    return newInstance(
        parameterConverterProvider.get(),
        triggerConverterProvider.get(),
        entitySetReferenceConverterProvider.get());
  }

  public IntentConverter_Factory(
      Provider<ParameterConverter> parameterConverterProvider,
      Provider<IntentConverter.TriggerConverter> triggerConverterProvider,
      Provider<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    this.parameterConverterProvider = parameterConverterProvider;
    this.triggerConverterProvider = triggerConverterProvider;
    this.entitySetReferenceConverterProvider = entitySetReferenceConverterProvider;
  }

  public static IntentConverter_Factory create(
      Provider<ParameterConverter> parameterConverterProvider,
      Provider<IntentConverter.TriggerConverter> triggerConverterProvider,
      Provider<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    return new IntentConverter_Factory(
        parameterConverterProvider,
        triggerConverterProvider,
        entitySetReferenceConverterProvider);
  }

  /**
   * The trigger converter is typed Object; anything else fails with a ClassCastException at the
   * cast below.
   */
  public static IntentConverter newInstance(
      ParameterConverter parameterConverter,
      Object triggerConverter,
      EntitySetReferenceConverter entitySetReferenceConverter) {
    return new IntentConverter(
        parameterConverter,
        (IntentConverter.TriggerConverter) triggerConverter,
        entitySetReferenceConverter);
  }
}
