package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * Each get() builds a new IntentConverter that links itself into the trigger converter; if that
 * provider returns a shared instance, it reads the flag of the most recently built
 * IntentConverter.
 */
public final class IntentConverter_Factory implements zzaky<IntentConverter> {
  private final zzaky<ParameterConverter> parameterConverterProvider;

  private final zzaky<IntentConverter.TriggerConverter> triggerConverterProvider;

  private final zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider;

  @Override
  public IntentConverter get() {
    return newInstance(
        parameterConverterProvider.get(),
        triggerConverterProvider.get(),
        entitySetReferenceConverterProvider.get());
  }

  public IntentConverter_Factory(
      zzaky<ParameterConverter> parameterConverterProvider,
      zzaky<IntentConverter.TriggerConverter> triggerConverterProvider,
      zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    this.parameterConverterProvider = parameterConverterProvider;
    this.triggerConverterProvider = triggerConverterProvider;
    this.entitySetReferenceConverterProvider = entitySetReferenceConverterProvider;
  }

  public static IntentConverter_Factory create(
      zzaky<ParameterConverter> parameterConverterProvider,
      zzaky<IntentConverter.TriggerConverter> triggerConverterProvider,
      zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    return new IntentConverter_Factory(
        parameterConverterProvider,
        triggerConverterProvider,
        entitySetReferenceConverterProvider);
  }

  /**
   * The trigger converter arrives as Object and is cast, so any other type throws
   * ClassCastException here.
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
