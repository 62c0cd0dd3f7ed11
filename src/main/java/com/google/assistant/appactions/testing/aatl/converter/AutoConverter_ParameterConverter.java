/*
 * Converts parameters between zzan and zzgc in both directions as a Guava Converter. Name and type
 * are copied as they are, and each entity-set reference is converted through the injected element
 * converter. Each direction gets a builder from an overridable factory, runs one package-private
 * step per field in a fixed order, and then builds with zzo(). Only the backward direction has an
 * extra class-reference step, which subclasses must supply and which runs only when zzl() is true.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzam;
import com.google.android.gms.internal.aatl.zzan;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzgb;
import com.google.android.gms.internal.aatl.zzgc;

abstract class AutoConverter_ParameterConverter extends Converter<zzan, zzgc> {
  /**
   * Converts single references: forward maps zzaj to zzfo, and its reverse() maps zzfo back to
   * zzaj, so one instance serves both directions.
   */
  private final Converter<zzaj, zzfo> converter;

  AutoConverter_ParameterConverter(
    Converter<zzaj, zzfo> converter
  ) {
    this.converter = converter;
  }

  @Override
  protected zzan doBackward(zzgc parameter) {
    zzam builder = newDoBackwardBuilder(parameter);
    doBackward_name(parameter, builder);
    doBackward_type(parameter, builder);
    doBackward_entitySetReference(parameter, builder);
    // This step runs last, so an override sees a builder that already holds the name, the type and
    // every converted reference.
    if (parameter.zzl()) {
      doBackward_classReference(parameter, builder);
    }
    return builder.zzo();
  }

  void doBackward_name(zzgc parameter, zzam builder) {
    builder.zzb(parameter.zze());
  }

  void doBackward_type(zzgc parameter, zzam builder) {
    builder.zzc(parameter.zzf());
  }

  void doBackward_entitySetReference(zzgc parameter, zzam builder) {
    // Each element is converted and appended one at a time in iteration order; an empty list adds
    // nothing.
    for (zzfo reference : parameter.zzg()) {
      builder.zza(converter.reverse().convert(reference));
    }
  }

  @Override
  protected zzgc doForward(zzan parameter) {
    zzgb builder = newDoForwardBuilder(parameter);
    doForward_name(parameter, builder);
    doForward_type(parameter, builder);
    doForward_entitySetReference(parameter, builder);
    return builder.zzo();
  }

  void doForward_name(zzan parameter, zzgb builder) {
    builder.zzc(parameter.zze());
  }

  void doForward_type(zzan parameter, zzgb builder) {
    builder.zzd(parameter.zzf());
  }

  void doForward_entitySetReference(zzan parameter, zzgb builder) {
    for (zzaj reference : parameter.zzg()) {
      builder.zzb(converter.convert(reference));
    }
  }

  zzam newDoBackwardBuilder(zzgc parameter) {
    return zzan.zzc();
  }

  zzgb newDoForwardBuilder(zzan parameter) {
    return zzgc.zza();
  }

  // Called only when the parameter carries a class reference.
  abstract void doBackward_classReference(zzgc parameter, zzam builder);
}
