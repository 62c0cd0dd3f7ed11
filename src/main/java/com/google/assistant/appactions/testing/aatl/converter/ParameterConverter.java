/*
 * Converts intent parameters, leaving most fields to the superclass and giving it an entity set
 * reference converter. The only override handles the class reference when converting backward.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzam;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzgc;

/** Converter for intent parameters. */
public class ParameterConverter extends AutoConverter_ParameterConverter {
  ParameterConverter(EntitySetReferenceConverter entitySetReferenceConverter) {
    super(entitySetReferenceConverter);
  }

  /**
   * Accepts any Converter of the same types instead of the concrete EntitySetReferenceConverter.
   */
  private ParameterConverter(Converter<zzaj, zzfo> entitySetReferenceConverter) {
    super(entitySetReferenceConverter);
  }

  @Override
  void doBackward_classReference(zzgc parameter, zzam builder) {
    // An empty string is skipped, so the builder's class reference keeps whatever it already held.
    if (!parameter.zzd().zzd().isEmpty()) {
      builder.zzc(parameter.zzd().zzd());
    }
  }
}
