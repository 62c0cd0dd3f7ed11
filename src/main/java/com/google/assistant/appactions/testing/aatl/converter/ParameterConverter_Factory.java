package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * Each get() builds a new ParameterConverter and asks the provider again for its
 * EntitySetReferenceConverter; sharing depends on that provider.
 */
public final class ParameterConverter_Factory implements zzaky<ParameterConverter> {
  private final zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider;

  @Override
  public ParameterConverter get() {
    return newInstance(entitySetReferenceConverterProvider.get());
  }

  public ParameterConverter_Factory(
      zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    this.entitySetReferenceConverterProvider = entitySetReferenceConverterProvider;
  }

  public static ParameterConverter_Factory create(
      zzaky<EntitySetReferenceConverter> entitySetReferenceConverterProvider) {
    return new ParameterConverter_Factory(entitySetReferenceConverterProvider);
  }

  public static ParameterConverter newInstance(
      EntitySetReferenceConverter entitySetReferenceConverter) {
    return new ParameterConverter(entitySetReferenceConverter);
  }
}
